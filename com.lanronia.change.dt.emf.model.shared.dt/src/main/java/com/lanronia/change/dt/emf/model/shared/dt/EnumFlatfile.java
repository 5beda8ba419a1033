/*
 * Defines a closed set of fifty constants, each carrying an integer value, a name and a literal
 * string, and implements EMF's Enumerator contract. Three static lookups turn outside data back
 * into a constant: get(String) matches the literal, getByName matches the name, and get(int)
 * matches the value. The two string lookups scan the private VALUES_ARRAY, while the integer
 * lookup uses a switch over the public _VALUE constants. Each lookup returns null on a miss rather
 * than throwing. Adding a constant therefore needs four matching edits: the constant, its _VALUE
 * int, its VALUES_ARRAY entry and its switch case.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumFlatfile implements Enumerator 
{
	/**
	 * Arguments are (value, name, literal), and in this file the name always equals the Java
	 * identifier. Values run from 0 to 49 in declaration order, so each value also equals
	 * ordinal(), though no code here relies on that.
	 */
	NULL_VALUE(0, "NULL_VALUE", "NULL_VALUE"), 
	METADATA_FORMAT(1, "METADATA_FORMAT", "METADATA_FORMAT"), 
	LOCALFILE(2, "LOCALFILE", "LOCALFILE"), 
	IGNORE_ERRONEOUS_RECORDS(3, "IGNORE_ERRONEOUS_RECORDS", "IGNORE_ERRONEOUS_RECORDS"), 
	DECIMAL_SEPARATOR(4, "DECIMAL_SEPARATOR", "DECIMAL_SEPARATOR"), 
	INSERT_COLUMN_ROWIDS(5, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"), 
	COL_TYPES(6, "COL_TYPES", "COL_TYPES"), 
	NOOFCOLS(7, "NOOFCOLS", "NOOFCOLS"), 
	TRUNCATE_DATA(8, "TRUNCATE_DATA", "TRUNCATE_DATA"), 
	ERROR_THRESHOLD_VALUE(9, "ERROR_THRESHOLD_VALUE", "ERROR_THRESHOLD_VALUE"), 
	STRING_DELIMITER(10, "STRING_DELIMITER", "STRING_DELIMITER"), 
	COL_FORMATS(11, "COL_FORMATS", "COL_FORMATS"), 
	CHUNKSIZE(12, "CHUNKSIZE", "CHUNKSIZE"), 
	COL_SIZES(13, "COL_SIZES", "COL_SIZES"), 
	TEXT_NULL_REPLACEMENT(14, "TEXT_NULL_REPLACEMENT", "TEXT_NULL_REPLACEMENT"), 
	CUSTOM_FORMATTER(15, "CUSTOM_FORMATTER", "CUSTOM_FORMATTER"), 
	DATAFILEFORMAT(16, "DATAFILEFORMAT", "DATAFILEFORMAT"), 
	COLTERMINATOR(17, "COLTERMINATOR", "COLTERMINATOR"), 
	FTP_IDLE_TIMEOUT(18, "FTP_IDLE_TIMEOUT", "FTP_IDLE_TIMEOUT"), 
	IS_EXPONENTIAL_FORMAT(19, "IS_EXPONENTIAL_FORMAT", "IS_EXPONENTIAL_FORMAT"), 
	USE_SOURCE_COLINFO_FORMAT(20, "USE_SOURCE_COLINFO_FORMAT", "USE_SOURCE_COLINFO_FORMAT"), 
	COL_SCALES(21, "COL_SCALES", "COL_SCALES"), 
	RENAME_FILE_NAME(22, "RENAME_FILE_NAME", "RENAME_FILE_NAME"), 
	METADATA_IN_FILE(23, "METADATA_IN_FILE", "METADATA_IN_FILE"), 
	COL_NAMES(24, "COL_NAMES", "COL_NAMES"), 
	CURRENCY_SYMBOL(25, "CURRENCY_SYMBOL", "CURRENCY_SYMBOL"), 
	PADDING_CHARACTER(26, "PADDING_CHARACTER", "PADDING_CHARACTER"), 
	FIELD_LENGTHS(27, "FIELD_LENGTHS", "FIELD_LENGTHS"), 
	SKIP_ROWS(28, "SKIP_ROWS", "SKIP_ROWS"), 
	LOG_ERROR_RECORDS(29, "LOG_ERROR_RECORDS", "LOG_ERROR_RECORDS"), 
	NEWLINE_CHARACTER(30, "NEWLINE_CHARACTER", "NEWLINE_CHARACTER"), 
	NULL_TREATMENT(31, "NULL_TREATMENT", "NULL_TREATMENT"), 
	ESCAPE_CHARACTER(32, "ESCAPE_CHARACTER", "ESCAPE_CHARACTER"), 
	NUMERIC_NULL_REPLACEMENT(33, "NUMERIC_NULL_REPLACEMENT", "NUMERIC_NULL_REPLACEMENT"), 
	DATE_NULL_REPLACEMENT(34, "DATE_NULL_REPLACEMENT", "DATE_NULL_REPLACEMENT"), 
	DATASOURCE(35, "DATASOURCE", "DATASOURCE"), 
	ROWTERMINATOR(36, "ROWTERMINATOR", "ROWTERMINATOR"), 
	THOUSAND_SEPARATOR(37, "THOUSAND_SEPARATOR", "THOUSAND_SEPARATOR"), 
	DATAFILE(38, "DATAFILE", "DATAFILE"), 
	WRITER_MODE(39, "WRITER_MODE", "WRITER_MODE"),
	TEMP_WORKING_DIRECTORY(40, "TEMP_WORKING_DIRECTORY", "TEMP_WORKING_DIRECTORY"),
	NULL_MODE(41, "NULL_MODE", "NULL_MODE"),
	DATETIME_FORMAT(42, "DATETIME_FORMAT", "DATETIME_FORMAT"),
	COL_PRECISIONS(43, "COL_PRECISIONS", "COL_PRECISIONS"),
	STOP_PROCESSING(44, "STOP_PROCESSING", "STOP_PROCESSING"),
	
	/**
	 * From here on, the literal is no longer the name. For example, WRITER_MODE_APPEND has the
	 * name "WRITER_MODE_APPEND" but the literal "APPEND", so toString() and get(String) use the
	 * short form.
	 */
	WRITER_MODE_APPEND(45, "WRITER_MODE_APPEND", "APPEND"),
	WRITER_MODE_REPLACE(46, "WRITER_MODE_REPLACE", "REPLACE"),
	WRITER_MODE_RENAME_CREATE(47, "WRITER_MODE_RENAME_CREATE", "RENAME_CREATE"),
	VAL_DELIMTED(48, "VAL_DELIMTED", "DELIMITED"),
	VAL_FIXED_WIDTH(49, "VAL_FIXED_WIDTH", "FIXEDLENGTH");
	/**
	 * These are static final ints with literal initializers, which makes them compile-time
	 * constants that can serve as case labels in get(int). Each must equal the first constructor
	 * argument of its constant, and nothing checks that they agree.
	 */
	public static final int NULL_VALUE_VALUE = 0;
	public static final int METADATA_FORMAT_VALUE = 1;
	public static final int LOCALFILE_VALUE = 2;
	public static final int IGNORE_ERRONEOUS_RECORDS_VALUE = 3;
	public static final int DECIMAL_SEPARATOR_VALUE = 4;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 5;
	public static final int COL_TYPES_VALUE = 6;
	public static final int NOOFCOLS_VALUE = 7;
	public static final int TRUNCATE_DATA_VALUE = 8;
	public static final int ERROR_THRESHOLD_VALUE_VALUE = 9;
	public static final int STRING_DELIMITER_VALUE = 10;
	public static final int COL_FORMATS_VALUE = 11;
	public static final int CHUNKSIZE_VALUE = 12;
	public static final int COL_SIZES_VALUE = 13;
	public static final int TEXT_NULL_REPLACEMENT_VALUE = 14;
	public static final int CUSTOM_FORMATTER_VALUE = 15;
	public static final int DATAFILEFORMAT_VALUE = 16;
	public static final int COLTERMINATOR_VALUE = 17;
	public static final int FTP_IDLE_TIMEOUT_VALUE = 18;
	public static final int IS_EXPONENTIAL_FORMAT_VALUE = 19;
	public static final int USE_SOURCE_COLINFO_FORMAT_VALUE = 20;
	public static final int COL_SCALES_VALUE = 21;
	public static final int RENAME_FILE_NAME_VALUE = 22;
	public static final int METADATA_IN_FILE_VALUE = 23;
	public static final int COL_NAMES_VALUE = 24;
	public static final int CURRENCY_SYMBOL_VALUE = 25;
	public static final int PADDING_CHARACTER_VALUE = 26;
	public static final int FIELD_LENGTHS_VALUE = 27;
	public static final int SKIP_ROWS_VALUE = 28;
	public static final int LOG_ERROR_RECORDS_VALUE = 29;
	public static final int NEWLINE_CHARACTER_VALUE = 30;
	public static final int NULL_TREATMENT_VALUE = 31;
	public static final int ESCAPE_CHARACTER_VALUE = 32;
	public static final int NUMERIC_NULL_REPLACEMENT_VALUE = 33;
	public static final int DATE_NULL_REPLACEMENT_VALUE = 34;
	public static final int DATASOURCE_VALUE = 35;
	public static final int ROWTERMINATOR_VALUE = 36;
	public static final int THOUSAND_SEPARATOR_VALUE = 37;
	public static final int DATAFILE_VALUE = 38;
	public static final int WRITER_MODE_VALUE = 39;
	public static final int TEMP_WORKING_DIRECTORY_VALUE = 40;
	public static final int NULL_MODE_VALUE = 41;
	public static final int DATETIME_FORMAT_VALUE = 42;
	public static final int COL_PRECISIONS_VALUE = 43;
	public static final int STOP_PROCESSING_VALUE = 44;
	
	public static final int WRITER_MODE_APPEND_VALUE = 45;
	public static final int WRITER_MODE_REPLACE_VALUE = 46;
	public static final int WRITER_MODE_RENAME_CREATE_VALUE = 47;
	public static final int VAL_DELIMTED_VALUE = 48;
	public static final int VAL_FIXED_WIDTH_VALUE = 49;
	
	/**
	 * Gives the order that both string lookups scan and that VALUES exposes, which here is
	 * ascending value order. A constant left out of this array can still be found by get(int), but
	 * get(String) and getByName will return null for it.
	 */
	private static final EnumFlatfile[] VALUES_ARRAY = new EnumFlatfile[] 
	{ NULL_VALUE, METADATA_FORMAT, LOCALFILE, IGNORE_ERRONEOUS_RECORDS, DECIMAL_SEPARATOR, INSERT_COLUMN_ROWIDS, COL_TYPES, NOOFCOLS, TRUNCATE_DATA, ERROR_THRESHOLD_VALUE, STRING_DELIMITER, COL_FORMATS, CHUNKSIZE, COL_SIZES, TEXT_NULL_REPLACEMENT, CUSTOM_FORMATTER, DATAFILEFORMAT, COLTERMINATOR, FTP_IDLE_TIMEOUT, IS_EXPONENTIAL_FORMAT, USE_SOURCE_COLINFO_FORMAT, COL_SCALES, RENAME_FILE_NAME, METADATA_IN_FILE, COL_NAMES, CURRENCY_SYMBOL, PADDING_CHARACTER, FIELD_LENGTHS, SKIP_ROWS, LOG_ERROR_RECORDS, NEWLINE_CHARACTER, NULL_TREATMENT, ESCAPE_CHARACTER, NUMERIC_NULL_REPLACEMENT, DATE_NULL_REPLACEMENT, DATASOURCE, ROWTERMINATOR, THOUSAND_SEPARATOR, DATAFILE, WRITER_MODE, TEMP_WORKING_DIRECTORY, NULL_MODE, DATETIME_FORMAT, COL_PRECISIONS, STOP_PROCESSING,
	  WRITER_MODE_APPEND, WRITER_MODE_REPLACE, WRITER_MODE_RENAME_CREATE, VAL_DELIMTED, VAL_FIXED_WIDTH };
	
	
	/**
	 * A public read-only list of all the EnumFlatfile literals.
	 */
	public static final List<EnumFlatfile> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	/**
	 * Returns the EnumFlatfile literal with the specified literal value.
	 */
	public static EnumFlatfile get(String literal) {
		// Linear scan over all fifty entries. If two constants ever shared a literal, the one
		// earlier in VALUES_ARRAY would always win.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumFlatfile result = VALUES_ARRAY[i];
			// toString() returns the literal, so get("APPEND") returns WRITER_MODE_APPEND, while
			// get("WRITER_MODE_APPEND") finds no literal and returns null. The match is
			// case-sensitive, and a null argument matches nothing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// A miss yields null rather than the IllegalArgumentException that Enum.valueOf would
		// throw, so callers must null-check.
		return null;
	}
	/**
	 * Returns the EnumFlatfile literal with the specified name.
	 */
	public static EnumFlatfile getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumFlatfile result = VALUES_ARRAY[i];
			// Matches the name field, so getByName("VAL_FIXED_WIDTH") returns VAL_FIXED_WIDTH even
			// though its literal is "FIXEDLENGTH".
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Returns the EnumFlatfile literal with the specified integer value.
	 */
	public static EnumFlatfile get(int value) {
		// Maps an integer straight to its constant without scanning. Any value outside 0..49, such
		// as -1 or 50, falls through every case to the final null.
		switch (value) {
			case NULL_VALUE_VALUE:
				return NULL_VALUE;
			case METADATA_FORMAT_VALUE:
				return METADATA_FORMAT;
			case LOCALFILE_VALUE:
				return LOCALFILE;
			case IGNORE_ERRONEOUS_RECORDS_VALUE:
				return IGNORE_ERRONEOUS_RECORDS;
			case DECIMAL_SEPARATOR_VALUE:
				return DECIMAL_SEPARATOR;
			case INSERT_COLUMN_ROWIDS_VALUE:
				return INSERT_COLUMN_ROWIDS;
			case COL_TYPES_VALUE:
				return COL_TYPES;
			case NOOFCOLS_VALUE:
				return NOOFCOLS;
			case TRUNCATE_DATA_VALUE:
				return TRUNCATE_DATA;
			case ERROR_THRESHOLD_VALUE_VALUE:
				return ERROR_THRESHOLD_VALUE;
			case STRING_DELIMITER_VALUE:
				return STRING_DELIMITER;
			case COL_FORMATS_VALUE:
				return COL_FORMATS;
			case CHUNKSIZE_VALUE:
				return CHUNKSIZE;
			case COL_SIZES_VALUE:
				return COL_SIZES;
			case TEXT_NULL_REPLACEMENT_VALUE:
				return TEXT_NULL_REPLACEMENT;
			case CUSTOM_FORMATTER_VALUE:
				return CUSTOM_FORMATTER;
			case DATAFILEFORMAT_VALUE:
				return DATAFILEFORMAT;
			case COLTERMINATOR_VALUE:
				return COLTERMINATOR;
			case FTP_IDLE_TIMEOUT_VALUE:
				return FTP_IDLE_TIMEOUT;
			case IS_EXPONENTIAL_FORMAT_VALUE:
				return IS_EXPONENTIAL_FORMAT;
			case USE_SOURCE_COLINFO_FORMAT_VALUE:
				return USE_SOURCE_COLINFO_FORMAT;
			case COL_SCALES_VALUE:
				return COL_SCALES;
			case RENAME_FILE_NAME_VALUE:
				return RENAME_FILE_NAME;
			case METADATA_IN_FILE_VALUE:
				return METADATA_IN_FILE;
			case COL_NAMES_VALUE:
				return COL_NAMES;
			case CURRENCY_SYMBOL_VALUE:
				return CURRENCY_SYMBOL;
			case PADDING_CHARACTER_VALUE:
				return PADDING_CHARACTER;
			case FIELD_LENGTHS_VALUE:
				return FIELD_LENGTHS;
			case SKIP_ROWS_VALUE:
				return SKIP_ROWS;
			case LOG_ERROR_RECORDS_VALUE:
				return LOG_ERROR_RECORDS;
			case NEWLINE_CHARACTER_VALUE:
				return NEWLINE_CHARACTER;
			case NULL_TREATMENT_VALUE:
				return NULL_TREATMENT;
			case ESCAPE_CHARACTER_VALUE:
				return ESCAPE_CHARACTER;
			case NUMERIC_NULL_REPLACEMENT_VALUE:
				return NUMERIC_NULL_REPLACEMENT;
			case DATE_NULL_REPLACEMENT_VALUE:
				return DATE_NULL_REPLACEMENT;
			case DATASOURCE_VALUE:
				return DATASOURCE;
			case ROWTERMINATOR_VALUE:
				return ROWTERMINATOR;
			case THOUSAND_SEPARATOR_VALUE:
				return THOUSAND_SEPARATOR;
			case DATAFILE_VALUE:
				return DATAFILE;
			case WRITER_MODE_VALUE:
				return WRITER_MODE;
			case TEMP_WORKING_DIRECTORY_VALUE:
				return TEMP_WORKING_DIRECTORY;
			case NULL_MODE_VALUE:
				return NULL_MODE;
			case DATETIME_FORMAT_VALUE:
				return DATETIME_FORMAT;
			case COL_PRECISIONS_VALUE:
				return COL_PRECISIONS;
			case STOP_PROCESSING_VALUE:
				return STOP_PROCESSING;
				
			// Values 45 to 49 are the constants whose literal differs from their name, for example
			// 49 maps to VAL_FIXED_WIDTH, whose literal is "FIXEDLENGTH".
			case WRITER_MODE_APPEND_VALUE:
				return WRITER_MODE_APPEND;
			case WRITER_MODE_REPLACE_VALUE:
				return WRITER_MODE_REPLACE;
			case WRITER_MODE_RENAME_CREATE_VALUE:
				return WRITER_MODE_RENAME_CREATE;
			case VAL_DELIMTED_VALUE:
				return VAL_DELIMTED;
			case VAL_FIXED_WIDTH_VALUE:
				return VAL_FIXED_WIDTH;	
			
		}
		// Reached only when no case label matched.
		return null;
	}
	/**
	 * The value, name and literal are fixed at construction and are the only state. Each constant
	 * is a singleton, so these fields are shared by every caller.
	 */
	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Only this class can construct instances.
	 */
	private EnumFlatfile(int value, String name, String literal) {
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returns the literal instead of the identifier, so string concatenation of VAL_DELIMTED
		// yields "DELIMITED". Enum.name() still returns "VAL_DELIMTED".
		return literal;
	}
}
