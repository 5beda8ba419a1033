/*
 * Joins per-database DatabaseRowModel tables into one flat table, which CMDatabaseTableGroup then
 * groups by database pair. A flat row index is resolved by walking the models in insertion order
 * and summing their row counts. An empty model takes one placeholder row so its group still
 * appears. Four additional fields tell which pair a row belongs to: a 1-based pair number that
 * resets row numbering, the section heading, and the source and target names.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseRowsModel extends AbstractCMReportTableModel {

	private static final String TARGET_TITLE = "TARGET_TITLE";
	private static final String SOURCE_TITLE = "SOURCE_TITLE";
	private static final String GROUP_TITLE = "GROUP_TITLE";
	private static final String ROW_RESET = "ROW_RESET";

	/**
	 * Models are kept in the order added; a model's position plus one is its section number.
	 */
	private List<DatabaseRowModel> rowModels = new ArrayList<DatabaseRowModel>();
	private final int chapter;

	public DatabaseRowsModel(int chapter) {
		this.chapter = chapter;
	}

	/**
	 * Add a new column row.
	 * 
	 * @param columnRowModel
	 *            Model for the column row.
	 */
	public void addColumnRow(DatabaseRowModel columnRowModel) {
		rowModels.add(columnRowModel);
	}

	@Override
	public int getAdditionalFieldCount() {
		// Row restart marker field (when the database row changes), a group heading field,
		// and the source and target title fields
		return 4;
	}

	@Override
	public String getAdditionalFieldName(int fieldIndex) {
		switch (fieldIndex) {
		case 0:
			return ROW_RESET;
		case 1:
			return GROUP_TITLE;
		case 2:
			return SOURCE_TITLE;
		case 3:
			return TARGET_TITLE;
		}
		return null;
	}

	@Override
	public ICMReportTableModel.EColumnType getAdditionalFieldType(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return ICMReportTableModel.EColumnType.INTEGER;
		case 1:
			return ICMReportTableModel.EColumnType.STRING;
		case 2:
			return ICMReportTableModel.EColumnType.STRING;
		case 3:
			return ICMReportTableModel.EColumnType.STRING;
		}
		return ICMReportTableModel.EColumnType.INTEGER;
	}

	@Override
	public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex) {
		// This is the same walk as getRowCount. With models of 3, 0 and 2 rows the running ends
		// are 3, 4 and 6, so row 3 falls in model 1 and row 4 in model 2, giving ROW_RESET 3 for
		// row 4.
		int databaseIndex = 0;
		if (rowModels.size() > 0) {
			int count = 0;
			int index = 0;
			for (DatabaseRowModel rowModel : rowModels) {
				int rowCount = rowModel.getRowCount();
				if (rowCount > 0) {
					count += rowCount;
				} else {
					count++;
				}
				if (rowIndex < count) {
					databaseIndex = index;
					break;
				}
				index++;
			}
		}
		switch (fieldIndex) {
		case 0:
			return databaseIndex + 1;
		case 1:
			return getGroupHeader(databaseIndex);
		case 2:
			return rowModels.get(databaseIndex).getColumnName(0);
		case 3:
			return rowModels.get(databaseIndex).getColumnName(1);
		}
		return null;
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return Messages.DatabaseRowsModel_Source;

		case 1:
			return Messages.DatabaseRowsModel_Target;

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

	/**
	 * Returns a column group header based on the given index.
	 * 
	 * @param index
	 *            group header index.
	 */
	private String getGroupHeader(int index) {
		// For the second model, the heading is the section prefix for (chapter, 2) followed by the
		// source name, a dash and the target name.
		return CMReportUtil.formatSection(chapter, index + 1, -1) + rowModels.get(index).getColumnName(0) + " - " + rowModels.get(index).getColumnName(1);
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
		// An empty model still counts as one row, so models of 3, 0 and 2 rows give 6.
		if (rowModels.size() > 0) {
			int count = 0;
			for (DatabaseRowModel rowModel : rowModels) {
				int rowCount = rowModel.getRowCount();
				if (rowCount == 0) {
					rowCount = 1;
				}
				count += rowCount;
			}
			return count;
		}
		return 0;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowModels.size() > 0) {
			int count = 0;
			int row = 0;

			DatabaseRowModel rowResult = null;
			for (DatabaseRowModel rowModel : rowModels) {
				int rowCount = rowModel.getRowCount();
				if (rowCount == 0) {
					rowCount = 1;
				}
				// The model is found when rowIndex is below the running end, and row becomes the
				// offset inside it: with 3, 0 and 2 rows, index 5 gives the last model, row 1.
				if (rowIndex < count + rowCount) {
					row = rowIndex - count;
					rowResult = rowModel;
					break;
				}
				count += rowCount;
			}

			// This is the placeholder row of an empty model, so every column reads null.
			if (rowResult.getRowCount() == 0) { //Row count may be zero for empty tables
				return null;
			}

			return rowResult.getValueAt(row, columnIndex);
		}
		return null;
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
