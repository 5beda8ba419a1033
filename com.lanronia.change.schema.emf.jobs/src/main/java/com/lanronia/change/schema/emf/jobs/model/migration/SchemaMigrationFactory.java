package com.lanronia.change.schema.emf.jobs.model.migration;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage
 * @generated
 */
public interface SchemaMigrationFactory extends EFactory {
  /**
   * The singleton instance of the factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  SchemaMigrationFactory eINSTANCE = com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Job</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return a new object of class '<em>Job</em>'.
   * @generated
   */
  SchemaMigrationJob createSchemaMigrationJob();

  /**
   * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the package supported by this factory.
   * @generated
   */
  SchemaMigrationPackage getSchemaMigrationPackage();

} // SchemaMigrationFactory
