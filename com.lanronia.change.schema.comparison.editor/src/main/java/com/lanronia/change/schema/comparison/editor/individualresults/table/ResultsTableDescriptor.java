/*
 * Describes the results table layout: a check-box column, then name, status and action columns,
 * plus an autosync column only when built for an autosync version. Each column's index constant
 * equals its position in the list, because the columns are added in that order. The list is built
 * once in the constructor, and getTableColumns returns that same list. Sorting defaults to the
 * selection column, with no viewer comparator.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.table;

import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.table.IChangeTableColumn;
import com.lanronia.change.common.ui.table.IChangeTableDescriptor;
import com.lanronia.change.common.ui.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * ResultsTableDescriptor provides configuration for the results table, defining the columns and sorting options.
 */
public class ResultsTableDescriptor implements IChangeTableDescriptor {
    private static final int HEIGHT = 200;

    /** Selection column. */
    public static final int SELECTION = 0;

    /** Object name column. */
    public static final int NAME = 1;

    /** Object status column. */
    public static final int STATUS = 2;

    /** Object action column. */
    public static final int ACTION = 3;

    /** Autosync column. */
    public static final int AUTOSYNC = 4;

    /**
     * Read only by initDescriptor, so changing it after construction would not change the columns.
     */
    private boolean isAutosyncVersion;

    /** List of IChangeTableColumn columns. */
    private List<IChangeTableColumn> columns;

    /**
     * ResultsTableDescriptor constructor.
     *
     * @param isAutosyncVersion {@link Boolean} auto sync version.
     */
    public ResultsTableDescriptor(boolean isAutosyncVersion) {
        this.isAutosyncVersion = isAutosyncVersion;
        this.columns = new ArrayList<IChangeTableColumn>();
        // Must run after the list is created, since it adds to it.
        initDescriptor();
    }

    @Override
    public int getDefaultSortColumn() {
        return SELECTION;
    }

    @Override
    public int getMinTableHeight() {
        return HEIGHT;
    }

    @Override
    public List<IChangeTableColumn> getTableColumns() {
        return columns;
    }

    @Override
    public ViewerComparator getTableViewerComparator() {
        // No comparator is supplied, only a default sort column index.
        return null;
    }

    /**
     * Initialize columns.
     */
    private void initDescriptor() {
        // Narrow 27 px check-box column with an empty header and centred content.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null, "", 27, false, SWT.CENTER, SELECTION, false));

        // The text columns pass 16777224 in the slot where the selection column passes SWT.CENTER,
        // and true for the flag the selection column sets to false.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTable_Name, 170, true, 16777224, NAME,
                false));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTable_Status, 90, true, 16777224, STATUS,
                false));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTable_Action, 60, true, 16777224, ACTION,
                false));
        if (this.isAutosyncVersion) {
            // Appended last, so it lands at index 4, matching AUTOSYNC. It is also the only column
            // whose final argument is true.
            columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTable_Autosync, 90, true, 16777224,
                    AUTOSYNC, true));
        }
    }
}
