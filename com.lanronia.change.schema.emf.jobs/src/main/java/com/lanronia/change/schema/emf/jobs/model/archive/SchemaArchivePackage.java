package com.lanronia.change.schema.emf.jobs.model.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory
 * @model kind="package"
 * @generated
 */
public interface SchemaArchivePackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "archive"; //$NON-NLS-1$

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Archive"; //$NON-NLS-1$

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "schema-archive"; //$NON-NLS-1$

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    SchemaArchivePackage eINSTANCE = SchemaArchivePackageImpl.init();

    /**
     * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchiveJobImpl <em>Job</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchiveJobImpl
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getSchemaArchiveJob()
     * @generated
     */
    int SCHEMA_ARCHIVE_JOB = 0;

    /**
     * The feature id for the '<em><b>Job Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__JOB_ID = 0;

    /**
     * The feature id for the '<em><b>Job Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__JOB_TYPE = 1;

    /**
     * The feature id for the '<em><b>Source Item</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__SOURCE_ITEM = 2;

    /**
     * The feature id for the '<em><b>Target Items</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__TARGET_ITEMS = 3;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__NAME = 4;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__DESCRIPTION = 5;

    /**
     * The feature id for the '<em><b>Can Edit</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__CAN_EDIT = 6;

    /**
     * The feature id for the '<em><b>Editor Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__EDITOR_ID = 7;

    /**
     * The feature id for the '<em><b>Notification Data Map</b></em>' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__NOTIFICATION_DATA_MAP = 8;

    /**
     * The feature id for the '<em><b>Creation Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__CREATION_DATE = 9;

    /**
     * The feature id for the '<em><b>Modified Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__MODIFIED_DATE = 10;

    /**
     * The feature id for the '<em><b>Run Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__RUN_DATE = 11;

    /**
     * The feature id for the '<em><b>Results</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__RESULTS = 12;

    /**
     * The feature id for the '<em><b>Compliance Job</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__COMPLIANCE_JOB = 13;

    /**
     * The feature id for the '<em><b>Options Model</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__OPTIONS_MODEL = 14;

    /**
     * The feature id for the '<em><b>Deleted Results Identities</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__DELETED_RESULTS_IDENTITIES = 15;

    /**
     * The feature id for the '<em><b>Project</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__PROJECT = 16;

    /**
     * The feature id for the '<em><b>Compliance Supported</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__COMPLIANCE_SUPPORTED = 17;

    /**
     * The feature id for the '<em><b>Preserve Target Mapping</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__PRESERVE_TARGET_MAPPING = 18;

    /**
     * The feature id for the '<em><b>Refinements Model</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__REFINEMENTS_MODEL = 19;

    /**
     * The feature id for the '<em><b>Newrefinement Model</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB__NEWREFINEMENT_MODEL = 20;

    /**
     * The number of structural features of the '<em>Job</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SCHEMA_ARCHIVE_JOB_FEATURE_COUNT = 21;

    /**
     * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.ChangeJobSchemaArchiveItemImpl <em>Job Schema Archive Item</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.ChangeJobSchemaArchiveItemImpl
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getChangeJobSchemaArchiveItem()
     * @generated
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM = 1;

    /**
     * The feature id for the '<em><b>Data</b></em>' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__DATA = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__NAME = 1;

    /**
     * The feature id for the '<em><b>Source</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__SOURCE = 2;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__TYPE = 3;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__VERSION = 4;

    /**
     * The feature id for the '<em><b>Content Changed</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__CONTENT_CHANGED = 5;

    /**
     * The feature id for the '<em><b>Schema Archive Version</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__SCHEMA_ARCHIVE_VERSION = 6;

    /**
     * The number of structural features of the '<em>Job Schema Archive Item</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CHANGE_JOB_SCHEMA_ARCHIVE_ITEM_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.DDLExtractArchiveOptionImpl <em>DDL Extract Archive Option</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.DDLExtractArchiveOptionImpl
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getDDLExtractArchiveOption()
     * @generated
     */
    int DDL_EXTRACT_ARCHIVE_OPTION = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DDL_EXTRACT_ARCHIVE_OPTION__NAME = 0;

    /**
     * The feature id for the '<em><b>Value</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DDL_EXTRACT_ARCHIVE_OPTION__VALUE = 1;

    /**
     * The number of structural features of the '<em>DDL Extract Archive Option</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DDL_EXTRACT_ARCHIVE_OPTION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.IncludeDependenciesArchiveOptionImpl <em>Include Dependencies Archive Option</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.IncludeDependenciesArchiveOptionImpl
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getIncludeDependenciesArchiveOption()
     * @generated
     */
    int INCLUDE_DEPENDENCIES_ARCHIVE_OPTION = 3;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INCLUDE_DEPENDENCIES_ARCHIVE_OPTION__NAME = 0;

    /**
     * The feature id for the '<em><b>Value</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INCLUDE_DEPENDENCIES_ARCHIVE_OPTION__VALUE = 1;

    /**
     * The number of structural features of the '<em>Include Dependencies Archive Option</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INCLUDE_DEPENDENCIES_ARCHIVE_OPTION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption <em>Enum Extract Option</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption
     * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getEnumExtractOption()
     * @generated
     */
    int ENUM_EXTRACT_OPTION = 4;

    /**
     * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob <em>Job</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Job</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob
     * @generated
     */
    EClass getSchemaArchiveJob();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getRefinementsModel <em>Refinements Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Refinements Model</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getRefinementsModel()
     * @see #getSchemaArchiveJob()
     * @generated
     */
    EReference getSchemaArchiveJob_RefinementsModel();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getNewrefinementModel <em>Newrefinement Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Newrefinement Model</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getNewrefinementModel()
     * @see #getSchemaArchiveJob()
     * @generated
     */
    EReference getSchemaArchiveJob_NewrefinementModel();


    /**
     * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem <em>Job Schema Archive Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Job Schema Archive Item</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem
     * @generated
     */
    EClass getChangeJobSchemaArchiveItem();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem#getSchemaArchiveVersion <em>Schema Archive Version</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Schema Archive Version</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem#getSchemaArchiveVersion()
     * @see #getChangeJobSchemaArchiveItem()
     * @generated
     */
    EReference getChangeJobSchemaArchiveItem_SchemaArchiveVersion();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption <em>DDL Extract Archive Option</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>DDL Extract Archive Option</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption
     * @generated
     */
    EClass getDDLExtractArchiveOption();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption <em>Include Dependencies Archive Option</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Include Dependencies Archive Option</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption
     * @generated
     */
    EClass getIncludeDependenciesArchiveOption();

    /**
     * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption <em>Enum Extract Option</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Enum Extract Option</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption
     * @generated
     */
	EEnum getEnumExtractOption();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	SchemaArchiveFactory getSchemaArchiveFactory();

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
    interface Literals {
        /**
         * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchiveJobImpl <em>Job</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchiveJobImpl
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getSchemaArchiveJob()
         * @generated
         */
		EClass SCHEMA_ARCHIVE_JOB = eINSTANCE.getSchemaArchiveJob();

        /**
         * The meta object literal for the '<em><b>Refinements Model</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference SCHEMA_ARCHIVE_JOB__REFINEMENTS_MODEL = eINSTANCE.getSchemaArchiveJob_RefinementsModel();

        /**
         * The meta object literal for the '<em><b>Newrefinement Model</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference SCHEMA_ARCHIVE_JOB__NEWREFINEMENT_MODEL = eINSTANCE.getSchemaArchiveJob_NewrefinementModel();

        /**
         * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.ChangeJobSchemaArchiveItemImpl <em>Job Schema Archive Item</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.ChangeJobSchemaArchiveItemImpl
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getChangeJobSchemaArchiveItem()
         * @generated
         */
		EClass CHANGE_JOB_SCHEMA_ARCHIVE_ITEM = eINSTANCE.getChangeJobSchemaArchiveItem();

        /**
         * The meta object literal for the '<em><b>Schema Archive Version</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__SCHEMA_ARCHIVE_VERSION = eINSTANCE.getChangeJobSchemaArchiveItem_SchemaArchiveVersion();

        /**
         * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.DDLExtractArchiveOptionImpl <em>DDL Extract Archive Option</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.DDLExtractArchiveOptionImpl
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getDDLExtractArchiveOption()
         * @generated
         */
		EClass DDL_EXTRACT_ARCHIVE_OPTION = eINSTANCE.getDDLExtractArchiveOption();

        /**
         * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.IncludeDependenciesArchiveOptionImpl <em>Include Dependencies Archive Option</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.IncludeDependenciesArchiveOptionImpl
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getIncludeDependenciesArchiveOption()
         * @generated
         */
		EClass INCLUDE_DEPENDENCIES_ARCHIVE_OPTION = eINSTANCE.getIncludeDependenciesArchiveOption();

        /**
         * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption <em>Enum Extract Option</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption
         * @see com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl#getEnumExtractOption()
         * @generated
         */
		EEnum ENUM_EXTRACT_OPTION = eINSTANCE.getEnumExtractOption();

    }

} // SchemaArchivePackage
