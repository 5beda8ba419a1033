/*
 * Represents one line of an overview table that summarizes a single table comparison. It shows the
 * source and target table names, row counts for matched, left-only, right-only and different rows,
 * and how many rows are marked for each resolve direction. The column constants fix the index of
 * each value, and the header constants hold the matching labels. getColumnValue routes an index to
 * its getter, and each getter reads straight from the wrapped comparison result.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;

public class ResultsOverviewRow {
	/**
	 * Indexes 0 to 7 are each used exactly once, so COLUMN_COUNT must grow with any new column.
	 */
	public static final int COLUMN_COUNT = 8;
	public static final int COLUMN_SOURCE = 0;
	public static final int COLUMN_TARGET = 1;
	public static final int COLUMN_MATCHED = 2;
	public static final int COLUMN_ONLY_IN_LEFT = 3;
	public static final int COLUMN_ONLY_IN_RIGHT = 4;
	public static final int COLUMN_DIFFERENT = 5;
	public static final int COLUMN_SOURCE_TO_TARGET = 6;
	public static final int COLUMN_TARGET_TO_SOURCE = 7;

	public static final String HEADER_SOURCE_TABLE = Messages.ResultsOverviewRow_HeaderSource;
	public static final String HEADER_TARGET_TABLE = Messages.ResultsOverviewRow_HeaderTarget;
	public static final String HEADER_MATCHED = Messages.ResultsOverviewRow_HeaderMatched;
	public static final String HEADER_ONLY_IN_LEFT = Messages.ResultsOverviewRow_HeaderLeft;
	public static final String HEADER_ONLY_IN_RIGHT = Messages.ResultsOverviewRow_HeaderRight;
	public static final String HEADER_DIFFERENT = Messages.ResultsOverviewRow_HeaderDifferent;
	public static final String HEADER_SOURCE_TO_TARGET = Messages.ResultsPage_SourceTotarget;
	public static final String HEADER_TARGET_TO_SOURCE = Messages.ResultsPage_TargetToSource;

	private IAtomComparisonResult result;

	public ResultsOverviewRow(IAtomComparisonResult result) {
		super();
		this.result = result;
	}

	public IAtomComparisonResult getResultObject() {
		return result;
	}

	public Object getColumnValue(int index) {
		// The branch order differs from the index order, but each index maps to exactly one
		// getter. Indexes outside 0 to 7 give null.
		if (index == COLUMN_SOURCE) {
			return getSource();
		} else if (index == COLUMN_TARGET) {
			return getTarget();
		} else if (index == COLUMN_MATCHED) {
			return getMatched();
		} else if (index == COLUMN_DIFFERENT) {
			return getDifferent();
		} else if (index == COLUMN_ONLY_IN_LEFT) {
			return getOnlyInLeft();
		} else if (index == COLUMN_ONLY_IN_RIGHT) {
			return getOnlyInRight();
		} else if (index == COLUMN_SOURCE_TO_TARGET) {
			return getSourceToTarget();
		} else if (index == COLUMN_TARGET_TO_SOURCE) {
			return getTargetToSource();
		}

		return null;
	}

	public Integer getSourceToTarget() {
		// Every getter returns null when the row wraps no result, so callers get null rather than
		// a count.
		if (result != null) {
			return result.getNumberOfMarkedSourceToTargetRows();
		}

		return null;
	}

	public Integer getTargetToSource() {
		if (result != null) {
			return result.getNumberOfMarkedTargetToSourceRows();
		}

		return null;
	}

	public String getSource() {
		if (result != null) {
			return result.getSourceAtomName();
		}
		return null;
	}

	public String getTarget() {
		if (result != null) {
			return result.getTargetAtomName();
		}
		return null;
	}

	public Integer getMatched() {
		if (result != null) {
			return result.getMatchedRowCount();
		}
		return null;
	}

	public Integer getOnlyInLeft() {
		if (result != null) {
			return result.getLeftOnlyRowCount();
		}
		return null;
	}

	public Integer getOnlyInRight() {
		if (result != null) {
			return result.getRightOnlyRowCount();
		}
		return null;
	}

	public Integer getDifferent() {
		if (result != null) {
			return result.getDifferentRowCount();
		}
		return null;
	}
}
