package com.lanronia.change.data.export.report.jobinfo.results.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.report.jobinfo.IReportJobResult;

import java.util.List;

/**
 * Interface used to get data overview results.
 *
 */
public interface IDataOverviewResults extends IReportJobResult
{
    /**
     * The possible progress between a source and target node pair
     */
    enum EDataProgress
    {
        /** Nothing to compare */
        NOTHING_TO_COMPARE,
        /** Done comparing. */
        DONE,
        /** Cancelled. */
        CANCELLED,
        /** Comparison failed * */
        FAILED
    }

    /**
     * @return the number of rows that match
     */
    int getRowsMatched();

    /**
     * @return the number of rows that don't match
     */
    int getRowsNotMatched();
    
    /**
     * @return the number of rows that were successfully moved during a data migration job.
     */
    int getRowsMoved();

    /**
     * @param rowResult
     *            the database row result to add
     */
    void addDatabaseRowResult(DatabaseRowResult rowResult);

    /**
     * @return the list of all database row results
     */
    List<DatabaseRowResult> getDatabaseRowResults();
}
