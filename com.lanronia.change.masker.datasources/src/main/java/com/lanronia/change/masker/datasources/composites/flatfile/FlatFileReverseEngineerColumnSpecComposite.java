/*
 * Builds the flat-file column specification editor: an editable table of column definitions above
 * a preview table whose headers mirror the definition rows one to one. The definitions live in
 * mData, filled from clone() of the incoming ColumnInfo objects. columnNameSet tracks their names
 * so that inserts and renames never reuse one. The insert, delete, up and down buttons and
 * in-place cell edits change mData first, then patch the preview headers by swapping header texts,
 * so the preview column count must stay equal to mData's size. Preview rows come from the
 * FlatFilePreviewer taken from the owning wizard or edit dialog, and updateDataSource hands the
 * edited list back to that same previewer.
 */
package com.lanronia.change.masker.datasources.composites.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.config.ConfigurationManager;
import com.lanronia.change.masker.datasources.dialogs.FlatFileDataSourceEditDialog;
import com.lanronia.change.masker.datasources.model.FlatFilePreviewer;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerColumnSpecPage;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.dt.shared.util.ParserUtil;
import com.lanronia.dt.shared.util.TypeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * This class is to set the column specification for flat file
 */

public class FlatFileReverseEngineerColumnSpecComposite extends AbstractDataSourceComposite {

	private static final Logger LOG = Logger.getLogger(FlatFileReverseEngineerColumnSpecComposite.class);

	/**
	 * Editable table of column definitions; row i shows mData element i and matches preview column
	 * i.
	 */
	private org.eclipse.swt.widgets.Table tblColumnSpec;
	/**
	 * Preview of the parsed file rows; its headers are kept in the same order as the definition
	 * rows.
	 */
	private org.eclipse.swt.widgets.Table tblFinalPreview;

	private org.eclipse.swt.widgets.Button btnInsert;
	private org.eclipse.swt.widgets.Button btnDelete;
	private org.eclipse.swt.widgets.Button btnUp;
	private org.eclipse.swt.widgets.Button btnDown;

	private TableViewer tblColumnSpecViewer;
	private TableViewer tblFinalPreviewViewer;

	/**
	 * Working definitions, edited in place by the cell modifier and the buttons and returned live
	 * by getColumnInfoList.
	 */
	private EList<ColumnInfo> mData = new BasicEList<ColumnInfo>();

	/**
	 * Rows for the preview table. fillPreviewData replaces the whole list, which is why the
	 * preview content provider reads this field rather than the viewer input.
	 */
	private List<String[]> mPreviewData = new ArrayList<String[]>();

	/**
	 * Set from the data source in initComposite; when true all four buttons are disabled and
	 * canModify refuses every cell.
	 */
	private boolean mIsUsedAsTarget = false;
	/**
	 * Names currently used in mData, checked when generating a new name and when accepting a
	 * rename.
	 */
	private Set<String> columnNameSet = new HashSet<String>();

	/**
	 * The header texts double as cell-editor property keys, so the cell modifier compares its
	 * property argument against these constants.
	 */
	private static final String COLUMN = "Column";//$NON-NLS-N$
	private static final String DATATYPE = "Data Type";
	private static final String LENGTH = "Length";
	private static final String SCALE = "Scale";
	private static final String DATEFORMAT = "Date Format";
	/**
	 * This order fixes the column indexes used by the cell editor array and the label provider
	 * switch.
	 */
	private static final String[] COLUMN_HEADER_CONSTANTS = new String[] { COLUMN, DATATYPE, LENGTH, SCALE, DATEFORMAT };//$NON-NLS-N$

	/**
	 * Stays null when the modifier is neither a wizard page nor the edit dialog.
	 */
	private FlatFilePreviewer ffPreviewer = null;
	/**
	 * Only set when hosted in the wizard; the message and page-complete helpers do nothing without
	 * it.
	 */
	private FlatFileReverseEngineerColumnSpecPage wizPage;

