/*
 * Provides a JFace dialog for adding or editing one XML column of a JCA entity: its name, data
 * type, width, scale, mapped XPath expression, date format and repeating-parent condition. The
 * caller must create the dialog first so createDialogArea builds the widgets, and only then call
 * one of the init overloads, which fill those widgets and set the column being worked on. The
 * format table holds a single row built directly as a TableItem, with the XPath in cell 0 and the
 * format in cell 1; the cell modifier keeps cell 1 and the format field in step. On OK the widget
 * values are written into the column, and in add mode the column is appended to the caller's list
 * unless it is a duplicate.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.composites.xml.DTXMLElement;
import com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode;
import com.lanronia.dt.shared.parser.xml.FormatInfo;
import com.lanronia.dt.shared.parser.xml.RecursiveElement;
import com.lanronia.dt.shared.parser.xml.XMLColumn;
import com.lanronia.dt.shared.parser.xml.XMLMap;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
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
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 *         This class is responsible displaying the interface to the user when the target datasource being configured is of type XML, for JCA
 *         entities
 */

public class XMLJCAColumnEditorDialog extends Dialog implements SelectionListener, ModifyListener, KeyListener {
    private static final Logger LOG = Logger.getLogger(XMLJCAColumnEditorDialog.class);
    /**
     * Initializer which indicates the column is being added
     */
    public static final int ADD_INIT = 100;

    /**
     * Initializer which indicates the column is being edited.
     */
    public static final int EDIT_INIT = 110;

    /**
     * Holds ADD_INIT or EDIT_INIT once an init overload has run, and stays 0 before that;
     * performServerAction uses it to decide whether the column is appended to colList.
     */
    private int initType = 0;

    private Text txtColName = null;
    private Text txtWidth = null;
    private Text txtScale = null;

    private Combo cmbDataType = null;
    private Combo cmbCondition = null;

    private Table tblColumnFormat = null;

    private TableViewer mTableViewer = null;

    private Button btnCondition = null;

    // Holds the format info for the col
    private String format = "";

    // Holds the columnList.
    private java.util.List<XMLColumn> colList = new ArrayList<XMLColumn>();

    // Holds the column which needs to be edited.
    private XMLColumn columnToEdit = null;

    /**
     * Node the dialog was opened for; its parents feed the condition combo and the element lookup
     * in handlebtnConditionSelected.
     */
    private IXMLTreeNode selectedNode;

    /**
     * Column whose fields performServerAction overwrites, either a new one built in the add init
     * or the caller's own object in edit mode, so edits change it in place.
     */
    private XMLColumn column;

    /**
     * Serves both as the table header texts and as the viewer's column properties, so the cell
     * modifier identifies the format column by comparing against index 1.
     */
    private String[] columnNames = { Messages.tbl_text_xmljcacolmappedentity, Messages.tbl_text_xmljcacolformat };

    public XMLJCAColumnEditorDialog(Shell parentShell) {
        super(parentShell);

    }

    /**
     * Fills the condition combo with the name of each parent whose cardinality is "*" or "+",
     * selects the first entry and enables the combo and button. Example: parents a(1), b(*), c(+)
     * give the items b and c, with b selected. If parents exist but none repeat, nothing changes
     * and the controls keep the disabled state set in createDialogArea. Must run after
     * createDialogArea, because it uses the combo and the button.
     */
    private void initializeConditionButton() {
        List<DTXMLElement> listOfParents = selectedNode.getParents();
        if (listOfParents.size() > 0) {
            for (int i = 0; i < listOfParents.size(); i++) {
                DTXMLElement element = listOfParents.get(i);
                if (element.getCardinality().equals("*") || element.getCardinality().equals("+")) {
                    String parentName = listOfParents.get(i).getName();
                    cmbCondition.add(parentName);
                    cmbCondition.select(0);
                    btnCondition.setEnabled(true);
                    cmbCondition.setEnabled(true);
                }
            }
        } else {
            btnCondition.setEnabled(false);
            cmbCondition.setEnabled(false);
            cmbCondition.removeAll();
        }
    }

