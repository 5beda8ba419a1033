/*
 * Builds an SWT tree with a visible header and lines inside a new one-column grid composite, then
 * wraps it in a JFace TreeViewer. The viewer's column properties come from the same column
 * descriptors as the tree columns. The constructor rejects a null parent or column array,
 * substitutes default settings when none are given, and builds the widgets at once. The data,
 * refresh and menu methods rebuild the widgets only if the viewer is still null.
 */
package com.lanronia.change.common.mapping.ui.component;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class MappingTable {
    private MappingTableColumn[] tableColumns;

    private MappingTableCompositeSettings settings;

    private TreeViewer viewer = null;

    private Tree tree = null;

    private Composite parentComposite;

    /**
     * constructor
     * 
     * @param parentComposite
     *            the parent of mapping table
     * @param tableColumns
     *            the table columns to be created in the mapping table
     * @param settings
     *            the table settings, or null for the default settings
     */
    public MappingTable(Composite parentComposite,
            MappingTableColumn[] tableColumns,
            MappingTableCompositeSettings settings) {
        if (parentComposite == null) {
            throw new IllegalArgumentException(
                    Messages.MappingTable_InvalidParentComposite);
        }
        this.parentComposite = parentComposite;

        if (tableColumns == null) {
            throw new IllegalArgumentException(
                    Messages.MappingTable_NoColumnProvided);
        }
        this.tableColumns = tableColumns;
        this.settings = settings != null ? settings
                : new MappingTableCompositeSettings();

        buildComposite();
    }

    /**
     * constructor
     * 
     * @param parentComposite
     *            the parent of mapping table
     * @param tableColumns
     *            the table columns to be created in the mapping table
     */
    public MappingTable(Composite parentComposite,
            MappingTableColumn[] tableColumns) {
        this(parentComposite, tableColumns, null);
    }

    private void buildComposite() {
        // The tree gets its own single-column grid composite so that it can fill the space the
        // parent gives it in both directions.
        Composite composite = new Composite(parentComposite, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // create tree
        tree = new Tree(composite, settings.getTableStyle());
        tree.setLinesVisible(true);

        // create table columns
        tree.setHeaderVisible(true);
        // Columns are added in array order, so a column's position in the array becomes its SWT
        // column index.
        createTableColumns();

        viewer = new TreeViewer(tree);
        GridData grid = new GridData(GridData.FILL_BOTH);
        // These hints give a preferred size of 450 by 200 pixels, which the FILL_BOTH layout data
        // can then stretch.
        grid.widthHint = 450;
        grid.heightHint = 200;
        viewer.getControl().setLayoutData(grid);

        setViewerColumnProperties();
    }

    private void createTableColumns() {
        for (int i = 0; i < tableColumns.length; i++) {
            TreeColumn col = new TreeColumn(tree, tableColumns[i].getStyle());
            col.setText(tableColumns[i].getName());
            // Relative width is scaled against a fixed 500-pixel base; for example, a width of 0.4
            // gives (int)(500 * 0.4) = 200 pixels. Because the column constructor only accepts
            // widths above 0 and up to 1, each column is at most 500 pixels wide.
            col.setWidth((int) (500 * tableColumns[i].getWidth()));
        }
    }

    private void setViewerColumnProperties() {
        // Each property is stored at the same index as its column, so property i names column i
        // for cell editing.
        String[] columnProperties = new String[tableColumns.length];
        for (int i = 0; i < tableColumns.length; i++) {
            columnProperties[i] = tableColumns[i].getProperty();
        }

        viewer.setColumnProperties(columnProperties);
    }

    public void setTableData(Object viewerInput) {
        if (viewer == null) {
            buildComposite();
        }
        viewer.setInput(viewerInput);

    }

    public void refreshTableData() {
        if (viewer == null) {
            buildComposite();
        }
        viewer.refresh();
    }

    public void setTableMenu(MenuManager mgr) {
        if (viewer == null) {
            buildComposite();
        }
        // The menu manager creates the context menu on the viewer's control, which is why the
        // viewer must exist first.
        Menu menuTable = mgr.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menuTable);
    }

    public TreeViewer getViewer() {
        return this.viewer;
    }
}
