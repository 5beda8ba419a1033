package com.lanronia.change.schema.emf.jobs.model.comparison;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Enum Synchronization Type</b></em>'.
 * Whether the differences a comparison finds are synchronized by hand or automatically after it runs.
 * <!-- end-user-doc -->
 * @generated
 */
public enum EnumSynchronizationType implements Enumerator {
	/**
	 * The '<em><b>MANUAL</b></em>' literal object.
	 * @see #MANUAL_VALUE
	 * @generated
	 * @ordered
	 */
	MANUAL(0, "MANUAL", "MANUAL"),

	/**
	 * The '<em><b>AUTOMATIC</b></em>' literal object.
	 * @see #AUTOMATIC_VALUE
	 * @generated
	 * @ordered
	 */
	AUTOMATIC(1, "AUTOMATIC", "AUTOMATIC");

	/**
	 * The '<em><b>MANUAL</b></em>' literal value.
	 * @see #MANUAL
	 * @generated
	 * @ordered
	 */
	public static final int MANUAL_VALUE = 0;

	/**
	 * The '<em><b>AUTOMATIC</b></em>' literal value.
	 * @see #AUTOMATIC
	 * @generated
	 * @ordered
	 */
	public static final int AUTOMATIC_VALUE = 1;

	/**
	 * An array of all the '<em><b>Enum Synchronization Type</b></em>' enumerators.
	 * @generated
	 */
	private static final EnumSynchronizationType[] VALUES_ARRAY = new EnumSynchronizationType[] { MANUAL, AUTOMATIC, };

	/**
	 * A public read-only list of all the '<em><b>Enum Synchronization Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<EnumSynchronizationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Synchronization Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static EnumSynchronizationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumSynchronizationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Synchronization Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static EnumSynchronizationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumSynchronizationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Synchronization Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static EnumSynchronizationType get(int value) {
		switch (value) {
		case MANUAL_VALUE:
			return MANUAL;
		case AUTOMATIC_VALUE:
			return AUTOMATIC;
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
	private EnumSynchronizationType(int value, String name, String literal) {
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

} //EnumSynchronizationType
