package com.lanronia.change.util;

import java.io.File;

import org.eclipse.core.runtime.Platform;

/**
 * Static constants shared between the UI and the core
 */
public final class ChangeCommonRepoConstants {

	/*
	 * Domain id that identifies this as a Change domain.
	 */
	public static final int DOMAIN_ID = 1;

	/*
	 * Software Type ids
	 */
	public static final int SOFTWARE_TYPE_RDBMS_ID = 2;
	public static final String SOFTWARE_VERSION_UNKNOWN_VERSION_NAME = "Unknown Version"; //$NON-NLS-1$

	/*
	 * Connection Role Id for the default connection.
	 */
	public static final int CONNECTION_ROLE_DEFAULT_ID = -1000;

	/*
	 * Property ids for properties associated with connections.
	 */
	public static final int PROPERTY_JDBC_DRIVER_CLASS_STRING_ID = -1;
	/**
	 * Connection property ids are negative and count down from -1. The next value, -15, is already
	 * taken by SOFTWARE_TYPE_JDBC.
	 */
	public static final int PROPERTY_JDBC_URL_ID = -2;
	public static final int PROPERTY_LOGIN_ID = -3;
	public static final int PROPERTY_PASSWORD_ID = -4;
	public static final int PROPERTY_DATABASE_INSTANCE_ID = -5;

	// The purpose of this property is to identify either the SID or the Service Name.
	public static final int PROPERTY_SID_SERVICE_NAME_ID = -6;
	public static final int PROPERTY_LOGON_MODE_ID = -7;
	public static final int PROPERTY_JDBC_SCHEMA_ID_ID = -8;
	public static final int PROPERTY_JDBC_FUNCTION_PATH_ID = -9;
	public static final int PROPERTY_JDBC_NAMED_PIPES_ID = -10;
	public static final int PROPERTY_JDBC_DEFAULT_CATALOG_ID = -11;
	public static final int PROPERTY_IS_SERVICE_NAME_ID = -12;
	public static final int PROPERTY_IS_TRUSTED_CONNECTION_ID = -13;
	// Server alias property
	public static final int PROPERTY_SERVER_ALIAS_ID = -14;

	/*
	 * Special software ids.
	 */
	public static final int SOFTWARE_TYPE_JDBC = -15;

	/*
	 * Software Type Ids: For RDBMS type of database. Must exist in database lookup software_type.
	 */
	public static final int SOFTWARE_TYPE_DB2_OS390 = 47;
	/**
	 * These ids are not contiguous or ordered. Each must equal its row in the software_type
	 * lookup, so match them individually, never by range.
	 */
	public static final int SOFTWARE_TYPE_DB2_OS400 = 46;
	public static final int SOFTWARE_TYPE_DB2_UDB = 12;
	public static final int SOFTWARE_TYPE_DB2_ZOS = 48;
	public static final int SOFTWARE_TYPE_POSTGRES = 129;
	public static final int SOFTWARE_TYPE_MYSQL = 123;
	public static final int SOFTWARE_TYPE_ORACLE = 10;
	public static final int SOFTWARE_TYPE_SQLSERVER = 4;
	public static final int SOFTWARE_TYPE_SYBASE = 11;

	/*
	 * Task types based on Change usages
	 */
	private static final String CONFIG = "config"; //$NON-NLS-1$
	private static final String DATA = "data"; //$NON-NLS-1$
	private static final String SCHEMA = "schema"; //$NON-NLS-1$
	private static final String SCHEMA_MIGRATION = "schema migration"; //$NON-NLS-1$

	/*
	 * Comparison types. Must exist in the database lookup comparison_type.
	 */
	public static final String COMPARISON_TYPE_CONFIG_NAME = CONFIG;
	/**
	 * Each comparison type is a name and id pair. Both halves must match the same comparison_type
	 * row.
	 */
	public static final int COMPARISON_TYPE_CONFIG_ID = 1;
	public static final String COMPARISON_TYPE_DATA_NAME = DATA;
	public static final int COMPARISON_TYPE_DATA_ID = 2;
	public static final String COMPARISON_TYPE_SCHEMA_NAME = SCHEMA;
	public static final int COMPARISON_TYPE_SCHEMA_ID = 3;
	public static final String COMPARISON_TYPE_SCHEMA_MIGRATION_NAME = SCHEMA_MIGRATION;
	public static final int COMPARISON_TYPE_SCHEMA_MIGRATION_ID = 4;

	/*
	 * Config property severities. Must exist in the database lookup config_property_severity.
	 */
	public static final int CONFIG_PROPERTY_SEVERITY_UNKNOWN_ID = 1;

