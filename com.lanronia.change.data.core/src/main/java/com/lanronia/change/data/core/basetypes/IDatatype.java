package com.lanronia.change.data.core.basetypes;

/**
 * The data type of a column as the data comparison sees it: the JDBC type code that selects
 * comparators and value templates, and the DBMS base type name that tells vendor types apart
 * where several share one JDBC code.
 */
public interface IDatatype {

	/**
	 * @return the name of the data type as the column declares it
	 */
	String getName();

	/**
	 * @return the DBMS name of the underlying built-in type, for example "VARCHAR" or
	 *         "datetime2"
	 */
	String getBaseTypeName();

	/**
	 * @return the JDBC type code, a java.sql.Types value or a vendor code such as -101
	 */
	int getJdbcDataType();

	/**
	 * @return the declared length, or null when the type has none
	 */
	Integer getJdbcDataTypeLength();

	/**
	 * @return true for a user-defined type over a built-in base type
	 */
	boolean isUserDefined();

	/**
	 * @return true when the column's values are computed by the server and cannot be written
	 */
	boolean isComputed();

}
