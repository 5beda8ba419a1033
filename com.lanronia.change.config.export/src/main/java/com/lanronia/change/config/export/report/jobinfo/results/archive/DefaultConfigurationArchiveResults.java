/*
 * Holds one archived configuration version as a map of property values keyed by group name and
 * then property name. Group and property names are returned as new lists, sorted
 * case-insensitively on every call. Single values are read directly from the nested maps. The
 * version name comes from a localized message, and a null version number marks a new, unsaved
 * version.
 */
package com.lanronia.change.config.export.report.jobinfo.results.archive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DefaultConfigurationArchiveResults implements IConfigurationArchiveResults {

	private Integer versionNumber;

	/**
	 * Double Map that stores property values by groupName and by propertyName
	 */
	private Map<String, Map<String, String>> propertyValueMap;

	private static class CaseInsensitiveStringComparator implements Comparator<String> {

		@Override
		public int compare(String o1, String o2) {
			// Compares lower-cased copies, so "Alpha" and "alpha" are equal here and keep their
			// input order, since Collections.sort is stable.
			return o1.toLowerCase().compareTo(o2.toLowerCase());
		}
	}

	/**
	 * Creates the DefaultConfigurationArchiveResults
	 *
	 * @param versionNumber The version number for this archive
	 * @param propertyValueMap The map of all property values by group and
	 *            property name
	 */
	public DefaultConfigurationArchiveResults(Integer versionNumber, Map<String, Map<String, String>> propertyValueMap) {
		this.versionNumber = versionNumber;
		// Stores the caller's map reference, so later changes to that map show up in these
		// results.
		this.propertyValueMap = propertyValueMap;
	}
	
	@Override
	public List<String> getPropertyGroupNames() {
		List<String> groups = new ArrayList<>();
		groups.addAll(propertyValueMap.keySet());
		Collections.sort(groups, new CaseInsensitiveStringComparator());
		return groups;
	}

	@Override
	public List<String> getPropertyNames(String group) {
		List<String> properties = new ArrayList<>();
		// A group that is not in the map makes get return null, which throws a
		// NullPointerException here.
		properties.addAll(propertyValueMap.get(group).keySet());
		Collections.sort(properties, new CaseInsensitiveStringComparator());
		return properties;
	}

	@Override
	public String getValue(String group, String property) {
		// An unknown property in a known group returns null, while an unknown group throws a
		// NullPointerException.
		return propertyValueMap.get(group).get(property);
	}

	@Override
	public String getVersionName() {
		// With version 7, bind puts 7 into the version-number pattern; with null, the
		// unsaved-version text is returned instead.
		return versionNumber != null
				? Messages.bind(Messages.DefaultConfigurationArchiveResults_VersionNumber, versionNumber)
				: Messages.DefaultConfigurationArchiveResults_NewUnsavedVersion;
	}
}
