package com.lanronia.change.config.export.report.jobinfo.results.comparison;

import com.lanronia.change.report.jobinfo.IReportJobResult;

import java.util.List;

/**
 * Comparison outcome for one target, keyed by group and then by property. The includeMatching flag
 * picks between every compared property and only the unmatched or not-found ones. Names listed
 * with one flag value should therefore be looked up with the same value, since a matched property
 * listed with true is absent from the filtered view. The passed, failed and not-found counts are
 * reported apart from the listed properties and are not recomputed from them.
 */
public interface IConfigurationComparisonResults extends IReportJobResult {

	/**
	 * Returns propertyGroupName of all the property groups
	 *
	 * @param includeMatching true to include the matched values in theGroupNames,
	 *                        false to only include the unmatched values in the
	 *                        GroupName
	 * @return a list of all property group names for this job
	 */
	public List<String> getPropertyGroupNames(boolean includeMatching);

	/**
	 * Returns propertyName of all the property names in a group
	 *
	 * @param group           the group to retrieve property names for
	 * @param includeMatching true to include the matched values in the
	 *                        PropertyNames, false to only include the unmatched
	 *                        values in the PropertyName
	 * @return a list of property names for a group
	 */
	public List<String> getPropertyNames(String group, boolean includeMatching);
	
	/**
	 * Returns sourceValue of a property
	 *
	 * @param group           the group to which the property belongs
	 * @param property        the property to retrieve the sourceValue for
	 * @param includeMatching true to include the matched values, false to only
	 *                        include the unmatched values
	 * @return the sourceValue of this property
	 */
	public String getSourceValue(String group, String property, boolean includeMatching);

	/**
	 * Returns operator of a property
	 *
	 * @param group           the group to which the property belongs
	 * @param property        the property to retrieve the operator for
	 * @param includeMatching true to include the matched values, false to only
	 *                        include the unmatched values
	 * @return the operator of this property
	 */
	public String getOperator(String group, String property, boolean includeMatching);

	/**
	 * Returns result of a property
	 *
	 * @param group           the group to which the property belongs
	 * @param property        the property to retrieve the result for
	 * @param includeMatching true to include the matched values, false to only
	 *                        include the unmatched values
	 * @return the result of this property
	 */
	public EConfigResult getResult(String group, String property, boolean includeMatching);

	/**
	 * Returns targetValue of a property
	 *
	 * @param group           the group to which the property belongs
	 * @param property        the property to retrieve the targetValue for
	 * @param includeMatching true to include the matched values, false to only
	 *                        include the unmatched values
	 * @return the targetValue of this property
	 */
	public String getTargetValue(String group, String property, boolean includeMatching);

	/**
	 * Retrieves the passed count
	 * 
	 * @return the count of matched results
	 */
	public int getPassedCount();

	/**
	 * Retrieves the failed count
	 * 
	 * @return the count of unmatched results
	 */
	public int getFailedCount();

	/**
	 * Retrieves the not found count
	 * 
	 * @return the count of not found results
	 */
	public int getNotFoundCount();

	/**
	 * EConfigResults
	 *
	 */
	public static enum EConfigResult {
		/**
		 * a matched result
		 */
		MATCHED,

		/**
		 * a not found result
		 */
		NOTFOUND,

		/**
		 * a unmatched result
		 */
		UNMATCHED,
	}
}
