/*
 * Adapts one database pair's DatabaseRowResult to a report table of synchronization results, with
 * one row per table pair. Each row gives the source and target table names, the synchronized row
 * count and the error count. Column headers 0 and 1 are the database source and target names, and
 * the field names for those columns carry Source_ and Target_ prefixes.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;

/**
 * Data model for synchronization detail report data for a given DatabaseRow.
 * This model provides the synchronized row and error counts of each table.
 */
class DatabaseTableSyncModel extends AbstractCMReportTableModel {

	/**
	 * Results for the row.
	 */
	private final DatabaseRowResult result;

	/**
	 * Constructor.
	 * 
	 * @param dbrowResult
	 *            Job result data for the row.
	 */
	public DatabaseTableSyncModel(DatabaseRowResult dbrowResult) {
		this.result = dbrowResult;
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return result.getSource();

		case 1:
			return result.getTarget();

		case 2:
			return Messages.DatabaseTableSyncModel_DATA_SYNC_ROW_COUNT;

		case 3:
			return Messages.DatabaseTableSyncModel_DATA_SYNC_ERROR_COUNT;

		default:
			throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	@Override
	public String getColumnFieldName(int columnIndex) {

		switch (columnIndex) {
		case 0:
			// The prefix keeps the two name fields distinct even when source and target share a
			// name, e.g. Source_db and Target_db; the other columns use their header text.
			String sourceFileName = "Source_" + result.getSource(); //$NON-NLS-1$
			return sourceFileName;

		case 1:
			String targetFileName = "Target_" + result.getTarget(); //$NON-NLS-1$
			return targetFileName;

		default:
			return getColumnName(columnIndex);
		}
	}

	@Override
	public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
		switch (columnIndex) {

		case 0:
		case 1:
			return ICMReportTableModel.EColumnType.STRING;

		case 2:
		case 3:
			return ICMReportTableModel.EColumnType.INTEGER;

		default:
			throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	@Override
	public int getRowCount() {
		// This is the number of table pairs in the result and can be zero; DatabaseRowsModel shows
		// a zero-row model as one placeholder row.
		return result.getTableRows().size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		// rowIndex must be below getRowCount; the list lookup throws otherwise.
		TableRowResult tableRowResult = result.getTableRows().get(rowIndex);
		assert (tableRowResult != null);

		switch (columnIndex) {

		case 0:
			return tableRowResult.getSource();

		case 1:
			return tableRowResult.getTarget();

		case 2:
			// Counts come straight from the table row; column indexes outside 0 to 3 throw here.
			return tableRowResult.getSyncRowCount();

		case 3:
			return tableRowResult.getSyncErrorCount();

		default:
			throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	@Override
	public boolean isLinkColumn(int columnIndex) {
		return false;
	}

	@Override
	public String getLinkToSection(int rowIndex, int columnIndex) {
		return null;
	}

}
