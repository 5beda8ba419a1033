package com.lanronia.change.config.emf.jobs.model.standard;

import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage
 * @generated
 */
public interface ConfigStandardFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigStandardFactory eINSTANCE = ConfigStandardFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Configuration Standard</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Standard</em>'.
	 * @generated
	 */
	ConfigurationStandard createConfigurationStandard();

	/**
	 * Returns a new object of class '<em>Configuration Standard Source</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Standard Source</em>'.
	 * @generated
	 */
	ConfigurationStandardSource createConfigurationStandardSource();

	/**
	 * Returns a new object of class '<em>Config Standard System Source</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Config Standard System Source</em>'.
	 * @generated
	 */
	ConfigStandardSystemSource createConfigStandardSystemSource();

	/**
	 * Returns a new object of class '<em>Config Standard Archive Source</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Config Standard Archive Source</em>'.
	 * @generated
	 */
	ConfigStandardArchiveSource createConfigStandardArchiveSource();

	/**
	 * Returns a new object of class '<em>Config Nested Standard Source</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Config Nested Standard Source</em>'.
	 * @generated
	 */
	ConfigNestedStandardSource createConfigNestedStandardSource();

	/**
	 * Returns a new object of class '<em>Change Job Standard Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Change Job Standard Item</em>'.
	 * @generated
	 */
	ChangeJobStandardItem createChangeJobStandardItem();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConfigStandardPackage getConfigStandardPackage();

} //ConfigStandardFactory
