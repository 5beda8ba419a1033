package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ConfigStandardFactoryImpl extends EFactoryImpl
		implements
			ConfigStandardFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ConfigStandardFactory init() {
		try {
			ConfigStandardFactory theConfigStandardFactory = (ConfigStandardFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Config/Standard"); 
			if (theConfigStandardFactory != null) {
				return theConfigStandardFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConfigStandardFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigStandardFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0 :
				return createConfigurationStandard();
			case 1 :
				return createConfigurationStandardSource();
			case 2 :
				return createConfigStandardSystemSource();
			case 3 :
				return createConfigStandardArchiveSource();
			case 4 :
				return createConfigNestedStandardSource();
			case 5 :
				return createChangeJobStandardItem();
			default :
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationStandard createConfigurationStandard() {
		ConfigurationStandardImpl configurationStandard = new ConfigurationStandardImpl();
		return configurationStandard;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationStandardSource createConfigurationStandardSource() {
		ConfigurationStandardSourceImpl configurationStandardSource = new ConfigurationStandardSourceImpl();
		return configurationStandardSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigStandardSystemSource createConfigStandardSystemSource() {
		ConfigStandardSystemSourceImpl configStandardSystemSource = new ConfigStandardSystemSourceImpl();
		return configStandardSystemSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigStandardArchiveSource createConfigStandardArchiveSource() {
		ConfigStandardArchiveSourceImpl configStandardArchiveSource = new ConfigStandardArchiveSourceImpl();
		return configStandardArchiveSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigNestedStandardSource createConfigNestedStandardSource() {
		ConfigNestedStandardSourceImpl configNestedStandardSource = new ConfigNestedStandardSourceImpl();
		return configNestedStandardSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ChangeJobStandardItem createChangeJobStandardItem() {
		ChangeJobStandardItemImpl changeJobStandardItem = new ChangeJobStandardItemImpl();
		return changeJobStandardItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigStandardPackage getConfigStandardPackage() {
		return (ConfigStandardPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ConfigStandardPackage getPackage() {
		return ConfigStandardPackage.eINSTANCE;
	}

}
