package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>EDup Elimination</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum EnumDupElimination implements Enumerator {
    /**
     * The '<em><b>FILTER CONDITION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FILTER_CONDITION_VALUE
     * @generated
     * @ordered
     */
    FILTER_CONDITION(0, "FILTER_CONDITION", "FILTER_CONDITION"),

    /**
     * The '<em><b>TEMP WORKING DIR</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TEMP_WORKING_DIR_VALUE
     * @generated
     * @ordered
     */
    TEMP_WORKING_DIR(1, "TEMP_WORKING_DIR", "TEMP_WORKING_DIR"),

    /**
     * The '<em><b>UNIQUE COL LIST</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #UNIQUE_COL_LIST_VALUE
     * @generated
     * @ordered
     */
    UNIQUE_COL_LIST(2, "UNIQUE_COL_LIST", "UNIQUE_COL_LIST"),

    /**
     * The '<em><b>MEM USAGE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MEM_USAGE_VALUE
     * @generated
     * @ordered
     */
    MEM_USAGE(3, "MEM_USAGE", "MEM_USAGE"),

    /**
     * The '<em><b>DISK DATA BLOCK SIZE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DISK_DATA_BLOCK_SIZE_VALUE
     * @generated
     * @ordered
     */
    DISK_DATA_BLOCK_SIZE(4, "DISK_DATA_BLOCK_SIZE", "DISK_DATA_BLOCK_SIZE");

    /**
     * The '<em><b>FILTER CONDITION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FILTER_CONDITION
     * @model
     * @generated
     * @ordered
     */
    public static final int FILTER_CONDITION_VALUE = 0;

    /**
     * The '<em><b>TEMP WORKING DIR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TEMP_WORKING_DIR
     * @model
     * @generated
     * @ordered
     */
    public static final int TEMP_WORKING_DIR_VALUE = 1;

    /**
     * The '<em><b>UNIQUE COL LIST</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #UNIQUE_COL_LIST
     * @model
     * @generated
     * @ordered
     */
    public static final int UNIQUE_COL_LIST_VALUE = 2;

    /**
     * The '<em><b>MEM USAGE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MEM_USAGE
     * @model
     * @generated
     * @ordered
     */
    public static final int MEM_USAGE_VALUE = 3;

    /**
     * The '<em><b>DISK DATA BLOCK SIZE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DISK_DATA_BLOCK_SIZE
     * @model
     * @generated
     * @ordered
     */
    public static final int DISK_DATA_BLOCK_SIZE_VALUE = 4;

    /**
     * An array of all the '<em><b>EDup Elimination</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final EnumDupElimination[] VALUES_ARRAY =
      new EnumDupElimination[] {
        FILTER_CONDITION,
        TEMP_WORKING_DIR,
        UNIQUE_COL_LIST,
        MEM_USAGE,
        DISK_DATA_BLOCK_SIZE,
      };

    /**
     * A public read-only list of all the '<em><b>EDup Elimination</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<EnumDupElimination> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * The integer value of the enumerator.
     * @generated
     */
    private final int value;

    /**
     * The name of the enumerator.
     * @generated
     */
    private final String name;

    /**
     * The literal value of the enumerator.
     * @generated
     */
    private final String literal;

    /**
     * Returns the '<em><b>EDup Elimination</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static EnumDupElimination get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumDupElimination result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>EDup Elimination</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static EnumDupElimination getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumDupElimination result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>EDup Elimination</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static EnumDupElimination get(int value) {
        switch (value) {
            case FILTER_CONDITION_VALUE: return FILTER_CONDITION;
            case TEMP_WORKING_DIR_VALUE: return TEMP_WORKING_DIR;
            case UNIQUE_COL_LIST_VALUE: return UNIQUE_COL_LIST;
            case MEM_USAGE_VALUE: return MEM_USAGE;
            case DISK_DATA_BLOCK_SIZE_VALUE: return DISK_DATA_BLOCK_SIZE;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EnumDupElimination(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }
    
  /**
   * Returns the integer value of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the integer value.
   * @generated
   */
  public int getValue() {
    return value;
  }

  /**
   * Returns the name of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the name.
   * @generated
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the literal value.
   * @generated
   */
  public String getLiteral() {
    return literal;
  }
    
}
