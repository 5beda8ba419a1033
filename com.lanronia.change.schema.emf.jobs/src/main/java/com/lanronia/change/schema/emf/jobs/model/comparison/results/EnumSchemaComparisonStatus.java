package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enum to keep track of the status of the Schema Comparison Job - this is set as a flag
 * throughout the running of the Job
 *
 *
 */
public enum EnumSchemaComparisonStatus implements Enumerator {

	/**
	 * Not started status
	 */
	NOT_STARTED(0, "NOT_STARTED", "Not Started"),

	/**
	 * Comparison is in-progress
	 */
	IN_PROGRESS(1, "IN_PROGRESS", "In Progress"),

	/**
	 * Comparison was canceled
	 */
	CANCELED(2, "CANCELED", "Canceled"),

	/**
	 * Comparison failed
	 */
	FAILED(3, "FAILED", "Failed"),

	/**
	 * Comparison is done
	 */
	DONE(4, "DONE", "Done");

	/**
	 * The '<em><b>NOT STARTED</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NOT_STARTED
	 * @generated
	 * @ordered
	 */
	public static final int NOT_STARTED_VALUE = 0;

	/**
	 * The '<em><b>IN PROGRESS</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #IN_PROGRESS
	 * @generated
	 * @ordered
	 */
	public static final int IN_PROGRESS_VALUE = 1;

	/**
	 * The '<em><b>CANCELED</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #CANCELED
	 * @generated
	 * @ordered
	 */
	public static final int CANCELED_VALUE = 2;

	/**
	 * The '<em><b>FAILED</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #FAILED
	 * @generated
	 * @ordered
	 */
	public static final int FAILED_VALUE = 3;

	/**
	 * The '<em><b>DONE</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #DONE
	 * @generated
	 * @ordered
	 */
	public static final int DONE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Enum Schema Comparison Status</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final EnumSchemaComparisonStatus[] VALUES_ARRAY = new EnumSchemaComparisonStatus[] {
			NOT_STARTED, IN_PROGRESS, CANCELED, FAILED, DONE, };

	/**
	 * A public read-only list of all the '<em><b>Enum Schema Comparison Status</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<EnumSchemaComparisonStatus> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Schema Comparison Status</b></em>' literal with the specified literal
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal      the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EnumSchemaComparisonStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumSchemaComparisonStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Schema Comparison Status</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EnumSchemaComparisonStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumSchemaComparisonStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Schema Comparison Status</b></em>' literal with the specified integer
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EnumSchemaComparisonStatus get(int value) {
		switch (value) {
		case NOT_STARTED_VALUE:
			return NOT_STARTED;
		case IN_PROGRESS_VALUE:
			return IN_PROGRESS;
		case CANCELED_VALUE:
			return CANCELED;
		case FAILED_VALUE:
			return FAILED;
		case DONE_VALUE:
			return DONE;
		}
		return null;
	}

	/**
	 * The value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EnumSchemaComparisonStatus(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the value.
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name.
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal.
	 * 
	 * @return the literal.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
}
