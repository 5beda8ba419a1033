package com.lanronia.change.config.emf.jobs.model.archive;

import com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory
 * @model kind="package"
 * @generated
 */
public interface ConfigArchivePackage extends EPackage
{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "archive";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Config/Archive";

	/**
	 * The package namespace prefix.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "config-archive";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigArchivePackage eINSTANCE = ConfigArchivePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationPropertyArchiveImpl <em>Configuration Property Archive</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationPropertyArchiveImpl
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationPropertyArchive()
	 * @generated
	 */
	int CONFIGURATION_PROPERTY_ARCHIVE = 0;

	/**
	 * The feature id for the '<em><b>Create Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_ARCHIVE__CREATE_DATE = 0;

	/**
	 * The feature id for the '<em><b>Archive Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_ARCHIVE__ARCHIVE_PROPERTIES = 1;

	/**
	 * The number of structural features of the '<em>Configuration Property Archive</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_ARCHIVE_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl <em>Archive Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getArchiveConfigurationProperty()
	 * @generated
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY = 1;

	/**
	 * The feature id for the '<em><b>Operator</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__OPERATOR = 0;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__SOURCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Source Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__SOURCE_IDENTIFIER = 2;

	/**
	 * The feature id for the '<em><b>Property Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_NAME = 3;

	/**
	 * The feature id for the '<em><b>Property Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_IDENTIFIER = 4;

	/**
	 * The feature id for the '<em><b>Property Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_TYPE = 5;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__DESCRIPTION = 6;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY__VALUE = 7;

	/**
	 * The number of structural features of the '<em>Archive Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_CONFIGURATION_PROPERTY_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobImpl <em>Configuration Archive Job</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobImpl
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationArchiveJob()
	 * @generated
	 */
	int CONFIGURATION_ARCHIVE_JOB = 2;

	/**
	 * The feature id for the '<em><b>Job ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__JOB_ID = 0;

	/**
	 * The feature id for the '<em><b>Job Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__JOB_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Source Item</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__SOURCE_ITEM = 2;

	/**
	 * The feature id for the '<em><b>Target Items</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__TARGET_ITEMS = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__NAME = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Can Edit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__CAN_EDIT = 6;

	/**
	 * The feature id for the '<em><b>Editor Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__EDITOR_ID = 7;

	/**
	 * The feature id for the '<em><b>Notification Data Map</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__NOTIFICATION_DATA_MAP = 8;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__CREATION_DATE = 9;

	/**
	 * The feature id for the '<em><b>Modified Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__MODIFIED_DATE = 10;

	/**
	 * The feature id for the '<em><b>Run Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__RUN_DATE = 11;

	/**
	 * The feature id for the '<em><b>Results</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__RESULTS = 12;

	/**
	 * The feature id for the '<em><b>Compliance Job</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__COMPLIANCE_JOB = 13;

	/**
	 * The feature id for the '<em><b>Options Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__OPTIONS_MODEL = 14;

	/**
	 * The feature id for the '<em><b>Deleted Results Identities</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__DELETED_RESULTS_IDENTITIES = 15;

	/**
	 * The feature id for the '<em><b>Project</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__PROJECT = 16;

	/**
	 * The feature id for the '<em><b>Compliance Supported</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__COMPLIANCE_SUPPORTED = 17;

	/**
	 * The feature id for the '<em><b>Preserve Target Mapping</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__PRESERVE_TARGET_MAPPING = 18;

	/**
	 * The feature id for the '<em><b>Create Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__CREATE_DATE = 19;

	/**
	 * The feature id for the '<em><b>Refinement Template</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB__REFINEMENT_TEMPLATE = 20;

	/**
	 * The number of structural features of the '<em>Configuration Archive Job</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_FEATURE_COUNT = 21;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl <em>Configuration Archive Job Version</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationArchiveJobVersion()
	 * @generated
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION = 3;

	/**
	 * The feature id for the '<em><b>Run Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__RUN_DATE = 0;

	/**
	 * The feature id for the '<em><b>Run Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__RUN_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Run Elapsed Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__RUN_ELAPSED_TIME = 2;

	/**
	 * The feature id for the '<em><b>Parent Job</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__PARENT_JOB = 3;

	/**
	 * The feature id for the '<em><b>Percent Matched</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__PERCENT_MATCHED = 4;

	/**
	 * The feature id for the '<em><b>Change Job Result Detail</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__CHANGE_JOB_RESULT_DETAIL = 5;

	/**
	 * The feature id for the '<em><b>Result Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__RESULT_NAME = 6;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__SOURCE_NAME = 7;

	/**
	 * The feature id for the '<em><b>Target Names</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__TARGET_NAMES = 8;

	/**
	 * The feature id for the '<em><b>Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__HOST_NAME = 9;

	/**
	 * The feature id for the '<em><b>Compliance Supported</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__COMPLIANCE_SUPPORTED = 10;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__VERSION_NUMBER = 11;

	/**
	 * The feature id for the '<em><b>Config Archive Job</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__CONFIG_ARCHIVE_JOB = 12;

	/**
	 * The feature id for the '<em><b>Configuration Property Archive Size</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION__CONFIGURATION_PROPERTY_ARCHIVE_SIZE = 13;

	/**
	 * The number of structural features of the '<em>Configuration Archive Job Version</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ChangeJobArchiveItemImpl <em>Change Job Archive Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ChangeJobArchiveItemImpl
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getChangeJobArchiveItem()
	 * @generated
	 */
	int CHANGE_JOB_ARCHIVE_ITEM = 4;

