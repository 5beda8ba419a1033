package com.lanronia.change.schema.emf.jobs.model.comparison;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Enum Comparison Job Task</b></em>'.
 * The task a comparison job run carries out for one target: compare, or compare and synchronize automatically.
 * <!-- end-user-doc -->
 * @generated
 */
public enum EnumComparisonJobTask implements Enumerator {
	/**
	 * The '<em><b>COMPARE</b></em>' literal object.
	 * @see #COMPARE_VALUE
	 * @generated
	 * @ordered
	 */
	COMPARE(0, "COMPARE", "COMPARE"),

	/**
	 * The '<em><b>AUTOMATICALLY_SYNC</b></em>' literal object.
	 * @see #AUTOMATICALLY_SYNC_VALUE
	 * @generated
	 * @ordered
	 */
	AUTOMATICALLY_SYNC(1, "AUTOMATICALLY_SYNC", "AUTOMATICALLY_SYNC");

	/**
	 * The '<em><b>COMPARE</b></em>' literal value.
	 * @see #COMPARE
	 * @generated
	 * @ordered
	 */
	public static final int COMPARE_VALUE = 0;

	/**
	 * The '<em><b>AUTOMATICALLY_SYNC</b></em>' literal value.
	 * @see #AUTOMATICALLY_SYNC
	 * @generated
	 * @ordered
	 */
	public static final int AUTOMATICALLY_SYNC_VALUE = 1;

	/**
	 * An array of all the '<em><b>Enum Comparison Job Task</b></em>' enumerators.
	 * @generated
	 */
	private static final EnumComparisonJobTask[] VALUES_ARRAY = new EnumComparisonJobTask[] { COMPARE, AUTOMATICALLY_SYNC, };

	/**
	 * A public read-only list of all the '<em><b>Enum Comparison Job Task</b></em>' enumerators.
	 * @generated
	 */
	public static final List<EnumComparisonJobTask> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Comparison Job Task</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static EnumComparisonJobTask get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumComparisonJobTask result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Comparison Job Task</b></em>' literal with the specified name.
	 * @generated
	 */
	public static EnumComparisonJobTask getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumComparisonJobTask result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Comparison Job Task</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static EnumComparisonJobTask get(int value) {
		switch (value) {
		case COMPARE_VALUE:
			return COMPARE;
		case AUTOMATICALLY_SYNC_VALUE:
			return AUTOMATICALLY_SYNC;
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
	private EnumComparisonJobTask(int value, String name, String literal) {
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

} //EnumComparisonJobTask
