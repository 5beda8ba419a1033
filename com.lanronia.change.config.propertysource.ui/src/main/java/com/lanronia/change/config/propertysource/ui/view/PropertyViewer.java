/*
 * Builds and drives a checkbox tree table of refinement rows, with one column per column type of
 * the model. The viewer registers as the model's listener, and each model event re-applies the
 * model's refined state to the checkboxes of root rows, and to their children when expanded. User
 * check changes go the other way, into the model. Header clicks re-sort through a two-level
 * comparator. A descriptor decides per column whether cells are read-only, free text or a combo
 * box, and the combo items are refilled from the selected row on each selection change.
 */
package com.lanronia.change.config.propertysource.ui.view;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.ui.edit.view.EditableColumnType;
import com.lanronia.change.config.propertysource.ui.edit.view.IEditablePropertyViewerDescriptor;
import com.lanronia.change.config.propertysource.ui.edit.view.PropertyCellModifier;
import com.lanronia.change.config.propertysource.ui.model.listener.IModifyListener;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModelListener;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowChildState;
import com.lanronia.change.config.propertysource.ui.refinements.views.RefinementPropertiesContentProvider;
import com.lanronia.change.config.propertysource.ui.refinements.views.RefinementPropertiesLabelProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.progress.UIJob;

/**
 * Must be created on the UI thread, since the constructor builds SWT widgets. Call dispose() to
 * detach it from the model.
 */
public class PropertyViewer implements IRefinementTreeTableModelListener {

	public static final int P_DEFAULT_COLUMN_WIDTH = 200;

	protected CheckboxTreeViewer viewer = null;

	/**
	 * The same model feeds the content provider, the label provider, the comparator and the cell
	 * editors, so their column orders agree.
	 */
	protected IRefinementTreeTableModel model = null;

	// keeps track of which column was the last sort key and whether or not
	// the sort order is decending or ascending
	private IRefinementPropertyType sortColumn = null;
	private boolean isAscending = true;

	private Composite body = null;

	//	 Primary sort then default sort
	private PropertyViewerSortableTypeComparator comparator = null;
	
	//	 Group modification listeners together
	private Set<IModifyListener> modifyListeners;
	
	//	 column description that drives viewer 
	private IEditablePropertyViewerDescriptor descriptor = null;
	
	//	 per column cell editors
	private Map<String, CellEditor> columnToEditorMap = null;
	

	/**
	 * The order matters: createTreeViewer sets model and viewer, and the maps and descriptor must
	 * exist before initializeEditableState reads them. The selection listener is added last
	 * because it uses the editors that step creates.
	 */
	public PropertyViewer(Composite parent, FormToolkit toolkit, IRefinementTreeTableModel model, IEditablePropertyViewerDescriptor descriptor){
		body = toolkit.createComposite(parent, SWT.NONE);
		GridLayout bodyLayout = new GridLayout();
		body.setLayout(bodyLayout);
		createTreeViewer(body, toolkit, model);
		modifyListeners = new HashSet<IModifyListener>();		
		columnToEditorMap = new HashMap<String, CellEditor>();
		this.descriptor = descriptor;
		initializeEditableState();
		viewer.addSelectionChangedListener(new ColumnEditorListener());
	}

