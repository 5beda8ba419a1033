package com.lanronia.change.report.jobinfo;

/**
 * Marker interface for the results of a report job.
 */
public interface IReportJobResult {

}
