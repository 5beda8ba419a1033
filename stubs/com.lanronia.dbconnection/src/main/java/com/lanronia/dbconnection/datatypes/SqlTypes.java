/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the SQL type codes of
 * column data types. The standard ones are those of java.sql.Types; the vendor types that JDBC
 * does not name get codes of their own outside that range. The codes are Integer objects, so they
 * go into collections as they are and give their int through intValue(). */
package com.lanronia.dbconnection.datatypes;

import java.sql.Types;

/**
 * SQL type codes.
 */
public final class SqlTypes {

    public static final Integer BFILE = Integer.valueOf(-13);
    public static final Integer BLOB = Integer.valueOf(Types.BLOB);
    public static final Integer BIGINT = Integer.valueOf(Types.BIGINT);
    public static final Integer BINARY = Integer.valueOf(Types.BINARY);
    public static final Integer BIT = Integer.valueOf(Types.BIT);
    public static final Integer BOOLEAN = Integer.valueOf(Types.BOOLEAN);
    public static final Integer CHAR = Integer.valueOf(Types.CHAR);
    public static final Integer CLOB = Integer.valueOf(Types.CLOB);
    public static final Integer DATE = Integer.valueOf(Types.DATE);
    public static final Integer DECFLOAT = Integer.valueOf(-360);
    public static final Integer DECIMAL = Integer.valueOf(Types.DECIMAL);
    public static final Integer DOUBLE = Integer.valueOf(Types.DOUBLE);
    public static final Integer FLOAT = Integer.valueOf(Types.FLOAT);
    public static final Integer INTEGER = Integer.valueOf(Types.INTEGER);
    public static final Integer INTERVALDS = Integer.valueOf(-104);
    public static final Integer INTERVALYM = Integer.valueOf(-103);
    public static final Integer JAVA_OBJECT = Integer.valueOf(Types.JAVA_OBJECT);
    public static final Integer LONGVARBINARY = Integer.valueOf(Types.LONGVARBINARY);
    public static final Integer LONGVARCHAR = Integer.valueOf(Types.LONGVARCHAR);
    public static final Integer NULL = Integer.valueOf(Types.NULL);
    public static final Integer NUMERIC = Integer.valueOf(Types.NUMERIC);
    public static final Integer REAL = Integer.valueOf(Types.REAL);
    public static final Integer SMALLINT = Integer.valueOf(Types.SMALLINT);
    public static final Integer STRUCT = Integer.valueOf(Types.STRUCT);
    public static final Integer TIME = Integer.valueOf(Types.TIME);
    public static final Integer TIMESTAMP = Integer.valueOf(Types.TIMESTAMP);
    public static final Integer TIMESTAMPNS = Integer.valueOf(-100);
    public static final Integer TIMESTAMPTZ = Integer.valueOf(-101);
    public static final Integer TIMESTAMPLTZ = Integer.valueOf(-102);
    public static final Integer TINYINT = Integer.valueOf(Types.TINYINT);
    public static final Integer VARBINARY = Integer.valueOf(Types.VARBINARY);
    public static final Integer VARCHAR = Integer.valueOf(Types.VARCHAR);

    private SqlTypes() {
    }
}
