/*
 * Limits job command extraction to five report formats: CSV, HTML, PDF, RTF and XML.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.scripts.model.ReportType;

public class SchemaArchiveCommandExtractor extends AbstractJobCommandExtractor {

	public SchemaArchiveCommandExtractor() {
		super();
	}

	public boolean isSupportedType(ReportType type) {
		// Any other type, including null, is rejected.
		if (type != ReportType.CSV && type != ReportType.HTML && type != ReportType.PDF
				&& type != ReportType.RTF && type != ReportType.XML) {
			return false;
		}
		return true;
	}

}
