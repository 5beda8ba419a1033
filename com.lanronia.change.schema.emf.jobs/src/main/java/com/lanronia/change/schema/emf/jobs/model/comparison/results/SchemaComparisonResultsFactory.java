package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage
 * @generated
 */
public interface SchemaComparisonResultsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>eINSTANCE</em>' field is not clear,
	 * there really should be more of an explanation here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SchemaComparisonResultsFactory eINSTANCE = SchemaComparisonResultsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Schema Comparison Version</em>'.
	 *
	 * @return a new object of class '<em>Schema Comparison Version</em>'.
	 * @generated
	 */
	SchemaComparisonVersion createSchemaComparisonVersion();

	/**
	 * Returns a new object of class '<em>Schema Comparison Result</em>'.
	 *
	 * @return a new object of class '<em>Schema Comparison Result</em>'.
	 * @generated
	 */
	SchemaComparisonResult createSchemaComparisonResult();

	/**
	 * Returns a new object of class '<em>Schema Comparison Result Detail</em>'.
	 *
	 * @return a new object of class '<em>Schema Comparison Result Detail</em>'.
	 * @generated
	 */
	SchemaComparisonResultDetail createSchemaComparisonResultDetail();

	/**
	 * Returns the package supported by this factory.
	 *
	 * @return the package supported by this factory.
	 * @generated
	 */
	SchemaComparisonResultsPackage getSchemaComparisonResultsPackage();

} //SchemaComparisonResultsFactory