	/**
	 * Constructor
	 * 
	 * @param modifier
	 */
	public FlatFileReverseEngineerColumnSpecComposite(IDataSourceModifier modifier) {
		super(modifier);
		// A wizard page modifier is cast to the column spec page of the reverse-engineer wizard,
		// whose wizard owns the previewer; the edit dialog supplies its own previewer.
		if (modifier instanceof WizardPage) {
			wizPage = (FlatFileReverseEngineerColumnSpecPage) modifier;
			ffPreviewer = ((FlatFileReverseEngineerWizard) wizPage.getWizard()).getFfPreviewer();
		} else if (modifier instanceof FlatFileDataSourceEditDialog) {
			ffPreviewer = ((FlatFileDataSourceEditDialog) modifier).getFFPreviewer();
		}
	}

	public Composite createComposite(Composite parent) {

		// Four grid columns let the four buttons sit on one row while both tables span the full
		// width.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout(4, false);
		composite.setLayout(gl);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gd);

		tblColumnSpec = new org.eclipse.swt.widgets.Table(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 4;
		gd.heightHint = 160;
		tblColumnSpec.setLayoutData(gd);
		tblColumnSpec.addSelectionListener(this);

		// The table columns must exist before the viewer is built, so that the cell editors line
		// up with them by index.
		createTableColSpecCols(COLUMN_HEADER_CONSTANTS);
		createTableCollumnSpecViewer();

		btnInsert = new org.eclipse.swt.widgets.Button(composite, SWT.PUSH);
		btnInsert.setText(Messages.btn_text_insert);
		gd = new GridData();
		gd.widthHint = 100;
		btnInsert.setLayoutData(gd);

		btnDelete = new org.eclipse.swt.widgets.Button(composite, SWT.PUSH);
		btnDelete.setText(Messages.btn_text_delete);
		gd = new GridData();
		gd.widthHint = 100;
		btnDelete.setLayoutData(gd);

		btnUp = new org.eclipse.swt.widgets.Button(composite, SWT.PUSH);
		btnUp.setText(Messages.btn_text_up);
		gd = new GridData();
		gd.widthHint = 100;
		btnUp.setLayoutData(gd);

		btnDown = new org.eclipse.swt.widgets.Button(composite, SWT.PUSH);
		btnDown.setText(Messages.btn_text_down);
		gd = new GridData();
		gd.widthHint = 100;
		btnDown.setLayoutData(gd);

		tblFinalPreview = new org.eclipse.swt.widgets.Table(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 4;
		tblFinalPreview.setLayoutData(gd);
		// The preview starts without columns; initFinalPreview adds them once definitions are
		// loaded.
		createFinalPreviewViewer();

		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite#addListeners()
	 */

	public void addListeners() {
		// Every control reports to widgetSelected, which dispatches on the event's widget.
		tblColumnSpec.addSelectionListener(this);
		btnInsert.addSelectionListener(this);
		btnDelete.addSelectionListener(this);
		btnUp.addSelectionListener(this);
		btnDown.addSelectionListener(this);
	}

	/**
	 * Sets the wizard page message
	 * 
	 * @param message
	 * @param type
	 */
	private void setWizardMessage(String message, int type) {
		// Does nothing outside the wizard, so the edit dialog shows no messages.
		if (wizPage != null) {
			wizPage.setMessage(message, type);
		}
	}

	/**
	 * Sets the wizard page error message
	 * 
	 * @param message
	 */
	private void setWizardErrorMessage(String message) {
		if (wizPage != null) {
			wizPage.setErrorMessage(message);
		}
	}

	/**
	 * Set final preview column name and data
	 */
	private void createFinalPreviewViewer() {
		tblFinalPreviewViewer = new TableViewer(tblFinalPreview);
		tblFinalPreviewViewer.setContentProvider(new FinalPreviewContentProvider());
		tblFinalPreviewViewer.setLabelProvider(new FinalPreviewLabelProvider());
		// The input list object is only a starting point; the content provider reads mPreviewData
		// again on each refresh.
		tblFinalPreviewViewer.setInput(mPreviewData);
	}

	/**
	 * Set column specification data
	 */
	public void initializeColumnSpecData(List<ColumnInfo> columnSpecs) {

		// Clearing both collections first lets this run repeatedly, as initComposite and
		// visitComposite both call it.
		mData.clear();
		columnNameSet.clear();
		Iterator<ColumnInfo> iter = columnSpecs.iterator();
		while (iter.hasNext()) {
			ColumnInfo columnInfo = iter.next();
			// A name that appears twice in the input is stored only once in columnNameSet.
			mData.add((ColumnInfo) columnInfo.clone());
			columnNameSet.add(columnInfo.getName());
		}
		// The refresh must come before initFinalPreview, which takes the preview headers from the
		// refreshed table items.
		tblColumnSpecViewer.refresh();
		initFinalPreview();
		enableDisableButtons();

	}

	/**
	 * Gets the preview data
	 * 
	 * @return
	 */
	private List<String[]> getPreviewData() {
		List<String[]> previewData = null;
		try {
			// Any exception here, including one from a null previewer, yields an empty row list so
			// the page still opens.
			previewData = ffPreviewer.structuredPreview(10);
		} catch (Exception e) {
			previewData = new ArrayList<String[]>();
		}
		return previewData;
	}

	/**
	 * Initializes the final preview data
	 */
	private void initFinalPreview() {
		TableItem[] items = tblColumnSpec.getItems();
		// With no definition rows nothing is rebuilt, so the existing preview columns and rows are
		// left as they were.
		if (items != null && items.length > 0) {
			// A fresh layout replaces the old one so that stale column widths do not accumulate.
			TableLayout layout = new TableLayout();
			tblFinalPreview.setLayout(layout);
			tblFinalPreview.setHeaderVisible(true);
			tblFinalPreview.setLinesVisible(true);
			TableColumn tc = null;
			cleanFinalPreviewTable();
			for (int i = 0; i < items.length; i++) {
				tc = new TableColumn(tblFinalPreview, SWT.NONE);
				// Each header is the Column cell of the matching definition row, giving one
				// 80-pixel preview column per definition.
				tc.setText(items[i].getText(0));
				tc.setMoveable(false);
				ColumnLayoutData data = new ColumnPixelData(80);
				layout.addColumnData(data);
			}

			fillPreviewData();
		}
	}

	/**
	 * Fills preview data
	 */
	private void fillPreviewData() {
		TableColumn columns[] = tblFinalPreview.getColumns();
		for (int j = 0; j < columns.length; j++) {
			// Packing sizes each column to its header text before the rows arrive.
			columns[j].pack();
		}
		// Replaces the list rather than refilling it; the null check guards a null returned by the
		// previewer itself.
		mPreviewData = getPreviewData();
		if (mPreviewData != null) {
			tblFinalPreviewViewer.refresh();
		}
	}

	/**
	 * Clears the preview tab data and header
	 */
	private void cleanFinalPreviewTable() {
		// Rows are removed before the columns are disposed, leaving an empty table for
		// initFinalPreview to rebuild.
		tblFinalPreview.removeAll();
		TableColumn columns[] = tblFinalPreview.getColumns();
		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				columns[i].dispose();
			}
		}
	}

