/*
 * Turns a data sync result into CSV rows one step per call, using the inherited state field to
 * pick the next step. For each container that is not cancelled, it emits a summary cell of source,
 * target and progress, then a heading, then one row per table with rows moved and error count.
 * Each section ends with the Newline state. The current container and table sit in fields set by
 * gotoNextDatabase and gotoNextTable.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.export.impl.CSVRow;

import java.text.MessageFormat;
import java.util.Iterator;

/**
 * 
 * Iterator working over a Sync Result overview
 * 
 *         Process finite state engine with generative results
 */
public class DataSyncResultIterator
		extends
		AbstractDataResultIterator<IDataSyncResult, IAtomContainerSyncResult> {

	private Iterator<IAtomSyncResult> atomIterator;
	private IAtomContainerSyncResult atomContainerSyncResult;
	private IAtomSyncResult atomSyncResult;

	public DataSyncResultIterator(IDataSyncResult result) {
		super(result);
	}

	@Override
	protected CSVRow doDatabases() {
		CSVRow row = new CSVRow();
		doDatababe(row);

		return row;
	}

	/**
	 * Cancelled containers are skipped by recursing to the next one, writing into the same row.
	 * Unlike the comparison iterator, a container with change errors still has its tables listed.
	 */
	private CSVRow doDatababe(CSVRow row) {
		if (canGenerateSubreport()) {
			DatabaseRow dbRow = new DatabaseRow(atomContainerSyncResult);
			// Indexes 0, 1 and 2 are DatabaseRow's source, target and progress columns; no compare
			// index is shown for sync.
			String databases = MessageFormat.format(
					Messages.DataSyncResultIterator_SyncVS,
					dbRow.getColumnValue(0), dbRow.getColumnValue(1),
					dbRow.getColumnValue(2));

			row.addValue(databases);

			if (atomIterator.hasNext()) {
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
		row.addValue(Messages.DataSyncResultIterator_RowsMoved);
		row.addValue(Messages.DataSyncResultIterator_ErrorCount);
		state = State.Tables;
		return row;
	}

	@Override
	protected CSVRow doTables() {
		Integer rowsMoved = atomSyncResult.getRowsMoved();
		// The error count is the size of the table's change-error list; for example, two errors
		// give "2".
		Integer errorCount = atomSyncResult.getChangeErrors(true).size();

		CSVRow row = new CSVRow();
		row.addValue(atomSyncResult.getSourceAtomName());
		row.addValue(atomSyncResult.getTargetAtomName());
		row.addValue(rowsMoved.toString());
		row.addValue(errorCount.toString());

		if (atomIterator.hasNext()) {
			gotoNextTable();
			state = State.Tables;
		} else {
			state = State.Newline;
		}

		return row;
	}

	@Override
	protected void gotoNextDatabase() {
		atomContainerSyncResult = atomContainerIterator.next();
		atomIterator = atomContainerSyncResult.getAtomResults().iterator();
	}

	private void gotoNextTable() {
		atomSyncResult = atomIterator.next();
	}

	/**
	 * A subreport can be generated if the running process is not cancelled.
	 * 
	 * @return true if a subreport can be generated
	 */
	private boolean canGenerateSubreport() {
		boolean isCancelled = atomContainerSyncResult.isCancelled();

		return !isCancelled;
	}

}
