package com.lanronia.change.config.emf.jobs.model.comparison.results;

import com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage
 * @generated
 */
public interface ConfigComparisonResultsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigComparisonResultsFactory eINSTANCE = ConfigComparisonResultsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Comparison Result</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Comparison Result</em>'.
	 * @generated
	 */
	ComparisonResult createComparisonResult();

	/**
	 * Returns a new object of class '<em>Comparison Target Result</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Comparison Target Result</em>'.
	 * @generated
	 */
	ComparisonTargetResult createComparisonTargetResult();

	/**
	 * Returns a new object of class '<em>Configuration Property Difference</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Property Difference</em>'.
	 * @generated
	 */
	ConfigurationPropertyDifference createConfigurationPropertyDifference();

	/**
	 * Returns a new object of class '<em>Comparison Result Detail</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Comparison Result Detail</em>'.
	 * @generated
	 */
	ComparisonResultDetail createComparisonResultDetail();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConfigComparisonResultsPackage getConfigComparisonResultsPackage();

} //ConfigComparisonResultsFactory
