/*
 * Wraps one TableRowResult so report code can use it as an IDataDetailResult. The row is set once
 * at construction and the getter returns it unchanged.
 */
package com.lanronia.change.data.export.report.jobinfo.results.detail;

import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;

/**
 * Default Business Logic for {@link IDataDetailResult}
 *
 */
public class DefaultDataDetailResult implements IDataDetailResult
{
    private TableRowResult tableRowResult;

    /**
     * Constructor for default detailed results.
     */
    public DefaultDataDetailResult(TableRowResult tableRowResult)
    {
        this.tableRowResult = tableRowResult;
    }

    @Override
    public TableRowResult getTableRowResult()
    {
        return this.tableRowResult;
    }
}