	/*
	 * Comparison operators. Must exist in the database lookup comparison_operator.
	 */
	public static final int COMPARISON_OPERATOR_EQUALS_ID = 1;
	/**
	 * Operator ids run from 1 to 7, each paired with the name stored in comparison_operator.
	 * Change an id and its name together.
	 */
	public static final String COMPARISON_OPERATOR_EQUALS_NAME = "equals"; //$NON-NLS-1$
	public static final int COMPARISON_OPERATOR_NOTEQUAL_ID = 2;
	public static final String COMPARISON_OPERATOR_NOTEQUAL_NAME = "not equal"; //$NON-NLS-1$
	public static final int COMPARISON_OPERATOR_GREATERTHAN_ID = 3;
	public static final String COMPARISON_OPERATOR_GREATERTHAN_NAME = "greater than"; //$NON-NLS-1$
	public static final int COMPARISON_OPERATOR_LESSTHAN_ID = 4;
	public static final String COMPARISON_OPERATOR_LESSTHAN_NAME = "less than"; //$NON-NLS-1$
	public static final int COMPARISON_OPERATOR_GREATERTHAN_EQUAL_ID = 5;
	public static final String COMPARISON_OPERATOR_GREATERTHAN_EQUAL_NAME = "greater than or equal to"; //$NON-NLS-1$
	public static final int COMPARISON_OPERATOR_LESSTHAN_EQUAL_ID = 6;
	public static final String COMPARISON_OPERATOR_LESSTHAN_EQUAL_NAME = "less than or equal to"; //$NON-NLS-1$
	public static final int COMPARISON_OPERATOR_PATTERN_MATCH_ID = 7;
	public static final String COMPARISON_OPERATOR_PATTERN_MATCH_NAME = "pattern match"; //$NON-NLS-1$

	/*
	 * Standard Refinement Types - these are used for refining config comparisons. Must exist in the database lookup refinement_type.
	 */
	public static final int REFINEMENT_TYPE_INCLUDED_CONFIG_PROPERTY_ID = 1;
	/**
	 * NO_REFINEMENTS_COMPARISON_OPTION_ID is 100, outside the refinement type ids 1 to 3, so it
	 * cannot be mistaken for one.
	 */
	public static final int REFINEMENT_TYPE_INCLUDED_CONFIG_PROPERTY_SOURCE_ID = 2;
	public static final int REFINEMENT_TYPE_EXCLUDE_ALL_ID = 3;
	public static final int NO_REFINEMENTS_COMPARISON_OPTION_ID = 100;

	/*
	 * Standard Archive job type codes - used for multi-table archive jobs. Used as the value for the type column on the job table
	 */
	public static final char CONFIG_ARCHIVE_TYPE = 'c';
	/**
	 * Archive codes use the same characters as the setup codes below, 'c' and 's'. The character
	 * alone does not tell an archive job from a setup job.
	 */
	public static final char SCHEMA_ARCHIVE_TYPE = 's';

	/*
	 * Standard Setup job type codes - used for multi-table archive jobs. Used as the value for the type column on the job table
	 */
	public static final char CONFIG_STANDARD_TYPE = 'c';
	public static final char SCHEMA_STANDARD_TYPE = 's';

	/*
	 * Constants for use with newly created archive jobs
	 */
	public static final int MOST_RECENT_ARCHIVE_JOB_VERSION_NUMBER = -1;
	/**
	 * These negative numbers are markers, not real versions: -1 means most recent, -2 second most
	 * recent and -3 create a new version.
	 */
	public static final int SECOND_MOST_RECENT_ARCHIVE_JOB_VERSION_NUMBER = -2;
	public static final int CREATE_AND_USE_NEW_ARCHIVE_JOB_VERSION_NUMBER = -3;

	/*
	 * Option Ids
	 */
	public static final int OPTION_DO_NOT_USE_DEFAULTS_ID = 101;

	/** Option id used for internal implementation purposes (using hash when brute force fails) only */
	public static final int OPTION_USE_HASH_ID = -2;

	/* This option specifies the name comparison should ignore the case differences */
	public static final int OPTION_IGNORE_CASE_ID = -3;

	/* This option specifies the name comparison should ignore space */
	public static final int OPTION_IGNORE_SPACE_ID = -4;

	/* This option specifies the name comparison should ignore underscore */
	public static final int OPTION_IGNORE_UNDERSCORE_ID = -5;

	/* This option specifies empty string to null matching */
	public static final int OPTION_EMPTY_WITH_NULL_ID = -6;

	/* This option indicates whether to compare all rows from source or target. */
	public static final int COMPARISON_OPTION_CHECK_ROWS_FROM_SOURCE_ID = -7;
	/**
	 * Source and target row checks have separate ids. -7 and -8 continue the negative option range
	 * that starts at -2. Those values also appear among the connection property ids, so options
	 * and properties must stay in separate id spaces.
	 */
	public static final int COMPARISON_OPTION_CHECK_ROWS_FROM_TARGET_ID = -8;

	/* Operation option ids start from 0 */
	/* This option indicates if Remap All option is checked */
	public static final int MAPPING_OPTION_AUTO_REMAP_ID = 0;

	/* This option specifies if ignore case in name comparison */
	public static final int MAPPING_OPTION_IGNORE_CASE_ID = 1;

	/* This option specifies if ignore underscore in name comparison */
	public static final int MAPPING_OPTION_IGNORE_UNDERSCORE_ID = 2;

