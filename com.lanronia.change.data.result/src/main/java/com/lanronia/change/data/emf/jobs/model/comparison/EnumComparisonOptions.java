package com.lanronia.change.data.emf.jobs.model.comparison;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>EnumComparisonOptions</b></em>': the options of a data comparison job. The value of a literal is the key under which a job keeps the option.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum EnumComparisonOptions implements Enumerator {
	/**
	 * The '<em><b>MAPPING_OPTION_IGNORE_CASE</b></em>' literal object: tables and columns are mapped by name regardless of case.
	 * @see #MAPPING_OPTION_IGNORE_CASE_VALUE
	 * @generated
	 * @ordered
	 */
	MAPPING_OPTION_IGNORE_CASE(0, "MAPPING_OPTION_IGNORE_CASE", "MAPPING_OPTION_IGNORE_CASE", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>MAPPING_OPTION_IGNORE_SPACE</b></em>' literal object: tables and columns are mapped by name regardless of spaces.
	 * @see #MAPPING_OPTION_IGNORE_SPACE_VALUE
	 * @generated
	 * @ordered
	 */
	MAPPING_OPTION_IGNORE_SPACE(1, "MAPPING_OPTION_IGNORE_SPACE", "MAPPING_OPTION_IGNORE_SPACE", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>MAPPING_OPTION_IGNORE_UNDERSCORE</b></em>' literal object: tables and columns are mapped by name regardless of underscores.
	 * @see #MAPPING_OPTION_IGNORE_UNDERSCORE_VALUE
	 * @generated
	 * @ordered
	 */
	MAPPING_OPTION_IGNORE_UNDERSCORE(2, "MAPPING_OPTION_IGNORE_UNDERSCORE", "MAPPING_OPTION_IGNORE_UNDERSCORE", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>INCLUDE_VIEWS</b></em>' literal object: views are mapped and compared as well as tables.
	 * @see #INCLUDE_VIEWS_VALUE
	 * @generated
	 * @ordered
	 */
	INCLUDE_VIEWS(3, "INCLUDE_VIEWS", "INCLUDE_VIEWS", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS</b></em>' literal object: synchronization scripts may write identity columns.
	 * @see #RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS_VALUE
	 * @generated
	 * @ordered
	 */
	RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS(4, "RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS", "RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>RESOLUTION_OPTION_DROP_FOREIGN_KEYS</b></em>' literal object: synchronization scripts drop the foreign keys of the changed tables and create them again.
	 * @see #RESOLUTION_OPTION_DROP_FOREIGN_KEYS_VALUE
	 * @generated
	 * @ordered
	 */
	RESOLUTION_OPTION_DROP_FOREIGN_KEYS(5, "RESOLUTION_OPTION_DROP_FOREIGN_KEYS", "RESOLUTION_OPTION_DROP_FOREIGN_KEYS", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>AUTO_SYNC</b></em>' literal object: the job synchronizes the target with the source instead of comparing them.
	 * @see #AUTO_SYNC_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_SYNC(6, "AUTO_SYNC", "AUTO_SYNC", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>GENERATE_DDL</b></em>' literal object: a synchronization script is written after each run.
	 * @see #GENERATE_DDL_VALUE
	 * @generated
	 * @ordered
	 */
	GENERATE_DDL(7, "GENERATE_DDL", "GENERATE_DDL", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION</b></em>' literal object: synchronization scripts run their statements in one transaction.
	 * @see #RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION_VALUE
	 * @generated
	 * @ordered
	 */
	RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION(8, "RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION", "RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>IGNORE_CASE</b></em>' literal object: character values that differ only in case match.
	 * @see #IGNORE_CASE_VALUE
	 * @generated
	 * @ordered
	 */
	IGNORE_CASE(9, "IGNORE_CASE", "IGNORE_CASE", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>IGNORE_SPACE</b></em>' literal object: character values that differ only in trailing spaces match.
	 * @see #IGNORE_SPACE_VALUE
	 * @generated
	 * @ordered
	 */
	IGNORE_SPACE(10, "IGNORE_SPACE", "IGNORE_SPACE", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>MATCH_EMPTY_WITH_NULL</b></em>' literal object: an empty character value matches a null value.
	 * @see #MATCH_EMPTY_WITH_NULL_VALUE
	 * @generated
	 * @ordered
	 */
	MATCH_EMPTY_WITH_NULL(11, "MATCH_EMPTY_WITH_NULL", "MATCH_EMPTY_WITH_NULL", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>CACHE_LONG_DATA_TYPES</b></em>' literal object: the values of large columns are kept with the results.
	 * @see #CACHE_LONG_DATA_TYPES_VALUE
	 * @generated
	 * @ordered
	 */
	CACHE_LONG_DATA_TYPES(12, "CACHE_LONG_DATA_TYPES", "CACHE_LONG_DATA_TYPES", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>CHECK_ROWS_FROM_SOURCE</b></em>' literal object: rows only in the source are looked for.
	 * @see #CHECK_ROWS_FROM_SOURCE_VALUE
	 * @generated
	 * @ordered
	 */
	CHECK_ROWS_FROM_SOURCE(13, "CHECK_ROWS_FROM_SOURCE", "CHECK_ROWS_FROM_SOURCE", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>CHECK_ROWS_FROM_TARGET</b></em>' literal object: rows only in the target are looked for.
	 * @see #CHECK_ROWS_FROM_TARGET_VALUE
	 * @generated
	 * @ordered
	 */
	CHECK_ROWS_FROM_TARGET(14, "CHECK_ROWS_FROM_TARGET", "CHECK_ROWS_FROM_TARGET", true), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>USE_HASH</b></em>' literal object: rows are compared by a hash of their values before their values are read.
	 * @see #USE_HASH_VALUE
	 * @generated
	 * @ordered
	 */
	USE_HASH(15, "USE_HASH", "USE_HASH", false), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS</b></em>' literal object: computed columns are not mapped.
	 * @see #MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS_VALUE
	 * @generated
	 * @ordered
	 */
	MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS(16, "MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS", "MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS", false); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>MAPPING_OPTION_IGNORE_CASE</b></em>' literal value.
	 * @see #MAPPING_OPTION_IGNORE_CASE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MAPPING_OPTION_IGNORE_CASE_VALUE = 0;

	/**
	 * The '<em><b>MAPPING_OPTION_IGNORE_SPACE</b></em>' literal value.
	 * @see #MAPPING_OPTION_IGNORE_SPACE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MAPPING_OPTION_IGNORE_SPACE_VALUE = 1;

	/**
	 * The '<em><b>MAPPING_OPTION_IGNORE_UNDERSCORE</b></em>' literal value.
	 * @see #MAPPING_OPTION_IGNORE_UNDERSCORE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MAPPING_OPTION_IGNORE_UNDERSCORE_VALUE = 2;

	/**
	 * The '<em><b>INCLUDE_VIEWS</b></em>' literal value.
	 * @see #INCLUDE_VIEWS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INCLUDE_VIEWS_VALUE = 3;

	/**
	 * The '<em><b>RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS</b></em>' literal value.
	 * @see #RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS_VALUE = 4;

	/**
	 * The '<em><b>RESOLUTION_OPTION_DROP_FOREIGN_KEYS</b></em>' literal value.
	 * @see #RESOLUTION_OPTION_DROP_FOREIGN_KEYS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESOLUTION_OPTION_DROP_FOREIGN_KEYS_VALUE = 5;

	/**
	 * The '<em><b>AUTO_SYNC</b></em>' literal value.
	 * @see #AUTO_SYNC
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_SYNC_VALUE = 6;

	/**
	 * The '<em><b>GENERATE_DDL</b></em>' literal value.
	 * @see #GENERATE_DDL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int GENERATE_DDL_VALUE = 7;

	/**
	 * The '<em><b>RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION</b></em>' literal value.
	 * @see #RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION_VALUE = 8;

	/**
	 * The '<em><b>IGNORE_CASE</b></em>' literal value.
	 * @see #IGNORE_CASE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int IGNORE_CASE_VALUE = 9;

	/**
	 * The '<em><b>IGNORE_SPACE</b></em>' literal value.
	 * @see #IGNORE_SPACE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int IGNORE_SPACE_VALUE = 10;

	/**
	 * The '<em><b>MATCH_EMPTY_WITH_NULL</b></em>' literal value.
	 * @see #MATCH_EMPTY_WITH_NULL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MATCH_EMPTY_WITH_NULL_VALUE = 11;

	/**
	 * The '<em><b>CACHE_LONG_DATA_TYPES</b></em>' literal value.
	 * @see #CACHE_LONG_DATA_TYPES
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CACHE_LONG_DATA_TYPES_VALUE = 12;

	/**
	 * The '<em><b>CHECK_ROWS_FROM_SOURCE</b></em>' literal value.
	 * @see #CHECK_ROWS_FROM_SOURCE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CHECK_ROWS_FROM_SOURCE_VALUE = 13;

	/**
	 * The '<em><b>CHECK_ROWS_FROM_TARGET</b></em>' literal value.
	 * @see #CHECK_ROWS_FROM_TARGET
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CHECK_ROWS_FROM_TARGET_VALUE = 14;

	/**
	 * The '<em><b>USE_HASH</b></em>' literal value.
	 * @see #USE_HASH
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int USE_HASH_VALUE = 15;

	/**
	 * The '<em><b>MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS</b></em>' literal value.
	 * @see #MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS_VALUE = 16;

	/**
	 * An array of all the '<em><b>EnumComparisonOptions</b></em>' enumerators.
	 * @generated
	 */
	private static final EnumComparisonOptions[] VALUES_ARRAY = new EnumComparisonOptions[] { MAPPING_OPTION_IGNORE_CASE, MAPPING_OPTION_IGNORE_SPACE, MAPPING_OPTION_IGNORE_UNDERSCORE, INCLUDE_VIEWS, RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS, RESOLUTION_OPTION_DROP_FOREIGN_KEYS, AUTO_SYNC, GENERATE_DDL, RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION, IGNORE_CASE, IGNORE_SPACE, MATCH_EMPTY_WITH_NULL, CACHE_LONG_DATA_TYPES, CHECK_ROWS_FROM_SOURCE, CHECK_ROWS_FROM_TARGET, USE_HASH, MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS };

	/**
	 * A public read-only list of all the '<em><b>EnumComparisonOptions</b></em>' enumerators.
	 * @generated
	 */
	public static final List<EnumComparisonOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>EnumComparisonOptions</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EnumComparisonOptions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumComparisonOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EnumComparisonOptions</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EnumComparisonOptions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumComparisonOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EnumComparisonOptions</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EnumComparisonOptions get(int value) {
		switch (value) {
			case MAPPING_OPTION_IGNORE_CASE_VALUE: return MAPPING_OPTION_IGNORE_CASE;
			case MAPPING_OPTION_IGNORE_SPACE_VALUE: return MAPPING_OPTION_IGNORE_SPACE;
			case MAPPING_OPTION_IGNORE_UNDERSCORE_VALUE: return MAPPING_OPTION_IGNORE_UNDERSCORE;
			case INCLUDE_VIEWS_VALUE: return INCLUDE_VIEWS;
			case RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS_VALUE: return RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS;
			case RESOLUTION_OPTION_DROP_FOREIGN_KEYS_VALUE: return RESOLUTION_OPTION_DROP_FOREIGN_KEYS;
			case AUTO_SYNC_VALUE: return AUTO_SYNC;
			case GENERATE_DDL_VALUE: return GENERATE_DDL;
			case RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION_VALUE: return RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION;
			case IGNORE_CASE_VALUE: return IGNORE_CASE;
			case IGNORE_SPACE_VALUE: return IGNORE_SPACE;
			case MATCH_EMPTY_WITH_NULL_VALUE: return MATCH_EMPTY_WITH_NULL;
			case CACHE_LONG_DATA_TYPES_VALUE: return CACHE_LONG_DATA_TYPES;
			case CHECK_ROWS_FROM_SOURCE_VALUE: return CHECK_ROWS_FROM_SOURCE;
			case CHECK_ROWS_FROM_TARGET_VALUE: return CHECK_ROWS_FROM_TARGET;
			case USE_HASH_VALUE: return USE_HASH;
			case MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS_VALUE: return MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * The value a new job gets for this option.
	 * @generated NOT
	 */
	private final boolean defaultValue;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private EnumComparisonOptions(int value, String name, String literal, boolean defaultValue) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		this.defaultValue = defaultValue;
	}

	/**
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the key under which a job keeps the value of this option in its comparison options:
	 * the value of the literal.
	 * @return the key of the option.
	 * @generated NOT
	 */
	public Integer getKey() {
		return Integer.valueOf(value);
	}

	/**
	 * Returns the value a new job gets for this option.
	 * @return the default value of the option.
	 * @generated NOT
	 */
	public boolean isDefaultValue() {
		return defaultValue;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //EnumComparisonOptions
