package com.lanronia.change.data.export.report.jobinfo.results.model;

import com.lanronia.change.data.export.report.jobinfo.results.overview.IDataOverviewResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the data and display properties of a database result at the job info level.
 *
 */
public class DatabaseRowResult
{

    private String source;
    private String target;
    private IDataOverviewResults.EDataProgress progress;
    /**
     * compareIndex is stored as given; its range is not checked here.
     */
    private int compareIndex;
    private List<TableRowResult> tableRows;

    /**
     * Constructor for a single row.
     */
    public DatabaseRowResult(String source, String target, IDataOverviewResults.EDataProgress progress, int compareIndex)
    {
        this.source = source;
        this.target = target;
        this.progress = progress;
        this.compareIndex = compareIndex;
        // Tables are always added afterwards through addTableRowResult, and the list keeps the
        // order they were added in.
        this.tableRows = new ArrayList<TableRowResult>();
    }

    /**
     * @return the source
     */
    public String getSource()
    {
        return source;
    }

    /**
     * @return the target
     */
    public String getTarget()
    {
        return target;
    }

    /**
     * @return the progress of the results
     */
    public IDataOverviewResults.EDataProgress getProgress()
    {
        return progress;
    }

    /**
     * @return the compare index of the job run.
     */
    public int getCompareIndex()
    {
        return compareIndex;
    }

    /**
     * @param rowResult
     *            the row result to add
     */
    public void addTableRowResult(TableRowResult rowResult)
    {
        tableRows.add(rowResult);
    }

    public List<TableRowResult> getTableRows()
    {
        // Returns the live list rather than a copy, so callers can add or remove tables directly.
        return tableRows;
    }
}
