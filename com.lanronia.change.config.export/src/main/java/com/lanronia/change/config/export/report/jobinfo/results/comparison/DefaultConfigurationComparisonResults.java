package com.lanronia.change.config.export.report.jobinfo.results.comparison;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three counts are taken as given and never derived from the map, so they can disagree with
 * its contents.
 */
public class DefaultConfigurationComparisonResults implements IConfigurationComparisonResults {

	private int passedCount;

	private int failedCount;

	private int notFoundCount;

	/**
	 * Double Map that stores property values by groupName and by propertyName
	 */
	private Map<String, Map<String, PropertyValue>> propertyValueMap;

	/**
	 * Double Map holding only the unmatched and not found property values
	 */
	private Map<String, Map<String, PropertyValue>> unmatchedPropertyValueMap;

	private static class CaseInsensitiveStringComparator implements Comparator<String> {

		@Override
		public int compare(String o1, String o2) {
			return o1.toLowerCase().compareTo(o2.toLowerCase());
		}
	}

	/**
	 * Creates the DefaultConfigurationComparisonResults
	 *
	 * @param passedCount
	 *            The count for when a result is matched
	 * @param failedCount
	 *            The count for when a result is not matched
	 * @param notFoundCount
	 *            The count for when a result is not found
	 * @param propertyValueMap
	 *            The map of all property values by group and property name
	 */
	public DefaultConfigurationComparisonResults(int passedCount, int failedCount, int notFoundCount,
			Map<String, Map<String, PropertyValue>> propertyValueMap) {
		this.passedCount = passedCount;
		this.failedCount = failedCount;
		this.notFoundCount = notFoundCount;
		this.propertyValueMap = propertyValueMap;
		// The unmatched view is built once, here. Entries added to the caller's map afterwards
		// appear only when matching values are included.
		unmatchedPropertyValueMap = new HashMap<>();
		for (String group : propertyValueMap.keySet()) {
			for (String property : propertyValueMap.get(group).keySet()) {
				EConfigResult result = propertyValueMap.get(group).get(property).getResult();
				// Only UNMATCHED and NOTFOUND pass. MATCHED and a null result are left out of the
				// filtered view.
				if (result == EConfigResult.UNMATCHED || result == EConfigResult.NOTFOUND) {
					// A group is added at its first unmatched entry, so a group whose properties
					// all matched never appears. For example, group A with two matches and group B
					// with one match and one NOTFOUND leave only B, holding one property.
					if (!unmatchedPropertyValueMap.containsKey(group)) {
						unmatchedPropertyValueMap.put(group, new HashMap<String, PropertyValue>());
					}
					// Both views share the same PropertyValue object.
					unmatchedPropertyValueMap.get(group).put(property, propertyValueMap.get(group).get(property));
				}
			}
		}
	}

	@Override
	public String getOperator(String group, String property, boolean includeMatching) {
		return getPropertiesMap(includeMatching).get(group).get(property).getOperator();
	}

	@Override
	public List<String> getPropertyGroupNames(boolean includeMatching) {
		List<String> groups = new ArrayList<>();
		if (includeMatching) {
			groups.addAll(propertyValueMap.keySet());
		} else {
			groups.addAll(unmatchedPropertyValueMap.keySet());
		}
		Collections.sort(groups, new CaseInsensitiveStringComparator());
		return groups;
	}

	@Override
	public List<String> getPropertyNames(String group, boolean includeMatching) {
		List<String> properties = new ArrayList<>();
		if (includeMatching) {
			properties.addAll(propertyValueMap.get(group).keySet());
		} else {
			// With matching values excluded, a group with no unmatched entries has no map here,
			// and this line throws NullPointerException.
			properties.addAll(unmatchedPropertyValueMap.get(group).keySet());
		}
		Collections.sort(properties, new CaseInsensitiveStringComparator());
		return properties;
	}

	@Override
	public EConfigResult getResult(String group, String property, boolean includeMatching) {
		return getPropertiesMap(includeMatching).get(group).get(property).getResult();
	}

	/**
	 * Every lookup goes through this choice, so a property that matched is found only when
	 * includeMatching is true. Otherwise the chained get calls throw NullPointerException.
	 */
	private Map<String, Map<String, PropertyValue>> getPropertiesMap(boolean includeMatching) {
		return includeMatching ? propertyValueMap : unmatchedPropertyValueMap;
	}

	@Override
	public String getSourceValue(String group, String property, boolean includeMatching) {
		return getPropertiesMap(includeMatching).get(group).get(property).getSourceValue();
	}

	@Override
	public String getTargetValue(String group, String property, boolean includeMatching) {
		return getPropertiesMap(includeMatching).get(group).get(property).getTargetValue();
	}

	@Override
	public int getPassedCount() {
		return passedCount;
	}

	@Override
	public int getFailedCount() {
		return failedCount;
	}

	@Override
	public int getNotFoundCount() {
		return notFoundCount;
	}

	/**
	 * Value for a Property
	 */
	public static final class PropertyValue {
		/**
		 * Lookups use the map keys. This name is stored but not consulted by the results class.
		 */
		private String propertyName;

		private String sourceValue;

		private String operator;

		private EConfigResult result;

		private String targetValue;

		/**
		 * Creates the PropertyValue
		 *
		 * @param propertyName
		 *            The name for the propertyValue
		 * @param sourceValue
		 *            The value for the propertyValue on the source
		 * @param operator
		 *            The operator value for the propertyValue
		 * @param result
		 *            The EConfigResult value for the propertyValue
		 * @param targetValue
		 *            The value for the propertyValue on the target
		 */
		public PropertyValue(String propertyName, String sourceValue, String operator, EConfigResult result,
				String targetValue) {
			this.propertyName = propertyName;
			this.sourceValue = sourceValue;
			this.operator = operator;
			this.result = result;
			this.targetValue = targetValue;
		}

		/**
		 * Returns propertyName
		 *
		 * @return the name of this property
		 */
		public String getPropertyName() {
			return propertyName;
		}

		/**
		 * Returns sourceValue
		 *
		 * @return the value for this property on the source
		 */
		public String getSourceValue() {
			return sourceValue;
		}

		/**
		 * Returns operator
		 *
		 * @return the operator value for this property
		 */
		public String getOperator() {
			return operator;
		}

		/**
		 * Returns result
		 *
		 * @return the result for this property
		 */
		public EConfigResult getResult() {
			return result;
		}

		/**
		 * Returns targetValue
		 *
		 * @return the value for this property on the target
		 */
		public String getTargetValue() {
			return targetValue;
		}
	}
}
