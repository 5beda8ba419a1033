package com.lanronia.change.config.export.report.jobinfo.results.archive;

import com.lanronia.change.report.jobinfo.IReportJobResult;

import java.util.List;

/**
 * Read-only access to one configuration version: group names, the property names within a group,
 * and each property's value. Names passed back in should come from the listing methods.
 */
public interface IConfigurationArchiveResults extends IReportJobResult {

	/**
	 * Returns versionName
	 *
	 * @return the name of this version
	 */
	public String getVersionName();


	/**
	 * Returns propertyGroupName of all the property groups
	 *
	 * @return a list of all property group names for this job
	 */
	public List<String> getPropertyGroupNames();

	/**
	 * Returns propertyName of all the property names in a group
	 *
	 * @param group the group to retrieve property names for
	 * @return a list of property names for a group
	 */
	public List<String> getPropertyNames(String group);

	/**
	 * Returns value of a property
	 *
	 * @param group the group to which the property belongs
	 * @param property the property to retrieve the value for
	 * @return the value of this property
	 */
	public String getValue(String group, String property);
}
