/*
 * Builds the auto-sync overview table, one row per database result of the job's first target.
 * Columns 0 and 1 hold the source and target values from each DatabaseRowResult. Columns 2 and 3
 * hold the synced row count and the error count, each summed over that result's table rows every
 * time a cell is read. Column headers come from the data source names read in the constructor. The
 * model declares no additional fields, and the methods for them throw.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.overview.IDataOverviewResults;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

/**
 * This class is the data model for the table that contains all the auto sync
 * results per database table name.
 * 
 */

public class SyncOverviewTableModel extends AbstractDataSummaryOverviewTableModel {

    private final IReportJobInfo jobInfo;

    /**
     * Results for the first job target; getRowCount and getValueAt read every row from this list.
     */
    private IDataOverviewResults results;

    /**
     * Captured in the constructor and used as the header of column 0; the header of column 1 comes
     * from targetDataSourceName the same way.
     */
    private String sourceDataSourceName;

    private String targetDataSourceName;

    /**
     * @param jobInfo
     * @param chapter
     * @param includeMatchingOption
     */
    public SyncOverviewTableModel(final IReportJobInfo jobInfo, final int chapter,
            final boolean includeMatchingOption) {
        super(jobInfo, chapter, includeMatchingOption);
        this.jobInfo = jobInfo;

        // Only the first target is read; the constructor needs at least one target.
        results = (IDataOverviewResults) jobInfo.getJobResults(jobInfo.getJobTargets().get(0));

        sourceDataSourceName = jobInfo.getJobSource().getName();
        targetDataSourceName = jobInfo.getJobTargets().get(0).getName();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #dontWrapColumn(int)
     */
    @Override
    public boolean dontWrapColumn(final int columnIndex) {
        // labels are allowed to wrap in every column
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnCount()
     */
    @Override
    public int getColumnCount() {
        return 4;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnFieldName(int)
     */
    @Override
    public String getColumnFieldName(final int columnIndex) {
        // Columns 0 and 1 get a prefixed field name built from the data source name, such as
        // "Source_" plus the name. The other columns reuse their display names.
        switch (columnIndex) {
        case 0:
            return "Source_" + jobInfo.getJobSource().getName(); //$NON-NLS-1$
        case 1:
            // Checked only when assertions are enabled.
            assert jobInfo.getJobTargets().size() == 1;
            return "Target_" + jobInfo.getJobTargets().get(0).getName(); //$NON-NLS-1$
        default:
            return getColumnName(columnIndex);
        }
    } // end of function getColumnFieldName

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnName(int)
     */
    @Override
    public String getColumnName(final int columnIndex) {
        switch (columnIndex) {
        case 0:
            return sourceDataSourceName;
        case 1:
            return targetDataSourceName;
        case 2:
            return Messages.SyncOverviewTableModel_DATA_SYNC_TOTAL_ROWS;
        case 3:
            return Messages.SyncOverviewTableModel_DATA_SYNC_ERROR_COUNT;
        default:
            // Thrown for any index outside 0 to 3, with no message.
            throw new RuntimeException();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnType(int)
     */
    @Override
    public ICMReportTableModel.EColumnType getColumnType(final int columnIndex) {
        // Columns 0 and 1 are text; 2 and 3 are INTEGER, matching the Integer values from
        // getValueAt.
        if (columnIndex <= 1) {
            return ICMReportTableModel.EColumnType.STRING;
        }
        return ICMReportTableModel.EColumnType.INTEGER;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getRowCount()
     */
    @Override
    public int getRowCount() {
        return results.getDatabaseRowResults().size();
    } // end of function getRowCount

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getValueAt(int, int)
     */
    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        final DatabaseRowResult databaseRowResult = results.getDatabaseRowResults().get(rowIndex);
        assert databaseRowResult != null;
        switch (columnIndex) {
        case 0:
            return databaseRowResult.getSource();
        case 1:
            return databaseRowResult.getTarget();
        case 2:
            // Sums getSyncRowCount over the result's table rows; rows syncing 10 and 5 give 15.
            // With no table rows the value is 0.
            int rowCount = 0;
            for (TableRowResult r : databaseRowResult.getTableRows()) {
                rowCount += r.getSyncRowCount();
            }
            return Integer.valueOf(rowCount);
        case 3:
            // Sums getSyncErrorCount over the same table rows in the same way.
            int errorCount = 0;
            for (TableRowResult r : databaseRowResult.getTableRows()) {
                errorCount += r.getSyncErrorCount();
            }
            return Integer.valueOf(errorCount);
        default:
            throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED,
                    Integer.valueOf(columnIndex)));
        }
    } // end of function getValueAt

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnWidth(int)
     */
    @Override
    public double getColumnWidth(final int columnIndex) {
        // Returns -1 for every column instead of the superclass width.
        return -1;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #usePrintWhenExpression()
     */
    @Override
    public boolean usePrintWhenExpression() {
        return false;
    }

    /**
     * Zero, so this model adds no extra fields, and the three additional-field methods below throw
     * if they are called.
     */
    public int getAdditionalFieldCount() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getAdditionalFieldName(int)
     */
    @Override
    public String getAdditionalFieldName(final int fieldIndex) {
        throw new RuntimeException();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getAdditionalFieldType(int)
     */
    @Override
    public ICMReportTableModel.EColumnType getAdditionalFieldType(final int columnIndex) {
        throw new RuntimeException();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getAdditionalFieldValueAt(int, int)
     */
    @Override
    public Object getAdditionalFieldValueAt(final int rowIndex, final int fieldIndex) {
        throw new RuntimeException();
    }
}
