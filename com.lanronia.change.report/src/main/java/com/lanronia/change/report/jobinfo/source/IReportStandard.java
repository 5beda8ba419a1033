package com.lanronia.change.report.jobinfo.source;

/**
 * Marker sub-interface of IReportJobSource that adds no members of its own.
 */
public interface IReportStandard extends IReportJobSource {

}
