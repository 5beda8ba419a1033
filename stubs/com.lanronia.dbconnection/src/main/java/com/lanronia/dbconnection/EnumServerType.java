/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the kinds of database
 * server a data source can name. */
package com.lanronia.dbconnection;

public enum EnumServerType {
	SYBASE, DB2, SQLSERVER, ORACLE, INTERBASE, FIREBIRD, JDBC, OS390, NOTFOUND;

	/**
	 * Returns the name under which this type is kept in a data source's settings ({@code DBMSType});
	 * {@link #valueOf(String)} reads it back.
	 */
	public String getClassName() {
		return name();
	}
}
