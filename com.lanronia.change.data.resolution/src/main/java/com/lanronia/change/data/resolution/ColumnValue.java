/*
 * Holds one named column's value together with its datatype and a scriptable flag. Equality and
 * hashing use only the column name and the value, so sets and row keys built from these objects
 * ignore the datatype and the flag. getValue returns binary values as text through
 * ColumnComparisonResult and passes every other value through unchanged.
 */
package com.lanronia.change.data.resolution;

import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.result.specification.api.impl.ColumnComparisonResult;

import java.text.MessageFormat;

public class ColumnValue<T> {
	private String columnName;
	private T value;
	private IDatatype dataType;
	private boolean isScriptable;

	/**
	 * A null or empty column name throws a RuntimeException. dataType must be non-null, because
	 * getValue reads its JDBC type.
	 */
	public ColumnValue(String columnName, IDatatype dataType, boolean isScriptable, T value) {
		if (columnName == null || columnName.length() == 0)
			throw new RuntimeException(Messages.ColumnValue_0);
		this.columnName = columnName;
		this.dataType = dataType;
		this.value = value;
		this.isScriptable = isScriptable;
	}

	public String getColumnName() {
		return columnName;
	}

	public Object getValue() {
		int jdbcType = this.dataType.getJdbcDataType();
		
		//binary values are returned as their string form
		if (jdbcType == java.sql.Types.BINARY|| jdbcType == java.sql.Types.VARBINARY || jdbcType ==java.sql.Types.LONGVARBINARY || jdbcType ==java.sql.Types.BLOB)
		{
			// The cast assumes that a binary JDBC type always carries a byte array; any other
			// value type throws a ClassCastException here.
			byte [] bytes = (byte []) value;
		    return ColumnComparisonResult.convertBinaryToString(bytes);
		}
		// Strings are returned as they are: the value templates double their single quotes when
		// they write them as literals.
		return value;
	}

	public boolean isNull() {
		if (value == null)
			return true;
		else
			return false;
	}

	public String toString() {
		return MessageFormat.format(Messages.ColumnValue_1, columnName, value);
	}

	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if (!(o instanceof ColumnValue))
			return false;

		ColumnValue other = (ColumnValue) o;

		// Column names compare case-sensitively, and two null values count as equal.
		if (!other.columnName.equals(this.columnName))
			return false;

		if (other.value == null && this.value != null)
			return false;

		if (other.value != null && this.value == null)
			return false;

		if (other.value == null && this.value == null)
			return true;

		return other.value.equals(this.value);
	}

	/**
	 * Agrees with equals by leaving out the datatype and the flag; when the value is null, only
	 * the column name contributes to the hash.
	 */
	public int hashCode() {
		int hash = 9;
		hash = 31 * hash + columnName.hashCode();
		if (value != null)
			hash = 31 * hash + value.hashCode();
		return hash;
	}

	public IDatatype getDataType() {
		return dataType;
	}

	public boolean isScriptable() {
		return isScriptable;
	}

}
