package com.lanronia.change.config.jobs.comparison;

import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.scripts.model.ReportType;

/**
 * This is our provider for command extraction.
 */
public class ConfigCommandExtractor extends AbstractJobCommandExtractor {

	/**
	 * Does CCT provide a command for the specified report type?
	 * Supported are CSV, HTML, PDF, RTF and XML.
	 */
	@Override
	public boolean isSupportedType(ReportType type) {
		// A null type matches none of the listed constants, so it is reported as unsupported.
		if (type == ReportType.CSV ||
				type == ReportType.HTML ||
				type == ReportType.PDF ||
				type == ReportType.RTF ||
				type == ReportType.XML) {
			return true;
		}
		return false;
	}
	
}
