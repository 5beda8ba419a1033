package com.lanronia.change.config.ui.dialogs;

import java.util.Comparator;

/**
 * Comparator that sorts configuration archive job versions in the reverse
 * order of {@link ArchiveJobVersionComparator}.
 * 
 */
public class ArchiveJobVersionReverseComparator implements Comparator {
	private ArchiveJobVersionComparator comparator = new ArchiveJobVersionComparator();

	public int compare(Object o1, Object o2) {
		// Swapping the arguments reverses the order, so the most recent version comes first and
		// nulls come last.
		return comparator.compare(o2, o1);
	}
}
