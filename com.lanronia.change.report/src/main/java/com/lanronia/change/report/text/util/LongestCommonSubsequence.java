package com.lanronia.change.report.text.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares two sequences X and Y through their longest common subsequence and lists the
 * difference: the values both share (NONE), the values only X has (REMOVE) and the values only Y
 * has (ADD), in sequence order. Subclasses give access to the two sequences.
 *
 * @param <VALUE> the type of the values compared with equals
 */
public abstract class LongestCommonSubsequence<VALUE> {

	/**
	 * How a value of the difference stands in the two sequences; the marker is what a report
	 * shows for it.
	 */
	public enum DiffType {
		ADD("+"), //$NON-NLS-1$
		REMOVE("-"), //$NON-NLS-1$
		NONE(" "); //$NON-NLS-1$

		private final String val;

		private DiffType(String val) {
			this.val = val;
		}

		public String getVal() {
			return val;
		}
	}

	/**
	 * One value of the difference and how it stands.
	 */
	public static class DiffEntry<VALUE> {
		private final DiffType type;
		private final VALUE value;

		public DiffEntry(DiffType type, VALUE value) {
			this.type = type;
			this.value = value;
		}

		public DiffType getType() {
			return type;
		}

		public VALUE getValue() {
			return value;
		}
	}

	protected abstract int lengthOfX();

	protected abstract int lengthOfY();

	protected abstract VALUE valueOfX(int index);

	protected abstract VALUE valueOfY(int index);

	/**
	 * @return the difference of X and Y: every value of both, shared values once; where the
	 *         sequences part, the values only X has come before those only Y has
	 */
	public List<DiffEntry<VALUE>> diff() {
		int m = lengthOfX();
		int n = lengthOfY();
		// lengths[i][j]: length of the longest common subsequence of X from i and Y from j
		int[][] lengths = new int[m + 1][n + 1];
		for (int i = m - 1; i >= 0; i--) {
			for (int j = n - 1; j >= 0; j--) {
				if (same(valueOfX(i), valueOfY(j))) {
					lengths[i][j] = lengths[i + 1][j + 1] + 1;
				} else {
					lengths[i][j] = Math.max(lengths[i + 1][j], lengths[i][j + 1]);
				}
			}
		}
		List<DiffEntry<VALUE>> entries = new ArrayList<DiffEntry<VALUE>>();
		int i = 0;
		int j = 0;
		while (i < m && j < n) {
			if (same(valueOfX(i), valueOfY(j))) {
				entries.add(new DiffEntry<VALUE>(DiffType.NONE, valueOfX(i)));
				i++;
				j++;
			} else if (lengths[i + 1][j] >= lengths[i][j + 1]) {
				entries.add(new DiffEntry<VALUE>(DiffType.REMOVE, valueOfX(i)));
				i++;
			} else {
				entries.add(new DiffEntry<VALUE>(DiffType.ADD, valueOfY(j)));
				j++;
			}
		}
		for (; i < m; i++) {
			entries.add(new DiffEntry<VALUE>(DiffType.REMOVE, valueOfX(i)));
		}
		for (; j < n; j++) {
			entries.add(new DiffEntry<VALUE>(DiffType.ADD, valueOfY(j)));
		}
		return entries;
	}

	private boolean same(VALUE x, VALUE y) {
		return x == null ? y == null : x.equals(y);
	}
}
