package com.lanronia.change.config.jobs.archive;

import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.scripts.model.ReportType;

/**
 * This class is responsible for extracting the command line options for all of the
 * supported reports for an archive job. The bulk of the extraction is done in
 * the {@link AbstractJobCommandExtractor}. This class is only responsible for
 * identifying which report types are supported by this specific job type.
 * 
 */
public class ArchiveCommandExtractor extends
        AbstractJobCommandExtractor {

	/**
	 * This operation checks to see if the provided report type represents one of
	 * the report types that are supported by archive jobs. If it does then the method
	 * will return true. If it does not, then it will return false.
	 * @param type The report type under test
	 * @return true if the report type is supported. Otherwise returns false.
	 * 
	 */
	public boolean isSupportedType(ReportType type) {
		// Only CSV, HTML, PDF, RTF and XML reports are supported for archive jobs; every other
		// report type, and null, gives false.
		if (type != ReportType.CSV && type != ReportType.HTML && type != ReportType.PDF && type != ReportType.RTF
				&& type != ReportType.XML) {
			return false;
		}

		return true;
	}
}
