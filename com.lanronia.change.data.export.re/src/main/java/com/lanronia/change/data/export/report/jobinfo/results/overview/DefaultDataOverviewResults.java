/*
 * Holds the summary counts of a data job and a growing list of per-database rows for a report. The
 * constructor decides which counts are filled. The one-argument form sets only the moved count,
 * and the two-argument form sets matched and not-matched; any count not passed stays at zero. Rows
 * are appended through addDatabaseRowResult, and the getter returns that same list, so callers see
 * later additions.
 */
package com.lanronia.change.data.export.report.jobinfo.results.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Default model for {@link IDataOverviewResults}
 *
 */
public class DefaultDataOverviewResults implements IDataOverviewResults
{
    private List<DatabaseRowResult> databaseRowResults = new ArrayList<DatabaseRowResult>();

    private int rowsMatched;
    private int rowsNotMatched;
    private int rowsMoved;

    /**
     * Create a default data overview for the migration job.
     * @param rowsMoved The count of all rows moved.
     */
    public DefaultDataOverviewResults(int rowsMoved)
    {
    	this.rowsMoved = rowsMoved;
    }

    public DefaultDataOverviewResults(int rowsMatched, int rowsNotMatched)
    {
    	this.rowsMatched = rowsMatched;
        this.rowsNotMatched = rowsNotMatched;
    }

    @Override
    public void addDatabaseRowResult(DatabaseRowResult rowResult)
    {
        databaseRowResults.add(rowResult);
    }

    @Override
    public List<DatabaseRowResult> getDatabaseRowResults()
    {
        return databaseRowResults;
    }

    @Override
    public int getRowsMatched()
    {
        return rowsMatched;
    }

    @Override
    public int getRowsNotMatched()
    {
        return rowsNotMatched;
    }

	@Override
	public int getRowsMoved() {
		return rowsMoved;
	}
}
