/*
 * Shows a modal, resizable preview of a table's rows before and after masking, in two panes
 * stacked in a vertical sash. The constructor stores the column descriptions and the table name,
 * and createDialogArea builds the widgets, giving each table one column per description. init must
 * be called after that, and it feeds the first Rowset of each array to its viewer. Both viewers
 * use the same label provider class, which reads cells through displayCols, the map that ties each
 * shown column position to an index in the row arrays. Ticking the check box rebuilds the columns
 * of both tables, and when it is ticked only masked columns are kept.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.masker.ui.Activator;
import com.lanronia.dt.console.communication.dataobjects.Rowset;

import java.util.Map;
import java.util.Vector;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class PreviewMaskedDataDialog extends Dialog implements SelectionListener {

    private Button btnShowMasked = null;
    private Group grpOriginal = null;
    private Group grpMasked = null;
    private SashForm comp = null;
    private TableViewer originalViewer = null;
    private TableViewer maskedViewer = null;
    private String tableName = "";
    private EList<MaskedColumnInfo> mColumns = null;
    /**
     * Keys are the index of a column in mColumns and in each row array, and each value is the
     * column name; createTable and recreateTable fill it, and PreviewLabelProvider reads it by
     * position. Both tables use keys 0 to n-1, so the second createTable call replaces the names
     * under the same keys rather than adding new entries.
     */
    private EMap<Integer, String> displayCols = new BasicEMap<Integer, String>();

    /**
     * 
     * @param cols the columns to preview
     * @param tName the name of the table
     */
    public PreviewMaskedDataDialog(EList<MaskedColumnInfo> cols, String tName) {
        // Display.getCurrent() is null off the UI thread, so the dialog must be constructed on the
        // display thread.
        super(Display.getCurrent().getActiveShell());
        setShellStyle(SWT.CLOSE | SWT.BORDER | SWT.TITLE | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.APPLICATION_MODAL);
        tableName = tName;
        mColumns = cols;
    }

    /**
     * Override the configure shell method
     */
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);

        // Set the text of the parent shell. It is defaulted to the dialog name.
        newShell.setText(Messages.bind(Messages.PreviewMaskedData, tableName));
    }

    /**
     * Create the contents of the dialog 
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite control = new Composite(parent, SWT.NONE);
        
        // Set the default size of the dialog
        control.setSize(500, 500);

        GridLayout gl = new GridLayout();
        // Three grid columns hold the check box, the rows label and the row count on the first
        // row; the sash then spans all three.
        gl.numColumns = 3;
        control.setLayout(gl);

        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.widthHint = 500;
        gd.heightHint = 400;
        control.setLayoutData(gd);

        // Create the button
        btnShowMasked = new Button(control, SWT.CHECK);
        btnShowMasked.setText(Messages.ShowMaskedOnly_Label);
        btnShowMasked.addSelectionListener(this);
        btnShowMasked.setEnabled(true);

        Label lblRowsToShow = new Label(control, SWT.NONE);
        lblRowsToShow.setText(Messages.RowsToShow_Label);
        gd = new GridData();
        gd.horizontalIndent = 75;
        lblRowsToShow.setLayoutData(gd);
        
        Text txtRows = new Text(control, SWT.BORDER);
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // Displays the Preview_Rows preference as text; the field cannot be edited, so it only
        // reports the value, which reads as 0 when the preference is unset.
        txtRows.setText(new StringBuilder(String.valueOf(store.getInt("Preview_Rows"))).toString());
        txtRows.setEditable(false);
        
        comp = new SashForm(control, SWT.VERTICAL);
        comp.setLayout(new GridLayout(2, true));
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalSpan = 3;  // Because the button and 'Rows to Show:' are on that line too
        comp.setLayoutData(gd);

        // The two groups become the upper and lower panes of the sash in creation order, and init
        // later splits the height between them evenly.
        grpOriginal = new Group(comp, SWT.NONE);
        grpOriginal.setText("Original Data");
        grpOriginal.setLayout(new GridLayout(1, false));
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        grpOriginal.setLayoutData(gd);

        grpMasked = new Group(comp, SWT.NONE);
        grpMasked.setText("Masked Data");
        grpMasked.setLayout(new GridLayout(1, false));
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        grpMasked.setLayoutData(gd);

        // This must run after both groups exist, because each viewer's table is created inside its
        // group.
        createComposites();

        return control;
    }

    private void createComposites() {

        originalViewer = createTable(grpOriginal);
        originalViewer.setContentProvider(new PreviewOriginalContentProvider());
        originalViewer.setLabelProvider(new PreviewLabelProvider());
        // A plain Object is not a Rowset, so the content provider leaves its data null and the
        // table stays empty until init supplies rows.
        originalViewer.setInput(new Object());

        maskedViewer = createTable(grpMasked);
        maskedViewer.setContentProvider(new PreviewMaskedContentProvider());
        maskedViewer.setLabelProvider(new PreviewLabelProvider());
        maskedViewer.setInput(new Object());
    }

    private TableViewer createTable(Composite parent) {
        Table table = new Table(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL
                | SWT.BORDER);
        table.setLinesVisible(true);
        TableViewer viewer = new TableViewer(table);
        TableLayout tableLayout = new TableLayout();
        table.setLayout(tableLayout);
        table.setHeaderVisible(true);

        // Adds one 100-pixel column per column description, in mColumns order, so column position
        // i first shows row value i.
        for (int i = 0; i < mColumns.size(); i++) {
            TableColumn tc = new TableColumn(table, SWT.NONE, i);
            tc.setText(mColumns.get(i).getMColumn().getName());
            displayCols.put(new Integer(i), tc.getText());
            tc.setResizable(true);
            ColumnLayoutData data = new ColumnPixelData(100);
            tableLayout.addColumnData(data);
        }

        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        table.setLayoutData(gd);

        viewer.getTable().setLinesVisible(true);
        viewer.getTable().setHeaderVisible(true);

        return viewer;
    }

    public void widgetDefaultSelected(SelectionEvent e) {
    }

    public void widgetSelected(SelectionEvent e) {
        if (e.widget == btnShowMasked) {
            // Both tables are rebuilt from the same check box state so the two panes keep matching
            // columns; refresh then makes the label provider read each row again through the new
            // column mapping.
            recreateTable(originalViewer.getTable(), btnShowMasked.getSelection());
            originalViewer.getTable().redraw();
            originalViewer.getTable().update();
            originalViewer.refresh();

            recreateTable(maskedViewer.getTable(), btnShowMasked.getSelection());
            maskedViewer.getTable().redraw();
            maskedViewer.getTable().update();
            maskedViewer.refresh();
        }
    }

    private void recreateTable(Table table, boolean showMasked) {
        // dispose of all the columns
        TableColumn[] cols = table.getColumns();
        for (int i = 0; i < cols.length; i++) {
            cols[i].dispose();
        }
        displayCols.values().clear();

        TableLayout tableLayout = new TableLayout();
        table.setLayout(tableLayout);
        table.setHeaderVisible(true);

        // j is the next free column position in the table while i walks mColumns, so skipped
        // unmasked columns leave no gaps, and the key stored in displayCols is i, the row-array
        // index. For example, with A unmasked, B and C masked and showMasked true, B goes to
        // position 0 under key 1 and C goes to position 1 under key 2.
        int j = 0;
        for (int i = 0; i < mColumns.size(); i++) {
            boolean createColumn = true;
            // see if we just show the masked fields
            if (showMasked && mColumns.get(i).isMasked() == false) {
                createColumn = false;
            }

            if (createColumn) {
                TableColumn tc = new TableColumn(table, SWT.NONE, j);
                tc.setText(mColumns.get(i).getMColumn().getName());
                displayCols.put(new Integer(i), tc.getText());
                tc.setResizable(true);
                ColumnLayoutData data = new ColumnPixelData(100);
                tableLayout.addColumnData(data);
                j++;
            }
        }

        // Each remaining column is packed so that it fits its header and its current contents.
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn tc = table.getColumn(i);
            tc.pack();
        }

    }

    /**
     * Initialize the viewers with the original and masked data
     */
    public void init(Rowset[] origData, Rowset[] maskData) {

        // If this data is null, show nothing
        if (origData != null && origData.length > 0) {
            // Only the first Rowset of each array is shown, and a null or empty array leaves that
            // viewer as it was. The viewers and comp are assigned in createDialogArea, so init
            // fails unless the dialog area has been created first.
            originalViewer.setInput(origData[0]);
            originalViewer.refresh();
        }

        // If this data is null, show nothing
        if (maskData != null && maskData.length > 0) {
            maskedViewer.setInput(maskData[0]);
            maskedViewer.refresh();
        }

        // Gives the original pane and the masked pane equal height in the vertical sash.
        int[] weights = { 50, 50 };
        comp.setWeights(weights);
    }

    /**
     * Validation hook called before the action is performed.
     * 
     * @return String. null if there are no errors, the error otherwise.
     */
    protected String check() {

        // This hook always returns null here, so okPressed never stops at the check unless a
        // subclass overrides it.
        String result = null;

        return result;
    }

    /**
     * Override the okPressed method
     */
    @Override
    protected void okPressed() {
        // OK closes the dialog only when check reports no error and performServerAction returns
        // true; otherwise the dialog stays open and shows no message.
        String error = check();
        if (error != null) {
            return;
        }

        boolean retVal = performServerAction();
        if (!retVal) {
            return;
        }

        super.okPressed();
    }

    /**
     * Override this if you want to perform any action before calling super.okPressed().
     * Example, calling out to the console and running some commands.
     */
    protected boolean performServerAction() {
        // The default lets okPressed go on to close the dialog.
        return true;
    }

    /**
     * Copies every row of a Rowset into a vector of String arrays when the viewer input changes.
     */
    private class PreviewOriginalContentProvider implements IStructuredContentProvider {

        private Vector<String[]> mData = null;

        public Object[] getElements(Object inputElement) {
            return mData != null ? mData.toArray() : new Object[0];
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // Input that is not a Rowset, such as the placeholder Object, leaves mData as it was.
            if (newInput != null && newInput instanceof Rowset) {
                int rows = ((Rowset) newInput).getRowCount();

                mData = new Vector<String[]>();

                for (int i = 0; i < rows; i++) {
                    mData.add(((Rowset) newInput).getRow(i));
                }
            }
        }
    }

    /**
     * Has the same logic as PreviewOriginalContentProvider and backs the masked viewer.
     */
    private class PreviewMaskedContentProvider implements IStructuredContentProvider {

        private Vector<String[]> mData = null;

        public Object[] getElements(Object inputElement) {
            return mData != null ? mData.toArray() : new Object[0];
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            if (newInput != null && newInput instanceof Rowset) {
                int rows = ((Rowset) newInput).getRowCount();

                mData = new Vector<String[]>();

                for (int i = 0; i < rows; i++) {
                    mData.add(((Rowset) newInput).getRow(i));
                }
            }
        }
    }

    /**
     * Turns a row array and a displayed column position into a cell string, and returns an empty
     * string for anything it cannot resolve.
     */
    private class PreviewLabelProvider implements ITableLabelProvider {

        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof String[]) {
                String[] vals = (String[]) element;
                if (vals == null || vals.length < columnIndex) {
                    return "";
                }

                if (displayCols.size() > 0) {
                    // the displayed column position maps to the entry holding the row value index
                    Map.Entry<Integer, String> mapVal = displayCols.get(columnIndex);
                    if (mapVal != null) {
                        int index = mapVal.getKey().intValue();
                        if (index < vals.length) {
                            return vals[index];
                        }
                    }
                }
            }
            return "";
        }

        public void addListener(ILabelProviderListener listener) {
        }

        public void dispose() {
        }

        public boolean isLabelProperty(Object element, String property) {
            return false;
        }

        public void removeListener(ILabelProviderListener listener) {
        }

    }

}
