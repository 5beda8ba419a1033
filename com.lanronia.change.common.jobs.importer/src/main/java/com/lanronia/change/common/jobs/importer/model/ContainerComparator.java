package com.lanronia.change.common.jobs.importer.model;

import java.util.Comparator;

/**
 * A compator that compares the containers by name.
 * 
 */
public class ContainerComparator implements Comparator<IImportableJobInfoContainer> {

	@Override
	public int compare(IImportableJobInfoContainer o1, IImportableJobInfoContainer o2) {
		// Ordering uses String.compareTo, so it is case-sensitive and a null name throws.
		return o1.getName().compareTo(o2.getName());
	}
}
