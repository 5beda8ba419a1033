package com.lanronia.change.schema.emf.jobs.model.comparison;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage
 * @generated
 */
public interface SchemaComparisonFactory extends EFactory {
  /**
   * The singleton instance of the factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  SchemaComparisonFactory eINSTANCE = com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Job</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return a new object of class '<em>Job</em>'.
   * @generated
   */
  SchemaComparisonJob createSchemaComparisonJob();

  /**
   * Returns a new object of class '<em>Synchronization Option</em>'. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return a new object of class '<em>Synchronization Option</em>'.
   * @generated
   */
  SynchronizationOption createSynchronizationOption();

  /**
   * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the package supported by this factory.
   * @generated
   */
  SchemaComparisonPackage getSchemaComparisonPackage();

} // SchemaComparisonFactory
