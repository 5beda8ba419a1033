package com.lanronia.change.schema.jobs.comparison;

import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.scripts.model.ReportType;

/**
 * Create a command to execute from a given scheduled schema comparison job.
 */
public class SchemaComparisonCommandExtractor extends
		AbstractJobCommandExtractor
{
	/**
	 * Scheduled schema comparisons can only produce CSV, HTML, PDF, RTF or XML reports; any other
	 * type, and null, is rejected.
	 */
	@Override
	public boolean isSupportedType(ReportType type)
	{
		if (type == ReportType.CSV || type == ReportType.HTML
				|| type == ReportType.PDF || type == ReportType.RTF
				|| type == ReportType.XML)
		{
			return true;
		}
		return false;
	}
}
