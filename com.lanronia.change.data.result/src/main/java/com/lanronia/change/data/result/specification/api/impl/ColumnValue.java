package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.core.basetypes.IDatatype;

import java.io.Serializable;

/**
 * The value of one column of a row, with the data type of the column, as a row identifier holds
 * it. It is written to the result cache with its row, so value and data type are serializable.
 */
public class ColumnValue implements Serializable {

	private static final long serialVersionUID = 3906716549223154172L;

	private final IDatatype dataType;
	private final Object columnValue;

	/**
	 * @param dataType the data type of the column
	 * @param columnValue the value, null for SQL NULL
	 */
	public ColumnValue(IDatatype dataType, Object columnValue) {
		this.dataType = dataType;
		this.columnValue = columnValue;
	}

	public IDatatype getDataType() {
		return dataType;
	}

	public Object getColumnValue() {
		return columnValue;
	}

	@Override
	public String toString() {
		return String.valueOf(columnValue);
	}
}
