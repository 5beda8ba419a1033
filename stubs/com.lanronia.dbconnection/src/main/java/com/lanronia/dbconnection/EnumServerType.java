/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the kinds of database
 * server a data source can point at, each with its type code and vendor name. */
package com.lanronia.dbconnection;

/**
 * Database server types.
 */
public enum EnumServerType {
    DB2(1, "IBM DB2"), //$NON-NLS-1$
    ORACLE(2, "Oracle"), //$NON-NLS-1$
    OS390(3, "IBM DB2 for OS/390"), //$NON-NLS-1$
    SQLSERVER(4, "Microsoft SQL Server"), //$NON-NLS-1$
    SYBASE(5, "Sybase"), //$NON-NLS-1$
    INTERBASE(11, "InterBase"), //$NON-NLS-1$
    FIREBIRD(13, "Firebird"), //$NON-NLS-1$
    JDBC(20, "JDBC"), //$NON-NLS-1$
    NOTFOUND(-1, "Unknown"); //$NON-NLS-1$

    private final int value;
    private final String name;

    EnumServerType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** @return the type code stored for this server type */
    public int getValue() {
        return value;
    }

    /** @return the vendor name of this server type */
    public String getName() {
        return name;
    }
}
