/*
 * Turns a data comparison result into CSV rows one step at a time, driven by the inherited state
 * field, which each step sets to choose the next. For each database container that passes
 * canGenerateSubreport, doDatabases emits one summary cell, doTablesHeading emits the column
 * titles, and doTables emits one row per table. Each section ends by setting state to Newline. The
 * current container and table are cached in fields advanced by gotoNextDatabase and gotoNextTable,
 * so each step reads what the previous step fetched.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.export.impl.CSVRow;

import java.text.MessageFormat;
import java.util.Iterator;

/**
 * 
 * Iterator working over the Comparison Result overview
 * 
 *         Process finite state engine with generative results.
 */
class DataResultIterator
		extends
		AbstractDataResultIterator<IDataComparisonResult, IAtomContainerComparisonResult> {

	private Iterator<IAtomComparisonResult> atomIterator;
	private IAtomContainerComparisonResult atomContainerComparisonResult;
	private IAtomComparisonResult atomComparisonResult;

	private boolean includeMatchingDatabaseLevel;
	private boolean includeMatchingTableLevel;

	public DataResultIterator(IDataComparisonResult result,
			boolean includeMatchingDatabaseLevel,
			boolean includeMatchingTableLevel) {
		super(result);
		this.includeMatchingDatabaseLevel = includeMatchingDatabaseLevel;
		this.includeMatchingTableLevel = includeMatchingTableLevel;
	}

	@Override
	protected CSVRow doDatabases() {
		CSVRow row = new CSVRow();
		doDatababe(row);

		return row;
	}

	/**
	 * Expects gotoNextDatabase to have set the current container. A rejected container is skipped
	 * by recursing onto the next one, writing into the same row; if none remain, the row stays
	 * empty and state becomes Newline.
	 */
	private CSVRow doDatababe(CSVRow row) {
		if (canGenerateSubreport()) {
			DatabaseRow dbRow = new DatabaseRow(atomContainerComparisonResult);
			String databases = MessageFormat.format(
					Messages.DataResultIterator_VS,
					dbRow.getColumnValue(DatabaseRow.COLUMN_SOURCE),
					dbRow.getColumnValue(DatabaseRow.COLUMN_TARGET),
					dbRow.getColumnValue(DatabaseRow.COLUMN_PROGRESS),
					dbRow.getColumnValue(DatabaseRow.COLUMN_INDEX));

			row.addValue(databases);

			// A failed container reaches this point only when includeMatchingDatabaseLevel is
			// true, and its tables are then not listed.
			if (atomContainerComparisonResult.hasChangeError(true)) {
				state =  State.Newline;
			} else if (atomIterator.hasNext()) {
				// The first table is fetched here so that doTables can read it straight away.
				gotoNextTable();
				state = State.TablesHeading;
			} else {
				state = State.Newline;
			}
		} else {
			if (atomContainerIterator.hasNext()) {
				gotoNextDatabase();
				doDatababe(row);
			} else {
				state = State.Newline;
			}
		}
		return row;
	}

	@Override
	protected CSVRow doTablesHeading() {
		CSVRow row = new CSVRow();
		row.addValue(Messages.DataResultIterator_Source);
		row.addValue(Messages.DataResultIterator_Target);
		row.addValue(Messages.DataResultIterator_Matched);
		// doTables fills the NotMatched column from the different-row count, so these six titles
		// line up with its six values in this order.
		row.addValue(Messages.DataResultIterator_NotMatched);
		row.addValue(Messages.DataResultIterator_OnlyInSource);
		row.addValue(Messages.DataResultIterator_OnlyInTarget);
		state = State.Tables;
		return row;
	}

	@Override
	protected CSVRow doTables() {
		Integer matchedRowCount = atomComparisonResult.getMatchedRowCount();
		Integer rightOnlyRowCount = atomComparisonResult.getRightOnlyRowCount();
		Integer differentRowCount = atomComparisonResult.getDifferentRowCount();
		Integer leftOnlyRowCount = atomComparisonResult.getLeftOnlyRowCount();

		CSVRow row = null;

		// Without the table flag, a table with zero left-only, right-only and different rows is
		// skipped by recursing to the next table. The matched count is ignored, so a table with 50
		// matched rows and 0 elsewhere is skipped.
		if (!includeMatchingTableLevel && rightOnlyRowCount == 0
				&& differentRowCount == 0 && leftOnlyRowCount == 0) {
			if (atomIterator.hasNext()) {
				gotoNextTable();
				row = doTables();
			} else {
				state = State.Newline;
			}
		} else {
			row = new CSVRow();
			row.addValue(atomComparisonResult.getSourceAtomName());
			row.addValue(atomComparisonResult.getTargetAtomName());
			row.addValue(matchedRowCount.toString());
			row.addValue(differentRowCount.toString());
			row.addValue(leftOnlyRowCount.toString());
			row.addValue(rightOnlyRowCount.toString());

			if (atomIterator.hasNext()) {
				gotoNextTable();
				state = State.Tables;
			} else {
				state = State.Newline;
			}
		}

		return row;
	}

	@Override
	protected void gotoNextDatabase() {
		atomContainerComparisonResult = atomContainerIterator.next();
		atomIterator = atomContainerComparisonResult.getAtomResults()
				.iterator();
	}

	private void gotoNextTable() {
		atomComparisonResult = atomIterator.next();
	}

	/**
	 * Unless matching databases are included, no subreport is generated for a
	 * database whose compare index is 100 or -1, or whose comparison was
	 * cancelled or failed.
	 * 
	 * @return true if a subreport can be generated
	 */
	private boolean canGenerateSubreport() {
		Integer compareIndex = atomContainerComparisonResult.getCompareIndex();
		boolean isCancelled = atomContainerComparisonResult.isCancelled();
		boolean isFailed = atomContainerComparisonResult.hasChangeError(true);

		if (!includeMatchingDatabaseLevel) {
			if (compareIndex == 100 || compareIndex == -1 || isCancelled
					|| isFailed) {
				return false;
			}
		}
		return true;
	}

}
