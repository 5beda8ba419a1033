package com.lanronia.change.dt.emf.model.shared.dt;

import com.lanronia.change.dt.emf.model.shared.dt.impl.DtFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage
 * @generated
 */
public interface DtFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  DtFactory eINSTANCE = DtFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Abstract Data Source</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Abstract Data Source</em>'.
   * @generated
   */
  AbstractDataSource createAbstractDataSource();

  /**
   * Returns a new object of class '<em>Data Source Model</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Data Source Model</em>'.
   * @generated
   */
  DataSourceModel createDataSourceModel();

  /**
   * Returns a new object of class '<em>FF Data Source</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>FF Data Source</em>'.
   * @generated
   */
  FFDataSource createFFDataSource();

  /**
   * Returns a new object of class '<em>XML Data Source</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>XML Data Source</em>'.
   * @generated
   */
  XMLDataSource createXMLDataSource();

  /**
   * Returns a new object of class '<em>Table Info</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Table Info</em>'.
   * @generated
   */
  TableInfo createTableInfo();

  /**
   * Returns a new object of class '<em>Column Info</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Column Info</em>'.
   * @generated
   */
  ColumnInfo createColumnInfo();

  /**
   * Returns a new object of class '<em>Message</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Message</em>'.
   * @generated
   */
  Message createMessage();

  /**
   * Returns a new object of class '<em>Property Group</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Property Group</em>'.
   * @generated
   */
  PropertyGroup createPropertyGroup();

  /**
   * Returns a new object of class '<em>Property</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Property</em>'.
   * @generated
   */
  Property createProperty();

  /**
   * Returns a new object of class '<em>Restriction</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Restriction</em>'.
   * @generated
   */
  Restriction createRestriction();

  /**
   * Returns a new object of class '<em>Flat File Model Instance Tree Object</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Flat File Model Instance Tree Object</em>'.
   * @generated
   */
  FlatFileModelInstanceTreeObject createFlatFileModelInstanceTreeObject();

  /**
   * Returns a new object of class '<em>xml Model Instance Tree Object</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>xml Model Instance Tree Object</em>'.
   * @generated
   */
  XMLModelInstanceTreeObject createXMLModelInstanceTreeObject();

  /**
   * Returns a new object of class '<em>Flat File Entity Column Tree Object</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Flat File Entity Column Tree Object</em>'.
   * @generated
   */
  FlatFileEntityColumnTreeObject createFlatFileEntityColumnTreeObject();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  DtPackage getDtPackage();

} //DtFactory
