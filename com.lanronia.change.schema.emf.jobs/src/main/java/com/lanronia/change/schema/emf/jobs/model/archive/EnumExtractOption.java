package com.lanronia.change.schema.emf.jobs.model.archive;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Enum Extract Option</b></em>'.
 * Whether an archive extracts the DDL of its objects, and into one file or one file per object.
 * <!-- end-user-doc -->
 * @generated
 */
public enum EnumExtractOption implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>ONE_FILE</b></em>' literal object.
	 * @see #ONE_FILE_VALUE
	 * @generated
	 * @ordered
	 */
	ONE_FILE(1, "ONE_FILE", "ONE_FILE"),

	/**
	 * The '<em><b>MULTIPLE_FILES</b></em>' literal object.
	 * @see #MULTIPLE_FILES_VALUE
	 * @generated
	 * @ordered
	 */
	MULTIPLE_FILES(2, "MULTIPLE_FILES", "MULTIPLE_FILES");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>ONE_FILE</b></em>' literal value.
	 * @see #ONE_FILE
	 * @generated
	 * @ordered
	 */
	public static final int ONE_FILE_VALUE = 1;

	/**
	 * The '<em><b>MULTIPLE_FILES</b></em>' literal value.
	 * @see #MULTIPLE_FILES
	 * @generated
	 * @ordered
	 */
	public static final int MULTIPLE_FILES_VALUE = 2;

	/**
	 * An array of all the '<em><b>Enum Extract Option</b></em>' enumerators.
	 * @generated
	 */
	private static final EnumExtractOption[] VALUES_ARRAY = new EnumExtractOption[] { NONE, ONE_FILE, MULTIPLE_FILES, };

	/**
	 * A public read-only list of all the '<em><b>Enum Extract Option</b></em>' enumerators.
	 * @generated
	 */
	public static final List<EnumExtractOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Extract Option</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static EnumExtractOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumExtractOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Extract Option</b></em>' literal with the specified name.
	 * @generated
	 */
	public static EnumExtractOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumExtractOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Extract Option</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static EnumExtractOption get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case ONE_FILE_VALUE:
			return ONE_FILE;
		case MULTIPLE_FILES_VALUE:
			return MULTIPLE_FILES;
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
	 * Only this class can construct instances.
	 * @generated
	 */
	private EnumExtractOption(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //EnumExtractOption
