/*
 * Gives table models default answers for the optional parts of ICMReportTableModel: field names
 * equal column names, there are no additional fields, widths are chosen automatically, wrapping is
 * allowed and no print-when expression is used.
 */
package com.lanronia.change.report.components.table;

public abstract class AbstractCMReportTableModel implements ICMReportTableModel {

	protected static final String TARGET = "Target_";
	protected static final String SOURCE = "Source_";


	@Override
	public String getColumnFieldName(int columnIndex) {
		// The data source and the report design match fields by this name, so column names must
		// differ from one another.
		return getColumnName(columnIndex);
	}

	@Override
	public int getAdditionalFieldCount() {
		return 0;
	}

	@Override
	public String getAdditionalFieldName(int fieldIndex) {
		return null;
	}

	@Override
	public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex) {
		return null;
	}

	@Override
	public EColumnType getAdditionalFieldType(int columnIndex) {
		return null;
	}

	@Override
	public double getColumnWidth(int columnIndex) {
		// A value of zero or less leaves the layout manager's default minimum width unchanged.
		return -1;
	}

	@Override
	public boolean dontWrapColumn(int columnIndex) {
		return false;
	}

	@Override
	public boolean usePrintWhenExpression() {
		return false;
	}
}
