package com.lanronia.change.data.export.report.jobinfo.results.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A single row of databases results at the jobinfo level
 *
 */
public class ColumnRowResult
{
    private List<ColumnResult> columnResults;

    /**
     * constructor for a single row.
     */
    public ColumnRowResult()
    {
        // Starts empty, so a row with no columns gives an empty list, never null.
        columnResults = new ArrayList<ColumnResult>();
    }

    /**
     * @return the columnResult list
     */
    public List<ColumnResult> getColumnResults()
    {
        // Returns the live list rather than a copy, so changes made through it alter this row.
        return columnResults;
    }

    /**
     * @param columnResult
     *            the columnResult to add
     */
    public void addColumnResult(ColumnResult columnResult)
    {
        columnResults.add(columnResult);
    }
}