	/* This option specifies if ignore space in name comparison */
	public static final int MAPPING_OPTION_IGNORE_SPACE_ID = 3;

	/* This option specifies if generated statements will be executed in transaction */
	public static final int RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION_ID = 4;

	/*
	 * This option specifies if foreign keys will be dropped, regardless if there is a modification of dependencies.
	 */
	public static final int RESOLUTION_OPTION_DROP_FOREIGN_KEYS_ID = 5;

	/*
	 * This option specifies incluing Views
	 */
	public static final int OPTION_INCLUDE_VIEWS_ID = 6;

	/* This option indicates how the long data types are compared */
	public static final int COMPARISON_OPTION_LONG_DATA_TYPES = 7;
	
	/**
	 * This option indicates if identity columns should allow modifications or if identity columns should be dropped and recreated when values in the
	 * identity column needs to be modified.
	 */
	public static final int RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS = 8;

	/*
	 * Comparison types for items (config_property, job, etc). SYSTEM inserted by Change. STANDARD inserted by setup job. ARCHIVE inserted by archive job.
	 * Must exist in the database lookup comparison_item_type.
	 */
	public static final int COMPARISON_ITEM_TYPE_SYSTEM = 1;
	/**
	 * Item type records who inserted the row: 1 for Change itself, 2 for a setup job, 3 for an
	 * archive job.
	 */
	public static final int COMPARISON_ITEM_TYPE_STANDARD = 2;
	public static final int COMPARISON_ITEM_TYPE_ARCHIVE = 3;

	/* Job executed either by workbench or command line */
	public static final char JOB_EXECUTED_BY_WORKBENCH = 'w';
	/**
	 * One-character codes recording whether the workbench or the command line ran the job.
	 */
	public static final char JOB_EXECUTED_BY_COMMANDLINE = 'c';

	/*
	 * Result Type: PASS | FAIL | ERROR PASS : result has met or exceeded PASS threshold FAIL : value
	 * falls below FAIL threshold ERROR : a known error occurred
	 */
	public static final String RESULT_TYPE_PASS_NAME = "pass"; //$NON-NLS-1$
	/**
	 * Result type ids start at 0, while the score level ids below start at 1. Do not use one set
	 * in place of the other.
	 */
	public static final int RESULT_TYPE_PASS_ID = 0;
	public static final String RESULT_TYPE_FAIL_NAME = "fail"; //$NON-NLS-1$
	public static final int RESULT_TYPE_FAIL_ID = 1;
	public static final String RESULT_TYPE_ERROR_NAME = "error"; //$NON-NLS-1$
	public static final int RESULT_TYPE_ERROR_ID = 2;

	/* Scoring Levels */
	public static final int SCORE_LEVEL_PASS_ID = 1; // PASS
	/**
	 * Score level ids run 1 to 3 in the order pass, warn, fail.
	 */
	public static final int SCORE_LEVEL_WARN_ID = 2; // WARN
	public static final int SCORE_LEVEL_FAIL_ID = 3; // FAIL
	/* Initial values for Threshold Values based on Score Levels.*/
	public static final int SCORE_LEVEL_PASS_DEFAULT_VALUE = 100;
	/**
	 * Default thresholds descend from pass 100 to warn 75 to fail 0. With these defaults a score
	 * of 80 reaches warn but not pass.
	 */
	public static final int SCORE_LEVEL_WARN_DEFAULT_VALUE = 75;
	public static final int SCORE_LEVEL_FAIL_DEFAULT_VALUE = 0;
	/* Keys for Set Default Configuration Command */
	public static final String KEY_PASS_DEFAULT_VALUE = "pass.default.value";
	/**
	 * Only pass and warn have configuration keys; this class defines none for fail.
	 */
	public static final String KEY_WARN_DEFAULT_VALUE = "warn.default.value";

	/*
	 * Preview script only used for preview the schema migration script
	 */
	public static final int SCHEMA_PREVIEW_SCRIPT = 200;

	/* Vendor names from the database */
	public static final String SOFTWARE_NAME_MSSQL = "Microsoft SQL Server"; //$NON-NLS-1$
	/**
	 * These names are compared with vendor names stored in the database, so the text must match
	 * exactly.
	 */
	public static final String SOFTWARE_NAME_DB2UDB = "IBM DB2"; //$NON-NLS-1$
	public static final String SOFTWARE_NAME_ORACLE = "Oracle"; //$NON-NLS-1$
	public static final String SOFTWARE_NAME_SYBASE = "Sybase"; //$NON-NLS-1$

	/**
	 * Computed once, when the class is initialized, from the Eclipse instance location. That
	 * location must already be available by then.
	 */
	public static final String TEMPORARY_CACHE_DIRECTORY = Platform.getInstanceLocation().getURL().getPath() + File.separator + "TempCache"; //$NON-NLS-1$

	/**
	 * The private constructor blocks instantiation; the class holds only constants.
	 */
	private ChangeCommonRepoConstants() {
	}
}
