package com.lanronia.change.config.emf.jobs.model.archive;

import com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchiveFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage
 * @generated
 */
public interface ConfigArchiveFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigArchiveFactory eINSTANCE = ConfigArchiveFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Configuration Property Archive</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Property Archive</em>'.
	 * @generated
	 */
	ConfigurationPropertyArchive createConfigurationPropertyArchive();

	/**
	 * Returns a new object of class '<em>Archive Configuration Property</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Archive Configuration Property</em>'.
	 * @generated
	 */
	ArchiveConfigurationProperty createArchiveConfigurationProperty();

	/**
	 * Returns a new object of class '<em>Job</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Job</em>'.
	 * @generated
	 */
	ConfigurationArchiveJob createConfigurationArchiveJob();

	/**
	 * Returns a new object of class '<em>Job Version</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Job Version</em>'.
	 * @generated
	 */
	ConfigurationArchiveJobVersion createConfigurationArchiveJobVersion();

	/**
	 * Returns a new object of class '<em>Change Job Archive Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Change Job Archive Item</em>'.
	 * @generated
	 */
	ChangeJobArchiveItem createChangeJobArchiveItem();

	/**
	 * Returns a new object of class '<em>Result Detail</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Result Detail</em>'.
	 * @generated
	 */
	ConfigurationArchiveJobVersionDetail createConfigurationArchiveJobVersionDetail();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConfigArchivePackage getConfigArchivePackage();

}
