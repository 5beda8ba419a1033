/*
 * Maps ConfigArchiveHistoryColumn constants to table positions and titles, using their declaration
 * order as the index, and names DATE as the default sort column.
 */
package com.lanronia.change.config.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import org.eclipse.core.runtime.Assert;

/**
 * The columns of the archive history, in their order.
 */
public class ConfigArchiveHistoryColumnDescriptor implements IChangeHistoryColumnDescriptor {

    private String[] columns = null;

    public String[] getColumns() {
        // Built from the titles on the first call and then reused, so its order always matches
        // values().
        if (columns == null) {
            ConfigArchiveHistoryColumn[] historyColumns = ConfigArchiveHistoryColumn.values();
            columns = new String[historyColumns.length];
            for (int i = 0; i < historyColumns.length; i++) {
                columns[i] = historyColumns[i].getName();
            }
        }
        return columns;
    }

    public int getColumnIndex(IChangeHistoryColumn column) {
        ConfigArchiveHistoryColumn[] historyColumns = ConfigArchiveHistoryColumn.values();
        for (int i = 0; i < historyColumns.length; i++) {
            // Identity comparison: null, or a column from another enum, gives -1.
            if (historyColumns[i] == column) {
                return i;
            }
        }
        return -1;
    }

    public IChangeHistoryColumn getColumn(int columnIndex) {
        ConfigArchiveHistoryColumn[] historyColumns = ConfigArchiveHistoryColumn.values();
        // An out-of-range index gives null: no text and no image.
        if (columnIndex >= 0 && columnIndex < historyColumns.length) {
            return historyColumns[columnIndex];
        }
        return null;
    }

    public IChangeHistoryColumn getColumn(String column) {
        // A null name fails the assertion, and a name matching no title throws instead of
        // returning null; titles must match exactly.
        Assert.isNotNull(column);
        for (ConfigArchiveHistoryColumn curColumn : ConfigArchiveHistoryColumn.values()) {
            if (curColumn.getName().equals(column)) {
                return curColumn;
            }
        }
        throw new ETRuntimeException(Messages.bind(Messages.ConfigArchiveHistoryColumnDescriptor_INVALID_COLUMN, column));
    }

    public IChangeHistoryColumn getDefaultSortColumn() {
        return ConfigArchiveHistoryColumn.DATE;
    }
}
