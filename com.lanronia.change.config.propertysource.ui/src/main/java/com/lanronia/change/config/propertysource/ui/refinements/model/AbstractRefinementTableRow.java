package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.ui.edit.model.IEditableRowStateManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Provides basic implementation for a row entry in a refinement table.
 */
public abstract class AbstractRefinementTableRow<T> implements IRefinementTableRow {
	/** The object being modeled. */
	protected T object = null;
	
	/** The set of child elements of this row. */
	protected Set<IRefinementTableRow> children = null;
	
	/** The current state of the child population. */
	protected RefinementRowChildState state = null;
	
	/** An exceptional state message for a failed population. */
	protected String populationMessage = null;
	
	private IRefinementTableRow parent = null;
	
	/** Creates a new model for a given object. */
	public AbstractRefinementTableRow(final IRefinementTableRow parent, final T object) {
		this.parent = parent;
		
		this.object = object;
		
		// Rows start NOT_LOADED; subclasses that have nothing to fetch, such as property and
		// loading rows, set LOADED after this call.
		this.state = RefinementRowChildState.NOT_LOADED;
		
		//Create a children repository sorted by the name of the object...
		this.children = new TreeSet<IRefinementTableRow>(new Comparator<IRefinementTableRow>() {
			public int compare(final IRefinementTableRow o1, final IRefinementTableRow o2) {
				if (o1.getName() == null) return -1;
				if (o2.getName() == null) return 1;
				return o1.getName().toUpperCase().compareTo(o2.getName().toUpperCase());
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#getModeledObject()
	 */
	public Object getModeledObject() {
		return this.object;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getParent()
	 */
	public IRefinementTableRow getParent() {
		return this.parent;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getChildPopulationMessage()
	 */
	public String getChildPopulationMessage() {
		return this.populationMessage;
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#getValue(java.lang.String)
	 */
	public String getValue(final String columnName) {
		assert columnName != null;
		
		// The column name must equal an enum constant name exactly, such as "NAME", not its
		// display label; an unknown name yields an empty string.
		for (final RefinementTableColumnType columnType : RefinementTableColumnType.values()) {
			if (columnName.equals(columnType.name())) return getValue(columnType);
		}
		
		return "";
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getChildren()
	 */
	public Set<IRefinementTableRow> getChildren() throws RefinementRowStateException {
		synchronized (this.children) {
			// Children are handed out only once the state is LOADED; any other state raises an
			// exception carrying that state, even if the set already holds rows.
			if (this.state != RefinementRowChildState.LOADED) throw new RefinementRowStateException(Messages.AbstractRefinementTableRow_CHILDREN_NOT_POPULATED_ERROR, this.state);
			return this.children;
		}
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getRowChildState()
	 */
	public RefinementRowChildState getRowChildState() {
		return this.state;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#isEditable(String)
	 */
	public boolean isEditable(final String property) {
		// By default rows are read-only, and the editing methods below do nothing unless a
		// subclass overrides them.
		return false;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getValidPropertyValues(String)
	 */
	public List<String> getValidPropertyValues(final String property) {
		return new ArrayList<String>();
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#init(IEditableRowStateManager)
	 */
	public void init(final IEditableRowStateManager manager) {
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#isEqualToCurrent(String, String)
	 */
	public boolean isEqualToCurrent(final String property, final String value) {
		return false;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#setValue(String, String)
	 */
	public void setValue(final String property, final String value) {
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#resetRowChildState()
	 */
	public void resetRowChildState() {
		// Only the population state and message are cleared; the children set keeps its contents,
		// and refinement state is untouched.
		this.state = RefinementRowChildState.NOT_LOADED;
		this.populationMessage = null;
	}
}
