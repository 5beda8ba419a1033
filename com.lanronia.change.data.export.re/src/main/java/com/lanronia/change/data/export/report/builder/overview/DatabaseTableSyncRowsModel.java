/*
 * Presents several per-table sync models as one flat report table, each model contributing a block
 * of consecutive rows. The flat row count and both value lookups share one rule: a model with zero
 * rows still takes one placeholder row. getValueAt finds the owning model and hands it the local
 * row index. The four additional fields give every row its group number, a section header and the
 * source and target names. Models must all be added through addColumnRow before the table is read.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 *         Table model containing the rows that have actually moved
 *
 */
public class DatabaseTableSyncRowsModel extends AbstractCMReportTableModel {

    /**
     * Names of the four additional fields, returned by getAdditionalFieldName for indexes 3, 2, 1
     * and 0.
     */
    private static final String TARGET_TITLE = "TARGET_TITLE"; //$NON-NLS-1$

    private static final String SOURCE_TITLE = "SOURCE_TITLE"; //$NON-NLS-1$

    private static final String GROUP_TITLE = "GROUP_TITLE"; //$NON-NLS-1$

    private static final String ROW_RESET = "ROW_RESET"; //$NON-NLS-1$

    /**
     * Sub-models in the order added; a model's position, plus one, is its group number and section
     * index.
     */
    private List<DatabaseTableSyncModel> rowModels = new ArrayList<DatabaseTableSyncModel> ();

    /**
     * Chapter number passed to CMReportUtil.formatSection when building each group header.
     */
    private final int chapter;

    /**
     * Public constructor
     * 
     * @param chapter
     */
    public DatabaseTableSyncRowsModel (final int chapter) {
        this.chapter = chapter;
    }

    /**
     * Appends at the end, so a model added later gets a larger group number and its rows come
     * after all earlier rows.
     */
    public void addColumnRow (final DatabaseTableSyncModel rowModel) {
        rowModels.add (rowModel);
    }

