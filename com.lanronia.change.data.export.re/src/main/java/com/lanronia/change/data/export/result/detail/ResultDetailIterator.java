/*
 * Turns one table's comparison result into a sequence of CSV rows, producing one row per call to
 * next and driven by the State enum. The rows run in this order: an overview of the job, the
 * source system, the target system, and the compared tables. After that, each record gets a blank
 * line, a record-number line, a heading and one line per reported column, and the output ends when
 * no records remain. The row and column iterators, the current column and the two indexes are
 * shared across calls. Each step therefore sets up the position the next step reads, and the
 * object is its own Iterable, so it can be walked only once.
 */
package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.AtomComparisonResultsIterator;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class to iterate over the result saving it one detail at a time. The method
 * next is called repeatedly. Occasionally it returns a partial row with
 * information about the data source. At other times it returns a populated row.
 * 
 * One CSV row is available each time next() is called.
 * 
 */
class ResultDetailIterator implements Iterable<CSVRow>, Iterator<CSVRow> {
	private static final String EMPTY_STRING = "";
	private IAtomContainerComparisonResult comparisonResult;
	private IAtomComparisonResult atomResult;
	/**
	 * Walks the cached row results; it is created once in the constructor and advanced only by
	 * gotoNextRecord.
	 */
	private Iterator<IRowComparisonResult> rowIterator;
	/**
	 * Replaced for every record by gotoNextRecord, so it always walks the current record's
	 * columns.
	 */
	private Iterator<IColumnComparisonResult> columnIterator;
	private IRowComparisonResult rowResult;
	/**
	 * The column loaded by the last gotoNextColumn, which doColumnRow reads on the following call.
	 */
	private IColumnComparisonResult columnResult;
	private ArrayList<String> sourceNames;
	private ArrayList<String> targetNames;
	/**
	 * Starts at -1 so that the first gotoNextColumn of a record yields 0, the position used to
	 * look up sourceNames and targetNames.
	 */
	private int columnIdx;
	/**
	 * Starts at 0 and is incremented before each record is shown, so the first record is numbered
	 * 1.
	 */
	private int recordIdx;
	private boolean includeMatchingOption;
	private State state = State.Overview;

	/***
	 * Constructor
	 * 
	 * @param result
	 *            the result model
	 * @param includeMatching
	 *            true if we are to include values that match. The differing
	 *            values are always included. We always include them as we
	 *            display them, even if the value is null.
	 */
	ResultDetailIterator(DataDetailResults result, boolean includeMatching) {
		// Copies the column names into ArrayLists so doColumnRow can fetch them by position.
		this.comparisonResult = result.getContainerModel();
		this.atomResult = result.getModel();
		this.includeMatchingOption = includeMatching;
		this.rowIterator = new AtomComparisonResultsIterator(
				atomResult.getCacheHandler());
		this.sourceNames = new ArrayList<>();
		for (String name : result.getModel().getSourceColumnNameList()) {
			this.sourceNames.add(name);
		}
		this.targetNames = new ArrayList<>();
		for (String name : result.getModel().getTargetColumnNameList()) {
			this.targetNames.add(name);
		}
		this.columnIdx = -1;
		this.recordIdx = 0;
	}

	/**
	 * Returns this same object, so a second for-each loop continues from the current state instead
	 * of starting over.
	 */
	@Override
	public Iterator<CSVRow> iterator() {
		return this;
	}

	@Override
	public boolean hasNext() {
		// True in every state except End; whether more records exist is decided later, in
		// doNewline.
		switch (state) {
		case End:
			return false;
		}

		return true;
	}

	/**
	 * Dispatches on the current state; each handler builds one row and sets the state for the
	 * following call.
	 */
	@Override
	public CSVRow next() {
		switch (state) {
		case Overview:
			return doOverview();
		case Source:
			return doSource();
		case Target:
			return doTarget();
		case Newline:
			return doNewline();
		case Row:
			return doRow();
		case Tables:
			return doTables();
		case TablesHeading:
			return doTablesHeading();
		case Columns:
			return doColumn();
		case Details:
			return doResultDetails();
		case Header:
			return doResultHeader();
		}
		return null;
	}

