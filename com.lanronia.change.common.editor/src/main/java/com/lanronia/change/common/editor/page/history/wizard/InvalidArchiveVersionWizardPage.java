/*
 * Builds a wizard page with a read-only error text, a checkbox table of a job's results and two
 * buttons that check or uncheck every row. The table viewer fills rows through the supplied
 * content and label providers, and the column descriptor gives the column names and widths. Each
 * button press or viewer selection change recomputes the checked results, and the page is complete
 * only while at least one row is checked. When the table has no rows, the table and buttons are
 * hidden and the no-archives message is shown instead.
 */
package com.lanronia.change.common.editor.page.history.wizard;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class InvalidArchiveVersionWizardPage extends WizardPage implements IInvalidArchiveVersionWizardPage {

	protected IStructuredContentProvider contentProvider;
	protected IInvalidArchiveVersionColumnDescriptor columnDescriptor;
	protected ITableLabelProvider labelProvider;

	protected Composite rootControl;

	protected String description;
	protected String descriptionNoArchives;
	protected String errorMessage;
	protected Table table;
	protected TableViewer tableViewer;
	protected Text errorText;
	protected ChangeJob job;
	protected Button buttonSelectAll;
	protected Button buttonDeselectAll;

	/**
	 * Page name given to WizardPage; it identifies this page within its wizard.
	 */
	public static final String INVALID_ARCHIVE_VERSION_WIZARD_PAGE_ID = "INVALID_ARCHIVE_VERSION_WIZARD_PAGE_ID";

	public InvalidArchiveVersionWizardPage(ChangeJob job, String pageTitle, String description,
			String descriptionNoArchives, String errorMessage, IStructuredContentProvider contentProvider,
			IInvalidArchiveVersionColumnDescriptor columnDescriptor, ITableLabelProvider labelProvider) {
		// The null image descriptor means the page shows no title image.
		super(INVALID_ARCHIVE_VERSION_WIZARD_PAGE_ID, pageTitle, null);

		this.job = job;
		this.contentProvider = contentProvider;
		this.columnDescriptor = columnDescriptor;
		this.labelProvider = labelProvider;
		this.description = description;
		this.descriptionNoArchives = descriptionNoArchives;
		this.errorMessage = errorMessage;

		// The initial description; createControl may set a message, which the dialog shows in its
		// place when the table has no rows.
		this.setDescription(description);
	}

	public void createControl(Composite parent) {
		this.rootControl = new Composite(parent, 0);

		GridLayout gridLayout = new GridLayout();
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		this.rootControl.setLayout(gridLayout);
		this.rootControl.setLayoutData(gridData);

		this.errorText = new Text(this.rootControl, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
		// Grabs horizontal but not vertical space, so the table below takes the extra height.
		GridData textData = new GridData(0, 0, true, false);
		textData.verticalIndent = 3;
		this.errorText.setEditable(false);
		this.errorText.setSize(1, 100);
		this.errorText.setLayoutData(textData);
		// errorMessage must be non-null here, or trim throws a NullPointerException.
		this.errorText.setText(this.errorMessage.trim());

		// SWT.CHECK gives each row a checkbox; the checked state, not the highlighted selection,
		// decides what getSelectedVersions returns.
		this.table = new Table(this.rootControl, SWT.MULTI | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		this.tableViewer = new TableViewer(this.table);

		GridLayout tableGridLayout = new GridLayout();
		GridData tableGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableGridData.verticalIndent = 5;
		this.table.setLayout(tableGridLayout);
		this.table.setLayoutData(tableGridData);

		this.tableViewer.setContentProvider(this.contentProvider);
		this.tableViewer.setLabelProvider(this.labelProvider);

		// Columns are created in the order of getColumns, so the label provider's column index i
		// must match the i-th name.
		for (String columnName : this.columnDescriptor.getColumns()) {
			TableColumn tableColumn = new TableColumn(this.table, 4);
			IInvalidArchiveVersionColumn versionColumn = this.columnDescriptor.getColumn(columnName);
			tableColumn.setWidth(versionColumn.getType().getColumnWidth());
			tableColumn.setText(columnName);
		}

		// setInput asks the content provider for the job's elements and creates one TableItem per
		// element, storing that element as the item's data; getSelectedVersions casts this data to
		// ChangeJobResult.
		this.tableViewer.setInput(this.job);

		// Completeness is rechecked whenever the viewer's selection changes.
		this.tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleSelectionChanged(event);
			}
		});
		this.tableViewer.refresh();

		Composite buttonHolder = new Composite(this.rootControl, 0);
		RowLayout holderLayout = new RowLayout();
		holderLayout.type = SWT.HORIZONTAL;
		buttonHolder.setLayout(holderLayout);
		this.buttonSelectAll = new Button(buttonHolder, SWT.PUSH);

		this.buttonSelectAll.setText(Messages.InvalidArchiveVersionWizardPage_SelectAll);
		this.buttonSelectAll.setLayoutData(new RowData(100, 20));

		this.buttonSelectAll.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleButtonSelectAllPush(event);
			}
		});
		this.buttonDeselectAll = new Button(buttonHolder, SWT.PUSH);
		this.buttonDeselectAll.setText(Messages.InvalidArchiveVersionWizardPage_DeselectAll);
		this.buttonDeselectAll.setLayoutData(new RowData(100, 20));

		this.buttonDeselectAll.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleButtonDeselectAllPush(event);
			}
		});

		// Read after setInput so the count reflects the rows the provider produced.
		Object[] items = this.table.getItems();
		if (items == null || items.length == 0) {
			setMessage(this.descriptionNoArchives);
			this.table.setVisible(false);
			this.buttonSelectAll.setVisible(false);
			this.buttonDeselectAll.setVisible(false);
		}

		this.table.setHeaderVisible(true);
		this.table.setLinesVisible(true);

		setControl(this.rootControl);

		// Starts incomplete so Finish stays disabled until a handler finds at least one checked
		// row.
		setPageComplete(false);
	}

	/**
	 * Unchecking every row empties the checked list, so the page becomes incomplete and Finish is
	 * disabled.
	 */
	private void handleButtonDeselectAllPush(Event event) {
		for (TableItem item : this.table.getItems()) {
			item.setChecked(false);
		}

		setPageComplete();
	}

	/**
	 * Checks every row; the page becomes complete only if the table has at least one row.
	 */
	private void handleButtonSelectAllPush(Event event) {
		for (TableItem item : this.table.getItems()) {
			item.setChecked(true);
		}

		setPageComplete();
	}

	private void handleSelectionChanged(SelectionChangedEvent event) {
		setPageComplete();
	}

	/**
	 * Complete exactly when at least one row is checked: 2 of 5 checked gives true, 0 of 5 gives
	 * false.
	 */
	private void setPageComplete() {
		boolean complete = !getSelectedVersions().isEmpty();

		setPageComplete(complete);
	}

	/**
	 * Returns the checked rows' data in table order, or an empty list before createControl has
	 * built the table or after disposal; each row's data must be a ChangeJobResult or the cast
	 * fails.
	 */
	public List<ChangeJobResult> getSelectedVersions() {
		List<ChangeJobResult> results = new ArrayList<ChangeJobResult>();

		if ((this.table == null) || (this.table.isDisposed())) {
			return results;
		}

		for (TableItem item : this.table.getItems()) {
			if (item.getChecked()) {
				results.add((ChangeJobResult) item.getData());
			}
		}

		return results;
	}

	/**
	 * Counts every row, checked or not, and returns 0 before createControl or after disposal; this
	 * is why the wizard re-reads the value instead of trusting what it stored in addPages.
	 */
	public int getInvalidArchiveVersionsCount() {
		if ((this.table == null) || (this.table.isDisposed())) {
			return 0;
		}

		if (this.table.getItems() == null) {
			return 0;
		}

		return this.table.getItems().length;
	}
}
