package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumBulk implements Enumerator {
	ADDL_BULK_PARAM_NAMES(0, "ADDL_BULK_PARAM_NAMES", "ADDL_BULK_PARAM_NAMES"), 
	ADDL_BULK_PARAM_VALUES(1, "ADDL_BULK_PARAM_VALUES", "ADDL_BULK_PARAM_VALUES"), 
	BACKTOBACK(2, "BACKTOBACK", "BACKTOBACK"), 
	BATCHSIZE(3, "BATCHSIZE", "BATCHSIZE"), 
	BULKCOMMAND(4, "BULKCOMMAND", "BULKCOMMAND"), 
	CHECK_CONSTRAINTS(5, "CHECK_CONSTRAINTS", "CHECK_CONSTRAINTS"), 
	CHUNKSIZE(6, "CHUNKSIZE", "CHUNKSIZE"), 
	COL_FORMATS(7, "COL_FORMATS", "COL_FORMATS"), 
	COL_NAMES(8, "COL_NAMES", "COL_NAMES"), 
	COL_NATIVE_TYPES(9, "COL_NATIVE_TYPES", "COL_NATIVE_TYPES"), 
	COL_PRECISIONS(10, "COL_PRECISIONS", "COL_PRECISIONS"), 
	COL_SCALES(11, "COL_SCALES", "COL_SCALES"), 
	COL_SIZES(12, "COL_SIZES", "COL_SIZES"), 
	COL_TYPES(13, "COL_TYPES", "COL_TYPES"), 
	COLTERMINATOR(14, "COLTERMINATOR", "COLTERMINATOR"), 
	CONTROLDATA(15, "CONTROLDATA", "CONTROLDATA"), 
	CURRENCY_SYMBOL(16, "CURRENCY_SYMBOL", "CURRENCY_SYMBOL"), 
	CUSTOM_FORMATTER(17, "CUSTOM_FORMATTER", "CUSTOM_FORMATTER"), 
	DATABASE(18, "DATABASE", "DATABASE"), 
	DATAFILE(19, "DATAFILE", "DATAFILE"), 
	DATAFILEFORMAT(20, "DATAFILEFORMAT", "DATAFILEFORMAT"), 
	DATE_NULL_REPLACEMENT(21, "DATE_NULL_REPLACEMENT", "DATE_NULL_REPLACEMENT"), 
	DATETIME_FORMAT(22, "DATETIME_FORMAT", "DATETIME_FORMAT"), 
	DECIMAL_SEPARATOR(23, "DECIMAL_SEPARATOR", "DECIMAL_SEPARATOR"), 
	DRIVER(24, "DRIVER", "DRIVER"), 
	ERRORLOGFILE(25, "ERRORLOGFILE", "ERRORLOGFILE"), 
	ESCAPE_CHARACTER(26, "ESCAPE_CHARACTER", "ESCAPE_CHARACTER"), 
	FF_IS_FIXED_LEN(27, "FF_IS_FIXED_LEN", "FF_IS_FIXED_LEN"), 
	FIELD_LENGTHS(28, "FIELD_LENGTHS", "FIELD_LENGTHS"), 
	IGNORE_ERRONEOUS_RECORDS(29, "IGNORE_ERRONEOUS_RECORDS", "IGNORE_ERRONEOUS_RECORDS"), 
	INPUT_SCRIPT(30, "INPUT_SCRIPT", "INPUT_SCRIPT"), 
	INSERT_COLUMN_ROWIDS(31, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"), 
	INSERT_IDENTITY_COLUMN(32, "INSERT_IDENTITY_COLUMN", "INSERT_IDENTITY_COLUMN"), 
	IS_EXPONENTIAL_FORMAT(33, "IS_EXPONENTIAL_FORMAT", "IS_EXPONENTIAL_FORMAT"), 
	LOADTABLE_SCRIPT(34, "LOADTABLE_SCRIPT", "LOADTABLE_SCRIPT"), 
	LOG_ERROR_RECORDS(35, "LOG_ERROR_RECORDS", "LOG_ERROR_RECORDS"), 
	NEWLINE_CHARACTER(36, "NEWLINE_CHARACTER", "NEWLINE_CHARACTER"), 
	NOOFCOLS(37, "NOOFCOLS", "NOOFCOLS"), 
	NULL_TREATMENT(38, "NULL_TREATMENT", "NULL_TREATMENT"), 
	NULL_VALUE(39, "NULL_VALUE", "NULL_VALUE"), 
	NULLSTRING_AS_DEFAULT(40, "NULLSTRING_AS_DEFAULT", "NULLSTRING_AS_DEFAULT"), 
	NUMERIC_NULL_REPLACEMENT(41, "NUMERIC_NULL_REPLACEMENT", "NUMERIC_NULL_REPLACEMENT"), 
	OWNER(42, "OWNER", "OWNER"), 
	PADDING_CHARACTER(43, "PADDING_CHARACTER", "PADDING_CHARACTER"), 
	PARALLEL_EXEC_NUM(44, "PARALLEL_EXEC_NUM", "PARALLEL_EXEC_NUM"), 
	PASSWORD(45, "PASSWORD", "PASSWORD"), 
	PORT(46, "PORT", "PORT"), 
	POST_COMPONENT_EXEC(47, "POST_COMPONENT_EXEC", "POST_COMPONENT_EXEC"), 
	PRE_COMPONENT_EXEC(48, "PRE_COMPONENT_EXEC", "PRE_COMPONENT_EXEC"), 
	RETAINDATAFILE(49, "RETAINDATAFILE", "RETAINDATAFILE"), 
	ROWTERMINATOR(50, "ROWTERMINATOR", "ROWTERMINATOR"), 
	RUN_PARALLEL(51, "RUN_PARALLEL", "RUN_PARALLEL"), 
	SERVER(52, "SERVER", "SERVER"), 
	SERVICE(53, "SERVICE", "SERVICE"), 
	STRING_DELIMITER(54, "STRING_DELIMITER", "STRING_DELIMITER"), 
	SUPPDATABASE(55, "SUPPDATABASE", "SUPPDATABASE"), 
	TABLE(56, "TABLE", "TABLE"), 
	TEXT_NULL_REPLACEMENT(57, "TEXT_NULL_REPLACEMENT", "TEXT_NULL_REPLACEMENT"), 
	THOUSAND_SEPARATOR(58, "THOUSAND_SEPARATOR", "THOUSAND_SEPARATOR"), 
	TRUNCATE_DATA(59, "TRUNCATE_DATA", "TRUNCATE_DATA"), 
	URL(60, "URL", "URL"), 
	USER(61, "USER", "USER"), 
	SUPPDATABASE_SQL_SERVER(62, "SUPPDATABASE_SQL_SERVER", "SQL_SERVER"), 
	SUPPDATABASE_ORACLE_SERVER(63, "SUPPDATABASE_ORACLE_SERVER", "ORACLE_SERVER"), 
	SUPPDATABASE_DB2_SERVER(64, "SUPPDATABASE_DB2_SERVER", "DB2_SERVER"), 
	SUPPDATABASE_SYBASE_SERVER(65, "SUPPDATABASE_SYBASE_SERVER", "SYBASE_SERVER"), 
	SUPPDATABASE_SYBASEIQ_SERVER(66, "SUPPDATABASE_SYBASEIQ_SERVER", "SYBASEIQ_SERVER"), 
	SUPPDATABASE_INFORMIX_SERVER(67, "SUPPDATABASE_INFORMIX_SERVER", "INFORMIX_SERVER"), 
	SUPPDATABASE_TERADATA_SERVER(68, "SUPPDATABASE_TERADATA_SERVER", "TERADATA_SERVER");
	
	/**
	 * The '<em><b>ADDL BULK PARAM NAMES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ADDL_BULK_PARAM_NAMES
	 * @generated
	 * @ordered
	 */
	public static final int ADDL_BULK_PARAM_NAMES_VALUE = 0;
	
	/**
	 * The '<em><b>ADDL BULK PARAM VALUES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ADDL_BULK_PARAM_VALUES
	 * @generated
	 * @ordered
	 */	
	public static final int ADDL_BULK_PARAM_VALUES_VALUE = 1;
	
	/**
	 * The '<em><b>BACKTOBACK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BACKTOBACK
	 * @generated
	 * @ordered
	 */	
	public static final int BACKTOBACK_VALUE = 2;
	
	/**
	 * The '<em><b>BATCHSIZE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BATCHSIZE
	 * @generated
	 * @ordered
	 */	
	public static final int BATCHSIZE_VALUE = 3;
	
	/**
	 * The '<em><b>BULKCOMMAND</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BULKCOMMAND
	 * @generated
	 * @ordered
	 */	
	public static final int BULKCOMMAND_VALUE = 4;
	
	/**
	 * The '<em><b>CHECK CONSTRAINTS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #CHECK_CONSTRAINTS
	 * @generated
	 * @ordered
	 */	
	public static final int CHECK_CONSTRAINTS_VALUE = 5;
	
	/**
	 * The '<em><b>CHUNKSIZE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #CHUNKSIZE
	 * @generated
	 * @ordered
	 */	
	public static final int CHUNKSIZE_VALUE = 6;
	
	/**
	 * The '<em><b>COL FORMATS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_FORMATS
	 * @generated
	 * @ordered
	 */	
	public static final int COL_FORMATS_VALUE = 7;
	
	/**
	 * The '<em><b>COL NAMES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_NAMES
	 * @generated
	 * @ordered
	 */	
	public static final int COL_NAMES_VALUE = 8;
	
	/**
	 * The '<em><b>COL NATIVE TYPES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_NATIVE_TYPES
	 * @generated
	 * @ordered
	 */	
	public static final int COL_NATIVE_TYPES_VALUE = 9;
	
	/**
	 * The '<em><b>COL PRECISIONS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_PRECISIONS
	 * @generated
	 * @ordered
	 */	
	public static final int COL_PRECISIONS_VALUE = 10;
	
	/**
	 * The '<em><b>COL SCALES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_SCALES
	 * @generated
	 * @ordered
	 */	
	public static final int COL_SCALES_VALUE = 11;
	
	/**
	 * The '<em><b>COL SIZES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_SIZES
	 * @generated
	 * @ordered
	 */	
	public static final int COL_SIZES_VALUE = 12;
	
	/**
	 * The '<em><b>COL TYPES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COL_TYPES
	 * @generated
	 * @ordered
	 */	
	public static final int COL_TYPES_VALUE = 13;
	
	/**
	 * The '<em><b>COLTERMINATOR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COLTERMINATOR
	 * @generated
	 * @ordered
	 */	
	public static final int COLTERMINATOR_VALUE = 14;
	
	/**
	 * The '<em><b>CONTROLDATA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #CONTROLDATA
	 * @generated
	 * @ordered
	 */	
	public static final int CONTROLDATA_VALUE = 15;
	
	/**
	 * The '<em><b>CURRENCY SYMBOL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #CURRENCY_SYMBOL
	 * @generated
	 * @ordered
	 */	
	public static final int CURRENCY_SYMBOL_VALUE = 16;
	
	/**
	 * The '<em><b>CUSTOM FORMATTER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #CUSTOM_FORMATTER
	 * @generated
	 * @ordered
	 */	
	public static final int CUSTOM_FORMATTER_VALUE = 17;
	
	/**
	 * The '<em><b>DATABASE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DATABASE
	 * @generated
	 * @ordered
	 */	
	public static final int DATABASE_VALUE = 18;
	
	/**
	 * The '<em><b>DATAFILE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DATAFILE
	 * @generated
	 * @ordered
	 */	
	public static final int DATAFILE_VALUE = 19;
	
	/**
	 * The '<em><b>DATAFILEFORMAT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DATAFILEFORMAT
	 * @generated
	 * @ordered
	 */	
	public static final int DATAFILEFORMAT_VALUE = 20;
	
	/**
	 * The '<em><b>DATE NULL REPLACEMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DATE_NULL_REPLACEMENT
	 * @generated
	 * @ordered
	 */	
	public static final int DATE_NULL_REPLACEMENT_VALUE = 21;
	
	/**
	 * The '<em><b>DATETIME FORMAT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DATETIME_FORMAT
	 * @generated
	 * @ordered
	 */	
	public static final int DATETIME_FORMAT_VALUE = 22;
	
	/**
	 * The '<em><b>DECIMAL SEPARATOR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DECIMAL_SEPARATOR
	 * @generated
	 * @ordered
	 */	
	public static final int DECIMAL_SEPARATOR_VALUE = 23;
	
	/**
	 * The '<em><b>DRIVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DRIVER
	 * @generated
	 * @ordered
	 */	
	public static final int DRIVER_VALUE = 24;
	
	/**
	 * The '<em><b>ERRORLOGFILE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ERRORLOGFILE
	 * @generated
	 * @ordered
	 */	
	public static final int ERRORLOGFILE_VALUE = 25;
	
	/**
	 * The '<em><b>ESCAPE CHARACTER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ESCAPE_CHARACTER
	 * @generated
	 * @ordered
	 */	
	public static final int ESCAPE_CHARACTER_VALUE = 26;
	
	/**
	 * The '<em><b>FF IS FIXED LEN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #FF_IS_FIXED_LEN
	 * @generated
	 * @ordered
	 */	
	public static final int FF_IS_FIXED_LEN_VALUE = 27;
	
	/**
	 * The '<em><b>FIELD LENGTHS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #FIELD_LENGTHS
	 * @generated
	 * @ordered
	 */	
	public static final int FIELD_LENGTHS_VALUE = 28;
	
	/**
	 * The '<em><b>IGNORE ERRONEOUS RECORDS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #IGNORE_ERRONEOUS_RECORDS
	 * @generated
	 * @ordered
	 */	
	public static final int IGNORE_ERRONEOUS_RECORDS_VALUE = 29;
	
	/**
	 * The '<em><b>INPUT SCRIPT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #INPUT_SCRIPT
	 * @generated
	 * @ordered
	 */	
	public static final int INPUT_SCRIPT_VALUE = 30;
	
	/**
	 * The '<em><b>INSERT COLUMN ROWIDS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #INSERT_COLUMN_ROWIDS
	 * @generated
	 * @ordered
	 */	
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 31;
	
	/**
	 * The '<em><b>INSERT IDENTITY COLUMN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #INSERT_IDENTITY_COLUMN
	 * @generated
	 * @ordered
	 */	
	public static final int INSERT_IDENTITY_COLUMN_VALUE = 32;
	
	/**
	 * The '<em><b>IS EXPONENTIAL FORMAT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #IS_EXPONENTIAL_FORMAT
	 * @generated
	 * @ordered
	 */	
	public static final int IS_EXPONENTIAL_FORMAT_VALUE = 33;
	
	/**
	 * The '<em><b>LOADTABLE SCRIPT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #LOADTABLE_SCRIPT
	 * @generated
	 * @ordered
	 */	
	public static final int LOADTABLE_SCRIPT_VALUE = 34;
	
	/**
	 * The '<em><b>LOG ERROR RECORDS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #LOG_ERROR_RECORDS
	 * @generated
	 * @ordered
	 */	
	public static final int LOG_ERROR_RECORDS_VALUE = 35;
	
	/**
	 * The '<em><b>NEWLINE CHARACTER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #NEWLINE_CHARACTER
	 * @generated
	 * @ordered
	 */	
	public static final int NEWLINE_CHARACTER_VALUE = 36;
	
	/**
	 * The '<em><b>NOOFCOLS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #NOOFCOLS
	 * @generated
	 * @ordered
	 */	
	public static final int NOOFCOLS_VALUE = 37;
	
	/**
	 * The '<em><b>NULL TREATMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #NULL_TREATMENT
	 * @generated
	 * @ordered
	 */	
	public static final int NULL_TREATMENT_VALUE = 38;
	
	/**
	 * The '<em><b>NULL VALUE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #NULL_VALUE
	 * @generated
	 * @ordered
	 */	
	public static final int NULL_VALUE_VALUE = 39;
	
	/**
	 * The '<em><b>NULLSTRING AS DEFAULT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #NULLSTRING_AS_DEFAULT
	 * @generated
	 * @ordered
	 */	
	public static final int NULLSTRING_AS_DEFAULT_VALUE = 40;
	
	/**
	 * The '<em><b>NUMERIC NULL REPLACEMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #NUMERIC_NULL_REPLACEMENT
	 * @generated
	 * @ordered
	 */	
	public static final int NUMERIC_NULL_REPLACEMENT_VALUE = 41;
	
	/**
	 * The '<em><b>OWNER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #OWNER
	 * @generated
	 * @ordered
	 */	
	public static final int OWNER_VALUE = 42;
	
	/**
	 * The '<em><b>PADDING CHARACTER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #PADDING_CHARACTER
	 * @generated
	 * @ordered
	 */	
	public static final int PADDING_CHARACTER_VALUE = 43;
	
	/**
	 * The '<em><b>PARALLEL EXEC NUM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #PARALLEL_EXEC_NUM
	 * @generated
	 * @ordered
	 */	
	public static final int PARALLEL_EXEC_NUM_VALUE = 44;
	
	/**
	 * The '<em><b>PASSWORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #PASSWORD
	 * @generated
	 * @ordered
	 */	
	public static final int PASSWORD_VALUE = 45;
	
	/**
	 * The '<em><b>PORT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #PORT
	 * @generated
	 * @ordered
	 */	
	public static final int PORT_VALUE = 46;
	
	/**
	 * The '<em><b>POST COMPONENT EXEC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #POST_COMPONENT_EXEC
	 * @generated
	 * @ordered
	 */	
	public static final int POST_COMPONENT_EXEC_VALUE = 47;
	
	/**
	 * The '<em><b>PRE COMPONENT EXEC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #PRE_COMPONENT_EXEC
	 * @generated
	 * @ordered
	 */	
	public static final int PRE_COMPONENT_EXEC_VALUE = 48;
	
	/**
	 * The '<em><b>RETAINDATAFILE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RETAINDATAFILE
	 * @generated
	 * @ordered
	 */	
	public static final int RETAINDATAFILE_VALUE = 49;
	
	/**
	 * The '<em><b>ROWTERMINATOR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #ROWTERMINATOR
	 * @generated
	 * @ordered
	 */	
	public static final int ROWTERMINATOR_VALUE = 50;
	
	/**
	 * The '<em><b>RUN PARALLEL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RUN_PARALLEL
	 * @generated
	 * @ordered
	 */	
	public static final int RUN_PARALLEL_VALUE = 51;
	
	/**
	 * The '<em><b>SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SERVER_VALUE = 52;
	
	/**
	 * The '<em><b>SERVICE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SERVICE
	 * @generated
	 * @ordered
	 */	
	public static final int SERVICE_VALUE = 53;
	
	/**
	 * The '<em><b>STRING DELIMITER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #STRING_DELIMITER
	 * @generated
	 * @ordered
	 */	
	public static final int STRING_DELIMITER_VALUE = 54;
	
	/**
	 * The '<em><b>SUPPDATABASE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_VALUE = 55;
	
	/**
	 * The '<em><b>TABLE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #TABLE
	 * @generated
	 * @ordered
	 */	
	public static final int TABLE_VALUE = 56;
	
	/**
	 * The '<em><b>TEXT NULL REPLACEMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #TEXT_NULL_REPLACEMENT
	 * @generated
	 * @ordered
	 */	
	public static final int TEXT_NULL_REPLACEMENT_VALUE = 57;
	
	/**
	 * The '<em><b>THOUSAND SEPARATOR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #THOUSAND_SEPARATOR
	 * @generated
	 * @ordered
	 */	
	public static final int THOUSAND_SEPARATOR_VALUE = 58;
	
	/**
	 * The '<em><b>TRUNCATE DATA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #TRUNCATE_DATA
	 * @generated
	 * @ordered
	 */	
	public static final int TRUNCATE_DATA_VALUE = 59;
	
	/**
	 * The '<em><b>URL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #URL
	 * @generated
	 * @ordered
	 */	
	public static final int URL_VALUE = 60;
	
	/**
	 * The '<em><b>USER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #USER
	 * @generated
	 * @ordered
	 */	
	public static final int USER_VALUE = 61;
	
	/**
	 * The '<em><b>SUPPDATABASE SQL SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_SQL_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_SQL_SERVER_VALUE = 62;
	
	/**
	 * The '<em><b>SUPPDATABASE ORACLE SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_ORACLE_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_ORACLE_SERVER_VALUE = 63;
	
	/**
	 * The '<em><b>SUPPDATABASE DB2 SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_DB2_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_DB2_SERVER_VALUE = 64;
	
	/**
	 * The '<em><b>SUPPDATABASE SYBASE SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_SYBASE_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_SYBASE_SERVER_VALUE = 65;
	
	/**
	 * The '<em><b>SUPPDATABASE SYBASEIQ SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_SYBASEIQ_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_SYBASEIQ_SERVER_VALUE = 66;
	
	/**
	 * The '<em><b>SUPPDATABASE INFORMIX SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_INFORMIX_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_INFORMIX_SERVER_VALUE = 67;
	
	/**
	 * The '<em><b>SUPPDATABASE TERADATA SERVER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SUPPDATABASE_TERADATA_SERVER
	 * @generated
	 * @ordered
	 */	
	public static final int SUPPDATABASE_TERADATA_SERVER_VALUE = 68;
	
	/**
	 * An array of all the '<em><b>Bulk</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final EnumBulk[] VALUES_ARRAY = new EnumBulk[] {
			  ADDL_BULK_PARAM_NAMES,
			  ADDL_BULK_PARAM_VALUES,
			  BACKTOBACK,
			  BATCHSIZE,
			  BULKCOMMAND,
			  CHECK_CONSTRAINTS,
				CHUNKSIZE,
				COL_FORMATS,
				COL_NAMES,
				COL_NATIVE_TYPES,
				COL_PRECISIONS,
				COL_SCALES,
				COL_SIZES,
				COL_TYPES,
				COLTERMINATOR,
				CONTROLDATA,
				CURRENCY_SYMBOL,
				CUSTOM_FORMATTER,
				DATABASE,
				DATAFILE,
				DATAFILEFORMAT,
				DATE_NULL_REPLACEMENT,
				DATETIME_FORMAT,
				DECIMAL_SEPARATOR,
				DRIVER,
				ERRORLOGFILE,
				ESCAPE_CHARACTER,
				FF_IS_FIXED_LEN,
				FIELD_LENGTHS,
				IGNORE_ERRONEOUS_RECORDS,
				INPUT_SCRIPT,
				INSERT_COLUMN_ROWIDS,
				INSERT_IDENTITY_COLUMN,
				IS_EXPONENTIAL_FORMAT,
				LOADTABLE_SCRIPT,
				LOG_ERROR_RECORDS,
				NEWLINE_CHARACTER,
				NOOFCOLS,
				NULL_TREATMENT,
				NULL_VALUE,
				NULLSTRING_AS_DEFAULT,
				NUMERIC_NULL_REPLACEMENT,
				OWNER,
				PADDING_CHARACTER,
				PARALLEL_EXEC_NUM,
				PASSWORD,
				PORT,
				POST_COMPONENT_EXEC,
				PRE_COMPONENT_EXEC,
				RETAINDATAFILE,
				ROWTERMINATOR,
				RUN_PARALLEL,
				SERVER,
				SERVICE,
				STRING_DELIMITER,
				SUPPDATABASE,
				TABLE,
				TEXT_NULL_REPLACEMENT,
				THOUSAND_SEPARATOR,
				TRUNCATE_DATA,
				URL,
				USER,
				SUPPDATABASE_SQL_SERVER,
				SUPPDATABASE_ORACLE_SERVER,
				SUPPDATABASE_DB2_SERVER,
				SUPPDATABASE_SYBASE_SERVER,
				SUPPDATABASE_SYBASEIQ_SERVER,
				SUPPDATABASE_INFORMIX_SERVER,
				SUPPDATABASE_TERADATA_SERVER
	};
	
	/**
	 * A public read-only list of all the '<em><b>Bulk</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<EnumBulk> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Returns the '<em><b>Bulk</b></em>' with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EnumBulk get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumBulk result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>Bulk</b></em>' with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EnumBulk getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumBulk result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>Bulk</b></em>' with the specified value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EnumBulk get(int value) {
		switch (value) {
			case ADDL_BULK_PARAM_NAMES_VALUE: return ADDL_BULK_PARAM_NAMES;
			case ADDL_BULK_PARAM_VALUES_VALUE: return ADDL_BULK_PARAM_VALUES;
      case BACKTOBACK_VALUE: return BACKTOBACK;
      case BATCHSIZE_VALUE: return BATCHSIZE;
      case BULKCOMMAND_VALUE: return BULKCOMMAND;
      case CHECK_CONSTRAINTS_VALUE: return CHECK_CONSTRAINTS;
			case CHUNKSIZE_VALUE: return CHUNKSIZE;
			case COL_FORMATS_VALUE: return COL_FORMATS;
			case COL_NAMES_VALUE: return COL_NAMES;
			case COL_NATIVE_TYPES_VALUE: return COL_NATIVE_TYPES;
			case COL_PRECISIONS_VALUE: return COL_PRECISIONS;
			case COL_SCALES_VALUE: return COL_SCALES;
			case COL_SIZES_VALUE: return COL_SIZES;
			case COL_TYPES_VALUE: return COL_TYPES;
			case COLTERMINATOR_VALUE: return COLTERMINATOR;
			case CONTROLDATA_VALUE: return CONTROLDATA;
			case CURRENCY_SYMBOL_VALUE: return CURRENCY_SYMBOL;
			case CUSTOM_FORMATTER_VALUE: return CUSTOM_FORMATTER;
			case DATABASE_VALUE: return DATABASE;
			case DATAFILE_VALUE: return DATAFILE;
			case DATAFILEFORMAT_VALUE: return DATAFILEFORMAT;
			case DATE_NULL_REPLACEMENT_VALUE: return DATE_NULL_REPLACEMENT;
			case DATETIME_FORMAT_VALUE: return DATETIME_FORMAT;
			case DECIMAL_SEPARATOR_VALUE: return DECIMAL_SEPARATOR;
			case DRIVER_VALUE: return DRIVER;
			case ERRORLOGFILE_VALUE: return ERRORLOGFILE;
			case ESCAPE_CHARACTER_VALUE: return ESCAPE_CHARACTER;
      case FF_IS_FIXED_LEN_VALUE: return FF_IS_FIXED_LEN;
			case FIELD_LENGTHS_VALUE: return FIELD_LENGTHS;
			case IGNORE_ERRONEOUS_RECORDS_VALUE: return IGNORE_ERRONEOUS_RECORDS;
			case INPUT_SCRIPT_VALUE: return INPUT_SCRIPT;
			case INSERT_COLUMN_ROWIDS_VALUE: return INSERT_COLUMN_ROWIDS;
			case INSERT_IDENTITY_COLUMN_VALUE: return INSERT_IDENTITY_COLUMN;
			case IS_EXPONENTIAL_FORMAT_VALUE: return IS_EXPONENTIAL_FORMAT;
			case LOADTABLE_SCRIPT_VALUE: return LOADTABLE_SCRIPT;
			case LOG_ERROR_RECORDS_VALUE: return LOG_ERROR_RECORDS;
			case NEWLINE_CHARACTER_VALUE: return NEWLINE_CHARACTER;
			case NOOFCOLS_VALUE: return NOOFCOLS;
			case NULL_TREATMENT_VALUE: return NULL_TREATMENT;
			case NULL_VALUE_VALUE: return NULL_VALUE;
			case NULLSTRING_AS_DEFAULT_VALUE: return NULLSTRING_AS_DEFAULT;
			case NUMERIC_NULL_REPLACEMENT_VALUE: return NUMERIC_NULL_REPLACEMENT;
			case OWNER_VALUE: return OWNER;
			case PADDING_CHARACTER_VALUE: return PADDING_CHARACTER;
			case PARALLEL_EXEC_NUM_VALUE: return PARALLEL_EXEC_NUM;
			case PASSWORD_VALUE: return PASSWORD;
			case PORT_VALUE: return PORT;
			case POST_COMPONENT_EXEC_VALUE: return POST_COMPONENT_EXEC;
			case PRE_COMPONENT_EXEC_VALUE: return PRE_COMPONENT_EXEC;
			case RETAINDATAFILE_VALUE: return RETAINDATAFILE;
			case ROWTERMINATOR_VALUE: return ROWTERMINATOR;
			case RUN_PARALLEL_VALUE: return RUN_PARALLEL;
			case SERVER_VALUE: return SERVER;
			case SERVICE_VALUE: return SERVICE;
			case STRING_DELIMITER_VALUE: return STRING_DELIMITER;
			case SUPPDATABASE_VALUE: return SUPPDATABASE;
			case TABLE_VALUE: return TABLE;
			case TEXT_NULL_REPLACEMENT_VALUE: return TEXT_NULL_REPLACEMENT;
			case THOUSAND_SEPARATOR_VALUE: return THOUSAND_SEPARATOR;
			case TRUNCATE_DATA_VALUE: return TRUNCATE_DATA;
			case URL_VALUE: return URL;
			case USER_VALUE: return USER;
			case SUPPDATABASE_SQL_SERVER_VALUE: return SUPPDATABASE_SQL_SERVER;
			case SUPPDATABASE_ORACLE_SERVER_VALUE: return SUPPDATABASE_ORACLE_SERVER;
			case SUPPDATABASE_DB2_SERVER_VALUE: return SUPPDATABASE_DB2_SERVER;
			case SUPPDATABASE_SYBASE_SERVER_VALUE: return SUPPDATABASE_SYBASE_SERVER;
			case SUPPDATABASE_SYBASEIQ_SERVER_VALUE: return SUPPDATABASE_SYBASEIQ_SERVER;
			case SUPPDATABASE_INFORMIX_SERVER_VALUE: return SUPPDATABASE_INFORMIX_SERVER;
			case SUPPDATABASE_TERADATA_SERVER_VALUE: return SUPPDATABASE_TERADATA_SERVER;
		}
		return null;
	}
	
	/**
	 * The value
	 * @generated
	 * @ordered
	 */
	private final int value;
	
	/**
	 * The name
	 * @generated
	 * @ordered
	 */
	private final String name;
	
	/**
	 * The literal value
	 * @generated
	 * @ordered
	 */
	private final String literal;
	
	/**
	 * Only this class can construct instances
	 * 
	 */
	private EnumBulk(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	/**
	 * Returns the integer value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
  	return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //EnumBulk