	/**
	 * The feature id for the '<em><b>Data</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__DATA = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__NAME = 1;

	/**
	 * The feature id for the '<em><b>Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__SOURCE = 2;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__TYPE = 3;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__VERSION = 4;

	/**
	 * The feature id for the '<em><b>Content Changed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__CONTENT_CHANGED = 5;

	/**
	 * The feature id for the '<em><b>Configuration Archive Job Version</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM__CONFIGURATION_ARCHIVE_JOB_VERSION = 6;

	/**
	 * The number of structural features of the '<em>Change Job Archive Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_JOB_ARCHIVE_ITEM_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionDetailImpl <em>Result Detail</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionDetailImpl
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationArchiveJobVersionDetail()
	 * @generated
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL = 5;

	/**
	 * The feature id for the '<em><b>Configuration Property Archive</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL__CONFIGURATION_PROPERTY_ARCHIVE = 0;

	/**
	 * The number of structural features of the '<em>Result Detail</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator <em>Comparison Operator</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator
	 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getComparisonOperator()
	 * @generated
	 */
	int COMPARISON_OPERATOR = 6;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive <em>Configuration Property Archive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Property Archive</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive
	 * @generated
	 */
	EClass getConfigurationPropertyArchive();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive#getCreateDate <em>Create Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Create Date</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive#getCreateDate()
	 * @see #getConfigurationPropertyArchive()
	 * @generated
	 */
	EAttribute getConfigurationPropertyArchive_CreateDate();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive#getArchiveProperties <em>Archive Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Archive Properties</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive#getArchiveProperties()
	 * @see #getConfigurationPropertyArchive()
	 * @generated
	 */
	EReference getConfigurationPropertyArchive_ArchiveProperties();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty <em>Archive Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Archive Configuration Property</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty
	 * @generated
	 */
	EClass getArchiveConfigurationProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getOperator <em>Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Operator</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getOperator()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_Operator();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getSourceName <em>Source Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Source Name</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getSourceName()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_SourceName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getSourceIdentifier <em>Source Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Source Identifier</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getSourceIdentifier()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_SourceIdentifier();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getPropertyName <em>Property Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Property Name</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getPropertyName()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_PropertyName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getPropertyIdentifier <em>Property Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Property Identifier</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getPropertyIdentifier()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_PropertyIdentifier();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getPropertyType <em>Property Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Property Type</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getPropertyType()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_PropertyType();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getDescription()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty#getValue()
	 * @see #getArchiveConfigurationProperty()
	 * @generated
	 */
	EAttribute getArchiveConfigurationProperty_Value();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob <em>Configuration Archive Job</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Archive Job</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob
	 * @generated
	 */
	EClass getConfigurationArchiveJob();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob#getCreateDate <em>Create Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Create Date</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob#getCreateDate()
	 * @see #getConfigurationArchiveJob()
	 * @generated
	 */
	EAttribute getConfigurationArchiveJob_CreateDate();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob#getRefinementTemplate <em>Refinement Template</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Refinement Template</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob#getRefinementTemplate()
	 * @see #getConfigurationArchiveJob()
	 * @generated
	 */
	EReference getConfigurationArchiveJob_RefinementTemplate();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion <em>Configuration Archive Job Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Archive Job Version</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion
	 * @generated
	 */
	EClass getConfigurationArchiveJobVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion#getVersionNumber <em>Version Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version Number</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion#getVersionNumber()
	 * @see #getConfigurationArchiveJobVersion()
	 * @generated
	 */
	EAttribute getConfigurationArchiveJobVersion_VersionNumber();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion#getConfigArchiveJob <em>Config Archive Job</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Config Archive Job</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion#getConfigArchiveJob()
	 * @see #getConfigurationArchiveJobVersion()
	 * @generated
	 */
	EReference getConfigurationArchiveJobVersion_ConfigArchiveJob();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion#getConfigurationPropertyArchiveSize <em>Configuration Property Archive Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Configuration Property Archive Size</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion#getConfigurationPropertyArchiveSize()
	 * @see #getConfigurationArchiveJobVersion()
	 * @generated
	 */
	EAttribute getConfigurationArchiveJobVersion_ConfigurationPropertyArchiveSize();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem <em>Change Job Archive Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Change Job Archive Item</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem
	 * @generated
	 */
	EClass getChangeJobArchiveItem();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem#getConfigurationArchiveJobVersion <em>Configuration Archive Job Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Configuration Archive Job Version</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem#getConfigurationArchiveJobVersion()
	 * @see #getChangeJobArchiveItem()
	 * @generated
	 */
	EReference getChangeJobArchiveItem_ConfigurationArchiveJobVersion();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail <em>Result Detail</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Result Detail</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail
	 * @generated
	 */
	EClass getConfigurationArchiveJobVersionDetail();

