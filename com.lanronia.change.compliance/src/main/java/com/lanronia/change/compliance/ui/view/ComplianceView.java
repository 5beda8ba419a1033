/*
 * Eclipse view that lists compliance items in a sortable table and keeps that table current.
 * createPartControl builds a ComplianceViewModel and registers the view as its listener, so each
 * model change refreshes the table. It also wires the table to content, label and sorter
 * providers, and one column descriptor is shared by the table and the label provider. Index
 * changes from the shared IndexManager schedule a delayed UI job that runs the refresh action, and
 * double-clicking a row opens that row's change job through its OPEN action. dispose unregisters
 * the index listener and releases the model and the table.
 */
package com.lanronia.change.compliance.ui.view;

import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.compliance.CommonImageRegistry;
import com.lanronia.change.compliance.ui.action.RefreshComplianceViewAction;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModel;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelItem;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelListener;
import com.lanronia.change.compliance.ui.view.model.impl.ComplianceColumn;
import com.lanronia.change.compliance.ui.view.model.impl.ComplianceColumnsDescriptor;
import com.lanronia.change.compliance.ui.view.model.impl.ComplianceViewModel;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;

/**
 * Compliance information view.
 */
public class ComplianceView extends ViewPart implements
		IComplianceViewModelListener {

	public final static String VIEW_ID = "com.lanronia.change.ui.views.compliance";

	/** Default column widths. */
	private static final int DEFAULT_COLUMN_WIDTH = 100;
	private static final int DEFAULT_IMAGE_COLUMN_WIDTH = 25;

	private TableViewer tableViewer;

	private ComplianceViewModel model;

	private ComplianceViewSorter sorter;

	private ComplianceColumnsDescriptor descriptor;

	private IAction refreshAction;

	/**
	 * Kept so dispose can remove this same instance from IndexManager.
	 */
	private IndexChangeListener indexChangeListener;

	@Override
	public void createPartControl(Composite parent) {
		
		// first create the 'model'
		model = new ComplianceViewModel();
		// modelChanged uses tableViewer, so the model must not notify before tableViewer is
		// assigned below.
		model.addListener(this);

		// then create the view
        descriptor = new ComplianceColumnsDescriptor();
		// One descriptor drives both the columns created here and the label provider, so column
		// indices line up between them.
		tableViewer = new TableViewer(createTableControl(parent,descriptor));
		tableViewer.setContentProvider(new ComplianceViewContentProvider(model));
		tableViewer.setLabelProvider(new ComplianceViewLabelProvider(descriptor));
		sorter = new ComplianceViewSorter();
		// The sorter must be installed before toggleSortColumn below configures it.
		tableViewer.setSorter(sorter);

		tableViewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {

				// Only the first element of the selection is opened; with several rows selected,
				// the rest are ignored.
				IComplianceViewModelItem item = (IComplianceViewModelItem) ((IStructuredSelection) event
						.getSelection()).getFirstElement();
				ChangeJob changeJob = item.getJob();
				// The descriptor factory resolves the row's job to an IChangeJob, whose identifier
				// picks the action provider that supplies the OPEN action.
				IChangeJobDescriptor changeJobDescriptor = ChangeJobDescriptorFactory
						.createChangeJobDescriptor();
				IChangeJob job = changeJobDescriptor
						.getChangeJob(changeJob);
				ChangeJobActionProvider actionProvider = changeJobDescriptor
						.getActionProvider(job.getJobIdentifier());
				ChangeJobAction action = actionProvider
						.getChangeJobAction(ChangeJobActionType.OPEN);
				action.setChangeJob(job);
				action.run();
			}

		});

		indexChangeListener = new IndexChangeListener() {
			@Override
			public void indexChanged(IndexChangeEvent event) {
				// Update the model
				UIJob job = new UIJob("") {
					public IStatus runInUIThread(IProgressMonitor monitor) {					
						refreshAction.run();
						return Status.OK_STATUS;
					}
				};
				job.setSystem(true);
				job.schedule(500);
			}

		};
		IndexManager.INSTANCE.addIndexChangeListener(indexChangeListener);

		// set the initial sort, then create the actions and the context menu
		toggleSortColumn(descriptor.getDefaultSortColumn(),false);
		createActions();
		createContextMenu();
		// Setting the input last starts the first population only after providers, sorter and
		// actions are all in place.
		tableViewer.setInput(new Object());
	}

	@Override
	public void setFocus() {
	}

	public ComplianceViewModel getModel() {
		return model;
	}

	/**
	 * Unregistering first stops index changes from queuing further refresh jobs for this view.
	 */
	public void dispose() {
		if (indexChangeListener != null) {
			IndexManager.INSTANCE.removeIndexChangeListener(indexChangeListener);
			indexChangeListener = null;
		}
		// release the model
		model = null;
		// dispose the table if not already disposed
		if (!tableViewer.getTable().isDisposed()) {
			tableViewer.getTable().dispose();
		}
		super.dispose();
	}

	// /------------- IComplianceViewModelListener methods ----------------
	
	public void modelChanged() {
		// The table may already be disposed, and then the refresh is skipped.
		if (!tableViewer.getTable().isDisposed()) {
			tableViewer.refresh();
		}
	}
	
	// /------------- internal methods ----------------

	private Table createTableControl(Composite parent,ComplianceColumnsDescriptor descriptor) {

		Table table = new Table(parent,
				SWT.MULTI | SWT.FULL_SELECTION);

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		for (ComplianceColumn columnInfo : descriptor.getColumns()) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columnInfo.getName());
			column.setWidth(getDefaultColumnWidth(columnInfo));
			//
			// * The listener, if invoked, toggles the current sort order, sets the sort
			// *column, sets the indicator for the column, and asks the
			// *table viewer to refresh (which fires the sort).
			//
			column.addSelectionListener(new HeaderSelectionListener(columnInfo));
		}

		return table;
	}

	// default column widths in pixels; the compliance level column only shows an image.
	private int getDefaultColumnWidth(ComplianceColumn columnInfo) {
		int width = DEFAULT_COLUMN_WIDTH;
		if (ComplianceColumn.COMPLIANCE_LEVEL.equals(columnInfo)) {
			width = DEFAULT_IMAGE_COLUMN_WIDTH;
		}
		return width;
	}

	/**
	 * Passes the column to the sorter, which flips the direction if that column is already the
	 * sort column and keeps it otherwise, then shows the column and direction in the table header.
	 * Example: clicking the current column while descending switches to ascending (SWT.UP), while
	 * clicking another column keeps the current direction. A column missing from the descriptor
	 * (index -1) updates the sorter but leaves the header and rows unchanged.
	 */
	private void toggleSortColumn(ComplianceColumn column,boolean forceRefresh) {
        sorter.setSortColumn(column);
        int index = descriptor.getColumnIndex(column);
        if(index!=-1){
        	tableViewer.getTable().setSortColumn(tableViewer.getTable().getColumn(index));
        	tableViewer.getTable().setSortDirection(sorter.getSortAscending() ? SWT.UP : SWT.DOWN);
        	if(forceRefresh){
        		tableViewer.refresh();
        	}
        }
	}

	private void createContextMenu() {
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and refilled by fillContextMenu, so the entries
		// are rebuilt every time.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});
		Menu menu = menuMgr.createContextMenu(tableViewer.getControl());
		tableViewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, tableViewer);
	}

	private void fillContextMenu(IMenuManager mgr) {
		mgr.add(refreshAction);
		// The additions group is where other contributions can attach to the menu registered with
		// the site.
		mgr.add(new GroupMarker("additions"));
	}

	private void createActions() {
        IActionBars actionBars = getViewSite().getActionBars();
		IToolBarManager toolbar = actionBars.getToolBarManager();
		IMenuManager menuMgr = actionBars.getMenuManager();
        
		// One action instance serves the toolbar, the view menu, the context menu, the global
		// Refresh command and the index-change job.
		refreshAction = new RefreshComplianceViewAction(model);
		refreshAction.setImageDescriptor(CommonImageRegistry
				.getImageDescriptor(CommonImageRegistry.IMG_REFRESH));
		actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(),
				refreshAction);
		toolbar.add(refreshAction);
		menuMgr.add(refreshAction);

	}

	/**
	 * Each header gets one of these, bound to its column; a click re-sorts and refreshes the
	 * table.
	 */
	private class HeaderSelectionListener implements SelectionListener {
		
		private ComplianceColumn column;

		public HeaderSelectionListener(ComplianceColumn column) {
			this.column = column;
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			toggleSortColumn(column,true);
		}

	}

	/**
	 * Delegate for a contributed view action: init takes the model from the ComplianceView it is
	 * attached to and builds its own refresh action, so init must run before run.
	 */
	public static class RefreshViewAction implements IViewActionDelegate {

		private IComplianceViewModel model;

		private RefreshComplianceViewAction coreAction;


		public void run(IAction action) {
			if (action.isEnabled()) {
				coreAction.run();
			}
		}

		public void selectionChanged(IAction action, ISelection selection) {
			// nothing
		}

		public void init(IViewPart view) {
			assert view instanceof ComplianceView;
			model = ((ComplianceView) view).getModel();
			coreAction = new RefreshComplianceViewAction(model);
		}

	}

}
