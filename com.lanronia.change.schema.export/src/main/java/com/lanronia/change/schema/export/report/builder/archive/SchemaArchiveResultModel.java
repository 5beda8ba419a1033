/*
 * Adapts archive report rows to the report table-model contract: one visible column holding each
 * object's DDL, plus three additional fields (object name, object type and a 1-based row number)
 * resolved from the same row index. Rows are appended through addReportRow and read back by index,
 * so every row must be added before the table is queried.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaObjectArchiveResult;

import java.util.ArrayList;
import java.util.List;

public class SchemaArchiveResultModel extends AbstractCMReportTableModel {

    private static final String DDL_COLUMN_NAME = "DDL_COLUMN_NAME"; //$NON-NLS-1$
    
    // Names of the additional fields.
    public static final String ROW_GROUP_COUNT = "ROW_GROUP_COUNT"; //$NON-NLS-1$
    public static final String OBJECT_NAME = "OBJECT_NAME"; //$NON-NLS-1$
    public static final String OBJECT_TYPE = "OBJECT_TYPE"; //$NON-NLS-1$

    /**
     * Row order here is the table's row order and also fixes the number shown in the row-group
     * count field.
     */
    private List<SchemaArchiveReportRow> reportRows = new ArrayList<SchemaArchiveReportRow>();
    
    public void addReportRow(SchemaArchiveReportRow reportRow) {
        reportRows.add(reportRow);
    }
    
    /**
     * Additional Fields ----------------------------------------------------------------------------
     */    
    public int getAdditionalFieldCount() {
        // This count must match the cases handled in getAdditionalFieldName and
        // getAdditionalFieldValueAt, where indexes 0, 1 and 2 map to name, type and row-group
        // count.
        return 3;
    }

    @Override
    public String getAdditionalFieldName(int fieldIndex) {
        switch(fieldIndex) {
            case 0 : return OBJECT_NAME;
            case 1 : return OBJECT_TYPE;
            case 2 : return ROW_GROUP_COUNT;
        }
        // Any field index outside 0..2 yields null.
        return null;
    }

    @Override
    public ICMReportTableModel.EColumnType getAdditionalFieldType(int columnIndex) {
        return ICMReportTableModel.EColumnType.STRING;
    }

    public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex) {
        // rowIndex must lie in 0..getRowCount()-1, otherwise List.get throws
        // IndexOutOfBoundsException.
        SchemaArchiveReportRow reportRow = reportRows.get(rowIndex);
        ISchemaObjectArchiveResult objectArchiveResult = reportRow.getObjectArchiveResult();

        switch(fieldIndex) {
            case 0 :
                return objectArchiveResult.getObjectName();
            case 1 :
                return objectArchiveResult.getObjectType();
            case 2 :
                // The row-group count is the row's 1-based position, not a value taken from the
                // result: index 0 gives "1" and index 4 gives "5". It is returned as a String to
                // match the STRING type reported for every additional field.
                return Integer.toString(rowIndex + 1);
        }
        return null;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return DDL_COLUMN_NAME;
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        return ICMReportTableModel.EColumnType.STRING;
    }

    public String getLinkToSection(int rowIndex, int columnIndex) {
        return null;
    }

    public int getRowCount() {
        return reportRows.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        SchemaArchiveReportRow reportRow = reportRows.get(rowIndex);
        // Every column index returns the DDL, since only one column is declared.
        return reportRow.getObjectArchiveResult().getDDL();
    }

    public boolean isLinkColumn(int columnIndex) {
        return false;
    }

}
