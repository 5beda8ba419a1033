package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;

import java.util.Comparator;

/**
 * Comparator for sorting configuration archive job versions. Special versions
 * (create and use new version, most recent version, second most recent
 * version) get a priority that is compared first; versions of equal priority
 * are sorted by version number.
 * 
 */
public class ArchiveJobVersionComparator implements Comparator {
	/**
	 * Priority of the base.
	 */
	public static final int BASE_P = 0;
	/**
	 * Priority of the create and use new version.
	 */
	public static final int CREATE_AND_USE_NEW_VERSION_P = 12;
	/**
	 * Priority of the most recent version.
	 */
	public static final int MOST_RECENT_VERSION_P = 100;
	/**
	 * Priority of the second most recent version.
	 */
	public static final int SECOND_MOST_RECENT_VERSION_P = 25;

	public int compare(Object o1, Object o2) {
		// Nulls sort before any version, and two nulls compare as equal.
		if (o1 == null && o2 == null)
			return 0;
		if (o1 != null && o2 == null)
			return 1;
		if (o1 == null && o2 != null)
			return -1;

		ConfigurationArchiveJobVersion v1 = (ConfigurationArchiveJobVersion) o1;
		ConfigurationArchiveJobVersion v2 = (ConfigurationArchiveJobVersion) o2;
		// Priority is compared first: base 0, create new 12, second most recent 25, most recent
		// 100. In ascending order the most recent version comes last.
		int p1 = getPriority(v1);
		int p2 = getPriority(v2);

		if (p1 == p2) {
			// Equal priorities fall back to the version number. For example, base versions 3 and 7
			// sort as 3 first.
			return v1.getVersionNumber().compareTo(v2.getVersionNumber());
		} else if (p1 < p2) {
			return -1;
		} else if (p1 > p2) {
			return 1;
		} else {
			// This should never happen
			return 0;
		}
	}

	/**
	 * Returns the priority of a given version.
	 * 
	 * @param version
	 *            the version to rate
	 * @return the priority of the version
	 */
	public int getPriority(ConfigurationArchiveJobVersion version) {
		// The checks run in this order, so a version that passes several of them gets the priority
		// of the first match.
		if (ArchiveUtils.isCreateAndUseNewVersion(version))
			return CREATE_AND_USE_NEW_VERSION_P;
		else if (ArchiveUtils.isMostRecentVersion(version))
			return MOST_RECENT_VERSION_P;
		else if (ArchiveUtils.isSecondMostRecentVersion(version))
			return SECOND_MOST_RECENT_VERSION_P;
		else
			return BASE_P;
	}
}
