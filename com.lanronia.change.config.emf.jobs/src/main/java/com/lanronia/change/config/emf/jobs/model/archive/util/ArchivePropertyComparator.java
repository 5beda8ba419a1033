/*
 * Orders archive configuration properties by source name, then by property name, both compared
 * ignoring case.
 */
package com.lanronia.change.config.emf.jobs.model.archive.util;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;

import java.util.Comparator;

/**
 * Compare two archive config properties for sorting.
 * 
 */
public class ArchivePropertyComparator implements
		Comparator<ArchiveConfigurationProperty> {

	@Override
	public int compare(ArchiveConfigurationProperty o1,
			ArchiveConfigurationProperty o2) {
		assert o1 != null;
		assert o2 != null;

		int source = o1.getSourceName().compareToIgnoreCase(o2.getSourceName());

		// Both names must be non-null on each side. A source tie such as "DB" against "db" falls
		// through to the property name.
		if (source == 0) {
			return o1.getPropertyName().compareToIgnoreCase(
					o2.getPropertyName());
		}

		return source;
	}
}
