package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;
import com.lanronia.change.config.propertysource.refinements.RefinementsHandlerFactory;
import com.lanronia.change.config.propertysource.ui.edit.model.IEditableRowStateManager;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.ListenerList;

/** Provides basic implementation of the model to display an object
 * refinements table.
 */
public abstract class AbstractRefinementTreeTableModel implements IRefinementTreeTableModel {
	/** Listeners to this model. */
	private ListenerList listeners = null;
	
	/** The source rows read from the source reader. */
	private Set<IRefinementTableRow> sources = null;
	
	/** The source reader. */
	private ISourceReader reader = null;
	
	/** Template edited by this model. */
	private RefinementTemplate template = null;
	
	/** Refinements handler for this model. */
	private IRefinementsHandler handler = null;
	
	/** Creates a new model object with the given input. */
	public AbstractRefinementTreeTableModel(final ISourceReader reader) {
		this.reader = reader;
		// The listener list must exist before setSource runs, because setSource fires an event; no
		// listener can be registered yet, so that first event reaches nobody.
		this.listeners = new ListenerList();
		
		// Builds the root rows now; a null reader leaves an empty root set. The template is still
		// null here, so the first handler is built from null.
		setSource(this.reader);
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#getChildTableRows(IRefinementTableRow)
	 */
	public Set<IRefinementTableRow> getChildTableRows(final IRefinementTableRow row) {
		//Return the normal children object
		if (row.getRowChildState() == RefinementRowChildState.LOADED) {
			try {
				// getChildren declares a checked exception; it is rethrown unchecked with the row
				// name so callers of this method need not handle it.
				return row.getChildren();
			} catch (RefinementRowStateException re) {
				throw new ETRuntimeException(Messages.bind(Messages.DefaultRefinementTreeTableModel_POPULATION_ERROR, row.getName()), re);
			}
		}
		
		//Load the children...
		if (row.getRowChildState() == RefinementRowChildState.LOAD_FAILED) {
			// A failed row is reset to NOT_LOADED before populate, so each new request for a
			// failed row makes a fresh attempt.
			row.resetRowChildState();
		}
		
		// Every state other than LOADED reaches this point, including LOADING, so populate is
		// called again on each request until the row reports LOADED. The monitor fires
		// rowDataChanged, which lets views ask for the real children again.
		row.populate(this.reader, new DefaultPopulationMonitor());
		return createLoadingChild(row);
	}
	
	/** Returns a size-1 set containing the generic 'Loading' child object. */
	protected Set<IRefinementTableRow> createLoadingChild(final IRefinementTableRow row) {
		// A new set on each call. The placeholder's parent is the row being loaded, so the
		// placeholder shows that row's refined state.
		Set<IRefinementTableRow> rows = new HashSet<IRefinementTableRow>();
		rows.add(new LoadingRefinementTableRow(row));
		return rows;
	}
	
	/** Creates a default row type for a source row object. */
	protected abstract IRefinementTableRow createSourceRefinementRow(final IRefinementTableRow parent, final IConfigurationPropertySource source);

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#getRootTableRows()
	 */
	public Set<IRefinementTableRow> getRootTableRows() {
		// Never returns null, so callers can iterate the result directly.
		return this.sources != null ? this.sources : new HashSet<IRefinementTableRow>();
	}

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#setSource(ISourceReader)
	 */
	public void setSource(final ISourceReader reader) {
		final ISourceReader oldReader = this.reader;
		this.reader = reader;
		
		// Root rows are rebuilt on every reader change; rows from the previous reader, with any
		// children they loaded, are dropped.
		this.sources = new HashSet<IRefinementTableRow>();
		
		if (reader != null) {
			final Set<IConfigurationPropertySource> propertySources = reader.getAvailablePropertySources();
			if (this.sources != null) {
				// One manager is shared by all root rows; it turns any row update it receives into
				// a rowDataChanged event.
				final IEditableRowStateManager manager = new DefaultEditableRowStateManager();
				for (final IConfigurationPropertySource source : propertySources) {
					// Root rows have no parent.
					final IRefinementTableRow row = createSourceRefinementRow(null, source);
					row.init(manager);
					this.sources.add(row);
				}
			}
		}
		// The handler depends only on the template, which is kept across reader changes.
		this.handler = RefinementsHandlerFactory.buildRefinementsHandler(this.template);
		
		fireSourceReaderChangedEvent(oldReader, reader);
	}

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#setRefinementTemplate(RefinementTemplate)
	 */
	public void setRefinementTemplate(final RefinementTemplate template) {
		final RefinementTemplate oldTemplate = this.template;
		this.template = template;
		// The handler is rebuilt before listeners are told, so they read refined state against the
		// new template.
		this.handler = RefinementsHandlerFactory.buildRefinementsHandler(this.template);
		
		fireResultTemplateChangedEvent(oldTemplate, template);
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#isRefined(IRefinementTableRow)
	 */
	public boolean isRefined(final IRefinementTableRow row) {
		return row.isRefined(this.handler);
	}

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#setRefined(IRefinementTableRow, boolean)
	 */
	public void setRefined(final IRefinementTableRow row, final boolean isRefined) {
		row.setRefined(this.handler, isRefined);
		// Listeners get the template rather than the row, because setting one row can also change
		// its parent and siblings.
		fireRefinementStateChanged(this.template);
	}

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#getRefinementHandler()
	 */
	public IRefinementsHandler getRefinementHandler() {
		return this.handler;
	}
	
	/** Fires that the refinements have changed. */
	protected void fireRefinementStateChanged(final RefinementTemplate template) {
		if (this.listeners.getListeners() != null) {
			// ListenerList returns a snapshot array, so a listener may add or remove listeners
			// during dispatch. The cast holds because the only add method takes this listener
			// type.
			for (final Object object : this.listeners.getListeners()) {
				final IRefinementTreeTableModelListener listener = (IRefinementTreeTableModelListener) object;
			
				listener.refinementStateChanged(this, template);
			}
		}
	}
	
	/** Fires that the refinement template has changed. */
	protected void fireResultTemplateChangedEvent(final RefinementTemplate oldTemplate, final RefinementTemplate newTemplate) {
		if (this.listeners.getListeners() != null) {
			for (final Object object : this.listeners.getListeners()) {
				final IRefinementTreeTableModelListener listener = (IRefinementTreeTableModelListener) object;
			
				listener.refinementTemplateChanged(this, oldTemplate, newTemplate);
			}
		}
	}
	
	/** Fires that the source reader has changed. */
	protected void fireSourceReaderChangedEvent(final ISourceReader oldReader, final ISourceReader newReader) {
		if (this.listeners.getListeners() != null) {
			for (final Object object : this.listeners.getListeners()) {
				final IRefinementTreeTableModelListener listener = (IRefinementTreeTableModelListener) object;
			
				listener.sourceReaderChanged(this, oldReader, newReader);
			}
		}
	}
	
	/** Fires that a model modification has occurred. */
	protected void fireRowUpdateEvent(final IRefinementTableRow row) {
		if (this.listeners.getListeners() != null) {
			for (final Object object : this.listeners.getListeners()) {
				final IRefinementTreeTableModelListener listener = (IRefinementTreeTableModelListener) object;
			
				listener.rowDataChanged(this, row);
			}
		}
	}

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#addRefinementTreeTableModelListener(IRefinementTreeTableModelListener)
	 */
	public void addRefinementTreeTableModelListener(final IRefinementTreeTableModelListener listener) {
		this.listeners.add(listener);
	}

	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#removeRefinementTreeTableModelListener(IRefinementTreeTableModelListener)
	 */
	public void removeRefinementTreeTableModelListener(final IRefinementTreeTableModelListener listener) {
		this.listeners.remove(listener);
	}
	
	/** Generic listener for this model based on modifications to the model that occur on the row objects. */
	class DefaultPopulationMonitor implements IPopulationMonitor {
		/**
		 * Both the start and the completion of population fire a row update, so the row is
		 * refreshed when loading begins and again when it ends.
		 */
		public void populationCompleted(final IRefinementTableRow row) {
			fireRowUpdateEvent(row);
		}

		public void startPopulation(final IRefinementTableRow row) {
			populationCompleted(row);
		}
	}
	
	class DefaultEditableRowStateManager implements IEditableRowStateManager {
		/**
		 * Sends one rowDataChanged event per row, in the collection's iteration order.
		 */
		public void updateRowState(final Collection<IRefinementTableRow> rows) {
			for (IRefinementTableRow row : rows) {
				fireRowUpdateEvent(row);
			}
		}
	}
}
