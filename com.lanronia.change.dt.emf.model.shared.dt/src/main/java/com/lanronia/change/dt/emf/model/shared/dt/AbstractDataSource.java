package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Data Source</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getKeyTag <em>Key Tag</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#isConfigured <em>Configured</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractDataSource()
 * @model abstract="true"
 * @generated
 */
public interface AbstractDataSource extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Name</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractDataSource_Name()
   * @model
   * @generated
   */
  String getName();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getName <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   * @generated
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Description</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Description</em>' attribute.
   * @see #setDescription(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractDataSource_Description()
   * @model
   * @generated
   */
  String getDescription();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getDescription <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Description</em>' attribute.
   * @see #getDescription()
   * @generated
   */
  void setDescription(String value);

  /**
   * Returns the value of the '<em><b>Key Tag</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Key Tag</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Key Tag</em>' attribute.
   * @see #setKeyTag(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractDataSource_KeyTag()
   * @model
   * @generated
   */
  String getKeyTag();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getKeyTag <em>Key Tag</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Key Tag</em>' attribute.
   * @see #getKeyTag()
   * @generated
   */
  void setKeyTag(String value);

  /**
   * Returns the value of the '<em><b>Source Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Source Type</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Source Type</em>' attribute.
   * @see #setSourceType(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractDataSource_SourceType()
   * @model
   * @generated
   */
  String getSourceType();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#getSourceType <em>Source Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Source Type</em>' attribute.
   * @see #getSourceType()
   * @generated
   */
  void setSourceType(String value);

  /**
   * Returns the value of the '<em><b>Configured</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Configured</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Configured</em>' attribute.
   * @see #setConfigured(boolean)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractDataSource_Configured()
   * @model
   * @generated
   */
  boolean isConfigured();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource#isConfigured <em>Configured</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Configured</em>' attribute.
   * @see #isConfigured()
   * @generated
   */
  void setConfigured(boolean value);

  EMap<String, String> toProperties();

  boolean compareProps(final EMap<String, String> props,
          final EMap<String, String> otherProps, final EList<String> keysNotToCompare);

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @model postconditionDataType="com.lanronia.change.dt.emf.model.shared.dt.boolean"
   * @generated
   */
  boolean sameAs(AbstractDataSource anotherDataSource);

  void setFromProperties(EMap<String, String> props,
          EMap<String, String> defaultProps, EList<String> keysNotToSet);

} // AbstractDataSource
