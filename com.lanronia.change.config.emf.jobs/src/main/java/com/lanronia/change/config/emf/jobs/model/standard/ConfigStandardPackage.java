package com.lanronia.change.config.emf.jobs.model.standard;

import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> 
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory
 * @model kind="package"
 * @generated
 */
public interface ConfigStandardPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "standard";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Config/Standard";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "config-standard";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigStandardPackage eINSTANCE = ConfigStandardPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl <em>Configuration Standard</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigurationStandard()
	 * @generated
	 */
	int CONFIGURATION_STANDARD = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD__NAME = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Project</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD__PROJECT = 2;

	/**
	 * The feature id for the '<em><b>Sources</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD__SOURCES = 3;

	/**
	 * The feature id for the '<em><b>Refinement Template</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD__REFINEMENT_TEMPLATE = 4;

	/**
	 * The number of structural features of the '<em>Configuration Standard</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl <em>Configuration Standard Source</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigurationStandardSource()
	 * @generated
	 */
	int CONFIGURATION_STANDARD_SOURCE = 1;

	/**
	 * The feature id for the '<em><b>Static</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD_SOURCE__STATIC = 0;

	/**
	 * The feature id for the '<em><b>Override Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD_SOURCE__OVERRIDE_PROPERTIES = 1;

	/**
	 * The feature id for the '<em><b>Content Changed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD_SOURCE__CONTENT_CHANGED = 2;

	/**
	 * The number of structural features of the '<em>Configuration Standard Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardSystemSourceImpl <em>Config Standard System Source</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardSystemSourceImpl
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigStandardSystemSource()
	 * @generated
	 */
	int CONFIG_STANDARD_SYSTEM_SOURCE = 2;

	/**
	 * The feature id for the '<em><b>Static</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_SYSTEM_SOURCE__STATIC = CONFIGURATION_STANDARD_SOURCE__STATIC;

	/**
	 * The feature id for the '<em><b>Override Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_SYSTEM_SOURCE__OVERRIDE_PROPERTIES = CONFIGURATION_STANDARD_SOURCE__OVERRIDE_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Content Changed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_SYSTEM_SOURCE__CONTENT_CHANGED = CONFIGURATION_STANDARD_SOURCE__CONTENT_CHANGED;

	/**
	 * The feature id for the '<em><b>Unique Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_SYSTEM_SOURCE__UNIQUE_IDENTIFIER = CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Config Standard System Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_SYSTEM_SOURCE_FEATURE_COUNT = CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardArchiveSourceImpl <em>Config Standard Archive Source</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardArchiveSourceImpl
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigStandardArchiveSource()
	 * @generated
	 */
	int CONFIG_STANDARD_ARCHIVE_SOURCE = 3;

	/**
	 * The feature id for the '<em><b>Static</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_ARCHIVE_SOURCE__STATIC = CONFIGURATION_STANDARD_SOURCE__STATIC;

	/**
	 * The feature id for the '<em><b>Override Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_ARCHIVE_SOURCE__OVERRIDE_PROPERTIES = CONFIGURATION_STANDARD_SOURCE__OVERRIDE_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Content Changed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_ARCHIVE_SOURCE__CONTENT_CHANGED = CONFIGURATION_STANDARD_SOURCE__CONTENT_CHANGED;

	/**
	 * The feature id for the '<em><b>Archive Job Version</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_ARCHIVE_SOURCE__ARCHIVE_JOB_VERSION = CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Config Standard Archive Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_STANDARD_ARCHIVE_SOURCE_FEATURE_COUNT = CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigNestedStandardSourceImpl <em>Config Nested Standard Source</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigNestedStandardSourceImpl
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigNestedStandardSource()
	 * @generated
	 */
	int CONFIG_NESTED_STANDARD_SOURCE = 4;

	/**
	 * The feature id for the '<em><b>Static</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_NESTED_STANDARD_SOURCE__STATIC = CONFIGURATION_STANDARD_SOURCE__STATIC;

	/**
	 * The feature id for the '<em><b>Override Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_NESTED_STANDARD_SOURCE__OVERRIDE_PROPERTIES = CONFIGURATION_STANDARD_SOURCE__OVERRIDE_PROPERTIES;

	/**
	 * The feature id for the '<em><b>Content Changed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_NESTED_STANDARD_SOURCE__CONTENT_CHANGED = CONFIGURATION_STANDARD_SOURCE__CONTENT_CHANGED;

	/**
	 * The feature id for the '<em><b>Nested Standard</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_NESTED_STANDARD_SOURCE__NESTED_STANDARD = CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Config Nested Standard Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIG_NESTED_STANDARD_SOURCE_FEATURE_COUNT = CONFIGURATION_STANDARD_SOURCE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ChangeJobStandardItemImpl <em>Change Job Standard Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ChangeJobStandardItemImpl
	 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getChangeJobStandardItem()
	 * @generated
	 */
	int CHANGE_JOB_STANDARD_ITEM = 5;

	/**
	 * The feature id for the '<em><b>Data</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__DATA = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__NAME = 1;

	/**
	 * The feature id for the '<em><b>Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__SOURCE = 2;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__TYPE = 3;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__VERSION = 4;

	/**
	 * The feature id for the '<em><b>Content Changed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__CONTENT_CHANGED = 5;

	/**
	 * The feature id for the '<em><b>Standard</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM__STANDARD = 6;

	/**
	 * The number of structural features of the '<em>Change Job Standard Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_STANDARD_ITEM_FEATURE_COUNT = 7;


	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard <em>Configuration Standard</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Standard</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard
	 * @generated
	 */
	EClass getConfigurationStandard();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard#getSources <em>Sources</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Sources</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard#getSources()
	 * @see #getConfigurationStandard()
	 * @generated
	 */
	EReference getConfigurationStandard_Sources();

	/**
	 * Returns the meta object for the containment reference '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard#getRefinementTemplate <em>Refinement Template</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Refinement Template</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard#getRefinementTemplate()
	 * @see #getConfigurationStandard()
	 * @generated
	 */
	EReference getConfigurationStandard_RefinementTemplate();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource <em>Configuration Standard Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Standard Source</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource
	 * @generated
	 */
	EClass getConfigurationStandardSource();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#isStatic <em>Static</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Static</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#isStatic()
	 * @see #getConfigurationStandardSource()
	 * @generated
	 */
	EAttribute getConfigurationStandardSource_Static();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#getOverrideProperties <em>Override Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Override Properties</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#getOverrideProperties()
	 * @see #getConfigurationStandardSource()
	 * @generated
	 */
	EReference getConfigurationStandardSource_OverrideProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#isContentChanged <em>Content Changed</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Content Changed</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#isContentChanged()
	 * @see #getConfigurationStandardSource()
	 * @generated
	 */
	EAttribute getConfigurationStandardSource_ContentChanged();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource <em>Config Standard System Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Config Standard System Source</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource
	 * @generated
	 */
	EClass getConfigStandardSystemSource();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource#getUniqueIdentifier <em>Unique Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Unique Identifier</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource#getUniqueIdentifier()
	 * @see #getConfigStandardSystemSource()
	 * @generated
	 */
	EAttribute getConfigStandardSystemSource_UniqueIdentifier();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource <em>Config Standard Archive Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Config Standard Archive Source</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource
	 * @generated
	 */
	EClass getConfigStandardArchiveSource();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource#getArchiveJobVersion <em>Archive Job Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Archive Job Version</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource#getArchiveJobVersion()
	 * @see #getConfigStandardArchiveSource()
	 * @generated
	 */
	EReference getConfigStandardArchiveSource_ArchiveJobVersion();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource <em>Config Nested Standard Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Config Nested Standard Source</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource
	 * @generated
	 */
	EClass getConfigNestedStandardSource();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource#getNestedStandard <em>Nested Standard</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Nested Standard</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource#getNestedStandard()
	 * @see #getConfigNestedStandardSource()
	 * @generated
	 */
	EReference getConfigNestedStandardSource_NestedStandard();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem <em>Change Job Standard Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Change Job Standard Item</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem
	 * @generated
	 */
	EClass getChangeJobStandardItem();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem#getStandard <em>Standard</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Standard</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem#getStandard()
	 * @see #getChangeJobStandardItem()
	 * @generated
	 */
	EReference getChangeJobStandardItem_Standard();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ConfigStandardFactory getConfigStandardFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl <em>Configuration Standard</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigurationStandard()
		 * @generated
		 */
		EClass CONFIGURATION_STANDARD = eINSTANCE.getConfigurationStandard();

		/**
		 * The meta object literal for the '<em><b>Sources</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_STANDARD__SOURCES = eINSTANCE.getConfigurationStandard_Sources();

		/**
		 * The meta object literal for the '<em><b>Refinement Template</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_STANDARD__REFINEMENT_TEMPLATE = eINSTANCE.getConfigurationStandard_RefinementTemplate();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl <em>Configuration Standard Source</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigurationStandardSource()
		 * @generated
		 */
		EClass CONFIGURATION_STANDARD_SOURCE = eINSTANCE.getConfigurationStandardSource();

		/**
		 * The meta object literal for the '<em><b>Static</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_STANDARD_SOURCE__STATIC = eINSTANCE.getConfigurationStandardSource_Static();

		/**
		 * The meta object literal for the '<em><b>Override Properties</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_STANDARD_SOURCE__OVERRIDE_PROPERTIES = eINSTANCE.getConfigurationStandardSource_OverrideProperties();

		/**
		 * The meta object literal for the '<em><b>Content Changed</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_STANDARD_SOURCE__CONTENT_CHANGED = eINSTANCE.getConfigurationStandardSource_ContentChanged();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardSystemSourceImpl <em>Config Standard System Source</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardSystemSourceImpl
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigStandardSystemSource()
		 * @generated
		 */
		EClass CONFIG_STANDARD_SYSTEM_SOURCE = eINSTANCE.getConfigStandardSystemSource();

		/**
		 * The meta object literal for the '<em><b>Unique Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIG_STANDARD_SYSTEM_SOURCE__UNIQUE_IDENTIFIER = eINSTANCE.getConfigStandardSystemSource_UniqueIdentifier();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardArchiveSourceImpl <em>Config Standard Archive Source</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardArchiveSourceImpl
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigStandardArchiveSource()
		 * @generated
		 */
		EClass CONFIG_STANDARD_ARCHIVE_SOURCE = eINSTANCE.getConfigStandardArchiveSource();

		/**
		 * The meta object literal for the '<em><b>Archive Job Version</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIG_STANDARD_ARCHIVE_SOURCE__ARCHIVE_JOB_VERSION = eINSTANCE.getConfigStandardArchiveSource_ArchiveJobVersion();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigNestedStandardSourceImpl <em>Config Nested Standard Source</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigNestedStandardSourceImpl
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getConfigNestedStandardSource()
		 * @generated
		 */
		EClass CONFIG_NESTED_STANDARD_SOURCE = eINSTANCE.getConfigNestedStandardSource();

		/**
		 * The meta object literal for the '<em><b>Nested Standard</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIG_NESTED_STANDARD_SOURCE__NESTED_STANDARD = eINSTANCE.getConfigNestedStandardSource_NestedStandard();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ChangeJobStandardItemImpl <em>Change Job Standard Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ChangeJobStandardItemImpl
		 * @see com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl#getChangeJobStandardItem()
		 * @generated
		 */
		EClass CHANGE_JOB_STANDARD_ITEM = eINSTANCE.getChangeJobStandardItem();

		/**
		 * The meta object literal for the '<em><b>Standard</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHANGE_JOB_STANDARD_ITEM__STANDARD = eINSTANCE.getChangeJobStandardItem_Standard();

	}

} //ConfigStandardPackage
