package com.lanronia.change.schema.emf.jobs.model.errors;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Enum Error Type</b></em>'.
 * How serious a recorded error is.
 * <!-- end-user-doc -->
 * @generated
 */
public enum EnumErrorType implements Enumerator {
	/**
	 * The '<em><b>ERROR</b></em>' literal object.
	 * @see #ERROR_VALUE
	 * @generated
	 * @ordered
	 */
	ERROR(0, "ERROR", "ERROR"),

	/**
	 * The '<em><b>WARNING</b></em>' literal object.
	 * @see #WARNING_VALUE
	 * @generated
	 * @ordered
	 */
	WARNING(1, "WARNING", "WARNING"),

	/**
	 * The '<em><b>INFO</b></em>' literal object.
	 * @see #INFO_VALUE
	 * @generated
	 * @ordered
	 */
	INFO(2, "INFO", "INFO");

	/**
	 * The '<em><b>ERROR</b></em>' literal value.
	 * @see #ERROR
	 * @generated
	 * @ordered
	 */
	public static final int ERROR_VALUE = 0;

	/**
	 * The '<em><b>WARNING</b></em>' literal value.
	 * @see #WARNING
	 * @generated
	 * @ordered
	 */
	public static final int WARNING_VALUE = 1;

	/**
	 * The '<em><b>INFO</b></em>' literal value.
	 * @see #INFO
	 * @generated
	 * @ordered
	 */
	public static final int INFO_VALUE = 2;

	/**
	 * An array of all the '<em><b>Enum Error Type</b></em>' enumerators.
	 * @generated
	 */
	private static final EnumErrorType[] VALUES_ARRAY = new EnumErrorType[] { ERROR, WARNING, INFO, };

	/**
	 * A public read-only list of all the '<em><b>Enum Error Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<EnumErrorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Error Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static EnumErrorType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumErrorType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Error Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static EnumErrorType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumErrorType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Error Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static EnumErrorType get(int value) {
		switch (value) {
		case ERROR_VALUE:
			return ERROR;
		case WARNING_VALUE:
			return WARNING;
		case INFO_VALUE:
			return INFO;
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
	private EnumErrorType(int value, String name, String literal) {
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

} //EnumErrorType
