/*
 * Describes tabular report data as a row count plus two parallel sets of indexed columns, the
 * displayed columns and the additional fields. Each set has its own name, type and per-row value
 * lookup, and each column also carries layout hints such as width, wrapping and link targets.
 */
package com.lanronia.change.report.components.table;

public interface ICMReportTableModel {
	
	public enum EColumnType
	{
		STRING,
		DOUBLE,
		INTEGER,
		BOOLEAN,
		OBJECT;
		
		/**
		 * Maps each type to its boxed wrapper class; OBJECT takes the default branch and yields
		 * Object.class.
		 */
		public Class<?> getTypeClass()
		{
			switch (this)
			{
			case STRING: return String.class;
			case DOUBLE: return Double.class;
			case INTEGER: return Integer.class;
			case BOOLEAN: return Boolean.class;
			default: return Object.class;
			}
		}
	}

	public int getRowCount();
	public int getColumnCount();
	public int getAdditionalFieldCount();
	public String getColumnName(int columnIndex);
	public String getAdditionalFieldName(int columnIndex);
	public String getColumnFieldName(int columnIndex);
	public EColumnType getColumnType(int columnIndex);
	public EColumnType getAdditionalFieldType(int columnIndex);
	public Object getValueAt(int rowIndex, int columnIndex);
	public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex);
	public boolean isLinkColumn(int columnIndex);
	public String getLinkToSection(int rowIndex, int linkColumnIndex);
	public double getColumnWidth(int columnIndex);
	public boolean dontWrapColumn(int columnIndex);
	public boolean usePrintWhenExpression();

}
