/*
 * Form editor page that lets the user pick which property sources and properties to refine,
 * through a checkbox tree backed by an IRefinementTreeTableModel. createContent builds the error
 * label and the tree, which creates the model and registers the page as its listener, and then
 * calls populateContent, where subclasses supply a source reader and a template. Checkbox clicks
 * go to the model. Model callbacks, which may come from background threads, are passed to the UI
 * thread to refresh rows, check marks and a busy indicator. The page is complete only while at
 * least one refinement is selected.
 */
package com.lanronia.change.config.propertysource.ui.refinements.views;

import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.ui.dialogs.ShowInformationDialogService;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.ui.refinements.model.DefaultRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModelListener;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowChildState;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowStateException;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementTableColumnType;
import com.lanronia.change.editor.IgnoreChildrenLayout;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

public abstract class AbstractConfigRefinementPage extends ChangeJobBasePage implements IRefinementTreeTableModelListener {

	public static final String REFINEMENT_PAGE_ID = "com.lanronia.change.config.propertysource.ui.refinements.views";
	private CheckboxTreeViewer viewer;
	private IRefinementTreeTableModel model;
	private Label errorMessageLabel;

	/**
	 * Number of rows whose children are still loading; it changes only inside ProgressRunnable on
	 * the UI thread, and the form shows busy while it is above zero.
	 */
	private int loadingQueue = 0;
	private IPropertySourceDescriptor descriptor;
	private DefaultConnectionService service;

	private String jobTypeName;

	public AbstractConfigRefinementPage(FormEditor editor, String jobTypeName) {
		super(editor, REFINEMENT_PAGE_ID, Messages.RefinementPage_0);

		model = null;
		viewer = null;
		errorMessageLabel = null;
		loadingQueue = 0;
		descriptor = null;
		service = null;

		this.jobTypeName = jobTypeName;
		// The service and descriptor exist before any UI is built, so subclasses can reach them
		// through the getters inside populateContent.
		service = new DefaultConnectionService();
		this.descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent) {
		FormToolkit toolkit = managedForm.getToolkit();
		GridLayout layout = new GridLayout();
		layout.marginLeft = 5;
		layout.marginRight = 5;
		layout.marginTop = -5;
		parent.setLayout(layout);

		// Refinement section
		Section sectionRefinement = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.COMPACT);
		sectionRefinement.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sectionRefinement.setLayout(new GridLayout());
		sectionRefinement.setText(Messages.RefinementPage_1);
		sectionRefinement.setDescription(Messages.bind(Messages.RefinementPage_2, jobTypeName));

		Composite container = toolkit.createComposite(sectionRefinement, SWT.NONE);
		sectionRefinement.setClient(container);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		container.setLayout(new GridLayout());

		addErrorViewer(container, toolkit);
		addPropertyViewer(container, toolkit);