    /**
     * Initializer for adding a column
     * 
     * @param columnList
     *            List of the existing columns
     * @param selectedNode
     *            IXMLTreeNode
     * @param recursivePaths
     *            List of recursive elements added to the node's map
     */
    public void init(List<XMLColumn> columnList, IXMLTreeNode selectedNode, List<RecursiveElement> recursivePaths) {

        // The widgets set below must already exist, so this is called after the dialog is created.
        this.selectedNode = selectedNode;
        // Create the XMLColumn object.
        column = new XMLColumn();
        column.setName(selectedNode.getDisplayName());
        java.util.List<XMLMap> mapList = new ArrayList<XMLMap>();

        // The node's map becomes the column's only map, and each recursive element is appended to
        // it in list order before it is wrapped.
        XMLMap map = selectedNode.getXPath();
        for (int i = 0; i < recursivePaths.size(); i++) {
            map.addRecursiveElement(recursivePaths.get(i));
        }

        mapList.add(map);
        column.setMap(mapList);

        String xPath = map.getExpr();
        txtColName.setText(column.getName());
        // indexOf returns -1 when "CHAR" is not among the combo items.
        cmbDataType.select(cmbDataType.indexOf("CHAR"));

        // Only column 0 is filled here, so the format cell starts empty and performServerAction
        // adds no format info unless the user edits it.
        TableItem tabItem = new TableItem(tblColumnFormat, SWT.NONE);
        tabItem.setText(0, xPath);

        initType = ADD_INIT;
        // Keeps a reference to the caller's list rather than a copy, so updateColumn appends
        // straight into that list.
        colList = columnList;

        initializeConditionButton();
    }

