package com.lanronia.change.data.export.report.jobinfo.results.detail;

import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.report.jobinfo.IReportJobResult;

/**
 * Interface for Data Job Info line item.
 *
 */
public interface IDataDetailResult extends IReportJobResult
{
    /**
     * @return the table row result
     */
    TableRowResult getTableRowResult();
}
