package com.lanronia.change.report.jobinfo.source;

/**
 * Interface to allow for establishing the job meta data information for the
 * destination data source.
 */
public interface IReportMaskedSource extends IReportDataSource {
}