    /**
     * Four, matching the cases 0 to 3 handled by getAdditionalFieldName, getAdditionalFieldType
     * and getAdditionalFieldValueAt.
     */
    public int getAdditionalFieldCount () {
        return 4;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getAdditionalFieldName(int)
     */
    @Override
    public String getAdditionalFieldName (final int fieldIndex) {
        switch (fieldIndex) {
        case 0:
            return ROW_RESET;
        case 1:
            return GROUP_TITLE;
        case 2:
            return SOURCE_TITLE;
        case 3:
            return TARGET_TITLE;
        default:
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getAdditionalFieldType(int)
     */
    @Override
    public ICMReportTableModel.EColumnType getAdditionalFieldType (final int columnIndex) {
        // Index 0 is the group number and is an INTEGER; indexes 1 to 3 are text.
        switch (columnIndex) {
        case 0:
            return ICMReportTableModel.EColumnType.INTEGER;
        case 1:
            return ICMReportTableModel.EColumnType.STRING;
        case 2:
            return ICMReportTableModel.EColumnType.STRING;
        case 3:
            return ICMReportTableModel.EColumnType.STRING;
        default:
            return ICMReportTableModel.EColumnType.INTEGER;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getAdditionalFieldValueAt(int, int)
     */
    @Override
    public Object getAdditionalFieldValueAt (final int rowIndex,
            final int fieldIndex) {

        // Uses the same block sizes as getRowCount to find which model owns rowIndex. Example with
        // models of 3, 0 and 2 rows: the running totals are 3, 4 and 6, so row 4 first fails 4 < 3
        // and 4 < 4, then passes 4 < 6 and gets databaseIndex 2. If no total exceeds rowIndex,
        // databaseIndex stays 0.
        int databaseIndex = 0;
        if (rowModels.size () > 0) {
            int count = 0;
            int index = 0;
            for (DatabaseTableSyncModel model : rowModels) {
                final int rowCount = model.getRowCount ();
                // An empty model still counts as one row, so its header line is emitted.
                count += rowCount > 0 ? rowCount : 1;
                if (rowIndex < count) {
                    databaseIndex = index;
                    break;
                }
                ++index;
            }
        }

        switch (fieldIndex) {
        case 0:
            // One-based group number; databaseIndex 2 in the example above yields 3.
            return Integer.valueOf (databaseIndex + 1);
        case 1:
            return getGroupHeader (databaseIndex);
        case 2:
            // Fields 2 and 3 take the owning model's first and second column names.
            return rowModels.get (databaseIndex).getColumnName (0);
        case 3:
            return rowModels.get (databaseIndex).getColumnName (1);
        default:
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnCount()
     */
    @Override
    public int getColumnCount () {
        // Source, target, synced row count and error count; column types are STRING for 0 and 1
        // and INTEGER for 2 and 3.
        return 4;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnName(int)
     */
    @Override
    public String getColumnName (final int columnIndex) {
        switch (columnIndex) {
        case 0:
            return Messages.DatabaseRowsModel_Source;
        case 1:
            return Messages.DatabaseRowsModel_Target;
        case 2:
            return Messages.DatabaseTableSyncRowsModel_DATA_SYNC_ROW_COUNT;
        case 3:
            return Messages.DatabaseTableSyncRowsModel_DATA_SYNC_ERROR_COUNT;
        default:
            // The message binds the column index into COLUMN_INDEX_NOT_NAMED.
            throw new RuntimeException (
                    Messages.bind (Messages.COLUMN_INDEX_NOT_NAMED,
                            Integer.valueOf (columnIndex)));
        }
    }

    /**
     * Joins the formatSection text for this chapter and the one-based group index with the model's
     * first column name, " - " and its second column name.
     */
    private String getGroupHeader (final int index) {
        final String s = new StringBuilder (String.valueOf (CMReportUtil.formatSection (chapter,
                index + 1, -1))).append (rowModels.get (index).getColumnName (0)).append (" - ") //$NON-NLS-1$
                .append (rowModels.get (index).getColumnName (1)).toString ();
        return s;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnType(int)
     */
    @Override
    public ICMReportTableModel.EColumnType getColumnType (final int columnIndex) {
        switch (columnIndex) {
        case 0:
        case 1:
            return ICMReportTableModel.EColumnType.STRING;
        case 2:
        case 3:
        case 4:
        case 5:
            return ICMReportTableModel.EColumnType.INTEGER;
        default:
            throw new RuntimeException (
                    Messages.bind (Messages.COLUMN_INDEX_NOT_NAMED,
                            Integer.valueOf (columnIndex)));
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getLinkToSection(int, int)
     */
    @Override
    public String getLinkToSection (final int rowIndex, final int columnIndex) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getRowCount()
     */
    @Override
    public int getRowCount () {
        // Adds each model's row count, using 1 for an empty model; models of 3, 0 and 2 rows give
        // 6. With no models the result is 0.
        if (rowModels.size () > 0) {
            int count = 0;
            for (DatabaseTableSyncModel model : rowModels) {
                int rowCount = model.getRowCount ();
                if (rowCount == 0) {
                    rowCount++;
                }
                count += rowCount;
            }
            return count;
        }
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getValueAt(int, int)
     */
    @Override
    public Object getValueAt (final int rowIndex, final int columnIndex) {
        // Walks the models, keeping in count the rows of all earlier blocks.
        if (rowModels.size () > 0) {
            int count = 0;
            int row = 0;
            DatabaseTableSyncModel rowResult = null;
            for (DatabaseTableSyncModel model : rowModels) {
                int rowCount = model.getRowCount ();
                if (rowCount == 0) {
                    rowCount++;
                }
                // For the models of 3, 0 and 2 rows, row 4 lands in the third block at local row 4
                // - 4 = 0, and row 3 lands in the second block.
                if (rowIndex < count + rowCount) {
                    row = rowIndex - count;
                    rowResult = model;
                    break;
                }
                count += rowCount;
            }

            // A block whose model is empty holds only the placeholder row, which has no cell
            // values, so every column returns null.
            if (rowResult.getRowCount () == 0) {
                return null;
            }
            return rowResult.getValueAt (row, columnIndex);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #isLinkColumn(int)
     */
    @Override
    public boolean isLinkColumn (final int columnIndex) {
        return false;
    }

}