	/**
	 * Returns the meta object for the containment reference '{@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail#getConfigurationPropertyArchive <em>Configuration Property Archive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Configuration Property Archive</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail#getConfigurationPropertyArchive()
	 * @see #getConfigurationArchiveJobVersionDetail()
	 * @generated
	 */
	EReference getConfigurationArchiveJobVersionDetail_ConfigurationPropertyArchive();

	/**
	 * Returns the meta object for enum '{@link com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator <em>Comparison Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Comparison Operator</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator
	 * @generated
	 */
	EEnum getComparisonOperator();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ConfigArchiveFactory getConfigArchiveFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationPropertyArchiveImpl <em>Configuration Property Archive</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationPropertyArchiveImpl
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationPropertyArchive()
		 * @generated
		 */
		EClass CONFIGURATION_PROPERTY_ARCHIVE = eINSTANCE.getConfigurationPropertyArchive();

		/**
		 * The meta object literal for the '<em><b>Create Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_PROPERTY_ARCHIVE__CREATE_DATE = eINSTANCE.getConfigurationPropertyArchive_CreateDate();

		/**
		 * The meta object literal for the '<em><b>Archive Properties</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_PROPERTY_ARCHIVE__ARCHIVE_PROPERTIES = eINSTANCE.getConfigurationPropertyArchive_ArchiveProperties();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl <em>Archive Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getArchiveConfigurationProperty()
		 * @generated
		 */
		EClass ARCHIVE_CONFIGURATION_PROPERTY = eINSTANCE.getArchiveConfigurationProperty();