		// Must come after addPropertyViewer, because setSourceReader and setRefinementTemplate do
		// nothing until the model and viewer created there exist.
		this.populateContent(this.descriptor, this.service);

	}

	/**
	 * Handles initializing of the page. Implementing classes should provide
	 * source reader and a refinement template if applicable.
	 * 
	 * @param descriptor
	 * @param connectionService
	 */
	protected abstract void populateContent(IPropertySourceDescriptor descriptor, DefaultConnectionService connectionService);

	/**
	 * Returns the property source descriptor.
	 * 
	 * @return
	 */
	protected IPropertySourceDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Returns the connection service set up for this page.
	 * 
	 * @return
	 */
	protected DefaultConnectionService getConnectionService() {
		return service;
	}

	private void addErrorViewer(Composite container, FormToolkit toolkit) {

		Composite cont = new Composite(container, SWT.NONE);
		cont.setLayout(new GridLayout());

		// Label for populating errors.
		errorMessageLabel = toolkit.createLabel(cont, "");
		errorMessageLabel.setForeground(ChangeJobBasePage.ERRORCOLOR);
		errorMessageLabel.setLayoutData(new GridData());
		errorMessageLabel.setVisible(false);
	}

	/**
	 * creates the Property Treetable viewer
	 * 
	 * @param container
	 * @param toolkit
	 */
	private void addPropertyViewer(Composite container, FormToolkit toolkit) {
		model = new DefaultRefinementTreeTableModel(null);
		model.addRefinementTreeTableModelListener(this);

		Composite gridDataContainer = new Composite(container, SWT.NONE);
		gridDataContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// ContainerCheckedTreeViewer keeps parent and child check marks consistent, so checking a
		// source also checks its shown properties, and a partial selection shows as grayed.
		viewer = new ContainerCheckedTreeViewer(gridDataContainer, SWT.FULL_SELECTION | SWT.BORDER);
		viewer.setLabelProvider(new RefinementPropertiesLabelProvider(model));
		viewer.setContentProvider(new RefinementPropertiesContentProvider(model));
		// Hash lookup relies on the rows' equals and hashCode, which for source rows depend only
		// on the wrapped source.
		viewer.setUseHashlookup(true);
		createViewerColumns(viewer);

		viewer.getTree().setLinesVisible(true);
		viewer.getTree().setHeaderVisible(true);

		gridDataContainer.setLayout(new IgnoreChildrenLayout(viewer.getTree()));

		// The input is a dummy object; the content provider ignores it and always returns the
		// model's root rows.
		viewer.setInput(new Object());

		viewer.addTreeListener(new CheckStateExpandListener());
		viewer.addCheckStateListener(new RefinementCheckStateListener());
	}

	/**
	 * creates the columns of the Property Table Viewer
	 * 
	 * @param viewer
	 */
	private void createViewerColumns(TreeViewer viewer) {
		// Starts at -1 so the first column gets index 0, matching the enum order and the column
		// index later passed to the label provider when sorting.
		int columnIndex = -1;
		for (RefinementTableColumnType type : RefinementTableColumnType.values()) {
			columnIndex++;
			final TreeColumn column = new TreeColumn(viewer.getTree(), SWT.NONE);
			column.setWidth(type.getDefaultSize());
			column.setText(type.getName());
			column.addSelectionListener(new HeaderSelectionListener(column, columnIndex));
		}
	}

	private void refreshViewer() {
		// syncExec lets model callbacks from background threads refresh the viewer; the null check
		// covers calls made before the viewer is built.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				if (viewer != null) {
					viewer.refresh();
				}
			}
		});
	}

	/**
	 * Sets the source reader for this page.
	 * 
	 * @param reader
	 */
	protected void setSourceReader(ISourceReader reader) {

		// Ignored until createContent has built the model and the viewer.
		if (model != null && viewer != null) {
			model.setSource(reader);
			this.refreshViewer();
		}
	}

	/**
	 * Sets the refinement template for this page.
	 * 
	 * @param template
	 */
	protected void setRefinementTemplate(RefinementTemplate template) {
		if (model != null) {
			model.setRefinementTemplate(template);
		}
	}

	/**
	 * Updates the loading progress bar based on if a row has been completed
	 * loaded(decrement). Determines if child rows exist and refines if needed.
	 * 
	 * @param increment
	 *            - on model area row has loaded (add = true; substract=false)
	 * @param row
	 *            - row loaded
	 */
	private void updateRowIncrement(boolean increment, IRefinementTableRow row) {
		// asyncExec queues the update for the UI thread without blocking the thread that reported
		// the row.
		Display.getDefault().asyncExec(new ProgressRunnable(increment, row));
	}

	private void refreshRefinements(final IRefinementTableRow row, final boolean isRefined) {

		// Sets the row's check mark from the model and, only while the row is expanded, re-reads
		// each child's refinement from the model as well.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				viewer.setChecked(row, isRefined);
				if (viewer.getExpandedState(row)) {
					Set<IRefinementTableRow> children = model.getChildTableRows(row);

					for (IRefinementTableRow child : children) {
						viewer.setChecked(child, model.isRefined(child));
					}
				}
			}
		});
	}

	/* for interface callback */
	public void refinementStateChanged(IRefinementTreeTableModel model, RefinementTemplate template) {
		updatePageComplete();
	}

	public void setActive(boolean active) {
		super.setActive(active);
		// Completeness is rechecked whenever the page is activated or deactivated, so changes made
		// while another page was shown are reflected.
		updatePageComplete();
	}

	private void updatePageComplete() {
		boolean isAnyRefined = false;

		// A root row counts when it is refined and either its children are not loaded or at least
		// one loaded child is refined. Example: a checked source whose loaded properties are all
		// unchecked leaves the page incomplete, while a checked source still loading completes it.
		for (IRefinementTableRow row : model.getRootTableRows()) {
			if (model.isRefined(row)) {
				if (row.getRowChildState() == RefinementRowChildState.LOADED) {
					try {
						for (IRefinementTableRow child : row.getChildren()) {
							if (model.isRefined(child)) {
								isAnyRefined = true;
							}
						}
					} catch (RefinementRowStateException ex) {

					}
				} else {
					isAnyRefined = true;
				}

			}
		}
		this.setPageComplete(isAnyRefined);
	}

	public void refinementTemplateChanged(IRefinementTreeTableModel model, RefinementTemplate oldTemplate, RefinementTemplate newTemplate) {
		// A new template can change any row's refinement, so each root row and its expanded
		// children get their check marks re-read from the model.
		for (IRefinementTableRow row : model.getRootTableRows()) {
			refreshRefinements(row, model.isRefined(row));

		}

	}

	public void sourceReaderChanged(IRefinementTreeTableModel model, ISourceReader oldReader, ISourceReader newReader) {
		this.refreshViewer();
	}

	public void rowDataChanged(IRefinementTreeTableModel model, IRefinementTableRow row) {
		// An event for a row that is neither LOADED nor LOAD_FAILED raises the counter, and one
		// for a finished row lowers it. Example: two loading sources give a count of 2; the first
		// to finish drops it to 1 and the form stays busy; the second clears the busy state and
		// the label.
		this.updateRowIncrement(row.getRowChildState() != RefinementRowChildState.LOADED
				&& row.getRowChildState() != RefinementRowChildState.LOAD_FAILED, row);
	}

	class CheckStateExpandListener implements ITreeViewerListener {

		public void treeCollapsed(TreeExpansionEvent event) {

		}

		/**
		 * Check marks of the newly shown children are set from the model in a system UI job after
		 * the expansion event has been handled.
		 */
		public void treeExpanded(TreeExpansionEvent event) {
			UIJob job = new TreeExpandedJob(event);
			job.setSystem(true);
			job.schedule();
		}
	}

	/**
	 * Listens for clicking of check box and forwards event to the model.
	 */
	private class RefinementCheckStateListener implements ICheckStateListener {

		public void checkStateChanged(CheckStateChangedEvent event) {
			// The clicked row and its new check state go straight to the model; no viewer state is
			// changed here.
			model.setRefined((IRefinementTableRow) event.getElement(), event.getChecked());
		}
	}

	/**
	 * Runs in the UI thread and handles refreshing the correct rows. Either
	 * refreshes the row and its refinements, or collapses it if loading
	 * failed.
	 * 
	 */
	private class ProgressRunnable implements Runnable {

		private boolean increment = false;
		private IRefinementTableRow row = null;

		public ProgressRunnable(boolean increment, IRefinementTableRow row) {
			assert (row != null);
			this.increment = increment;
			this.row = row;
		}

		public void run() {
			// Locking on the page keeps each counter change together with the busy flag and label
			// that follow from it.
			synchronized (AbstractConfigRefinementPage.this) {
				if (increment) {
					loadingQueue++;
				} else {
					loadingQueue--;
				}

				// The busy state and the populating label are shown while any row is loading and
				// are cleared when the count returns to zero.
				getManagedForm().getForm().getForm().setBusy(loadingQueue > 0);

				getManagedForm().getForm().getForm().setText(loadingQueue > 0 ? Messages.AbstractConfigRefinementPage_POPULATING_ROWS_LABEL : "");
				if (!increment) {
					if (row.getRowChildState() == RefinementRowChildState.LOAD_FAILED) {
						// A failed row is collapsed on all levels (-1); a row that loaded is
						// refreshed to show its new children and then gets its check marks
						// re-read.
						viewer.collapseToLevel(row, -1);
					} else {
						viewer.refresh(row);
						refreshRefinements(row, model.isRefined(row));
					}
				}
			}

			// Runs after the synchronized block, so the page's lock is released before the dialog
			// is shown.
			if (row.getRowChildState() == RefinementRowChildState.LOAD_FAILED && row.getChildPopulationMessage() != null) {
				ShowInformationDialogService.showInformationDialog(row.getChildPopulationMessage());
			}
		}
	}

	class TreeExpandedJob extends UIJob {

		private TreeExpansionEvent event;

		public TreeExpandedJob(TreeExpansionEvent event) {
			super(Messages.AbstractConfigRefinementPage_RefreshingRefinements);
			this.event = event;
		}

		public IStatus runInUIThread(IProgressMonitor monitor) {
			IRefinementTableRow row = (IRefinementTableRow) event.getElement();
			refreshRefinements(row, model.isRefined(row));

			return Status.OK_STATUS;
		}
	}

	private class HeaderSelectionListener implements SelectionListener {
		private TreeColumn column = null;
		/**
		 * Each column keeps its own direction, starting at UP, so the first click on a column
		 * sorts DOWN and every further click flips it.
		 */
		private int sortDirection = SWT.UP;
		private int columnIndex = 0;

		public HeaderSelectionListener(TreeColumn column, int columnIndex) {
			this.column = column;
			this.columnIndex = columnIndex;
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			viewer.getTree().setSortColumn(column);
			if (this.sortDirection == SWT.UP) {
				this.sortDirection = SWT.DOWN;
			} else {
				this.sortDirection = SWT.UP;
			}

			viewer.getTree().setSortDirection(this.sortDirection);
			// A new comparator is set on every click, and this makes the viewer re-sort at once.
			viewer.setComparator(new ViewerComparator() {

				public int compare(Viewer innerViewer, Object e1, Object e2) {
					RefinementPropertiesLabelProvider labelProvider = (RefinementPropertiesLabelProvider) viewer.getLabelProvider();
					String a = labelProvider.getColumnText(e1, columnIndex);
					String b = labelProvider.getColumnText(e2, columnIndex);

					// Missing column text is compared as an empty string.
					if (a == null) {
						a = "";
					}

					if (b == null) {
						b = "";
					}

					// For DOWN the two texts are swapped, which reverses the case-insensitive
					// order that the base comparison gives.
					if (viewer.getTree().getSortDirection() == SWT.DOWN) {
						String aux = a;
						a = b;
						b = aux;
					}

					return super.compare(innerViewer, a.toLowerCase(), b.toLowerCase());
				}

				public int category(Object element) {
					return super.category(element);
				}
			});
		}
	}
}
