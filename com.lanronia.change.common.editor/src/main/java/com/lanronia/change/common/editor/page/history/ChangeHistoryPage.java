package com.lanronia.change.common.editor.page.history;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.swttable.TableTooltipRenderer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * Editor page showing a change job's history in a sortable table; subclasses supply columns, rows,
 * labels, comparator and menu.
 */
public abstract class ChangeHistoryPage<T extends ChangeJob> extends
		ChangeJobBasePage implements IDirtyStateListener
{

	/* The T model for the page */
	protected T job = null;

	/* The tableviewer used */
	protected TableViewer viewer = null;

	/**
	 * Pixel widths chosen per column type in createTable.
	 */
	private static final int P_VALUE_COLUMN_WIDTH = 175;

	private static final int P_NUMERIC_COLUMN_WIDTH = 100;

	private static final int P_ICON_COLUMN_WIDTH = 30;
	/* The column descriptor */
	private IChangeHistoryColumnDescriptor descriptor = null;

	/* The comparator used to sort the table */
	private DefaultChangeHistoryComparator comparator = null;

	/* The column we are sorting on */
	private IChangeHistoryColumn sortColumn = null;

	/* T if ascending... f if descending */
	private boolean isAscending = true;

	/**
	 * Inserted into the page title, the section title and the section description.
	 */
	private String jobType = null;

	public ChangeHistoryPage(ChangeEditor e, String jobType)
	{
		super(
				e,
				"com.lanronia.change.config.comparison.history", Messages.bind(Messages.ConfigCompareHistoryPage_COMPARE_HISTORY_PAGE_TITLE, jobType)); //$NON-NLS-1$
		this.jobType = jobType;
		// This page never blocks completion, and becomes complete again whenever it is activated.
		pageComplete = true;
	}

	private void initializeModel()
	{
		assert (getEditor() instanceof ChangeEditor);
		T job = (T) getEditor().getChangeJob();
		this.job = job;
		// The page listens to the job as an adapter until dispose removes it.
		this.job.eAdapters().add(this);
	}

	@Override
	public boolean supportsProgress()
	{
		return false;
	}

	@Override
	public void dispose()
	{
		// Guards against dispose running before createContent has set the job.
		if (null != job && null != job.eAdapters())
		{
			job.eAdapters().remove(this);
		}

		if (getEditor() != null && getEditor().getChangeJob() != null)
		{
			getEditor().getContentDesciptor().getEditorManager()
					.removeDirtyStateListener(this);
		}

		super.dispose();
	}

	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		// The page can be activated before its table exists or after it was disposed, so refresh
		// only a live table.
		if (active && viewer != null && viewer.getTable() != null
				&& !viewer.getTable().isDisposed())
		{
			viewer.refresh();
		}
		if (active)
			setPageComplete(true);
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent)
	{

		// The job is set first so the abstract providers called while building the table can use
		// it.
		initializeModel();

		FormToolkit toolkit = managedForm.getToolkit();
		GridLayout layout = new GridLayout(1, true);

		layout.marginLeft = 5;
		layout.marginRight = 5;
		// The negative top margin pulls the section up towards the form header.
		layout.marginTop = -5;
		parent.setLayout(layout);

		Section sectionHistory = toolkit
				.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.COMPACT);
		sectionHistory.setLayout(new GridLayout());
		sectionHistory.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true));
		sectionHistory.setText(Messages.bind(Messages.ConfigCompareHistoryPage_HISTORY_SECTION_TITLE, this.jobType));

		sectionHistory
				.setDescription(Messages.bind(Messages.ConfigCompareHistoryPage_HISTORY_SECTION_DESCRIPTION,
						this.jobType));

		Composite composite = toolkit.createComposite(sectionHistory);
		sectionHistory.setClient(composite);
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true));
		composite.setLayout(new GridLayout());

		initializeTableViewer(managedForm, composite);

		// Without a job there is nothing to reload after a save, so no dirty-state listener is
		// added.
		if (getEditor() != null && getEditor().getChangeJob() != null)
		{
			getEditor().getContentDesciptor().getEditorManager()
					.addDirtyStateListener(this);
		}
	}

	/**
	 * Creates the history table and one sortable column for each column of
	 * the descriptor.
	 * 
	 * @param parent
	 * @param toolkit
	 * @param descriptor
	 */
	private Table createTable(Composite parent, FormToolkit toolkit,
			IChangeHistoryColumnDescriptor descriptor)
	{
		int tableStyle = SWT.SINGLE | SWT.V_SCROLL | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.BORDER;

		Table table = ((toolkit != null) ? toolkit.createTable(parent,
				tableStyle) : new Table(parent, tableStyle));

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Small hints keep the preferred size low, so the fill-and-grab layout decides the table
		// size rather than its row count.
		gd.heightHint = 100;
		gd.widthHint = 100;
		table.setLayoutData(gd);

		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Every column comes from the descriptor, so it must be present before any column is
		// built.
		Assert.isNotNull(descriptor);

		// Columns are added in descriptor order, so toggleSortColumn can use
		// descriptor.getColumnIndex as the table column index.
		for (String column : descriptor.getColumns())
		{
			IChangeHistoryColumn historyColumn = descriptor
					.getColumn(column);
			TableColumn col = new TableColumn(table, SWT.NONE);
			col.setText(column);
			// we make the numeric columns narrow and string values bigger
			if (historyColumn.getType() == ChangeHistoryColumnType.NUMERIC)
				col.setWidth(P_NUMERIC_COLUMN_WIDTH);
			else if (historyColumn.getType() == ChangeHistoryColumnType.ICON)
				col.setWidth(P_ICON_COLUMN_WIDTH);
			else
				col.setWidth(P_VALUE_COLUMN_WIDTH);
			// Clicking a header sorts by that column or reverses its direction.
			col.addSelectionListener(new HeaderSelectionListener(
					historyColumn));
		}

		return table;
	}

	private void initializeTableViewer(IManagedForm form, Composite parent)
	{
		descriptor = getColumnDescriptor();
		Table table = createTable(parent, form.getToolkit(), descriptor);
		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(getHistoryContentProvider());
		IHistoryTableLabelProvider labelProvider = getChangeHistoryLabelProvider(descriptor);
		viewer.setLabelProvider(labelProvider);

		TableTooltipRenderer tipRenderer = new TableTooltipRenderer(table);
		// The label provider also supplies the tooltips for the table cells.
		tipRenderer.setTooltipProvider(labelProvider);

		// The comparator is set before the input, so the first fill is already sorted by the
		// default column.
		initializeSortComparator();

		viewer.setInput(getTableInput());

		createContextMenu();
	}

	/**
	 * This method should be overriden to add any custom context actions
	 * necessary.
	 */
	protected abstract void createContextMenu();

	/**
	 * called during the table viewer initialization step.
	 */
	private void initializeSortComparator()
	{
		comparator = getHistoryComparator(descriptor);
		viewer.setComparator(comparator);

		// On a fresh page sortColumn is null, so the default column starts ascending.
		toggleSortColumn(descriptor.getDefaultSortColumn());

	}
	/**
	 * Override this to return your content provider. The contentProvider is
	 * used to obtain the data from the model.
	 * 
	 * @return
	 */
	protected abstract IStructuredContentProvider getHistoryContentProvider();

	/**
	 * Override this method to perform any column initialization as well as set
	 * the default column
	 * 
	 * @return
	 */
	protected abstract IChangeHistoryColumnDescriptor getColumnDescriptor();

	/**
	 * Override this method to provide a context-specific labelprovider.
	 * 
	 * @return
	 */
	protected abstract IHistoryTableLabelProvider getChangeHistoryLabelProvider(
			IChangeHistoryColumnDescriptor descriptor);

	/**
	 * Override this method to return a sorting comarator for your data.
	 * 
	 * @param descriptor
	 * @return
	 */
	protected abstract DefaultChangeHistoryComparator getHistoryComparator(
			IChangeHistoryColumnDescriptor descriptor);

	/**
	 * Return the input that should be set on the TableViewer
	 * 
	 * @return
	 */
	protected Object getTableInput()
	{
		// The default input carries no data; override when the content provider needs a real
		// input.
		return new Object();
	}

	/**
	 * Handle the click of a header column... a simple way to change and
	 * maintain state.
	 * 
	 * @param column
	 */
	private void toggleSortColumn(IChangeHistoryColumn column)
	{

		// A different column starts ascending; the same column again flips direction, e.g.
		// clicking one header twice goes up, then down.
		if (!column.equals(sortColumn))
		{
			sortColumn = column;
			isAscending = true;
		}
		else
		{
			isAscending = !isAscending;
		}

		int index = descriptor.getColumnIndex(column);

		// With -1 the fields above still change, but the header marker and comparator keep the old
		// sort.
		if (index != -1)
		{
			viewer.getTable().setSortColumn(viewer.getTable().getColumn(index));
			viewer.getTable().setSortDirection(
					(isAscending) ? SWT.UP : SWT.DOWN);
			comparator.setSortColumn(column, isAscending);
			viewer.refresh();
		}

	}

	/**
	 * Responsible for changing the sort on the column we've clicked.
	 * 
	 */
	public class HeaderSelectionListener implements SelectionListener
	{

		private IChangeHistoryColumn column = null;

		public HeaderSelectionListener(IChangeHistoryColumn column)
		{
			this.column = column;
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
			// ignore this

		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			toggleSortColumn(column);
		}
	}

	/**
	 * Update the table when the job saves when not dirty
	 */
	@Override
	public void dirtyStateChanged()
	{
		// Only refresh once the editor is clean, such as after a save, not on every edit.
		if (!getEditor().isDirty())
		{
			// UIJob runs the refresh on the UI thread; as a system job it is not shown in progress
			// views.
			UIJob job = new UIJob(
					Messages.ConfigCompareHistoryPage_HISTORY_REFRESH_JOB_MESSAGE) {

				@Override
				public IStatus runInUIThread(IProgressMonitor monitor)
				{
					// The page may be disposed between scheduling and running the job.
					if (viewer != null && !viewer.getTable().isDisposed())
					{
						viewer.refresh();
					}
					return Status.OK_STATUS;
				}

			};
			job.setSystem(true);
			job.schedule();
		}
	}

}
