/*
 * Adapts one database pair's DatabaseRowResult to a six-column report table with one row per table
 * pair. The columns are the source and target table names, then the matched, only-in-source,
 * only-in-target and different counts. The row count is the number of table rows and can be zero.
 * DataOverviewReportBuilder adds these models to a DatabaseRowsModel, which joins them into one
 * table.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;

/**
 * Data model for detail report data for a given DatabaseRow. This model
 * provides contents for the summary report table (table like the GUI table that
 * displays all table matches and mis-matched.
 */
class DatabaseRowModel extends AbstractCMReportTableModel {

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
	public DatabaseRowModel(DatabaseRowResult dbrowResult) {
		this.result = dbrowResult;
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int columnIndex) {
		// Columns 0 and 1 are headed by the database source and target names rather than fixed
		// labels; indexes outside 0 to 5 throw.
		switch (columnIndex) {
		case 0:
			return result.getSource();

		case 1:
			return result.getTarget();

		case 2:
			return Messages.MATCHED;

		case 3:
			return Messages.ONLY_IN_SOURCE;

		case 4:
			return Messages.ONLY_IN_TARGET;

		case 5:
			return Messages.DIFFERENT;

		default:
			throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	@Override
	public String getColumnFieldName(int columnIndex) {

		switch (columnIndex) {
		case 0:
			// The prefixes keep the two name fields apart from each other and from the label-named
			// count fields: a source and target both named db give Source_db and Target_db.
			String sourceFileName = "Source_" + result.getSource(); //$NON-NLS-1$
			return sourceFileName;

		case 1:
			String targetFileName = "Target_" + result.getTarget(); //$NON-NLS-1$
			return targetFileName;

		default:
			// Count columns use their localized header text as the field name.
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
		case 4:
		case 5:
			return ICMReportTableModel.EColumnType.INTEGER;

		default:
			throw new RuntimeException(Messages.bind(Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	@Override
	public int getRowCount() {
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
			return tableRowResult.getMatched();

		case 3:
			return tableRowResult.getOnlyInSource();

		case 4:
			return tableRowResult.getOnlyInTarget();

		case 5:
			return tableRowResult.getDifferent();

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