	/**
	 * Combo boxes cannot hold fixed items, because the valid values depend on the row. So on each
	 * selection their items are replaced with that row's valid values, and their shown value is
	 * set from the cell modifier. Only the first selected element is used.
	 */
	private class ColumnEditorListener implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			ITreeSelection selection = (ITreeSelection) viewer.getSelection();
			if (selection.getFirstElement() instanceof IRefinementTableRow) {
				IRefinementTableRow  row = (IRefinementTableRow)selection
						.getFirstElement();		
				List<IRefinementPropertyType> columns = model.getColumnTypes();
				for (IRefinementPropertyType columnType : columns) {
					String column = columnType.getName();
					if (descriptor.getType(column) ==  EditableColumnType.SELECTON) {
						// This cast holds because initializeEditableState stores a
						// ComboBoxCellEditor for every SELECTON column.
						ComboBoxCellEditor editor = (ComboBoxCellEditor)columnToEditorMap.get(column);	
						List<String> values = row.getValidPropertyValues(column);
						String[] items = new String[values.size()];
						items = values.toArray(items);
						editor.setItems(items);
						
						ICellModifier modifier = viewer.getCellModifier();
						editor.setValue(modifier.getValue(row, column));					
					}
				}
			}
		}
	}

	/**
	 * Fills an editor array in the same order as the tree columns. A null entry leaves that column
	 * read-only. Column names become the column properties, so the cell modifier is asked about a
	 * cell by its column name. The map keeps the same editors by name so the selection listener
	 * can find them.
	 */
	private void initializeEditableState() {
		List<IRefinementPropertyType> columns = model.getColumnTypes();
		CellEditor[] editors = new CellEditor[columns.size()];
		int i=0;
		String[] cols = new String[columns.size()];
		for (IRefinementPropertyType column : columns) {
			String columnName = column.getName();
			cols[i] = columnName;
			EditableColumnType type = descriptor.getType(columnName);
			switch (type) {
				case NONE:
					editors[i] = null;
					break;
				case SELECTON:
					editors[i] = new ComboBoxCellEditor(viewer.getTree(), new String[0], SWT.READ_ONLY);
					break;
				case INPUT:
					editors[i] = new TextCellEditor(viewer.getTree());
					break;
			}
			columnToEditorMap.put(column.getName(), editors[i]);
			i++;
		}
		viewer.setCellEditors(editors);
		viewer.setCellModifier(new PropertyCellModifier(descriptor));
		viewer.setColumnProperties(cols);
	}
		
	/**
	 * True as soon as at least one filter has been added through setFilter. It becomes false again
	 * after clearFilter.
	 */
	public boolean isFiltered() {
		if (viewer.getFilters() != null && viewer.getFilters().length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Only stops model events from reaching this viewer. The widgets are not disposed here.
	 */
	public void dispose() {
		model.removeRefinementTreeTableModelListener(this);
	}

	public Composite getBody() {
		return body;
	}

	private void createTreeViewer(Composite container, FormToolkit toolkit, IRefinementTreeTableModel model) {

		this.model = model;

		viewer = createTreeViewer(container, toolkit);
		// Hash lookup makes the viewer find elements through equals and hashCode. Rows need stable
		// values for both while they are shown.
		viewer.setUseHashlookup(true);

		GridData treeData = new GridData(SWT.FILL, SWT.FILL, true, true);
		viewer.getTree().setLayoutData(treeData);

		model.addRefinementTreeTableModelListener(this);

		createTableColumns(viewer, model);

		viewer.setContentProvider(new RefinementPropertiesContentProvider(model));
		viewer.setLabelProvider(new RefinementPropertiesLabelProvider(model));
		// The input object is only a placeholder. The content provider gets its rows from the
		// model it was given.
		viewer.setInput(new Object());

		// cache the default column for sorting
		IRefinementPropertyType defaultSortColumn = model.getDefaultColumn();
		// The comparator must exist before toggleSortColumn runs, since toggleSortColumn passes
		// the sort data to it.
		comparator = new PropertyViewerSortableTypeComparator(model, defaultSortColumn, true);
		viewer.setComparator(comparator);

		// sort on the default column in ascending order
		toggleSortColumn(defaultSortColumn);

		// listens for check state/expansion state changes
		viewer.addTreeListener(new CheckStateExpandListener());
		viewer.addCheckStateListener(new RefinementCheckStateListener());
	}

	/**
	 * Subclasses can override this factory to supply another checkbox tree viewer. The default
	 * ContainerCheckedTreeViewer passes a parent's check state down to its children and shows
	 * grayed parents for mixed children.
	 */
	protected CheckboxTreeViewer createTreeViewer(Composite container, FormToolkit toolkit){
		return new ContainerCheckedTreeViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
	}

	private void createTableColumns(TreeViewer viewer, IRefinementTreeTableModel model){

		// build the columns based on data provided by the IRefinementTreeTableModel class
		List<IRefinementPropertyType> columns = model.getColumnTypes();
		// A null column list stops construction with an assertion failure instead of building an
		// empty table.
		Assert.isNotNull(columns);
		for (IRefinementPropertyType column : columns){
			TreeColumn treeColumn = new TreeColumn(viewer.getTree(), SWT.NONE);
			treeColumn.setText(column.getName());
			treeColumn.setWidth(column.getDefaultSize());
			// Each header gets its own listener bound to that column, so a click sorts by it.
			treeColumn.addSelectionListener(new HeaderSelectionListener(column));
		}

		// Make lines and header visible
		viewer.getTree().setLinesVisible(true);
		viewer.getTree().setHeaderVisible(true);
	}
	
	/**
	 * The column a user selected to sort on
	 * @param column
	 */
	protected void toggleSortColumn(IRefinementPropertyType column){
		// A new column always starts ascending, and clicking the same column again flips the
		// direction. For example, clicking Name, Name, Name gives ascending, descending,
		// ascending. sortColumn starts null, so the first call always counts as a new column.
		if (!column.equals(sortColumn)){
			sortColumn = column;
			isAscending = true;
		} else {
			isAscending = !isAscending;
		}
		// indicate on the table header which column is the sort column and the sort direction (ascending or decending)
		int index = model.getColumnTypes().indexOf(column);
		// The column must be in the model's list. Its position there is also its TreeColumn index,
		// because createTableColumns adds the columns in that order.
		viewer.getTree().setSortColumn(viewer.getTree().getColumn(index));
		viewer.getTree().setSortDirection(isAscending ? SWT.UP : SWT.DOWN);
		// invoke the sorter
		comparator.setSortData(column, isAscending);
		// The refresh re-runs the comparator with the new column and direction.
		viewer.refresh();
	}
	
	protected void updateView(){
		// Model events can arrive after the tree is gone, so a disposed tree is skipped.
		if (!viewer.getTree().isDisposed()) {
			viewer.refresh(); // always refresh first
			viewer.expandAll();
		}
	}
	   
    public void setFilter(ViewerFilter filter){
        viewer.addFilter(filter);
    }

    public void clearFilter(){
        viewer.resetFilters();
    }
    
    public CheckboxTreeViewer getTreeViewer() {
    	return viewer;
    }
    
	/**
	 * Public so that callers can attach the same sort-on-click behaviour to their own column
	 * headers.
	 */
	public class HeaderSelectionListener implements SelectionListener {

		private IRefinementPropertyType column = null;
			
		public HeaderSelectionListener(IRefinementPropertyType column){
			super();
			this.column = column;
		}
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			toggleSortColumn(column);
		}				
	}
	
	/**
	 * Re-applies the model's check states to an expanded row and its children on the UI thread.
	 */
	class TreeExpandedJob extends UIJob {
 
		private IRefinementTableRow row = null;
		
		public TreeExpandedJob(IRefinementTableRow row) {
			super(Messages.PropertyViewer_RefreshRefinements);
			this.row = row;
		}
		
		public IStatus runInUIThread(IProgressMonitor monitor) {			
			// Children are only updated when the row is expanded, so this runs as a job after the
			// expansion event instead of inside it.
			refreshRefinements(row, model.isRefined(row));
			return Status.OK_STATUS;
		} 
	}

	class CheckStateExpandListener implements ITreeViewerListener {
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeViewerListener#treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent)
		 */
		public void treeCollapsed(TreeExpansionEvent event) {
			// no-op
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeViewerListener#treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent)
		 */
		public void treeExpanded(TreeExpansionEvent event) {			
			UIJob job = new TreeExpandedJob((IRefinementTableRow) event.getElement());
			// run as a system job
			job.setSystem(true);
			job.schedule();
		}
	}

	private class RefinementCheckStateListener implements ICheckStateListener {
	
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
		 */
		public void checkStateChanged(CheckStateChangedEvent event) {
			IRefinementTableRow row = (IRefinementTableRow) event.getElement();
			// The user's check is written into the model first, so the model holds the refined
			// state that is re-applied later.
			model.setRefined(row, event.getChecked());
	
			// if a filter is on we want the view and underlying model to stay in
			// synch	
			if (viewer.getFilters() != null && viewer.getFilters().length > 0) {
				refreshRefinements(row, event.getChecked());
			}		
		}
	}
	
	/**
	 * Nothing to do here, because refined state is re-applied from the other model events.
	 */
	public void refinementStateChanged(IRefinementTreeTableModel model, RefinementTemplate template) {
	}
	
	public void refinementTemplateChanged(IRefinementTreeTableModel model, RefinementTemplate oldTemplate, RefinementTemplate newTemplate) {			
		// Walks only the root rows. Their children are updated just when those rows are expanded.
		for (IRefinementTableRow row : model.getRootTableRows()) {
			refreshRefinements(row, model.isRefined(row));
		}
	}
	
	public void rowDataChanged(final IRefinementTreeTableModel model, final IRefinementTableRow row) {
		// Rows whose children are not yet loaded are skipped. The refresh comes once loading
		// finishes and this event fires again.
		if (row.getRowChildState() == RefinementRowChildState.LOADED) {
			// syncExec runs the block on the UI thread and blocks the calling thread until it
			// finishes. This lets the event arrive from any thread.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					viewer.refresh(row);
					refreshRefinements(row, model.isRefined(row));
				}
			});				
		}
	}
	
	public void sourceReaderChanged(IRefinementTreeTableModel model, ISourceReader oldReader, ISourceReader newReader) {			
		// The tree is refreshed before checks are re-applied, because setChecked only affects
		// elements the viewer already shows. The templates are passed as null because
		// refinementTemplateChanged does not read them.
		viewer.refresh();
		refinementTemplateChanged(model, null, null);
	}
		
	public void addModifyListener(IModifyListener modifyListener) {
		// A set, so adding the same listener twice still gives one call per notification.
		modifyListeners.add(modifyListener);
	}
		
	public void removeModifyListener(IModifyListener modifyListener) {
		modifyListeners.remove(modifyListener);
	}
	
	/**
	 * Only tells the modify listeners. No model or viewer state changes here.
	 */
	public void markDirty() {
		notifyModfiyListeners();
	}
	
	void notifyModfiyListeners() {
		for (IModifyListener modifyListener : modifyListeners) {
			modifyListener.modify();
		}
	}
	
	/**
	 * Sets the row's checkbox to the given state. Each child's checkbox is then set from the
	 * model, but only when the row is expanded, so collapsed children keep their current check
	 * state until expanded.
	 */
	protected void refreshRefinements(final IRefinementTableRow row, boolean isRefined) {

		viewer.setChecked(row, isRefined);

		// check all the children if the parent node is expanded
		if (viewer.getExpandedState(row)) {
			final Set<IRefinementTableRow> children = model.getChildTableRows(row);
			for (IRefinementTableRow child : children) {
				viewer.setChecked(child, model.isRefined(child));
			}
		}
	}
}