	private CSVRow doOverview() {
		// NAME [JOB NAME]
		//
		// Project: [PROJECT]
		// Job host: [JOB_HOST]
		//
		// Start time: [TIME]
		// Elapsed time: [ELAPSED TIME]
		CSVRow row = new CSVRow();
		// Formats the start time with a long date and a short time in the default locale.
		String time = DateFormat.getDateTimeInstance(DateFormat.LONG,
				DateFormat.SHORT).format(
				comparisonResult.getParent().getComparisonTime());
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_JobName,
				comparisonResult.getParent().getComparisonName()));
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_Project,
				comparisonResult.getParent().getProject()));
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_JobHost,
				JasperExporter.getHostName()));
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_StartTime, time));
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_ElapsedTime,
				TimeFormat.formatElapsed(comparisonResult.getParent()
						.getElapsedTime())));
		// Each header step sets the next one in turn: Overview, then Source, then Target, then
		// Tables.
		this.state = State.Source;
		return row;
	}

	private CSVRow doSource() {
		// NAME [ALIAS]
		// Platform: [PLATFORM] [VERSION]
		// Port: [PORT]
		// User: [USER_NAME]
		CSVRow row = new CSVRow();
		ServerIdentifier source = comparisonResult.getParent()
				.getSourceSystem();
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_SourceName, source.getAlias()));
		row.addValue(MessageFormat.format(Messages.ResultDetailIterator_Platform,
				source.getServerType(), source.getServerVersion()));
		// The port is boxed as an Integer for MessageFormat.
		row.addValue(MessageFormat.format(Messages.ResultDetailIterator_Port,
				Integer.valueOf(source.getPort())));
		row.addValue(MessageFormat.format(Messages.ResultDetailIterator_User,
				source.getUserName()));
		this.state = State.Target;
		return row;
	}

	private CSVRow doTarget() {
		// Target name: [NAME]
		// Platform: [PLATFORM] [VERSION]
		// Port: [PORT]
		// User: [USER_NAME]
		CSVRow row = new CSVRow();
		ServerIdentifier target = comparisonResult.getParent()
				.getTargetSystem();
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_TargetName, target.getAlias()));
		row.addValue(MessageFormat.format(Messages.ResultDetailIterator_Platform,
				target.getServerType(), target.getServerVersion()));
		row.addValue(MessageFormat.format(Messages.ResultDetailIterator_Port,
				Integer.valueOf(target.getPort())));
		row.addValue(MessageFormat.format(Messages.ResultDetailIterator_User,
				target.getUserName()));
		this.state = State.Tables;
		return row;
	}

	private CSVRow doTables() {
		// TABLES: NAME.[OWNER].[TABLE] and NAME.[OWNER].[TABLE]
		// Newline
		CSVRow row = new CSVRow();
		// Arguments follow the pattern's order: source container, owner and table, then the same
		// three for the target.
		row.addValue(MessageFormat.format(
				Messages.ResultDetailIterator_Tables,
				comparisonResult.getSourceAtomContainerName(),
				atomResult.getSourceOwnerName(),
				atomResult.getSourceAtomName(),
				comparisonResult.getTargetAtomContainerName(),
				atomResult.getTargetOwnerName(),
				atomResult.getTargetAtomName()));
		this.state = State.Newline;
		return row;
	}

	/**
	 * Emits an empty CSV row each time and decides what comes next. If a record remains, it loads
	 * that record and moves to Row; otherwise it ends the iteration.
	 */
	private CSVRow doNewline() {
		// Just a new line.
		CSVRow row = new CSVRow();
		if (rowIterator.hasNext()) {
			gotoNextRecord();
			this.state = State.Row;
		} else {
			this.state = State.End;
		}
		return row;
	}

	private CSVRow doRow() {
		// Row: [RecordIndex]
		// TablesHeading
		CSVRow row = new CSVRow();
		String databases = MessageFormat.format(
				Messages.ResultDetailIterator_RecordNumber,
				Integer.valueOf(recordIdx));
		row.addValue(databases);
		// A record with no columns goes straight back to Newline, so it gets a number line but no
		// heading.
		if (columnIterator.hasNext()) {
			// Loads the first column now so the Columns state has a current column to read.
			gotoNextColumn();
			this.state = State.TablesHeading;
		} else {
			this.state = State.Newline;
		}
		return row;
	}

	private CSVRow doTablesHeading() {
		// Database1Column Database1Value Database2Column Database2Value
		// Columns
		CSVRow row = new CSVRow();
		row.addValue(Messages.ResultDetailIterator_SourceColumnName);
		row.addValue(Messages.ResultDetailIterator_SourceColumnValue);
		row.addValue(Messages.ResultDetailIterator_TargetColumnName);
		row.addValue(Messages.ResultDetailIterator_TargetColumnValue);
		this.state = State.Columns;
		return row;
	}

	private CSVRow doColumn() {
		CSVRow row = new CSVRow();
		doColumnRow(row);
		return row;
	}

	/**
	 * Uses the same column filter as the XML exporter. A skipped column does not end the call:
	 * doNextRow moves to the next column and calls back into this method, so one row can pass over
	 * many skipped columns. For example, with matches excluded and columns A and B matched and C
	 * differing, a call starting at A adds C's values with columnIdx 2.
	 */
	private CSVRow doColumnRow(CSVRow row) {
		// [ColumnName1] [ColumnValue1] [ColumnName2] [ColumnValue2]
		// goto next [column] or next [Row] or newline
		if ((includeMatchingOption && columnResult.isMatched())
				|| (!columnResult.isMatched())
				|| (columnResult.isPartOfComparisonKey())) {
			Object sourceColumnValueToDisplay = columnResult
					.getSourceColumnValueToDisplay();
			Object targetColumnValueToDisplay = columnResult
					.getTargetColumnValueToDisplay();
			if (sourceColumnValueToDisplay == null
					&& targetColumnValueToDisplay == null
					&& !includeMatchingOption
					&& !columnResult.isPartOfComparisonKey()) {
				// An included column whose display values are both null produces no cells here.
				// The search moves on to the next column, and if none remains the returned row is
				// empty and the state becomes Newline.
				doNextRow(row);
				// These are not the values you are looking for.
			} else {
				row.addValue(this.sourceNames.get(this.columnIdx));
				row.addValue(sourceColumnValueToDisplay != null ? sourceColumnValueToDisplay
						.toString() : EMPTY_STRING);
				row.addValue(this.targetNames.get(this.columnIdx));
				row.addValue(targetColumnValueToDisplay != null ? targetColumnValueToDisplay
						.toString() : EMPTY_STRING);
				// Loads the next column ahead of time, so the following call to next starts from
				// it.
				if (columnIterator.hasNext()) {
					gotoNextColumn();
					this.state = State.Columns;
				} else {
					this.state = State.Newline;
				}
			}
		} else {
			doNextRow(row);
		}
		return row;
	}

	/**
	 * Either advances to the next column and tries again, or, once the columns are used up, sends
	 * the iterator back to Newline for the next record.
	 */
	private void doNextRow(CSVRow row) {
		if (columnIterator.hasNext()) {
			gotoNextColumn();
			doColumnRow(row);
		} else {
			this.state = State.Newline;
		}
	}

	private CSVRow doResultDetails() {
		// [SHORT_Database1] [SHORT_Database2] [CountEquals] [CountDatabase1] [CountDatabase2] [CountNotEquals]
		// Newline
		CSVRow row = new CSVRow();
		row.addValue(atomResult.getSourceAtomName());
		row.addValue(atomResult.getTargetAtomName());
		// The counts are objects formatted with toString, so a null count would throw a
		// NullPointerException here.
		row.addValue(atomResult.getMatchedRowCount().toString());
		row.addValue(atomResult.getLeftOnlyRowCount().toString());
		row.addValue(atomResult.getRightOnlyRowCount().toString());
		row.addValue(atomResult.getDifferentRowCount().toString());
		this.state = State.Newline;
		return row;
	}

	/**
	 * Moves to Details, which writes the matching count row and then goes to Newline.
	 */
	private CSVRow doResultHeader() {
		// Database1 Database2 Equals Database1Only Database2Only NotEquals
		// ResultDetails
		CSVRow row = new CSVRow();
		row.addValue(Messages.ResultDetailIterator_Source);
		row.addValue(Messages.ResultDetailIterator_Target);
		row.addValue(Messages.ResultDetailIterator_Matched);
		row.addValue(Messages.ResultDetailIterator_OnlyInSource);
		row.addValue(Messages.ResultDetailIterator_OnlyInTarget);
		row.addValue(Messages.ResultDetailIterator_NotMatched);
		this.state = State.Details;
		return row;
	}

	private void gotoNextRecord() {
		this.rowResult = rowIterator.next();
		this.columnIterator = rowResult.getColumnComparisonResults().iterator();
		// Resetting to -1 keeps the name lookups aligned with the first column of the new record.
		this.columnIdx = -1;
		recordIdx++;
	}

	/**
	 * Moves the column and its index together, so columnIdx always matches the column in
	 * columnResult.
	 */
	private void gotoNextColumn() {
		this.columnResult = columnIterator.next();
		this.columnIdx++;
	}

	/**
	 * Rows cannot be removed, because the rows come from the result cache, not from a collection
	 * this class owns.
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Each value names the kind of row the next call to next produces; End stops the iteration.
	 */
	private enum State {
		Overview, Source, Target, Newline, Row, Tables, TablesHeading, Columns, Details, Header, End
	}
}
