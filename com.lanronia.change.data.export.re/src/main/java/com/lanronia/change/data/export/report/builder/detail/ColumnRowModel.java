/*
 * Presents one compared record as a two-column table in which each compared column takes two
 * consecutive rows. The even row holds the source side and the odd row holds the target side.
 * Column 0 shows the column name and column 1 shows the displayed value.
 */
package com.lanronia.change.data.export.report.builder.detail;

import com.lanronia.change.data.export.report.jobinfo.results.model.ColumnResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.ColumnRowResult;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;

public class ColumnRowModel extends AbstractCMReportTableModel {
    private final ColumnRowResult columnRowResult;
    private final boolean includeMatchingOption;
    
    public ColumnRowModel(ColumnRowResult columnRowResult, boolean includeMatchingOption) {
        this.columnRowResult = columnRowResult;
        this.includeMatchingOption = includeMatchingOption;
    }

    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return Messages.COLUMN;
            case 1:
                return Messages.VALUE;

            default:
                throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
        }
    }

    public EColumnType getColumnType(int columnIndex) {
        return EColumnType.STRING;
    }

    public String getLinkToSection(int rowIndex, int columnIndex) {
        return null;
    }

    public int getRowCount() {
        // Two rows per column result. For example, 3 column results give 6 rows.
        return columnRowResult.getColumnResults().size() * 2;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // Maps a table row to its column result. For example, rowIndex 5 gives entry 2, and
        // because 5 is odd it reads the target side.
        int row = rowIndex / 2;

        ColumnResult columnResult = columnRowResult.getColumnResults().get(row);
        // A matched column that is not part of the comparison key returns null in both cells
        // unless includeMatchingOption is set. Key columns and mismatches are always returned.
        if (!includeMatchingOption && columnResult.isMatched() && !columnResult.isPartOfComparisonKey())
        	return null;

        switch (columnIndex) {
            case 0:
                return (rowIndex % 2) == 0 ? columnResult.getSource() : columnResult.getTarget();
            case 1:
                return (rowIndex % 2) == 0 ? columnResult.getSourceValue() : columnResult.getTargetValue();

            default:
                throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
        }
    }

    public boolean isLinkColumn(int columnIndex) {
        return false;
    }

	public ColumnRowResult getColumnRowResult() {
		return columnRowResult;
	}
}
