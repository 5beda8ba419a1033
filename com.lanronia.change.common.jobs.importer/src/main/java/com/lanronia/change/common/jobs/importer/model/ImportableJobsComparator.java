package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.Comparator;

/**
 * A comparator that orders the importable jobs by name, ignoring case first (so the jobs show in
 * alphabetical order), then by the job type of their containers. Two jobs compare as equal only
 * when both their names and their job types are equal, so a set ordered by it keeps one job per
 * name and type, while jobs of different types that share a name are all kept.
 */
public final class ImportableJobsComparator implements Comparator<IImportableJobInfo> {

	public static final ImportableJobsComparator INSTANCE = new ImportableJobsComparator();

	private ImportableJobsComparator() {
		// Use INSTANCE
	}

	@Override
	public int compare(IImportableJobInfo o1, IImportableJobInfo o2) {
		int result = compare(o1.getName(), o2.getName());
		if (result == 0) {
			result = compare(getJobType(o1), getJobType(o2));
		}
		return result;
	}

	/**
	 * Null names sort first; other names ignoring case, and names that differ only in case in
	 * their natural order.
	 */
	private static int compare(String name1, String name2) {
		if (name1 == null || name2 == null) {
			return name1 == null ? (name2 == null ? 0 : -1) : 1;
		}
		int result = name1.compareToIgnoreCase(name2);
		return result != 0 ? result : name1.compareTo(name2);
	}

	/**
	 * Jobs without a job type sort before the others, which follow the order of the job types.
	 */
	private static int compare(EnumJobType type1, EnumJobType type2) {
		if (type1 == null || type2 == null) {
			return type1 == null ? (type2 == null ? 0 : -1) : 1;
		}
		return type1.compareTo(type2);
	}

	private static EnumJobType getJobType(IImportableJobInfo info) {
		return info.getContainer() == null ? null : info.getContainer().getJobType();
	}
}
