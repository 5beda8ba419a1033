/*
 * Fixed six-column layout for comparison rows: source, target, progress, compare index, results
 * and status at indexes 0 to 5. Each getter returns a new Integer holding its constant. The
 * compare-index slot sits before the results column.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

public class ComparisonRowDescriptor implements IDatabaseRowDescriptor 
{
	private static final int COLUMN_COUNT = 6;

	private static final int COLUMN_SOURCE = 0;
	private static final int COLUMN_TARGET = 1;
	private static final int COLUMN_PROGRESS = 2;
	private static final int COLUMN_INDEX = 3;
	private static final int COLUMN_RESULTS = 4;
	private static final int COLUMN_STATUS = 5;

	public Integer getColumnResultIndex() {
		return new Integer(COLUMN_RESULTS);
	}

	public Integer getColumnSourceIndex() {
		return new Integer(COLUMN_SOURCE);
	}

	public Integer getColumnTargetIndex() {
		return new Integer(COLUMN_TARGET);
	}

	public Integer getColumnStatusIndex() {
		return new Integer(COLUMN_STATUS);
	}

	public Integer getColumnProgressIndex() {
		return new Integer(COLUMN_PROGRESS);
	}
	
	public Integer getColumnCompareIndex() {
		return new Integer(COLUMN_INDEX);
	}

	public Integer getColumnCount() {
		return new Integer(COLUMN_COUNT);
	}
}
