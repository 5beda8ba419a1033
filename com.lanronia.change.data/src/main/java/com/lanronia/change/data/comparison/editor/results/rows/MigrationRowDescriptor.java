/*
 * Five-column layout for migration rows: source, target, progress, results and status at indexes 0
 * to 4. It has no compare-index column, so results and status sit one index lower than in the
 * comparison layout.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

public class MigrationRowDescriptor implements IDatabaseRowDescriptor 
{
	private static final int COLUMN_COUNT = 5;

	private static final int COLUMN_SOURCE = 0;
	private static final int COLUMN_TARGET = 1;
	private static final int COLUMN_PROGRESS = 2;
	private static final int COLUMN_RESULTS = 3;
	private static final int COLUMN_STATUS = 4;

	public Integer getColumnProgressIndex() {
		return new Integer(COLUMN_PROGRESS);
	}

	public Integer getColumnResultIndex() {
		return new Integer(COLUMN_RESULTS);
	}

	public Integer getColumnSourceIndex() {
		return new Integer(COLUMN_SOURCE);
	}

	public Integer getColumnStatusIndex() {
		return new Integer(COLUMN_STATUS);
	}

	public Integer getColumnTargetIndex() {
		return new Integer(COLUMN_TARGET);
	}

	public Integer getColumnCount() {
		return new Integer(COLUMN_COUNT);
	}
}
