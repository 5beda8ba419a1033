package com.lanronia.change.config.emf.jobs.model.comparison;

import com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage
 * @generated
 */
public interface ConfigComparisonFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigComparisonFactory eINSTANCE = ConfigComparisonFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Config Comparison Job</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Config Comparison Job</em>'.
	 * @generated
	 */
	ConfigComparisonJob createConfigComparisonJob();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConfigComparisonPackage getConfigComparisonPackage();

} //ConfigComparisonFactory