	private String[] getDateFormats() {
		// Read anew on each call, so formats added through the date-format editor appear in later
		// lookups.
		return ConfigurationManager.dateTimeFormats().toArray(new String[0]);
	}

	/**
	 * Populates column specification data to table viewer
	 */

	private void createTableCollumnSpecViewer() {
		tblColumnSpecViewer = new TableViewer(tblColumnSpec);

		// The properties are the header texts, so the cell modifier receives them as its property
		// argument.
		tblColumnSpecViewer.setColumnProperties(COLUMN_HEADER_CONSTANTS);
		CellEditor[] editors = new CellEditor[COLUMN_HEADER_CONSTANTS.length];
		editors[0] = new TextCellEditor(tblColumnSpec);
		// Read-only combo whose value is an index into ConfigurationManager's flat-file data
		// types; modify maps that index back to a type name.
		editors[1] = new ComboBoxCellEditor(tblColumnSpec, ConfigurationManager.getFlatFileDataTypes(), SWT.READ_ONLY);
		editors[2] = new TextCellEditor(tblColumnSpec);
		editors[3] = new TextCellEditor(tblColumnSpec);
		// Editable combo: typed text that matches no item comes back as index -1, which modify
		// treats as a new format.
		editors[4] = new ComboBoxCellEditor(tblColumnSpec, getDateFormats(), SWT.NONE);
		tblColumnSpecViewer.setCellEditors(editors);

		tblColumnSpecViewer.setContentProvider(new ColumnSpecTableContentProvider());
		tblColumnSpecViewer.setLabelProvider(new ColumnSpecTableLabelProvider());
		tblColumnSpecViewer.setCellModifier(new ColumnSpecTableCellModifier());
		tblColumnSpecViewer.setInput(mData);

	}