		/**
		 * The meta object literal for the '<em><b>Operator</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__OPERATOR = eINSTANCE.getArchiveConfigurationProperty_Operator();

		/**
		 * The meta object literal for the '<em><b>Source Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__SOURCE_NAME = eINSTANCE.getArchiveConfigurationProperty_SourceName();

		/**
		 * The meta object literal for the '<em><b>Source Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__SOURCE_IDENTIFIER = eINSTANCE.getArchiveConfigurationProperty_SourceIdentifier();

		/**
		 * The meta object literal for the '<em><b>Property Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_NAME = eINSTANCE.getArchiveConfigurationProperty_PropertyName();

		/**
		 * The meta object literal for the '<em><b>Property Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_IDENTIFIER = eINSTANCE.getArchiveConfigurationProperty_PropertyIdentifier();

		/**
		 * The meta object literal for the '<em><b>Property Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_TYPE = eINSTANCE.getArchiveConfigurationProperty_PropertyType();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__DESCRIPTION = eINSTANCE.getArchiveConfigurationProperty_Description();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARCHIVE_CONFIGURATION_PROPERTY__VALUE = eINSTANCE.getArchiveConfigurationProperty_Value();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobImpl <em>Configuration Archive Job</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobImpl
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationArchiveJob()
		 * @generated
		 */
		EClass CONFIGURATION_ARCHIVE_JOB = eINSTANCE.getConfigurationArchiveJob();

		/**
		 * The meta object literal for the '<em><b>Create Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_ARCHIVE_JOB__CREATE_DATE = eINSTANCE.getConfigurationArchiveJob_CreateDate();

		/**
		 * The meta object literal for the '<em><b>Refinement Template</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_ARCHIVE_JOB__REFINEMENT_TEMPLATE = eINSTANCE.getConfigurationArchiveJob_RefinementTemplate();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl <em>Configuration Archive Job Version</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationArchiveJobVersion()
		 * @generated
		 */
		EClass CONFIGURATION_ARCHIVE_JOB_VERSION = eINSTANCE.getConfigurationArchiveJobVersion();

		/**
		 * The meta object literal for the '<em><b>Version Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_ARCHIVE_JOB_VERSION__VERSION_NUMBER = eINSTANCE.getConfigurationArchiveJobVersion_VersionNumber();

		/**
		 * The meta object literal for the '<em><b>Config Archive Job</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_ARCHIVE_JOB_VERSION__CONFIG_ARCHIVE_JOB = eINSTANCE.getConfigurationArchiveJobVersion_ConfigArchiveJob();

		/**
		 * The meta object literal for the '<em><b>Configuration Property Archive Size</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_ARCHIVE_JOB_VERSION__CONFIGURATION_PROPERTY_ARCHIVE_SIZE = eINSTANCE.getConfigurationArchiveJobVersion_ConfigurationPropertyArchiveSize();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ChangeJobArchiveItemImpl <em>Change Job Archive Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ChangeJobArchiveItemImpl
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getChangeJobArchiveItem()
		 * @generated
		 */
		EClass CHANGE_JOB_ARCHIVE_ITEM = eINSTANCE.getChangeJobArchiveItem();

		/**
		 * The meta object literal for the '<em><b>Configuration Archive Job Version</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHANGE_JOB_ARCHIVE_ITEM__CONFIGURATION_ARCHIVE_JOB_VERSION = eINSTANCE.getChangeJobArchiveItem_ConfigurationArchiveJobVersion();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionDetailImpl <em>Result Detail</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionDetailImpl
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getConfigurationArchiveJobVersionDetail()
		 * @generated
		 */
		EClass CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL = eINSTANCE.getConfigurationArchiveJobVersionDetail();

		/**
		 * The meta object literal for the '<em><b>Configuration Property Archive</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL__CONFIGURATION_PROPERTY_ARCHIVE = eINSTANCE.getConfigurationArchiveJobVersionDetail_ConfigurationPropertyArchive();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator <em>Comparison Operator</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator
		 * @see com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl#getComparisonOperator()
		 * @generated
		 */
		EEnum COMPARISON_OPERATOR = eINSTANCE.getComparisonOperator();

	}

}
