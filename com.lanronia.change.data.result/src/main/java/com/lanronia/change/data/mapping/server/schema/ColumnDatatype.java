package com.lanronia.change.data.mapping.server.schema;

import com.lanronia.change.data.core.basetypes.IDatatype;

import java.io.Serializable;

/**
 * The data type of a column as the JDBC driver reports it. It travels with the comparison results
 * of the column, so it is serializable.
 */
public class ColumnDatatype implements IDatatype, Serializable {

	private static final long serialVersionUID = 4432702566154618815L;

	private final String name;
	private final int jdbcDataType;
	private final Integer length;
	private final boolean computed;

	/**
	 * @param name the DBMS name of the type, e.g. "varchar" or "int4"
	 * @param jdbcDataType the java.sql.Types code of the type
	 * @param length the declared length, or null
	 * @param computed whether the server computes the values of the column
	 */
	public ColumnDatatype(String name, int jdbcDataType, Integer length, boolean computed) {
		this.name = name;
		this.jdbcDataType = jdbcDataType;
		this.length = length;
		this.computed = computed;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * JDBC reports built-in types by their own name, so the base type is the type itself.
	 */
	@Override
	public String getBaseTypeName() {
		return name;
	}

	@Override
	public int getJdbcDataType() {
		return jdbcDataType;
	}

	@Override
	public Integer getJdbcDataTypeLength() {
		return length;
	}

	@Override
	public boolean isUserDefined() {
		return false;
	}

	@Override
	public boolean isComputed() {
		return computed;
	}

	@Override
	public String toString() {
		return name;
	}
}
