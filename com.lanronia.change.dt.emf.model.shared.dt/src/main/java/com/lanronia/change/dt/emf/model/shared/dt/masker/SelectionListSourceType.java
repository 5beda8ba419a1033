package com.lanronia.change.dt.emf.model.shared.dt.masker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Source Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionListSourceType()
 * @model
 * @generated
 */
public enum SelectionListSourceType implements Enumerator {
	/**
	 * The '<em><b>JDBC Source</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #JDBC_SOURCE_VALUE
	 * @generated
	 * @ordered
	 */
	JDBC_SOURCE(0, "JDBC_Source", "JDBC_Source"),

	/**
	 * The '<em><b>FF Source</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FF_SOURCE_VALUE
	 * @generated
	 * @ordered
	 */
	FF_SOURCE(1, "FF_Source", "FF_Source"),

	/**
	 * The '<em><b>Regex Source</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REGEX_SOURCE_VALUE
	 * @generated
	 * @ordered
	 */
	REGEX_SOURCE(2, "REGEX_Source", "REGEX_Source"),

	/**
	 * The '<em><b>XML Source</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #XML_SOURCE_VALUE
	 * @generated
	 * @ordered
	 */
	XML_SOURCE(3, "XML_Source", "XML_Source");

	/**
	 * The '<em><b>JDBC Source</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>JDBC Source</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #JDBC_SOURCE
	 * @model name="JDBC_Source"
	 * @generated
	 * @ordered
	 */
	public static final int JDBC_SOURCE_VALUE = 0;

	/**
	 * The '<em><b>FF Source</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>FF Source</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #FF_SOURCE
	 * @model name="FF_Source"
	 * @generated
	 * @ordered
	 */
	public static final int FF_SOURCE_VALUE = 1;

	/**
	 * The '<em><b>Regex Source</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Regex Source</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #REGEX_SOURCE
	 * @model name="REGEX_Source"
	 * @generated
	 * @ordered
	 */
	public static final int REGEX_SOURCE_VALUE = 2;

	/**
	 * The '<em><b>XML Source</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>XML Source</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #XML_SOURCE
	 * @model name="XML_Source"
	 * @generated
	 * @ordered
	 */
	public static final int XML_SOURCE_VALUE = 3;

	/**
	 * An array of all the '<em><b>Source Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final SelectionListSourceType[] VALUES_ARRAY = new SelectionListSourceType[] {
		JDBC_SOURCE, FF_SOURCE, REGEX_SOURCE, XML_SOURCE, };

	/**
	 * A public read-only list of all the '<em><b>Source Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<SelectionListSourceType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Source Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SelectionListSourceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionListSourceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Source Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SelectionListSourceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionListSourceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Source Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SelectionListSourceType get(int value) {
		switch (value) {
			case JDBC_SOURCE_VALUE:
				return JDBC_SOURCE;
			case FF_SOURCE_VALUE:
				return FF_SOURCE;
			case REGEX_SOURCE_VALUE:
				return REGEX_SOURCE;
			case XML_SOURCE_VALUE:
				return XML_SOURCE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private SelectionListSourceType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name for this enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal for this enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public String toString() {
		return literal;
	}

} // SelectionListSourceType
