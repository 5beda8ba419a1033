package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

/**
 * Represents a SELECT statement.
 */
public class SelectStatement extends AbstractStatement {
    private String[] columnNames;

    /**
     * Constructs the SELECT statement.
     *
     * @param rowIdentifier   The row identifier of the selected row.
     * @param isScriptableCKColumns
     *                        Indicates whether or not the key column values should be included in the statement.
     * @param isScriptableDataColumns
     *                        Indicates whether or not the column values should be included in the statement.
     * @param direction       The direction in which this statement will be resolved.
     * @param columnNames     The column names from the select statement.
     */
    public SelectStatement(RowIdentifier rowIdentifier, boolean isScriptableCKColumns, boolean isScriptableDataColumns,
                           IRowComparisonResult.ResolveDirection direction, String[] columnNames) {
        super(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns, direction);
        // Stores the caller's array as given, with no copy. Unlike InsertStatement, identifier
        // columns are not added to this list, so they appear only if the caller includes them. A
        // null array makes getColumnList return null and getColumnCount throw.
        this.columnNames = columnNames;
    }

    /**
     * Retrieves the column names of the select list.
     *
     * @return The column names of the select list.
     */
    public String[] getColumnList() {
        return columnNames;
    }

    /**
     * Retrieves the number of columns in the select list.
     *
     * @return The number of columns in the select list.
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public boolean isDelete() {
        return false;
    }

    @Override
    public boolean isInsert() {
        return false;
    }

    @Override
    public boolean isUpdate() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return true;
    }
}