	/**
	 * Header for column Specification tab Columns Names are Column , Data Type, Length, Scale, Date Format
	 * 
	 * @param cols
	 */

	private void createTableColSpecCols(String[] cols) {

		TableLayout layout = new TableLayout();
		tblColumnSpec.setLayout(layout);
		tblColumnSpec.setHeaderVisible(true);
		tblColumnSpec.setLinesVisible(true);

		TableColumn tc = null;
		for (int i = 0; i < cols.length; i++) {
			tc = new TableColumn(tblColumnSpec, SWT.NONE);
			tc.setText(cols[i]);
			tc.setMoveable(false);
			ColumnLayoutData data;
			// Pixel widths are 130 for Date Format, 80 for Length and Scale, and 110 for Column
			// and Data Type.
			if (cols[i].equals(DATEFORMAT)) {
				data = new ColumnPixelData(130);
			} else if (cols[i].equals(LENGTH) || cols[i].equals(SCALE)) {
				data = new ColumnPixelData(80);
			} else {
				data = new ColumnPixelData(110);
			}
			layout.addColumnData(data);

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */

	public void widgetSelected(SelectionEvent e) {

		// Insert and delete change the row count, so they also refresh page completion; moves and
		// plain selection only change which buttons apply.
		if (e.widget == btnInsert) {
			insertNewColumnDetails();
			enableDisableButtons();
			setPageCompleteStatus();
		} else if (e.widget == btnDelete) {
			deleteColumnDetails();
			enableDisableButtons();
			setPageCompleteStatus();
		} else if (e.widget == btnUp) {
			moveColumnOneLevelUp();
			enableDisableButtons();
		} else if (e.widget == btnDown) {
			moveColumnOneLevelDown();
			enableDisableButtons();
		} else if (e.widget == tblColumnSpec) {
			enableDisableButtons();
		}
	}

	/**
	 * Sets wizard's complete status
	 */
	private void setPageCompleteStatus() {
		if (wizPage != null) {
			// The page can complete only with at least one column definition.
			wizPage.setPageComplete(mData != null && mData.size() > 0);
		}
	}

	/**
	 * Enables disables insert, delete, up, down button
	 */
	private void enableDisableButtons() {
		// A data source used as a target keeps its columns fixed, so even Insert is turned off.
		if (mIsUsedAsTarget) {
			btnInsert.setEnabled(false);
			btnDelete.setEnabled(false);
			btnDown.setEnabled(false);
			btnUp.setEnabled(false);
			return;
		}

		// Insert is left as it is here. Delete needs a selection, Up needs a row other than the
		// first, and Down a row other than the last. With 3 rows and row 2 selected, Delete and Up
		// are on and Down is off; with a single row only Delete is on.
		int selIndex = tblColumnSpec.getSelectionIndex();
		if (selIndex > -1) {
			btnDelete.setEnabled(true);
			btnUp.setEnabled(true);
			btnDown.setEnabled(true);
			if (selIndex == 0) {
				btnUp.setEnabled(false);
			}

			if (selIndex == mData.size() - 1) {
				btnDown.setEnabled(false);
			}
		} else {
			btnDelete.setEnabled(false);
			btnUp.setEnabled(false);
			btnDown.setEnabled(false);
		}
	}

	/**
	 * Moves up of given column
	 */

	private void moveColumnOneLevelUp() {
		try {

			// Swaps the selected definition with the one above it, then swaps the two preview
			// header texts to match; the preview cells themselves stay where they are.
			int curSelectedIndex = tblColumnSpec.getSelectionIndex();
			// Index 0 has nothing above it and -1 means no selection, so neither case moves
			// anything.
			if (curSelectedIndex > 0) {
				ColumnInfo curSelected = mData.get(curSelectedIndex);
				ColumnInfo upperOne = mData.get(curSelectedIndex - 1);
				mData.set(curSelectedIndex, upperOne);
				mData.set(curSelectedIndex - 1, curSelected);
				tblColumnSpecViewer.refresh();
				swapColumnNames(curSelectedIndex, curSelectedIndex - 1);
			}
		} catch (Throwable t) {
			// Failures are only logged, leaving the page usable.
			LOG.error(t.getMessage());
		}

	}

	/**
	 * Moves down of given column
	 */
	private void moveColumnOneLevelDown() {

		try {
			int curSelectedIndex = tblColumnSpec.getSelectionIndex();
			// The last row cannot move down.
			if (curSelectedIndex < mData.size() - 1) {
				ColumnInfo curSelected = mData.get(curSelectedIndex);
				ColumnInfo downOne = mData.get(curSelectedIndex + 1);
				mData.set(curSelectedIndex, downOne);
				mData.set(curSelectedIndex + 1, curSelected);
				tblColumnSpecViewer.refresh();
				swapColumnNames(curSelectedIndex, curSelectedIndex + 1);
			}
		} catch (Throwable t) {
			LOG.error(t.getMessage());
		}
	}

	/**
	 * deletes the given column
	 */
	private void deleteColumnDetails() {
		try {
			int curSelectedIndex = tblColumnSpec.getSelectionIndex();

			if (curSelectedIndex >= 0) {
				ColumnInfo colInfo = mData.remove(curSelectedIndex);
				columnNameSet.remove(colInfo.getName());
				tblColumnSpecViewer.refresh();
				// The preview still has one more column than mData, so the deleted column's header
				// is bubbled to the end by adjacent swaps and the last column is then disposed.
				// Example: headers A,B,C,D with index 1 deleted; the swaps give A,C,B,D and then
				// A,C,D,B, and disposal leaves A,C,D.
				int lastColumnIndex = tblFinalPreview.getColumnCount() - 1;
				while (curSelectedIndex < lastColumnIndex) {
					swapColumnNames(curSelectedIndex, curSelectedIndex + 1);
					curSelectedIndex++;
				}
				tblFinalPreview.getColumn(lastColumnIndex).dispose();
			}
		} catch (Throwable t) {
			LOG.error(t.getMessage());
		}
	}

	/**
	 * Returs the unique column name (not null)
	 * 
	 * @return
	 */
	private String getUniqueColumnName() {
		// Tries Column1, Column2 and so on, returning the first name not in columnNameSet; with
		// Column1 and Column2 taken it returns Column3.
		String columnPrefix = COLUMN; //$NON-NLS-N$
		int number = 1;
		String newName = null;
		do {
			newName = new StringBuilder(columnPrefix).append(number++).toString();
		} while (columnNameSet.contains(newName) && number < Integer.MAX_VALUE);
		return newName;
	}

	/**
	 * Adds a default definition after the selected row, or at the end when nothing is selected,
	 * registers its name and adds a matching preview column.
	 */
	private void insertNewColumnDetails() {
		try {
			int curSelectedIndex = tblColumnSpec.getSelectionIndex();
			String newColumnName = getUniqueColumnName();

			ColumnInfo newInfo = DtFactory.eINSTANCE.createColumnInfo();
			newInfo.setName(newColumnName);
			// A new column starts with data type code 1, size 255 and native type CHAR.
			newInfo.setDataType(1);
			newInfo.setSize(255);
			newInfo.setNativeType("CHAR");
			int insertNewColumnat = -1;
			if (curSelectedIndex < 0) {
				insertNewColumnat = mData.size();
				mData.add(newInfo);
			} else {
				insertNewColumnat = curSelectedIndex + 1;
				mData.add(curSelectedIndex + 1, newInfo);
			}
			columnNameSet.add(newInfo.getName());
			tblColumnSpecViewer.refresh();
			// The new column gets the same 80-pixel width as those built in initFinalPreview; the
			// layout is null if initFinalPreview never set one.
			TableColumn newColumn = new TableColumn(tblFinalPreview, SWT.NONE);
			newColumn.setText(newColumnName);
			newColumn.setMoveable(false);
			ColumnLayoutData data = new ColumnPixelData(80);
			TableLayout layout = (TableLayout) tblFinalPreview.getLayout();
			if (layout != null) {
				layout.addColumnData(data);
			}
			newColumn.pack();
			// The new preview column is appended last; shift its name to the insert position
			int lastIndex = mData.size() - 1;
			// Example: headers A,B,C with row 0 selected give an insert position of 1. Column1 is
			// appended as A,B,C,Column1, then swapping at 3 and at 2 gives A,B,Column1,C and then
			// A,Column1,B,C. This relies on the preview having exactly mData.size() columns.
			while (lastIndex > insertNewColumnat) {
				swapColumnNames(lastIndex, lastIndex - 1);
				lastIndex--;
			}
			tblFinalPreviewViewer.refresh();
		} catch (Throwable t) {
			LOG.error(t.getMessage());
		}

	}

	/**
	 * swap the contents of column name (just the contents, used for insert/delete/move)
	 * 
	 * @param index1
	 * @param index2
	 */
	private void swapColumnNames(int index1, int index2) {
		// Only header texts move; data cells and column widths stay at their positions.
		String curColumnName = tblFinalPreview.getColumn(index1).getText();
		String uppperColumnName = tblFinalPreview.getColumn(index2).getText();
		tblFinalPreview.getColumn(index1).setText(uppperColumnName);
		tblFinalPreview.getColumn(index2).setText(curColumnName);
	}

	class ColumnSpecTableContentProvider implements IStructuredContentProvider {

		/**
		 * Ignores the viewer input and returns mData in list order, which sets the table's row
		 * order.
		 */
		public Object[] getElements(Object inputElement) {
			if (mData != null) {
				return mData.toArray();
			}
			return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

	class ColumnSpecTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * The index follows COLUMN_HEADER_CONSTANTS. A size or scale of -1 means not applicable
		 * and shows blank, and the Date Format cell is always blank.
		 */
		public String getColumnText(Object obj, int index) {
			if (obj instanceof ColumnInfo) {
				ColumnInfo info = (ColumnInfo) obj;
				switch (index) {
				case 0:
					return info.getName();
				case 1:
				{
					String type = info.getJDBCType();
					return type;
				}
				case 2:
					return (info.getSize() == -1) ? ("") : String.valueOf(info.getSize()); //$NON-NLS-N$
				case 3:
					return (info.getScale() == -1) ? ("") : String.valueOf(info.getScale());
				case 4:
					return ("");
				}
			}
			return getText(obj);
		}
	}

	class ColumnSpecTableCellModifier implements ICellModifier {

		public boolean canModify(Object element, String property) {

			// Target data sources are read-only in every column.
			if (mIsUsedAsTarget) {
				return false;
			}

			ColumnInfo info = (ColumnInfo) element;

			// Date Format is editable only for columns whose JDBC type is TIMESTAMP; the other
			// properties are editable whenever the source is not a target.
			if (property.equals(DATEFORMAT)) {
				if (info.getJDBCType().equals("TIMESTAMP"))
					return true;
				else
					return false;
			}
			return true;
		}

		public Object getValue(Object element, String property) {
			ColumnInfo info = (ColumnInfo) element;
			if (property.equals(COLUMN))
				return info.getName();
			if (property.equals(DATATYPE)) {
				// Converts the type name to its combo index; a name not in the configured list
				// gives -1.
				int i = Arrays.asList(ConfigurationManager.getFlatFileDataTypes()).indexOf(info.getJDBCType());
				return new Integer(i);
			}
			if (property.equals(LENGTH))
				return (info.getSize() == -1) ? ("") : String.valueOf(info.getSize()); // $NON-NLS-N$
			if (property.equals(SCALE))
				return (info.getScale() == -1) ? ("") : String.valueOf(info.getScale()); // $NON-NLS-N$
			if (property.equals(DATEFORMAT)) {
				// No current format is handed to the date-format editor.
				return null;
			}

			return null;

		}

		public void modify(Object element, String property, Object value) {
			// A null value changes nothing.
			if (value == null) {
				return;
			}

			try {
				// JFace may pass the TableItem here rather than the element, so the ColumnInfo is
				// taken from the item's data.
				TableItem item = (TableItem) element;
				ColumnInfo info = (ColumnInfo) item.getData();

				if (property.equals(COLUMN)) {
					String columnName = (String) value;
					// A rename to a name already in use, including the column's current name, is
					// silently ignored. Otherwise the set exchanges the old name for the new one
					// and the preview header at the same row index is renamed.
					if (!columnNameSet.contains(columnName)) {
						String oldName = info.getName();
						info.setName(columnName);
						columnNameSet.remove(oldName);
						columnNameSet.add(columnName);
						// Change column name in final preview tab
						int index = tblColumnSpec.indexOf(item);
						if (index >= 0) {
							tblFinalPreview.getColumn(index).setText(columnName);
						}
					}

				} else if (property.equals(DATATYPE)) {
					// The combo index doubles as the new data type code and is compared with the
					// stored code. Only a change resets size and scale through resetColumnForType,
					// while the native type is set to the chosen name in every case.
					int i = ((Integer) value).intValue();
					String str = (ConfigurationManager.getFlatFileDataTypes())[i];
					int oldType = info.getDataType();

					info.setNativeType(str);
					int newType = i;

					if (oldType != newType) {
						info.setDataType(newType);
						resetColumnForType(info);
					}
				} else if (property.equals(LENGTH)) {
					// Negative results are ignored, so the previous length stays in place.
					int size = ParserUtil.parseInt(value.toString());
					if (size >= 0) {
						info.setSize(size);
					}
				} else if (property.equals(SCALE)) {
					int scale = ParserUtil.parseInt(value.toString());
					if (scale >= 0) {
						info.setScale(scale);
					}
				} else if (property.equals(DATEFORMAT)) {
					setWizardMessage(null, 4);
					int i = (Integer) value;

					// An index outside the list means the user typed a format. The text is read
					// straight from the combo control, and only a pattern that SimpleDateFormat
					// accepts is added to the shared format list and to the editor's items.
					if (i < 0 || i > getDateFormats().length - 1) {
						// A format typed into the combo: validate it and add it to the known formats
						CCombo dateformatCombo = (CCombo) tblColumnSpecViewer.getCellEditors()[4].getControl();
						String dateformat = dateformatCombo.getText();

						if (isValidDateTimeFormat(dateformat)) {
							ConfigurationManager.dateTimeFormats().add(dateformat);
							((ComboBoxCellEditor) tblColumnSpecViewer.getCellEditors()[4]).setItems(getDateFormats());
						}

					} else {
						String s = getDateFormats()[i];
					}
				}
				// Redraws just this row so that label changes, such as a reset size, appear at
				// once.
				tblColumnSpecViewer.refresh(info);
				// Only when the previewer's DATASOURCE property is DELIMITED does a length edit
				// push the new lengths to the previewer and reload the preview rows.
				if (this.isFFDelimited() && property.equals(LENGTH)) {
					this.refreshPreviewWithChanges();
				}

			} catch (Exception e) {
				LOG.error(e.getMessage());
			}
		}

		private boolean isFFDelimited() {
			String dsType = ffPreviewer.getProperties().get("DATASOURCE");
			if (dsType != null && dsType.equals("DELIMITED"))
				return true;
			else
				return false;
		}

		private void refreshPreviewWithChanges() {
			// Joins every size in row order with commas, so sizes 10, -1 and 5 give 10,-1,5; with
			// no columns the property becomes empty. The definitions are passed along too before
			// fillPreviewData asks for fresh rows.
			StringBuffer buffer = new StringBuffer();
			if (mData != null && mData.size() > 0) {
				for (int i = 0; i < mData.size(); i++) {
					buffer.append(mData.get(i).getSize());
					if (i < mData.size() - 1)
						buffer.append(","); //$NON-NLS-N$
				}
			}
			ffPreviewer.setProperty("FIELD_LENGTHS", buffer.toString());
			ffPreviewer.setColumnInfo(mData.toArray(new ColumnInfo[0]));
			fillPreviewData();
		}
	}

	/**
	 * Resets column info based on given data type
	 * 
	 * @param info
	 */
	private void resetColumnForType(ColumnInfo info) {
		// Size becomes 255 for string-compatible types that take a size, a TypeUtil default
		// derived from the old size for other sized types, and -1 (shown blank) for types without
		// a size. Scale becomes 2 where a scale is allowed and -1 otherwise, so any earlier scale
		// is discarded.
		int dataType = info.getDataType();
		if (TypeUtil.canSpecifySize(dataType)) {
			int oldSize = info.getSize();
			int newSize = TypeUtil.isStringCompatible(dataType) ? 255 : TypeUtil.getDefaultColSize(dataType, oldSize);

			info.setSize(newSize);
		} else {
			info.setSize(-1);
		}
		int scale = TypeUtil.canSpecifyScale(dataType) ? 2 : -1;
		info.setScale(scale);

		boolean format = TypeUtil.canSpecifyFormat(dataType);
	}

	public boolean isValidDateTimeFormat(String datetimeFormat) {
		// Clears any earlier warning first, so a valid pattern removes a message left by an
		// invalid one.
		setWizardMessage(null, IMessageProvider.WARNING);
		try {
			// The SimpleDateFormat constructor throws a RuntimeException for a malformed or null
			// pattern; that is the only check made, and the object is discarded.
			new SimpleDateFormat(datetimeFormat);
			return true;
		} catch (RuntimeException e) {

			setWizardMessage("Invalid date format [" + datetimeFormat + "]: " + e.getMessage(), IMessageProvider.WARNING);

		}
		return false;
	}

	/**
	 * Content provider for preview data
	 */
	class FinalPreviewContentProvider implements IStructuredContentProvider {

		/**
		 * Reads the field rather than the input, so the list swapped in by fillPreviewData is what
		 * gets shown.
		 */
		public Object[] getElements(Object inputElement) {
			if (mPreviewData != null) {
				return ((List) mPreviewData).toArray();
			}
			return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

	/**
	 * Label provider for preview panel table viewer
	 */
	class FinalPreviewLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int index) {
			if (element instanceof String[]) {
				String[] items = (String[]) element;
				// Rows with fewer fields than preview columns show blanks in the extra columns, as
				// do null or empty fields.
				if (items != null && index < items.length) {
					if (items[index] != null && items[index].length() > 0) {
						return items[index];
					} else {
						return ""; //$NON-NLS-N$
					}
				}
			}
			return ""; // $NON-NLS-N$
		}
	}

	/**
	 * Returns the working list itself, so callers see, and can change, the edited definitions.
	 */
	public EList<ColumnInfo> getColumnInfoList() {
		return mData;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite#initComposite(com.lanronia.change.dt.emf.model.shared.dt.IDataSource)
	 */
	public void initComposite(IDataSource dataSource) {
		if (dataSource != null) {
			// The target flag is read before loading, so the button state set at the end of
			// initializeColumnSpecData already reflects it.
			mIsUsedAsTarget = dataSource.isUsedAsTarget();
		}
		initializeColumnSpecData(dataSource.getColumnInfos());
	}
	public void visitComposite() {
		// Reloads the definitions from the previewer's current column info, replacing any edits
		// held in mData.
		initializeColumnSpecData(Arrays.asList(ffPreviewer.getColumnInfo()));
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite#updateDataSource(com.lanronia.change.dt.emf.model.shared.dt.IDataSource)
	 */
	public void updateDataSource(IDataSource dataSource) {
		// Writes the edited definitions to the shared previewer; the dataSource argument itself is
		// not touched.
		ffPreviewer.setColumnInfo(getColumnInfoList().toArray(new ColumnInfo[0]));
	}

}
