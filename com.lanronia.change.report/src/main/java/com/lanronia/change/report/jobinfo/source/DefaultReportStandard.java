/*
 * Describes a standard as a report source by its name alone; its properties are a name row and a
 * fixed type row.
 */
package com.lanronia.change.report.jobinfo.source;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Standard used as a report source: known by its name only.
 */
public class DefaultReportStandard implements IReportStandard {

	private String standardName;

	public DefaultReportStandard(String standardName) {
		this.standardName = standardName;
	}

	@Override
	public String getName() {
		return standardName;
	}

	@Override
	public Map<String, String> getProperties() {
		// LinkedHashMap keeps insertion order, so the name row comes before the type row.
		Map<String, String> props = new LinkedHashMap<String, String>();
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_NAME, getName());
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_TYPE, Messages.DefaultReportStandard_STANDARD);
		return props;
	}
}
