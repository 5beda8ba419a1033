package com.lanronia.change.schema.emf.jobs.model.newrefinements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumRefinementNodeType
    implements Enumerator {
    /**
     * The '<em><b>GENERIC</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    GENERIC(0, "GENERIC", "GENERIC"),
	/**
     * The '<em><b>CATALOG</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    CATALOG(1, "CATALOG", "CATALOG"),
	/**
     * The '<em><b>OWNER</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	OWNER(2, "OWNER", "OWNER"),
	/**
     * The '<em><b>TYPE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	TYPE(3, "TYPE", "TYPE"),
	/**
     * The '<em><b>INSTANCE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	INSTANCE(4, "INSTANCE", "INSTANCE");

    /**
     * The '<em><b>GENERIC</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GENERIC
     * @model
     * @generated
     * @ordered
     */
    public static final int GENERIC_VALUE = 0;

	/**
     * The '<em><b>CATALOG</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CATALOG
     * @model
     * @generated
     * @ordered
     */
    public static final int CATALOG_VALUE = 1;

	/**
     * The '<em><b>OWNER</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OWNER
     * @model
     * @generated
     * @ordered
     */
    public static final int OWNER_VALUE = 2;

	/**
     * The '<em><b>TYPE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TYPE
     * @model
     * @generated
     * @ordered
     */
    public static final int TYPE_VALUE = 3;

	/**
     * The '<em><b>INSTANCE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #INSTANCE
     * @model
     * @generated
     * @ordered
     */
    public static final int INSTANCE_VALUE = 4;

	/**
     * An array of all the '<em><b>Enum Refinement Node Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final EnumRefinementNodeType[] VALUES_ARRAY =
        new EnumRefinementNodeType[] {
            GENERIC,
            CATALOG,
            OWNER,
            TYPE,
            INSTANCE
        };

	/**
     * A public read-only list of all the '<em><b>Enum Refinement Node Type</b></em>' enumerators. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    public static final List<EnumRefinementNodeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Enum Refinement Node Type</b></em>' literal with the specified literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static EnumRefinementNodeType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumRefinementNodeType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

	/**
     * Returns the '<em><b>Enum Refinement Node Type</b></em>' literal with the specified name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static EnumRefinementNodeType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumRefinementNodeType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

	/**
     * Returns the '<em><b>Enum Refinement Node Type</b></em>' literal with the specified integer value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    public static EnumRefinementNodeType get(int value) {
        switch (value) {
            case GENERIC_VALUE:
                return GENERIC;
			case CATALOG_VALUE:
				return CATALOG;
			case OWNER_VALUE:
				return OWNER;
			case TYPE_VALUE:
				return TYPE;
			case INSTANCE_VALUE:
				return INSTANCE;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

	/**
     * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private EnumRefinementNodeType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

	/**
     * Returns the literal value of the enumerator, which is its int value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public int getValue() {
        return this.value;
    }

	/**
     * Returns the name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getName() {
        return this.name;
    }

	/**
     * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getLiteral() {
        return this.literal;
    }

	/**
     * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        return this.literal;
    }
}
