package com.lanronia.change.report.jobinfo.source;

import java.util.Map;

/**
 * Base of every source a report describes: a display name plus attribute/value pairs.
 */
public interface IReportJobSource {
	/**
	 * @return The name of the source. For a source this would typically be the archive or data source name.
	 * For a masked source this would typically be the executing data source or destination data source.
	 */
	public String getName();

	/**
	 * @return should be a map in the form <attribute, value>. Typically this would be
	 * user name &amp; host information
	 */
	public Map<String, String> getProperties();
}
