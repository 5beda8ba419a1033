package com.lanronia.change.schema.emf.jobs.model.refinements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 *  The Ecore representation type of what this refinement represents to
 *   the assessment engine.
 * </p>
 */
public enum EnumRefinementType implements Enumerator {
    OWNER(0, "OWNER", "OWNER"),

    OBJECTTYPE(1, "OBJECTTYPE", "OBJECTTYPE"),

    OBJECTSELECTION(2, "OBJECTSELECTION", "OBJECTSELECTION"),

    OBJECTINSTANCE(3, "OBJECTINSTANCE", "OBJECTINSTANCE"),

    DATABASE(4, "DATABASE", "DATABASE"),

    ALL_OWNERS(5, "ALL_OWNERS", "ALL_OWNERS"),

    ALL_DATABASES(6, "ALL_DATABASES", "ALL_DATABASES"),

    ALL_TYPES(7, "ALL_TYPES", "ALL_TYPES"),

    ALL_INSTANCES(8, "ALL_INSTANCES", "ALL_INSTANCES");

    /**
     * The '<em><b>OWNER</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see #OWNER
     *  @generated
     *  @ordered
     */
    public static final int OWNER_VALUE = 0;

    /**
     * The '<em><b>OBJECTTYPE</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see #OBJECTTYPE
     *  @generated
     *  @ordered
     */
    public static final int OBJECTTYPE_VALUE = 1;

    /**
     * The '<em><b>OBJECTSELECTION</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see #OBJECTSELECTION
     *  @generated
     *  @ordered
     */
    public static final int OBJECTSELECTION_VALUE = 2;

    /**
     * The '<em><b>OBJECTINSTANCE</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see #OBJECTINSTANCE
     *  @generated
     *  @ordered
     */
    public static final int OBJECTINSTANCE_VALUE = 3;

    /**
     * The '<em><b>DATABASE</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see #DATABASE
     *  @generated
     *  @ordered
     */
    public static final int DATABASE_VALUE = 4;

    /**
     * The '<em><b>ALL OWNERS</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *        @see #ALL_OWNERS
     *  @generated
     *  @ordered
     */
    public static final int ALL_OWNERS_VALUE = 5;

    /**
     * The '<em><b>ALL DATABASES</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *        @see #ALL_DATABASES
     *  @generated
     *  @ordered
     */
    public static final int ALL_DATABASES_VALUE = 6;

    /**
     * The '<em><b>ALL TYPES</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *        @see #ALL_TYPES
     *  @generated
     *  @ordered
     */
    public static final int ALL_TYPES_VALUE = 7;

    /**
     * The '<em><b>ALL INSTANCES</b></em>' literal value. <!--
     * begin-user-doc -->
     *        <!-- end-user-doc -->
     *        @see #ALL_INSTANCES
     *  @generated
     *  @ordered
     */
    public static final int ALL_INSTANCES_VALUE = 8;

    /**
     * An array of all the '<em><b>Enum Refinement Type</b></em>' enumerators.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    private static final EnumRefinementType[] VALUES_ARRAY =
        new EnumRefinementType[] {
            OWNER,
            OBJECTTYPE,
            OBJECTSELECTION,
            OBJECTINSTANCE,
            DATABASE,
            ALL_OWNERS,
            ALL_DATABASES,
            ALL_TYPES,
            ALL_INSTANCES,
        };

    /**
     * A public read-only list of all the '<em><b>Enum Refinement Type</b></em>' enumerators.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    public static final List<EnumRefinementType> VALUES =
        Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the enumerator with the given literal, or null if there is none.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @param literal the literal
     *  @return the matching enumerator, or null
     */
    public static EnumRefinementType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumRefinementType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the enumerator with the given name, or null if there is none.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @param name the name
     *  @return the matching enumerator, or null
     */
    public static EnumRefinementType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumRefinementType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the enumerator with the given value, or null if there is none.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @param value the value
     *  @return the matching enumerator, or null
     */
    public static EnumRefinementType get(int value) {
        switch (value) {
        case OWNER_VALUE:
            return OWNER;
        case OBJECTTYPE_VALUE:
            return OBJECTTYPE;
        case OBJECTSELECTION_VALUE:
            return OBJECTSELECTION;
        case OBJECTINSTANCE_VALUE:
            return OBJECTINSTANCE;
        case DATABASE_VALUE:
            return DATABASE;
        case ALL_OWNERS_VALUE:
            return ALL_OWNERS;
        case ALL_DATABASES_VALUE:
            return ALL_DATABASES;
        case ALL_TYPES_VALUE:
            return ALL_TYPES;
        case ALL_INSTANCES_VALUE:
            return ALL_INSTANCES;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    private EnumRefinementType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * The value of this '<em><b>Enum Refinement Type</b></em>' enumerator.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    private final int value;

    /**
     * The name of this '<em><b>Enum Refinement Type</b></em>' enumerator.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    private final String name;

    /**
     * The literal value of this '<em><b>Enum Refinement Type</b></em>' enumerator.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    private final String literal;

    /**
     * Returns the value of this '<em><b>Enum Refinement Type</b></em>' literal.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @return the value.
     *  @generated
     */
    public int getValue() {
      return value;
    }

    /**
     * Returns the name of this '<em><b>Enum Refinement Type</b></em>' literal.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @return the name.
     *  @generated
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the literal value of this '<em><b>Enum Refinement Type</b></em>' literal.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @return the literal value.
     *  @generated
     */
    public String getLiteral() {
      return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    @Override
    public String toString() {
        return literal;
    }

}
