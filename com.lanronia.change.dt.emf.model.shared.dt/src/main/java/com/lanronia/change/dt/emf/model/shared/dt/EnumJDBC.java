/*
 * Defines a fixed set of 45 constants that implement the EMF Enumerator interface. Each constant
 * holds an int value, a name and a literal. In every constant the name and the literal are both
 * the identifier's own spelling, and the value runs from 0 to 44 in declaration order. The private
 * VALUES_ARRAY and its unmodifiable view VALUES list the constants in that same order. Callers
 * turn outside input back into a constant through three lookups, by literal, by name or by int,
 * and each returns null on no match.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Implementing Enumerator lets EMF code read getValue, getName and getLiteral from any constant in
 * place of a plain Java enum's ordinal and name.
 */
public enum EnumJDBC implements Enumerator {
	/**
	 * Constructor arguments are (value, name, literal); here the value equals the ordinal, so
	 * IS_STORED_PROCEDURE has both ordinal 0 and value 0.
	 */
	IS_STORED_PROCEDURE(0, "IS_STORED_PROCEDURE", "IS_STORED_PROCEDURE"), 
	INSERT_IDENTITY_COLUMN(1, "INSERT_IDENTITY_COLUMN", "INSERT_IDENTITY_COLUMN"), 
	POST_COMPONENT_EXEC(2, "POST_COMPONENT_EXEC", "POST_COMPONENT_EXEC"), 
	DATABASESERVER(3, "DATABASESERVER", "DATABASESERVER"), 
	IGNORE_ERRONEOUS_RECORDS(4, "IGNORE_ERRONEOUS_RECORDS", "IGNORE_ERRONEOUS_RECORDS"), 
	USER(5, "USER", "USER"), 
	RUN_PARALLEL(6, "RUN_PARALLEL", "RUN_PARALLEL"), 
	SOURCEDATABASE(7, "SOURCEDATABASE", "SOURCEDATABASE"), 
	DRIVER(8, "DRIVER", "DRIVER"), 
	INSERT_COLUMN_ROWIDS(9, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"), 
	URL(10, "URL", "URL"), 
	COMMIT_ON_COMPLETION(11, "COMMIT_ON_COMPLETION", "COMMIT_ON_COMPLETION"), 
	END_TRANSACTION_CONDITION(12, "END_TRANSACTION_CONDITION", "END_TRANSACTION_CONDITION"), 
	COL_FORMATS(13, "COL_FORMATS", "COL_FORMATS"), 
	/**
	 * The identifier already ends in VALUE, so its matching int constant below is
	 * ERROR_THRESHOLD_VALUE_VALUE, with value 14.
	 */
	ERROR_THRESHOLD_VALUE(14, "ERROR_THRESHOLD_VALUE", "ERROR_THRESHOLD_VALUE"), 
	TARGETDATABASE(15, "TARGETDATABASE", "TARGETDATABASE"), 
	DROP_AND_RECREATE_TABLE(16, "DROP_AND_RECREATE_TABLE", "DROP_AND_RECREATE_TABLE"), 
	LOG_ERROR_RECORDS(17, "LOG_ERROR_RECORDS", "LOG_ERROR_RECORDS"), 
	OWNER(18, "OWNER", "OWNER"), 
	SQL_SCRIPT(19, "SQL_SCRIPT", "SQL_SCRIPT"), 
	IGNORE_PREPOST_ERRORS(20, "IGNORE_PREPOST_ERRORS", "IGNORE_PREPOST_ERRORS"),
	TRUNCATE_TABLE(21, "TRUNCATE_TABLE", "TRUNCATE_TABLE"),
	CHUNKSIZE(22, "CHUNKSIZE", "CHUNKSIZE"), 
	PASSWORD(23, "PASSWORD", "PASSWORD"),
	PRE_COMPONENT_EXEC(24, "PRE_COMPONENT_EXEC", "PRE_COMPONENT_EXEC"), 
	OWNER_DELIMITER(25, "OWNER_DELIMITER", "OWNER_DELIMITER"), 
	DATASOURCE(26, "DATASOURCE", "DATASOURCE"), 
	CONDITION(27, "CONDITION", "CONDITION"),
	TEMP_WORKING_DIRECTORY(28, "TEMP_WORKING_DIRECTORY", "TEMP_WORKING_DIRECTORY"), 
	WRITER_MODE(29, "WRITER_MODE", "WRITER_MODE"), 
	PARALLEL_EXEC_NUM(30, "PARALLEL_EXEC_NUM", "PARALLEL_EXEC_NUM"), 
	SELECTQUERY(31, "SELECTQUERY", "SELECTQUERY"), 
	MAP_COLUMNS(32, "MAP_COLUMNS", "MAP_COLUMNS"),
	COLUMN_SPECIFIER(33, "COLUMN_SPECIFIER", "COLUMN_SPECIFIER"), 
	CREATE_TABLE(34, "CREATE_TABLE", "CREATE_TABLE"), 
	CASE_SENSITIVE(35, "CASE_SENSITIVE", "CASE_SENSITIVE"), 
	PRE_LOAD_SCRIPTS(36, "PRE_LOAD_SCRIPTS", "PRE_LOAD_SCRIPTS"), 
	IDENTITY_COLUMN_NAMES(37, "IDENTITY_COLUMN_NAMES", "IDENTITY_COLUMN_NAMES"), 
	TARGETTABLE(38, "TARGETTABLE", "TARGETTABLE"), 
	CREATE_TABLE_QUERY(39, "CREATE_TABLE_QUERY", "CREATE_TABLE_QUERY"),
	UPDATE_COLUMNS(40, "UPDATE_COLUMNS", "UPDATE_COLUMNS"),
	CUSTOM_SQL(41, "CUSTOM_SQL", "CUSTOM_SQL"),
	TABLE_ALIAS(42, "TABLE_ALIAS", "TABLE_ALIAS"),
	OUTPUT_COLUMNS(43, "OUTPUT_COLUMNS", "OUTPUT_COLUMNS"),
	/**
	 * A new constant also needs its own int constant, an entry in VALUES_ARRAY and a case in
	 * get(int); otherwise it is missed by those lookups and by VALUES.
	 */
	OUTPUT_COLUMNS_ALIAS(44, "OUTPUT_COLUMNS_ALIAS", "OUTPUT_COLUMNS_ALIAS")
		;

	/**
	 * These are compile-time constants, which is what lets get(int) use them as case labels; each
	 * must match the first constructor argument of the constant with the same prefix.
	 */
	public static final int IS_STORED_PROCEDURE_VALUE = 0;
	public static final int INSERT_IDENTITY_COLUMN_VALUE = 1;
	public static final int POST_COMPONENT_EXEC_VALUE = 2;
	public static final int DATABASESERVER_VALUE = 3;
	public static final int IGNORE_ERRONEOUS_RECORDS_VALUE = 4;
	public static final int USER_VALUE = 5;
	public static final int RUN_PARALLEL_VALUE = 6;
	public static final int SOURCEDATABASE_VALUE = 7;
	public static final int DRIVER_VALUE = 8;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 9;
	public static final int URL_VALUE = 10;
	public static final int COMMIT_ON_COMPLETION_VALUE = 11;
	public static final int END_TRANSACTION_CONDITION_VALUE = 12;
	public static final int COL_FORMATS_VALUE = 13;
	public static final int ERROR_THRESHOLD_VALUE_VALUE = 14;
	public static final int TARGETDATABASE_VALUE = 15;
	public static final int DROP_AND_RECREATE_TABLE_VALUE = 16;
	public static final int LOG_ERROR_RECORDS_VALUE = 17;
	public static final int OWNER_VALUE = 18;
	public static final int SQL_SCRIPT_VALUE = 19;
	public static final int IGNORE_PREPOST_ERRORS_VALUE = 20;
	public static final int TRUNCATE_TABLE_VALUE = 21;
	public static final int CHUNKSIZE_VALUE = 22;
	public static final int PASSWORD_VALUE = 23;
	public static final int PRE_COMPONENT_EXEC_VALUE = 24;
	public static final int OWNER_DELIMITER_VALUE = 25;
	public static final int DATASOURCE_VALUE = 26;
	public static final int CONDITION_VALUE = 27;
	public static final int TEMP_WORKING_DIRECTORY_VALUE = 28;
	public static final int WRITER_MODE_VALUE = 29;
	public static final int PARALLEL_EXEC_NUM_VALUE = 30;
	public static final int SELECTQUERY_VALUE = 31;
	public static final int MAP_COLUMNS_VALUE = 32;
	public static final int COLUMN_SPECIFIER_VALUE = 33;
	public static final int CREATE_TABLE_VALUE = 34;
	public static final int CASE_SENSITIVE_VALUE = 35;
	public static final int PRE_LOAD_SCRIPTS_VALUE = 36;
	public static final int IDENTITY_COLUMN_NAMES_VALUE = 37;
	public static final int TARGETTABLE_VALUE = 38;
	public static final int CREATE_TABLE_QUERY_VALUE = 39;
	public static final int UPDATE_COLUMNS_VALUE = 40;
	public static final int CUSTOM_SQL_VALUE = 41;
	public static final int TABLE_ALIAS_VALUE = 42;
	public static final int OUTPUT_COLUMNS_VALUE = 43;
	public static final int OUTPUT_COLUMNS_ALIAS_VALUE = 44;
	/**
	 * An array of all the '<em><b>Enumerator</b></em>' enumerators.
	 */
	private static final EnumJDBC[] VALUES_ARRAY =
		new EnumJDBC[]
		{
			IS_STORED_PROCEDURE,
			INSERT_IDENTITY_COLUMN,
			POST_COMPONENT_EXEC,
			DATABASESERVER,
			IGNORE_ERRONEOUS_RECORDS,
			USER,
			RUN_PARALLEL,
			SOURCEDATABASE,
			DRIVER,
			INSERT_COLUMN_ROWIDS,
			URL,
			COMMIT_ON_COMPLETION,
			END_TRANSACTION_CONDITION,
			COL_FORMATS,
			ERROR_THRESHOLD_VALUE,
			TARGETDATABASE,
			DROP_AND_RECREATE_TABLE,
			LOG_ERROR_RECORDS,
			OWNER,
			SQL_SCRIPT,
			IGNORE_PREPOST_ERRORS,
			TRUNCATE_TABLE,
			CHUNKSIZE,
			PASSWORD,
			PRE_COMPONENT_EXEC,
			OWNER_DELIMITER,
			DATASOURCE,
			CONDITION,
			TEMP_WORKING_DIRECTORY,
			WRITER_MODE,
			PARALLEL_EXEC_NUM,
			SELECTQUERY,
			MAP_COLUMNS,
			COLUMN_SPECIFIER,
			CREATE_TABLE,
			CASE_SENSITIVE,
			PRE_LOAD_SCRIPTS,
			IDENTITY_COLUMN_NAMES,
			TARGETTABLE,
			CREATE_TABLE_QUERY,
			UPDATE_COLUMNS,
			CUSTOM_SQL,
			TABLE_ALIAS,
			OUTPUT_COLUMNS,
			OUTPUT_COLUMNS_ALIAS
		};

	/**
	 * A public read-only list of all the '<em><b>Enumerator</b></em>' enumerators.
	 */
	public static final List<EnumJDBC> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans VALUES_ARRAY in order and compares each toString(), which returns the literal, with
	 * String.equals, so matching is exact and case-sensitive. For example, get("URL") matches at
	 * index 10 after 11 comparisons, while get("url") or get(null) goes through all 45 and returns
	 * null, since equals(null) is false.
	 */
	public static EnumJDBC get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJDBC result = VALUES_ARRAY[i];
			// Calling equals on the stored literal rather than on the argument means a null
			// argument never throws here.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Works like get(String) but compares getName(); because name and literal are equal for every
	 * constant, both lookups return the same result for the same string.
	 */
	public static EnumJDBC getByName(String name) {
	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
		EnumJDBC result = VALUES_ARRAY[i];
		if (result.getName().equals(name)) {
			return result;
		}
	}
	return null;
	}
	/**
	 * Maps an int back to its constant through the _VALUE case labels, without searching the
	 * array; for example, get(23) returns PASSWORD.
	 */
	public static EnumJDBC get(int value) {
		switch (value) {
			case IS_STORED_PROCEDURE_VALUE: return IS_STORED_PROCEDURE;
			case INSERT_IDENTITY_COLUMN_VALUE: return INSERT_IDENTITY_COLUMN;
			case POST_COMPONENT_EXEC_VALUE: return POST_COMPONENT_EXEC;
			case DATABASESERVER_VALUE: return DATABASESERVER;
			case IGNORE_ERRONEOUS_RECORDS_VALUE: return IGNORE_ERRONEOUS_RECORDS;
			case USER_VALUE: return USER;
			case RUN_PARALLEL_VALUE: return RUN_PARALLEL;
			case SOURCEDATABASE_VALUE: return SOURCEDATABASE;
			case DRIVER_VALUE: return DRIVER;
			case INSERT_COLUMN_ROWIDS_VALUE: return INSERT_COLUMN_ROWIDS;
			case URL_VALUE: return URL;
			case COMMIT_ON_COMPLETION_VALUE: return COMMIT_ON_COMPLETION;
			case END_TRANSACTION_CONDITION_VALUE: return END_TRANSACTION_CONDITION;
			case COL_FORMATS_VALUE: return COL_FORMATS;
			case ERROR_THRESHOLD_VALUE_VALUE: return ERROR_THRESHOLD_VALUE;
			case TARGETDATABASE_VALUE: return TARGETDATABASE;
			case DROP_AND_RECREATE_TABLE_VALUE: return DROP_AND_RECREATE_TABLE;
			case LOG_ERROR_RECORDS_VALUE:return LOG_ERROR_RECORDS;
			case OWNER_VALUE:return OWNER;
			case SQL_SCRIPT_VALUE:return SQL_SCRIPT;
			case IGNORE_PREPOST_ERRORS_VALUE: return IGNORE_PREPOST_ERRORS;
			case TRUNCATE_TABLE_VALUE: return TRUNCATE_TABLE;
			case CHUNKSIZE_VALUE: return CHUNKSIZE;
			case PASSWORD_VALUE: return PASSWORD;
			case PRE_COMPONENT_EXEC_VALUE: return PRE_COMPONENT_EXEC;
			case OWNER_DELIMITER_VALUE: return OWNER_DELIMITER;
			case DATASOURCE_VALUE: return DATASOURCE;
			case CONDITION_VALUE: return CONDITION;
			case TEMP_WORKING_DIRECTORY_VALUE: return TEMP_WORKING_DIRECTORY;
			case WRITER_MODE_VALUE: return WRITER_MODE;
			case PARALLEL_EXEC_NUM_VALUE: return PARALLEL_EXEC_NUM;
			case SELECTQUERY_VALUE: return SELECTQUERY;
			case MAP_COLUMNS_VALUE: return MAP_COLUMNS;
			case COLUMN_SPECIFIER_VALUE: return COLUMN_SPECIFIER;
			case CREATE_TABLE_VALUE: return CREATE_TABLE;
			case CASE_SENSITIVE_VALUE: return CASE_SENSITIVE;
			case PRE_LOAD_SCRIPTS_VALUE: return PRE_LOAD_SCRIPTS;
			case IDENTITY_COLUMN_NAMES_VALUE: return IDENTITY_COLUMN_NAMES;
			case TARGETTABLE_VALUE: return TARGETTABLE;
			case CREATE_TABLE_QUERY_VALUE: return CREATE_TABLE_QUERY;
			case UPDATE_COLUMNS_VALUE: return UPDATE_COLUMNS;
			case CUSTOM_SQL_VALUE: return CUSTOM_SQL;
			case TABLE_ALIAS_VALUE: return TABLE_ALIAS;
			case OUTPUT_COLUMNS_VALUE: return OUTPUT_COLUMNS;
			case OUTPUT_COLUMNS_ALIAS_VALUE: return OUTPUT_COLUMNS_ALIAS;
		}
		// No case matches outside 0 to 44, so input such as -1 or 45 ends here with null instead
		// of an exception.
		return null;
	}
    /**
     * Numeric code given at construction; it is returned by getValue and is the key for get(int).
     */
    private final int value;

    /**
     * Returned by getName and compared by getByName.
     */
    private final String name;

    /**
     * Returned by both getLiteral and toString, and compared by get(String).
     */
    private final String literal;
	/**
	 * An enum constructor can only run for the constants declared above, so these three fields are
	 * set once per constant and never change.
	 */
	private EnumJDBC(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the '<em><b>Value</b></em>' attribute.
	 * @return the value.
	 */
	public int getValue() {
		// Returns the number passed to the constructor, which for these constants also equals
		// ordinal().
		return value;
	}

    /**
     * Returns the name stored at construction; it shares the spelling of the identifier but is a
     * separate field from the enum's built-in name().
     */
    public String getName() {
        return name;
    }

	/**
	 * Returns the '<em><b>Literal</b></em>' attribute.
	 * @return the literal.
	 */
	public String getLiteral() {
		// Returns the same stored string that toString gives.
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	public String toString() {
		// Returning the literal is what get(String) depends on, so changing this method changes
		// what that lookup accepts.
		return literal;
	}
	
}
