package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.overview.IDataOverviewResults;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

import java.util.List;

/**
 * One row per database result of the single job target. With auto sync, the compare index column
 * is left out.
 */
class OverviewSummaryTableModel extends AbstractDataSummaryOverviewTableModel {

    private final IReportJobInfo jobInfo;

    private boolean isAutoSync;

    /**
     * Constructor sets the job information and report options
     * @param jobInfo The job information
     * @param chapter The chapter number
     * @param includeMatchingOption Whether fully matched results are included
     * @param isAutoSync Whether the job is an auto sync
     */
    public OverviewSummaryTableModel(final IReportJobInfo jobInfo, final int chapter,
            final boolean includeMatchingOption, final boolean isAutoSync) {
        super(jobInfo, chapter, includeMatchingOption);

        this.jobInfo = jobInfo;
        this.includeMatchingOption = includeMatchingOption;

        // Reads the results of the first target only. The asserts below expect exactly one target.
        results = (IDataOverviewResults) jobInfo.getJobResults(jobInfo.getJobTargets().get(0));

        this.isAutoSync = isAutoSync;

        // for the matched we can't use the size of the list returned by
        // getDatabaseRowResults()
        // as some of the list may be filtered out in matched-unmatched.
        final List<DatabaseRowResult> databaseRowResults = results.getDatabaseRowResults();
        // indexToRealIndex maps a position in the full result list to a 1-based number among the
        // rows that are kept. For DONE 100 (matching excluded), DONE 80, FAILED and DONE 50, the
        // map is {1→1, 3→2}.
        int index = 0;
        int realIndex = 1;

        for (final DatabaseRowResult dbResult : databaseRowResults) {
            // don't add the table row if it has
            // not been compared yet
            if ((dbResult.getProgress() == IDataOverviewResults.EDataProgress.DONE)
                    && ((includeMatchingOption && (dbResult.getCompareIndex() == 100))
                            || (dbResult.getCompareIndex() < 100))) {
                indexToRealIndex.put(index, realIndex);
                realIndex++;
            }
            index++;
        }
        this.chapter = chapter;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnCount()
     */
    @Override
    public int getColumnCount() {
        // if auto sync then don't show the compare index column
        return isAutoSync ? 3 : 4;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnFieldName(int)
     */
    @Override
    public String getColumnFieldName(final int columnIndex) {
        switch (columnIndex) {
        case 0:
            return "Source_" + jobInfo.getJobSource().getName(); //$NON-NLS-1$
        case 1:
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
            return jobInfo.getJobSource().getName();
        case 1:
            assert jobInfo.getJobTargets().size() == 1;
            return jobInfo.getJobTargets().get(0).getName();
        case 2:
            return Messages.PROGRESS;
        case 3:
            // In auto sync the column is hidden, so its header is blank.
            return isAutoSync ? "" : Messages.COMPARE_INDEX; //$NON-NLS-1$
        default:
            throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED,
                    Integer.valueOf(columnIndex)));
        }
    } // end of function getColumnName

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getColumnType(int)
     */
    @Override
    public ICMReportTableModel.EColumnType getColumnType(final int columnIndex) {
        // Every column is text, including the compare index, which is formatted through a message.
        switch (columnIndex) {
        case 0:
        case 1:
        case 2:
        case 3:
            return ICMReportTableModel.EColumnType.STRING;
        default:
            return ICMReportTableModel.EColumnType.STRING;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.report.components.table.AbstractCMReportTableModel
     * #getRowCount()
     */
    @Override
    public int getRowCount() {
        // Counts every result, including those that have no entry in indexToRealIndex.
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
            // A progress value other than these four falls into case 3 and returns the compare
            // index text.
            if (databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.NOTHING_TO_COMPARE) {
                return Messages.NOTHING_TO_COMPARE;
            } else if (databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.CANCELLED) {
                return Messages.CANCELLED;
            } else if (databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.FAILED) {
                return Messages.FAILED;
            } else if (databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.DONE) {
                return Messages.DONE;
            } // end of if
        case 3:
            // -1 means no index is available, shown as a blank cell.
            if (databaseRowResult.getCompareIndex() == -1) {
                return ""; //$NON-NLS-1$
            } // end of if
            return Messages.bind(Messages.COMPARE_INDEX_MATCH,
                    Integer.valueOf(databaseRowResult.getCompareIndex()));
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
        switch (columnIndex) {
        case 2:
        case 3:
            // The progress and compare index columns get a fixed width; the other columns keep the
            // base width.
            return 50;
        default:
            return super.getColumnWidth(columnIndex);
        } // end of switch
    }

}
