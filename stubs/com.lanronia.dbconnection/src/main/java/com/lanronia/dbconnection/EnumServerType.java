/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the kinds of database
 * server a data source can name, each with its type code and vendor name (a generic JDBC data
 * source has the code that the project's reports give a data source without platform settings). */
package com.lanronia.dbconnection;

public enum EnumServerType {
	SYBASE(5, "Sybase"), //$NON-NLS-1$
	DB2(1, "IBM DB2"), //$NON-NLS-1$
	SQLSERVER(4, "Microsoft SQL Server"), //$NON-NLS-1$
	ORACLE(2, "Oracle"), //$NON-NLS-1$
	INTERBASE(11, "InterBase"), //$NON-NLS-1$
	FIREBIRD(13, "Firebird"), //$NON-NLS-1$
	JDBC(Integer.MAX_VALUE, "JDBC"), //$NON-NLS-1$
	OS390(3, "IBM DB2 for OS/390"), //$NON-NLS-1$
	NOTFOUND(-1, "Unknown"); //$NON-NLS-1$

	private final int value;
	private final String vendorName;

	EnumServerType(int value, String vendorName) {
		this.value = value;
		this.vendorName = vendorName;
	}

	/**
	 * Returns the name under which this type is kept in a data source's settings ({@code DBMSType});
	 * {@link #valueOf(String)} reads it back.
	 */
	public String getClassName() {
		return name();
	}

	/** @return the name of this server type as the data source settings keep it, e.g. "SQLSERVER" */
	public String getLiteral() {
		return name();
	}

	/** @return the type code of this server type */
	public int getValue() {
		return value;
	}

	/** @return the type code of this server type, as custom options keep it; the same as {@link #getValue()} */
	public int getType() {
		return value;
	}

	/** @return the server type of that code (as getValue gives it), or null */
	public static EnumServerType get(int value) {
		for (EnumServerType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}

	/** @return the vendor name of this server type, e.g. "Microsoft SQL Server" */
	public String getName() {
		return vendorName;
	}
}