    /**
     * Initializer for editing a column
     * 
     * @param column
     *            XMLColumn
     */
    public void init(XMLColumn column, IXMLTreeNode selectedNode) {
        this.selectedNode = selectedNode;

        // Only the first map is shown and later changed; the format cell shows the value of its
        // first FormatInfo, or stays "" when there is none.
        XMLMap map = column.getMap().get(0);

        txtColName.setText(column.getName());

        // If the stored type is not a combo item, indexOf gives -1 and the selection stays as it
        // was.
        cmbDataType.select(cmbDataType.indexOf(column.getType()));
        txtWidth.setText(column.getWidth());
        txtScale.setText(column.getScale());

        TableItem tabItem = new TableItem(tblColumnFormat, SWT.NONE);
        tabItem.setText(0, map.getExpr());
        if (map.getFormatInfo().size() > 0) {
            format = map.getFormatInfo().get(0).getvalue();
        }
        tabItem.setText(1, format);
        initType = EDIT_INIT;

        this.column = column;
        initializeConditionButton();
    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout gl = new GridLayout();
        GridData gd = null;

        // Five grid cells per row: each label takes one cell, and the name text and data type
        // combo span the other four.
        gl.numColumns = 5;

        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;

        composite.setLayout(gl);
        composite.setLayoutData(gd);

        Label lblColName = new Label(composite, SWT.NONE);
        lblColName.setText(Messages.lbl_text_columnname);

        txtColName = new Text(composite, SWT.BORDER);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.horizontalSpan = 4;

        txtColName.setLayoutData(gd);

        Label lblDataType = new Label(composite, SWT.NONE);
        lblDataType.setText(Messages.lbl_text_datatype);

        String[] strDataTypes = { Messages.cmb_text_binarydatatype, Messages.cmb_text_bitdatatype, Messages.cmb_text_chardatatype, Messages.cmb_text_datedatatype,
                Messages.cmb_text_datetimedatatype, Messages.cmb_text_doubledatatype, Messages.cmb_text_numericdatatype, Messages.cmb_text_timedatatype };

        cmbDataType = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        for (int i = 0; i < strDataTypes.length; i++) {
            cmbDataType.add(strDataTypes[i]);
        }

        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.horizontalSpan = 4;
        cmbDataType.setLayoutData(gd);

        cmbDataType.addModifyListener(this);

        // The width row uses four of the five cells (two labels and two texts), so the group
        // spanning all five cells wraps to its own row.
        Label lblWidth = new Label(composite, SWT.NONE);
        lblWidth.setText(Messages.lbl_text_colwidth);
        txtWidth = new Text(composite, SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.widthHint = 50;
        txtWidth.setLayoutData(gd);
        txtWidth.setEnabled(true);
        // The key listener limits both numeric fields to digits; the defaults 255 and 0 match
        // those modifyText sets for CHAR and BINARY.
        txtWidth.addKeyListener(this);
        txtWidth.setText("255");

        Label lblScale = new Label(composite, SWT.NONE);
        lblScale.setText(Messages.lbl_text_colscale);
        txtScale = new Text(composite, SWT.BORDER);
        gd = new GridData();
        gd.widthHint = 50;
        gd.horizontalAlignment = GridData.FILL;
        txtScale.setLayoutData(gd);
        txtScale.setEnabled(true);
        txtScale.addKeyListener(this);
        txtScale.setText("0");

        Group grpColumnFormat = new Group(composite, SWT.NONE);
        grpColumnFormat.setText(Messages.group_text_mapentityandcolformat);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.horizontalSpan = 5;
        grpColumnFormat.setLayoutData(gd);
        gl = new GridLayout();
        gl.numColumns = 5;
        grpColumnFormat.setLayout(gl);

        tblColumnFormat = new Table(grpColumnFormat, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
        tblColumnFormat.setLinesVisible(true);
        tblColumnFormat.setHeaderVisible(true);
        tblColumnFormat.addSelectionListener(this);
        // The viewer is used only to hook up the cell editors and modifier; its content and label
        // providers return null, and the rows come from the init methods.
        mTableViewer = new TableViewer(tblColumnFormat);

        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalSpan = 5;

        tblColumnFormat.setLayoutData(gd);

        TableLayout tlyt = new TableLayout();
        tblColumnFormat.setLayout(tlyt);

        // Pixel widths for the XPath and format columns, in the same order as columnNames.
        int[] colWidth = { 260, 152 };

        for (int i = 0; i < columnNames.length; i++) {
            TableColumn tc = new TableColumn(tblColumnFormat, SWT.NONE, i);
            tc.setText(columnNames[i]);
            tc.setResizable(true);

            ColumnLayoutData cld = new ColumnPixelData(colWidth[i]);
            tlyt.addColumnData(cld);
        }

        // Set up properties

        CellEditor[] editors = new CellEditor[2];
        // Both columns get a text editor, but the cell modifier lets only the format column be
        // edited.
        editors[0] = new TextCellEditor(tblColumnFormat);
        editors[1] = new TextCellEditor(tblColumnFormat);

        mTableViewer.setCellEditors(editors);
        mTableViewer.setColumnProperties(columnNames);

        mTableViewer.setContentProvider(new PropertyContentProvider());
        mTableViewer.setLabelProvider(new PropertyLabelProvider());
        mTableViewer.setCellModifier(new ColumnFormatTableCellModifier());

        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = 5;

        // Condition Logic
        Label lblCondition = new Label(grpColumnFormat, SWT.NONE);
        lblCondition.setText(Messages.lbl_text_conditions);
        
        // Condition controls start disabled and are enabled by initializeConditionButton only when
        // the node has a repeating parent.
        cmbCondition = new Combo(grpColumnFormat, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.horizontalSpan = 2;

        cmbCondition.setLayoutData(gd);
        cmbCondition.setEnabled(false);

        gd = new GridData();
        btnCondition = new Button(grpColumnFormat, SWT.NONE);
        btnCondition.setText(Messages.btn_text_xmljca_condition);
        btnCondition.setLayoutData(gd);
        btnCondition.addSelectionListener(this);
        btnCondition.setEnabled(false);

        return composite;
    }

    /**
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.dialog_title_xmljcacoleditor);

    }

    /**
     * Update the column.
     * 
     * @param column
     *            XMLColumn
     */
    private boolean updateColumn(XMLColumn column) {
        // Appends the column unless colList already holds one equal to it by XMLColumn's equals; a
        // duplicate is logged and false is returned, which keeps the dialog open.
        boolean retVal = true;

        if (colList == null) {
            colList = new ArrayList<XMLColumn>();
        }

        if (colList.contains(column)) {
            String[] params = { column.getName() };
            LOG.error(Messages.bind(Messages.error_xmldialog_duplicatecolumn, params));
            retVal = false;
        } else {
            colList.add(column);
        }

        return retVal;
    }

    /**
     * Copies the widget values into the column as raw strings, even from fields that modifyText
     * disabled, rebuilds the map's format info from the table, and in add mode registers the
     * column. Returns false only when updateColumn rejects a duplicate.
     */
    protected boolean performServerAction() {
        String colName = txtColName.getText();
        String dataType = cmbDataType.getText();
        String width = txtWidth.getText();
        String scale = txtScale.getText();

        column.setName(colName);
        column.setType(dataType);
        column.setWidth(width);
        column.setScale(scale);

        XMLMap tempMap = null;
        if (column.getMap().size() > 0) {
            tempMap = column.getMap().get(0);
        }

        FormatInfo formatInfo = null;
        // getFormatInfo().size() is never negative, so the map's format list is always replaced
        // with an empty one, and at most the single entry added below remains.
        if (tempMap.getFormatInfo().size() >= 0) {
            tempMap.setFormatInfo(new ArrayList<FormatInfo>());
        }

        if (tblColumnFormat.getItem(0) != null) {
            // The format cell decides whether an entry is added, while the stored value comes from
            // the format field, which the cell modifier and the edit init set together with the
            // cell text.
            String fmt = tblColumnFormat.getItem(0).getText(1);
            if (fmt != null && fmt.trim().length() > 0) {
                formatInfo = new FormatInfo();
                formatInfo.setName("DATETIME_FORMAT");
                formatInfo.setvalue(format);
                tempMap.addFormatInfo(formatInfo);
            }
        }

        // Edit mode skips this step because it changes the caller's column in place.
        if (initType == ADD_INIT) {
            // Update the values associated with the column.
            if (!updateColumn(column)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Opens the condition dialog for the parent chosen in the combo and then shows the map's new
     * expression. The parent is matched by name ignoring case; example: selection "B" with parents
     * a and b picks b. If no name matches, the loop ends holding the last parent.
     */
    private void handlebtnConditionSelected() {
        DTXMLElement elementName = null;
        XMLJCAColumnConditionDialog dialog = new XMLJCAColumnConditionDialog(Display.getCurrent().getActiveShell());
        // create() runs before init so the condition dialog's widgets exist when init fills them.
        dialog.create();
        String selectedElement = cmbCondition.getItem(cmbCondition.getSelectionIndex());

        List<DTXMLElement> parentList = selectedNode.getParents();

        for (int i = 0; i < parentList.size(); i++) {
            elementName = parentList.get(i);
            if (selectedElement.equalsIgnoreCase(elementName.getName())) {
                break;
            }
        }
        // The condition dialog gets the column's own first map, so whatever it changes there is
        // what updateXPath reads back.
        XMLMap map = column.getMap().get(0);
        dialog.init(elementName, map);
        dialog.getShell().setSize(400, 350);
        dialog.open();
        updateXPath();
    }

    /**
     * Copies the first map's expression into the first cell of the single table row and scrolls
     * that row into view.
     */
    private void updateXPath() {
        TableItem tableItem1 = tblColumnFormat.getItem(0);

        XMLMap map = column.getMap().get(0);

        tableItem1.setText(map.getExpr());

        tblColumnFormat.showItem(tableItem1);
    }

    /**
     * Only the condition button triggers an action; table selections reach this listener but are
     * ignored.
     */
    public void widgetSelected(SelectionEvent e) {
        if (e.widget == btnCondition) {
            handlebtnConditionSelected();
        }
    }

    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Resets width and scale when the data type changes: NUMERIC gives 38 and 0 with both fields
     * editable, BINARY or CHAR give 255 and 0 with only width editable, and any other type
     * disables both fields without changing their text.
     */
    public void modifyText(ModifyEvent e) {
        if (e.widget == cmbDataType) {
            if (cmbDataType.getText().equalsIgnoreCase("NUMERIC")) {
                txtWidth.setEnabled(true);
                txtScale.setEnabled(true);
                txtWidth.setText("38");
                txtScale.setText("0");
            } else if (cmbDataType.getText().equalsIgnoreCase("BINARY") || cmbDataType.getText().equalsIgnoreCase("CHAR")) {
                txtWidth.setText("255");
                txtScale.setText("0");
                txtWidth.setEnabled(true);
                txtScale.setEnabled(false);
            } else {
                txtWidth.setEnabled(false);
                txtScale.setEnabled(false);
            }
        }
    }

    class PropertyContentProvider implements IStructuredContentProvider {
        public Object[] getElements(Object inputElement) {
            return null;
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }
    }

    class ColumnFormatTableCellModifier implements ICellModifier {
        // Only the format column can be edited
        public boolean canModify(Object element, String property) {
            // The property string is compared against the format column's header text, the same
            // array given to setColumnProperties.
            if (property.equals(columnNames[1]))
                return true;
            return false;
        }

        /**
         * Every row reads the single format field, since the table has only one row.
         */
        public Object getValue(Object element, String property) {
            return format;
        }

        public void modify(Object element, String property, Object value) {
            // Stores the edited text in the format field and cell 1 together, so
            // performServerAction sees the same value through both.
            format = (String) value;

            TableItem tableItem1 = tblColumnFormat.getItem(0);
            tableItem1.setText(1, format);

            tblColumnFormat.showItem(tableItem1);
        }
    }

    /**
     * Returns null for every cell; the row texts are set directly on the TableItem.
     */
    class PropertyLabelProvider extends LabelProvider implements ITableLabelProvider {
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        public String getColumnText(Object element, int columnIndex) {
            return null;
        }
    }

    // Width and scale accept only digits and control keys
    public void keyPressed(KeyEvent e) {
        // Control characters such as backspace pass through so the user can still delete and move
        // the caret, while any other non-digit key is cancelled by setting doit to false.
        if (e.widget == txtWidth || e.widget == txtScale) {
            if (Character.isDigit(e.character) || Character.isISOControl(e.character)) {
                e.doit = true;
            } else {
                e.doit = false;
            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    private String check() {

        return null;
    }

    /**
     * The dialog closes through super.okPressed only when check gives no error and
     * performServerAction succeeds; otherwise it stays open with its values.
     */
    protected void okPressed() {
        String error = check();
        if (error != null) {
            return;
        }

        boolean retVal = performServerAction();

        if (retVal) {
            super.okPressed();
        }
    }
}
