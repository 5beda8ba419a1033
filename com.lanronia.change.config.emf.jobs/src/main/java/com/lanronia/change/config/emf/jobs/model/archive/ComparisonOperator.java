package com.lanronia.change.config.emf.jobs.model.archive;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Comparison Operator</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage#getComparisonOperator()
 * @model
 * @generated
 */
public enum ComparisonOperator implements Enumerator
{
  /**
   * The '<em><b>EQUALS</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #EQUALS_VALUE
   * @generated NOT
   * @ordered
   */
  EQUALS(0, "EQUALS", "EQUALS"),

  /**
   * The '<em><b>NOT EQUALS</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #NOT_EQUALS_VALUE
   * @generated NOT
   * @ordered
   */
  NOT_EQUALS(1, "NOT_EQUALS", "NOT_EQUALS"),

  /**
   * The '<em><b>GREATER THEN</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #GREATER_THEN_VALUE
   * @generated NOT
   * @ordered
   */
  GREATER_THEN(2, "GREATER_THEN", ""),

  /**
   * The '<em><b>GREATER THEN EQUAL TO</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #GREATER_THEN_EQUAL_TO_VALUE
   * @generated NOT
   * @ordered
   */
  GREATER_THEN_EQUAL_TO(3, "GREATER_THEN_EQUAL_TO", "GREATER_THEN_EQUAL_TO"),

  /**
   * The '<em><b>LESS THEN</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #LESS_THEN_VALUE
   * @generated NOT
   * @ordered
   */
  LESS_THEN(4, "LESS_THEN", "LESS_THEN"),

  /**
   * The '<em><b>LESS THEN EQUAL TO</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #LESS_THEN_EQUAL_TO_VALUE
   * @generated NOT
   * @ordered
   */
  LESS_THEN_EQUAL_TO(5, "LESS_THEN_EQUAL_TO", "LESS_THEN_EQUAL_TO"),

  /**
   * The '<em><b>PATTERN MATCH</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #PATTERN_MATCH_VALUE
   * @generated NOT
   * @ordered
   */
  PATTERN_MATCH(6, "PATTERN_MATCH", "PATTERN_MATCH");

  /**
   * The '<em><b>EQUALS</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #EQUALS
   * @model label="EQUALS" literal="EQUALS"
   * @generated NOT
   * @ordered
   */
  public static final int EQUALS_VALUE = 0;

  /**
   * The '<em><b>NOT EQUALS</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #NOT_EQUALS
   * @model label="NOT_EQUALS" literal="NOT_EQUALS"
   * @generated NOT
   * @ordered
   */
  public static final int NOT_EQUALS_VALUE = 1;

  /**
   * The '<em><b>GREATER THEN</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #GREATER_THEN
   * @model literal=""
   * @generated NOT
   * @ordered
   */
  public static final int GREATER_THEN_VALUE = 2;

  /**
   * The '<em><b>GREATER THEN EQUAL TO</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #GREATER_THEN_EQUAL_TO
   * @model label="GREATER_THEN_EQUAL_TO" literal="GREATER_THEN_EQUAL_TO"
   * @generated NOT
   * @ordered
   */
  public static final int GREATER_THEN_EQUAL_TO_VALUE = 3;

  /**
   * The '<em><b>LESS THEN</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #LESS_THEN
   * @model label="LESS_THEN" literal="LESS_THEN"
   * @generated NOT
   * @ordered
   */
  public static final int LESS_THEN_VALUE = 4;

  /**
   * The '<em><b>LESS THEN EQUAL TO</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #LESS_THEN_EQUAL_TO
   * @model label="LESS_THEN_EQUAL_TO" literal="LESS_THEN_EQUAL_TO"
   * @generated NOT
   * @ordered
   */
  public static final int LESS_THEN_EQUAL_TO_VALUE = 5;

  /**
   * The '<em><b>PATTERN MATCH</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #PATTERN_MATCH
   * @model literal="PATTERN_MATCH"
   * @generated NOT
   * @ordered
   */
  public static final int PATTERN_MATCH_VALUE = 6;

  /**
   * An array of all the '<em><b>Comparison Operator</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static final ComparisonOperator [] VALUES_ARRAY =
    new ComparisonOperator [] 
    {
      EQUALS,
      NOT_EQUALS,
      GREATER_THEN,
      GREATER_THEN_EQUAL_TO,
      LESS_THEN,
      LESS_THEN_EQUAL_TO,
      PATTERN_MATCH,
    };

  /**
   * A public read-only list of all the '<em><b>Comparison Operator</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final List<ComparisonOperator> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Comparison Operator</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static ComparisonOperator get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ComparisonOperator result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Comparison Operator</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static ComparisonOperator getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ComparisonOperator result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Comparison Operator</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static ComparisonOperator get(int value)
  {
    switch (value)
    {
      case EQUALS_VALUE: return EQUALS;
      case NOT_EQUALS_VALUE: return NOT_EQUALS;
      case GREATER_THEN_VALUE: return GREATER_THEN;
      case GREATER_THEN_EQUAL_TO_VALUE: return GREATER_THEN_EQUAL_TO;
      case LESS_THEN_VALUE: return LESS_THEN;
      case LESS_THEN_EQUAL_TO_VALUE: return LESS_THEN_EQUAL_TO;
      case PATTERN_MATCH_VALUE: return PATTERN_MATCH;
    }
    return null;
  }

  /**
   * The value of the '<em><b>Comparison Operator</b></em>' literal.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  private final int value;

  /**
   * The name of the '<em><b>Comparison Operator</b></em>' literal.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  private final String name;

  /**
   * The literal of the '<em><b>Comparison Operator</b></em>' literal.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  private final String literal;

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private ComparisonOperator(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * Returns the integer value of the '<em><b>Comparison Operator</b></em>' literal.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Returns the name of the '<em><b>Comparison Operator</b></em>' literal.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns the literal value of the '<em><b>Comparison Operator</b></em>' literal.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    return literal;
  }
}
