/*
 * Limits the report types the base command extractor accepts to CSV, HTML, PDF, RTF and XML.
 */
package com.lanronia.change.data.jobs.schedule;

import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.scripts.model.ReportType;

public class DataCommandExtractor extends AbstractJobCommandExtractor {
	/**
	 * @see com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor#isSupportedType(com.lanronia.change.common.ui.scripts.model.ReportType)
	 */
	public boolean isSupportedType(ReportType reportType) {
		// Any other report type, including null, returns false.
		return reportType == ReportType.CSV || reportType == ReportType.HTML || reportType == ReportType.PDF
				|| reportType == ReportType.RTF || reportType == ReportType.XML;
	}
}
