/*
 * Defines a fixed set of option keys as an EMF Enumerator, where each constant carries an int
 * value, a name and a literal, and here the name and literal are the same text as the constant.
 * Three static lookups map a literal, a name or an int back to a constant and return null when
 * nothing matches, so callers must check for null. The int values run from 0 to 22 in declaration
 * order. When a key is added, the constants, the _VALUE fields, VALUES_ARRAY and the switch in
 * get(int) must all be kept in step.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumNMSSQLBulk implements Enumerator {
	INSERT_IDENTITY_COLUMN(0, "INSERT_IDENTITY_COLUMN", "INSERT_IDENTITY_COLUMN"),
	SERVER(1, "SERVER", "SERVER"),
	DATABASE(2, "DATABASE", "DATABASE"),
	BATCHSIZE(3, "BATCHSIZE", "BATCHSIZE"),
	IGNORE_ERRONEOUS_RECORDS(4, "IGNORE_ERRONEOUS_RECORDS", "IGNORE_ERRONEOUS_RECORDS"),
	USER(5, "USER", "USER"),
	ERRORLOGFILE(6, "ERRORLOGFILE", "ERRORLOGFILE"),
	RUN_PARALLEL(7, "RUN_PARALLEL", "RUN_PARALLEL"),
	INSERT_COLUMN_ROWIDS(8, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"),
	LOG_ERROR_RECORDS(9, "LOG_ERROR_RECORDS", "LOG_ERROR_RECORDS"),
	OWNER(10, "OWNER", "OWNER"),
	BACKTOBACK(11, "BACKTOBACK", "BACKTOBACK"),
	SUPPDATABASE(12, "SUPPDATABASE", "SUPPDATABASE"),
	CHUNKSIZE(13, "CHUNKSIZE", "CHUNKSIZE"),
	TABLE(14, "TABLE", "TABLE"),
	PASSWORD(15, "PASSWORD", "PASSWORD"),
	NULLSTRING_AS_DEFAULT(16, "NULLSTRING_AS_DEFAULT", "NULLSTRING_AS_DEFAULT"),
	ROWTERMINATOR(17, "ROWTERMINATOR", "ROWTERMINATOR"),
	DATAFILE(18, "DATAFILE", "DATAFILE"),
	DATAFILEFORMAT(19, "DATAFILEFORMAT", "DATAFILEFORMAT"),
	PARALLEL_EXEC_NUM(20, "PARALLEL_EXEC_NUM", "PARALLEL_EXEC_NUM"),
	RETAINDATAFILE(21, "RETAINDATAFILE", "RETAINDATAFILE"),
	COLTERMINATOR(22, "COLTERMINATOR", "COLTERMINATOR");

	/**
	 * Compile-time int copies of each constant's value; they exist because the case labels in
	 * get(int) must be constant expressions, and each must equal the number passed to the matching
	 * constructor call above.
	 */
	public static final int INSERT_IDENTITY_COLUMN_VALUE = 0;
	public static final int SERVER_VALUE = 1;
	public static final int DATABASE_VALUE = 2;
	public static final int BATCHSIZE_VALUE = 3;
	public static final int IGNORE_ERRONEOUS_RECORDS_VALUE = 4;
	public static final int USER_VALUE = 5;
	public static final int ERRORLOGFILE_VALUE = 6;
	public static final int RUN_PARALLEL_VALUE = 7;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 8;
	public static final int LOG_ERROR_RECORDS_VALUE = 9;
	public static final int OWNER_VALUE = 10;
	public static final int BACKTOBACK_VALUE = 11;
	public static final int SUPPDATABASE_VALUE = 12;
	public static final int CHUNKSIZE_VALUE = 13;
	public static final int TABLE_VALUE = 14;
	public static final int PASSWORD_VALUE = 15;
	public static final int NULLSTRING_AS_DEFAULT_VALUE = 16;
	public static final int ROWTERMINATOR_VALUE = 17;
	public static final int DATAFILE_VALUE = 18;
	public static final int DATAFILEFORMAT_VALUE = 19;
	public static final int PARALLEL_EXEC_NUM_VALUE = 20;
	public static final int RETAINDATAFILE_VALUE = 21;
	public static final int COLTERMINATOR_VALUE = 22;

	/**
	 * Listed in the same order as the values, so index i holds the constant whose value is i; for
	 * example, VALUES_ARRAY[14] is TABLE. Its initializer runs after the constants are built, so
	 * no slot is null.
	 */
	private static final EnumNMSSQLBulk[] VALUES_ARRAY = new EnumNMSSQLBulk[] { INSERT_IDENTITY_COLUMN, SERVER, DATABASE, BATCHSIZE, IGNORE_ERRONEOUS_RECORDS, USER, ERRORLOGFILE, RUN_PARALLEL, INSERT_COLUMN_ROWIDS, LOG_ERROR_RECORDS, OWNER, BACKTOBACK, SUPPDATABASE, CHUNKSIZE, TABLE, PASSWORD, NULLSTRING_AS_DEFAULT, ROWTERMINATOR, DATAFILE, DATAFILEFORMAT, PARALLEL_EXEC_NUM, RETAINDATAFILE, COLTERMINATOR, };

	/**
	 * Read-only view over VALUES_ARRAY; add or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<EnumNMSSQLBulk> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan comparing toString(), which returns the literal, so get("TABLE") gives TABLE
	 * while get("table") gives null because equals is case-sensitive; a null argument also gives
	 * null, since equals(null) is false.
	 */
	public static EnumNMSSQLBulk get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumNMSSQLBulk result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan, but against the name field; because the names equal the literals, it yields the
	 * same results as get(String).
	 */
	public static EnumNMSSQLBulk getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumNMSSQLBulk result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps the stored number back to its constant, for example 14 to TABLE; anything outside 0 to
	 * 22, such as 23 or -1, falls through to null.
	 */
	public static EnumNMSSQLBulk get(int value) {
		switch (value) {
			case INSERT_IDENTITY_COLUMN_VALUE: return INSERT_IDENTITY_COLUMN;
			case SERVER_VALUE: return SERVER;
			case DATABASE_VALUE: return DATABASE;
			case BATCHSIZE_VALUE: return BATCHSIZE;
			case IGNORE_ERRONEOUS_RECORDS_VALUE: return IGNORE_ERRONEOUS_RECORDS;
			case USER_VALUE: return USER;
			case ERRORLOGFILE_VALUE: return ERRORLOGFILE;
			case RUN_PARALLEL_VALUE: return RUN_PARALLEL;
			case INSERT_COLUMN_ROWIDS_VALUE: return INSERT_COLUMN_ROWIDS;
			case LOG_ERROR_RECORDS_VALUE: return LOG_ERROR_RECORDS;
			case OWNER_VALUE: return OWNER;
			case BACKTOBACK_VALUE: return BACKTOBACK;
			case SUPPDATABASE_VALUE: return SUPPDATABASE;
			case CHUNKSIZE_VALUE: return CHUNKSIZE;
			case TABLE_VALUE: return TABLE;
			case PASSWORD_VALUE: return PASSWORD;
			case NULLSTRING_AS_DEFAULT_VALUE: return NULLSTRING_AS_DEFAULT;
			case ROWTERMINATOR_VALUE: return ROWTERMINATOR;
			case DATAFILE_VALUE: return DATAFILE;
			case DATAFILEFORMAT_VALUE: return DATAFILEFORMAT;
			case PARALLEL_EXEC_NUM_VALUE: return PARALLEL_EXEC_NUM;
			case RETAINDATAFILE_VALUE: return RETAINDATAFILE;
			case COLTERMINATOR_VALUE: return COLTERMINATOR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumNMSSQLBulk(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal rather than the constant name, and get(String) depends on this to match
	 * literals.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
}
