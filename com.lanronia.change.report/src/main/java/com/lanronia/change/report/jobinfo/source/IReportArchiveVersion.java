/*
 * Job source exposing an archive's version and creation date strings plus its source data source.
 */
package com.lanronia.change.report.jobinfo.source;

public interface IReportArchiveVersion extends IReportJobSource {
	public String getArchiveVersion();
	public IReportDataSource getArchiveSourceDataSource();
	public String getArchiveCreationDate();
}
