/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a column
 * of the rows a component reads. */
package com.lanronia.dt.shared.objects;

public class ColumnInfo {

    private final String columnName;

    public ColumnInfo(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
