package com.lanronia.change.masker.emf.job.model.dataset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Enum Dataset Options</b></em>',
 * and utility methods for working with them.
 * 
 */
public enum EnumDatasetOptions implements Enumerator {
	/**
	 * The '<em><b>GENERATE VALUE</b></em>' literal object.
	 * 
	 * @see #GENERATE_VALUE_VALUE
	 */
	GENERATE_VALUE(0, "GENERATE_VALUE", "GENERATE_VALUE"),

	/**
	 * The '<em><b>IGNORE INSERT ERROR</b></em>' literal object.
	 * 
	 * @see #IGNORE_INSERT_ERROR_VALUE
	 */
	IGNORE_INSERT_ERROR(1, "IGNORE_INSERT_ERROR", "IGNORE_INSERT_ERROR"),

	/**
	 * The '<em><b>DROP AND RECREATE CONSTRAINTS</b></em>' literal object.
	 * 
	 * @see #DROP_AND_RECREATE_CONSTRAINTS_VALUE
	 */
	DROP_AND_RECREATE_CONSTRAINTS(2, "DROP_AND_RECREATE_CONSTRAINTS", "DROP_AND_RECREATE_CONSTRAINTS"),

	/**
	 * The '<em><b>SELECT COLUMNS AUTOMATICALLY</b></em>' literal object.
	 * 
	 * @see #SELECT_COLUMNS_AUTOMATICALLY_VALUE
	 */
	SELECT_COLUMNS_AUTOMATICALLY(3, "SELECT_COLUMNS_AUTOMATICALLY", "SELECT_COLUMNS_AUTOMATICALLY"),

	/**
	 * The '<em><b>SAVE FOR NEXT RUN</b></em>' literal object.
	 * 
	 * @see #SAVE_FOR_NEXT_RUN_VALUE
	 */
	SAVE_FOR_NEXT_RUN(4, "SAVE_FOR_NEXT_RUN", "SAVE_FOR_NEXT_RUN"),

	/**
	 * The '<em><b>CLEAR TARGET TABLE</b></em>' literal object.
	 * 
	 * @see #CLEAR_TARGET_TABLE_VALUE
	 */
	CLEAR_TARGET_TABLE(5, "CLEAR_TARGET_TABLE", "CLEAR_TARGET_TABLE");

	/**
	 * The '<em><b>GENERATE VALUE</b></em>' literal value.
	 * 
	 * @see #GENERATE_VALUE
	 */
	public static final int GENERATE_VALUE_VALUE = 0;

	/**
	 * The '<em><b>IGNORE INSERT ERROR</b></em>' literal value.
	 * 
	 * @see #IGNORE_INSERT_ERROR
	 */
	public static final int IGNORE_INSERT_ERROR_VALUE = 1;

	/**
	 * The '<em><b>DROP AND RECREATE CONSTRAINTS</b></em>' literal value.
	 * 
	 * @see #DROP_AND_RECREATE_CONSTRAINTS
	 */
	public static final int DROP_AND_RECREATE_CONSTRAINTS_VALUE = 2;

	/**
	 * The '<em><b>SELECT COLUMNS AUTOMATICALLY</b></em>' literal value.
	 * 
	 * @see #SELECT_COLUMNS_AUTOMATICALLY
	 */
	public static final int SELECT_COLUMNS_AUTOMATICALLY_VALUE = 3;

	/**
	 * The '<em><b>SAVE FOR NEXT RUN</b></em>' literal value.
	 * 
	 * @see #SAVE_FOR_NEXT_RUN
	 */
	public static final int SAVE_FOR_NEXT_RUN_VALUE = 4;

	/**
	 * The '<em><b>CLEAR TARGET TABLE</b></em>' literal value.
	 * 
	 * @see #CLEAR_TARGET_TABLE
	 */
	public static final int CLEAR_TARGET_TABLE_VALUE = 5;

	/**
	 * An array of all the '<em><b>Enum Dataset Options</b></em>' enumerators.
	 * 
	 */
	private static final EnumDatasetOptions[] VALUES_ARRAY = new EnumDatasetOptions[] { GENERATE_VALUE,
			IGNORE_INSERT_ERROR, DROP_AND_RECREATE_CONSTRAINTS, SELECT_COLUMNS_AUTOMATICALLY, SAVE_FOR_NEXT_RUN,
			CLEAR_TARGET_TABLE, };

	/**
	 * A public read-only list of all the '<em><b>Enum Dataset Options</b></em>' enumerators.
	 * 
	 */
	public static final List<EnumDatasetOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Dataset Options</b></em>' literal with the specified literal value.
	 * 
	 */
	public static EnumDatasetOptions get(String literal) {
		// Compares against toString(), which is the literal. The match is exact and
		// case-sensitive; an unknown or null literal returns null rather than throwing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumDatasetOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Dataset Options</b></em>' literal with the specified name.
	 * 
	 */
	public static EnumDatasetOptions getByName(String name) {
		// Name and literal are the same string for every constant, so this and get(String)
		// currently agree; they differ only if a constructor's second and third arguments diverge.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumDatasetOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Dataset Options</b></em>' literal with the specified integer value.
	 * 
	 */
	public static EnumDatasetOptions get(int value) {
		// Values outside 0 to 5 return null. Each case constant must equal the int passed to the
		// matching constructor, or get(int) and getValue() stop round-tripping.
		switch (value) {
		case GENERATE_VALUE_VALUE:
			return GENERATE_VALUE;
		case IGNORE_INSERT_ERROR_VALUE:
			return IGNORE_INSERT_ERROR;
		case DROP_AND_RECREATE_CONSTRAINTS_VALUE:
			return DROP_AND_RECREATE_CONSTRAINTS;
		case SELECT_COLUMNS_AUTOMATICALLY_VALUE:
			return SELECT_COLUMNS_AUTOMATICALLY;
		case SAVE_FOR_NEXT_RUN_VALUE:
			return SAVE_FOR_NEXT_RUN;
		case CLEAR_TARGET_TABLE_VALUE:
			return CLEAR_TARGET_TABLE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * 
	 */
	private EnumDatasetOptions(int value, String name, String literal) {
		// Here value also equals declaration order, but lookups use value rather than ordinal(),
		// so reordering constants does not change the int keys.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 * 
	 */
	private final int value;

	/**
	 * The name.
	 * 
	 */
	private final String name;

	/**
	 * The literal.
	 * 
	 */
	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * 
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator.
	 * 
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * 
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Boxes the int value so it can serve as a key in DataSetJob.getDatasetOptions, an EMap of
	 * Integer to Boolean; for example CLEAR_TARGET_TABLE gives key 5.
	 */
	public Integer getKey() {
		return value;
	}

	/**
	 * Every constant reports false; there is no per-option default.
	 */
	public boolean getDefaultValue() {
		return false;
	}
	
}
