package com.lanronia.change.data.emf.jobs.model.comparison.results;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>DataJobType</b></em>': the kinds of data job runs.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum DataJobType implements Enumerator {
	/**
	 * The '<em><b>COMPARISON</b></em>' literal object: a run that compared the data.
	 * @see #COMPARISON_VALUE
	 * @generated
	 * @ordered
	 */
	COMPARISON(0, "COMPARISON", "COMPARISON"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>MIGRATION</b></em>' literal object: a run that synchronized (moved) the data.
	 * @see #MIGRATION_VALUE
	 * @generated
	 * @ordered
	 */
	MIGRATION(1, "MIGRATION", "MIGRATION"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>COMPARISON</b></em>' literal value.
	 * @see #COMPARISON
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int COMPARISON_VALUE = 0;

	/**
	 * The '<em><b>MIGRATION</b></em>' literal value.
	 * @see #MIGRATION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MIGRATION_VALUE = 1;

	/**
	 * An array of all the '<em><b>DataJobType</b></em>' enumerators.
	 * @generated
	 */
	private static final DataJobType[] VALUES_ARRAY = new DataJobType[] { COMPARISON, MIGRATION };

	/**
	 * A public read-only list of all the '<em><b>DataJobType</b></em>' enumerators.
	 * @generated
	 */
	public static final List<DataJobType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>DataJobType</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataJobType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataJobType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>DataJobType</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataJobType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataJobType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>DataJobType</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataJobType get(int value) {
		switch (value) {
			case COMPARISON_VALUE: return COMPARISON;
			case MIGRATION_VALUE: return MIGRATION;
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
	private DataJobType(int value, String name, String literal) {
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

} //DataJobType
