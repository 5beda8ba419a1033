package com.lanronia.change.schema.emf.jobs.model.refinements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Enum Refinement Scope</b></em>'.
 * How much of what a refinement names it covers: all of it, a specific part, or none.
 * <!-- end-user-doc -->
 * @generated
 */
public enum EnumRefinementScope implements Enumerator {
	/**
	 * The '<em><b>ALL</b></em>' literal object.
	 * @see #ALL_VALUE
	 * @generated
	 * @ordered
	 */
	ALL(0, "ALL", "ALL"),

	/**
	 * The '<em><b>SPECIFIC</b></em>' literal object.
	 * @see #SPECIFIC_VALUE
	 * @generated
	 * @ordered
	 */
	SPECIFIC(1, "SPECIFIC", "SPECIFIC"),

	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(2, "NONE", "NONE");

	/**
	 * The '<em><b>ALL</b></em>' literal value.
	 * @see #ALL
	 * @generated
	 * @ordered
	 */
	public static final int ALL_VALUE = 0;

	/**
	 * The '<em><b>SPECIFIC</b></em>' literal value.
	 * @see #SPECIFIC
	 * @generated
	 * @ordered
	 */
	public static final int SPECIFIC_VALUE = 1;

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 2;

	/**
	 * An array of all the '<em><b>Enum Refinement Scope</b></em>' enumerators.
	 * @generated
	 */
	private static final EnumRefinementScope[] VALUES_ARRAY = new EnumRefinementScope[] { ALL, SPECIFIC, NONE, };

	/**
	 * A public read-only list of all the '<em><b>Enum Refinement Scope</b></em>' enumerators.
	 * @generated
	 */
	public static final List<EnumRefinementScope> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Refinement Scope</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static EnumRefinementScope get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumRefinementScope result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Refinement Scope</b></em>' literal with the specified name.
	 * @generated
	 */
	public static EnumRefinementScope getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumRefinementScope result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Refinement Scope</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static EnumRefinementScope get(int value) {
		switch (value) {
		case ALL_VALUE:
			return ALL;
		case SPECIFIC_VALUE:
			return SPECIFIC;
		case NONE_VALUE:
			return NONE;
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
	private EnumRefinementScope(int value, String name, String literal) {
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

} //EnumRefinementScope
