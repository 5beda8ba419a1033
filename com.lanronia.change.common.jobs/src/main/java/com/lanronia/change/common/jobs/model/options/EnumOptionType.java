package com.lanronia.change.common.jobs.model.options;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Option Type</b></em>'.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * The types of possible JobOptions.
 * <!-- end-model-doc -->
 *
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getEnumOptionType()
 * @model
 * @generated
 */
public enum EnumOptionType implements Enumerator {
  /**
   * The '<em><b>BOOLEAN</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #BOOLEAN_VALUE
   * @generated
   * @ordered
   */
  BOOLEAN(1, "BOOLEAN", "BOOLEAN"),
  /**
   * The '<em><b>STRING</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #STRING_VALUE
   * @generated
   * @ordered
   */
  STRING(2, "STRING", "STRING"),
  /**
   * The '<em><b>STRINGLIST</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #STRINGLIST_VALUE
   * @generated
   * @ordered
   */
  STRINGLIST(3, "STRINGLIST", "STRINGLIST"),
  /**
   * The '<em><b>OBJECT</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #OBJECT_VALUE
   * @generated
   * @ordered
   */
  OBJECT(4, "OBJECT", "OBJECT"),
  /**
   * The '<em><b>INTEGER</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #INTEGER_VALUE
   * @generated
   * @ordered
   */
  INTEGER(5, "INTEGER", "INTEGER"),
  /**
   * The '<em><b>STRINGCOLLECTION</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #STRINGCOLLECTION_VALUE
   * @generated
   * @ordered
   */
  STRINGCOLLECTION(6, "STRINGCOLLECTION", "STRINGCOLLECTION"),
  /**
   * The '<em><b>INTEGERLIST</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #INTEGERLIST_VALUE
   * @generated
   * @ordered
   */
  INTEGERLIST(7, "INTEGERLIST", "INTEGERLIST");

  /**
   * The '<em><b>BOOLEAN</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #BOOLEAN
   * @model name="BOOLEAN"
   * @generated
   * @ordered
   */
  public static final int BOOLEAN_VALUE = 1;

  /**
   * The '<em><b>STRING</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #STRING
   * @model name="STRING"
   * @generated
   * @ordered
   */
  public static final int STRING_VALUE = 2;

  /**
   * The '<em><b>STRINGLIST</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #STRINGLIST
   * @model name="STRINGLIST"
   * @generated
   * @ordered
   */
  public static final int STRINGLIST_VALUE = 3;

  /**
   * The '<em><b>OBJECT</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #OBJECT
   * @model name="OBJECT"
   * @generated
   * @ordered
   */
  public static final int OBJECT_VALUE = 4;

  /**
   * The '<em><b>INTEGER</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #INTEGER
   * @model name="INTEGER"
   * @generated
   * @ordered
   */
  public static final int INTEGER_VALUE = 5;

  /**
   * The '<em><b>STRINGCOLLECTION</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #STRINGCOLLECTION
   * @model name="STRINGCOLLECTION"
   * @generated
   * @ordered
   */
  public static final int STRINGCOLLECTION_VALUE = 6;

  /**
   * The '<em><b>INTEGERLIST</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #INTEGERLIST
   * @model name="INTEGERLIST"
   * @generated
   * @ordered
   */
  public static final int INTEGERLIST_VALUE = 7;

  /**
   * An array of all the '<em><b>Option Type</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static final EnumOptionType[] VALUES_ARRAY =
    new EnumOptionType[]
    {
      BOOLEAN,
      STRING,
      STRINGLIST,
      OBJECT,
      INTEGER,
      STRINGCOLLECTION,
      INTEGERLIST,
    };

  /**
   * A public read-only list of all the '<em><b>Option Type</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final List<EnumOptionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Option Type</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static EnumOptionType get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      EnumOptionType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Option Type</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static EnumOptionType getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      EnumOptionType result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Option Type</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static EnumOptionType get(int value) {
    switch (value) {
      case BOOLEAN_VALUE: return BOOLEAN;
      case STRING_VALUE: return STRING;
      case STRINGLIST_VALUE: return STRINGLIST;
      case OBJECT_VALUE: return OBJECT;
      case INTEGER_VALUE: return INTEGER;
      case STRINGCOLLECTION_VALUE: return STRINGCOLLECTION;
      case INTEGERLIST_VALUE: return INTEGERLIST;
    }
    return null;
  }

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EnumOptionType(int value, String name, String literal) {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  private final int value;

  private final String name;

  private final String literal;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public int getValue() {
    return value;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getName() {
    return name;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getLiteral() {
    return literal;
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
  
} //EnumOptionType
