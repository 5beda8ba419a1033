/*
 * Shows a dialog with a two-column table of recursive XML elements, listing each element's
 * expression and letting the user edit how many occurrences of it are processed. createDialogArea
 * builds the label and table, then wires the content provider, label provider and cell modifier to
 * the recursivePaths list. Edits are written straight into the RecursiveElement objects in that
 * list, and callers read them back through getRecursivePaths. init refreshes mTableViewer, so it
 * needs createDialogArea to have run first.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.dt.shared.parser.xml.RecursiveElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class represents table for recursive element number of occurrences. 
 * User can specify how many levels/occurrences of the recursive element should
 * be processed
 */
public class XMLJCARecursiveElementLevelDialog extends Dialog {

	/**
	 * Header texts that also serve as the viewer's column property names, so canModify compares
	 * the property against columnNames[1] to pick out the editable level column.
	 */
	private String[] columnNames = { Messages.tbl_text_xmljcarecursiveelement,
			Messages.tbl_text_xmljcarecursivelevel };
	private Table tblRecursiveLevel = null;
	private TableViewer mTableViewer = null;

	/**
	 * Starts as an empty list, so setInput in createDialogArea has a list even if init has not
	 * been called yet.
	 */
	private List<RecursiveElement> recursivePaths = new ArrayList<RecursiveElement>();

	/**
	 * @param parentShell
	 */
	public XMLJCARecursiveElementLevelDialog(Shell parentShell) {
		super(parentShell);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets
	 * .Shell)
	 */
	protected void configureShell(Shell newShell) {
		newShell.setText(Messages.dialog_title_xmljcarecursiveelementlevel);
		super.configureShell(newShell);
	}

	/**
	 * 
	 * This method sets the recursive elements shown in the table and refreshes
	 * the table viewer.
	 * 
	 * @param recursivePaths
	 *            list of recursive elements.
	 */
	public void init(List<RecursiveElement> recursivePaths) {
		// The list is stored as given, so level edits land in the caller's own RecursiveElement
		// objects.
		this.recursivePaths = recursivePaths;
		// mTableViewer is null until createDialogArea runs, so init must be called after the
		// dialog area exists.
		mTableViewer.refresh();
	}

	public List<RecursiveElement> getRecursivePaths() {
		return recursivePaths;
	}

	/**
	 * This method will call during initialization of the dialog shell to create
	 * the table for entering the recursive element levels
	 * 
	 * @param parent
	 *            composite
	 * 
	 * @return Control object
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		GridData gd = new GridData();
		gl.numColumns = 1;

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;

		composite.setLayout(gl);
		composite.setLayoutData(gd);

		Label lblRecursiveLevel = new Label(composite, SWT.NONE);
		// The two message lines are joined with a newline so the label shows them as two rows
		// above the table.
		lblRecursiveLevel.setText(Messages.lbl_text_recursivelevelline1 + "\n"
				+ Messages.lbl_text_recursivelevelline2);

		tblRecursiveLevel = new Table(composite, SWT.MULTI | SWT.BORDER
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		tblRecursiveLevel.setLinesVisible(true);
		tblRecursiveLevel.setHeaderVisible(true);
		mTableViewer = new TableViewer(tblRecursiveLevel);

		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		tblRecursiveLevel.setLayoutData(gd);

		TableLayout tlyt = new TableLayout();
		tblRecursiveLevel.setLayout(tlyt);

		// Pixel widths matched by index to columnNames: 203 for the element expression and 75 for
		// the level.
		int[] colWidth = { 203, 75 };

		for (int i = 0; i < columnNames.length; i++) {
			TableColumn tc = new TableColumn(tblRecursiveLevel, SWT.NONE, i);
			tc.setText(columnNames[i]);
			tc.setResizable(true);
			// Each ColumnPixelData is appended to the TableLayout in column order, so the i-th
			// width applies to the i-th column created in this loop.
			ColumnLayoutData cld = new ColumnPixelData(colWidth[i]);
			tlyt.addColumnData(cld);
		}

		// Both columns get a TextCellEditor, but only the second is activated, because canModify
		// returns false for every other property.
		CellEditor[] editors = new CellEditor[2];
		editors[0] = new TextCellEditor(tblRecursiveLevel);
		editors[1] = new TextCellEditor(tblRecursiveLevel);
		mTableViewer.setCellEditors(editors);
		// These header strings become the property argument passed to canModify, getValue and
		// modify.
		mTableViewer.setColumnProperties(columnNames);

		mTableViewer.setContentProvider(new PropertyContentProvider());
		mTableViewer.setLabelProvider(new PropertyLabelProvider());
		// The content provider reads the recursivePaths field rather than this input object, so
		// after init replaces the field a refresh is enough to show the new rows.
		mTableViewer.setInput(recursivePaths);
		mTableViewer.setCellModifier(new RecursiveElementTableCellModifier());
		return composite;
	}

	class RecursiveElementTableCellModifier implements ICellModifier {
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean canModify(Object element, String property) {
			if (property.equals(columnNames[1]))
				return true;
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
		 *      java.lang.String)
		 */
		public Object getValue(Object element, String property) {

			if (element instanceof RecursiveElement) {
				RecursiveElement obj = (RecursiveElement) element;
				// The occurrence value seeds the text editor, and any other element type starts
				// the editor from an empty string.
				return obj.getNumberOfOccurrence();
			} else {
				return "";
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
		 *      java.lang.String, java.lang.Object)
		 */
		public void modify(Object element, String property, Object value) {
			// The viewer passes the TableItem rather than the model element, so the
			// RecursiveElement is taken from the item's data. The typed text is stored unchanged
			// with no numeric check, and the item's second cell is updated directly instead of
			// refreshing the viewer.
			String format = (String) value;
			TableItem tableItem = (TableItem) element;
			RecursiveElement obj = (RecursiveElement) tableItem.getData();
			obj.setNumberOfOccurrence(format);
			tableItem.setText(1, format);
			// Scrolls the table so the row just edited stays visible.
			tblRecursiveLevel.showItem(tableItem);
		}
	}

	class PropertyContentProvider implements IStructuredContentProvider {
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// A null list and an empty list both yield an empty array, so the table shows no rows.
			if (recursivePaths != null && recursivePaths.size() > 0) {
				return recursivePaths.toArray();
			} else {
				return new Object[0];
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	class PropertyLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
		 *      int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
		 *      int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Column 0 shows the element's expression and column 1 its occurrence count; any other
			// column index or element type gets null.
			if (element instanceof RecursiveElement) {
				RecursiveElement obj = (RecursiveElement) element;
				switch (columnIndex) {
				case 0:
					return obj.getExpr();

				case 1:
					return obj.getNumberOfOccurrence();
				}
			}
			return null;
		}
	}
}
