package com.lanronia.change.schema.emf.jobs.model.archive.results;

import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * Root package for all EMF objects related to DDL Extraction job results
 * <!-- end-model-doc -->
 * 
 * 
 */
public interface SchemaArchiveResultsPackage extends EPackage {
	/**
	 * The package name
	 */
	String eNAME = "results";

	/**
	 * The package namespace URI
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "schema-archive-results";

	/**
	 * The singleton instance of the package.
	 */
	SchemaArchiveResultsPackage eINSTANCE = SchemaArchiveResultsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl <em>Job Result</em>}' class.
	 * 
	 * 
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getSchemaArchiveVersion()
	 * @generated
	 */
	int SCHEMA_ARCHIVE_VERSION = 0;

	/**
	 * The feature id for the '<em><b>Run Date</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__RUN_DATE = 0;

	/**
	 * The feature id for the '<em><b>Run Type</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__RUN_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Run Elapsed Time</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__RUN_ELAPSED_TIME = 2;

	/**
	 * The feature id for the '<em><b>Parent Job</b></em>' container reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__PARENT_JOB = 3;

	/**
	 * The feature id for the '<em><b>Percent Matched</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__PERCENT_MATCHED = 4;

	/**
	 * The feature id for the '<em><b>Change Job Result Detail</b></em>' containment reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__CHANGE_JOB_RESULT_DETAIL = 5;

	/**
	 * The feature id for the '<em><b>Result Name</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__RESULT_NAME = 6;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__SOURCE_NAME = 7;

	/**
	 * The feature id for the '<em><b>Target Names</b></em>' attribute list.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__TARGET_NAMES = 8;

	/**
	 * The feature id for the '<em><b>Host Name</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__HOST_NAME = 9;

	/**
	 * The feature id for the '<em><b>Compliance Supported</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__COMPLIANCE_SUPPORTED = 10;

	/**
	 * The feature id for the '<em><b>Create Date</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__CREATE_DATE = 11;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER = 12;

	/**
	 * The feature id for the '<em><b>DDL Extract Directory</b></em>' attribute.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY = 13;

	/**
	 * The feature id for the '<em><b>Errors</b></em>' reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION__ERRORS = 14;

	/**
	 * The number of structural features of the '<em>Job Result</em>' class.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionDetailImpl <em>Job Result Detail</em>}' class.
	 * 
	 * 
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionDetailImpl
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getSchemaArchiveVersionDetail()
	 * @generated
	 */
	int SCHEMA_ARCHIVE_VERSION_DETAIL = 1;

	/**
	 * The feature id for the '<em><b>Datasource</b></em>' reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE = 0;

	/**
	 * The feature id for the '<em><b>Cache Identifier</b></em>' reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER = 1;

	/**
	 * The feature id for the '<em><b>Source</b></em>' reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE = 2;

	/**
	 * The feature id for the '<em><b>Archive Job</b></em>' reference.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB = 3;

	/**
	 * The number of structural features of the '<em>Job Result Detail</em>' class.
	 * 
	 * 
	 * @ordered
	 */
	int SCHEMA_ARCHIVE_VERSION_DETAIL_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode <em>Result Node</em>}' data type.
	 * 
	 * 
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getResultNode()
	 * @generated
	 */
	int RESULT_NODE = 2;

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository <em>IArchive Result Repository</em>}' data type.
	 * 
	 * 
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getIArchiveResultRepository()
	 * @generated
	 */
	int IARCHIVE_RESULT_REPOSITORY = 3;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion <em>Job Result</em>}'.
	 * 
	 * @return the meta object for class '<em>Job Result</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion
	 */
	EClass getSchemaArchiveVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getCreateDate <em>Create Date</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Create Date</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getCreateDate()
	 * @see #getSchemaArchiveVersion()
	 */
	EAttribute getSchemaArchiveVersion_CreateDate();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getVersionNumber <em>Version Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Version Number</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getVersionNumber()
	 * @see #getSchemaArchiveVersion()
	 */
	EAttribute getSchemaArchiveVersion_VersionNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getDDLExtractDirectory
	 * <em>DDL Extract Directory</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>DDL Extract Directory</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getDDLExtractDirectory()
	 * @see #getSchemaArchiveVersion()
	 */
	EAttribute getSchemaArchiveVersion_DDLExtractDirectory();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getErrors <em>Errors</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Errors</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion#getErrors()
	 * @see #getSchemaArchiveVersion()
	 */
	EReference getSchemaArchiveVersion_Errors();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail <em>Job Result Detail</em>}'.
	 * 
	 * @return the meta object for class '<em>Job Result Detail</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail
	 */
	EClass getSchemaArchiveVersionDetail();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getDatasource <em>Datasource</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Datasource</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getDatasource()
	 * @see #getSchemaArchiveVersionDetail()
	 */
	EReference getSchemaArchiveVersionDetail_Datasource();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getCacheIdentifier <em>Cache Identifier</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Cache Identifier</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getCacheIdentifier()
	 * @see #getSchemaArchiveVersionDetail()
	 */
	EReference getSchemaArchiveVersionDetail_CacheIdentifier();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getSource <em>Source</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Source</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getSource()
	 * @see #getSchemaArchiveVersionDetail()
	 */
	EReference getSchemaArchiveVersionDetail_Source();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getArchiveJob <em>Archive Job</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Archive Job</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail#getArchiveJob()
	 * @see #getSchemaArchiveVersionDetail()
	 */
	EReference getSchemaArchiveVersionDetail_ArchiveJob();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode <em>Result Node</em>}'.
	 * 
	 * @return the meta object for data type '<em>Result Node</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode
	 * @model instanceClass="com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode"
	 * @generated
	 */
	EDataType getResultNode();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository <em>IArchive Result Repository</em>}'.
	 * 
	 * @return the meta object for data type '<em>IArchive Result Repository</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository
	 * @model instanceClass="com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository"
	 * @generated
	 */
	EDataType getIArchiveResultRepository();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @return the factory that creates the instances of the model.
	 * 
	 */
	SchemaArchiveResultsFactory getSchemaArchiveResultsFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl <em>Job Result</em>}' class.
		 * 
		 * 
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getSchemaArchiveVersion()
		 * @generated
		 */
		EClass SCHEMA_ARCHIVE_VERSION = eINSTANCE.getSchemaArchiveVersion();

		/**
		 * The meta object literal for the '<em><b>Create Date</b></em>' attribute feature.
		 * 
		 * 
		 * @generated
		 */
		EAttribute SCHEMA_ARCHIVE_VERSION__CREATE_DATE = eINSTANCE.getSchemaArchiveVersion_CreateDate();

		/**
		 * The meta object literal for the '<em><b>Version Number</b></em>' attribute feature.
		 * 
		 * 
		 * @generated
		 */
		EAttribute SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER = eINSTANCE.getSchemaArchiveVersion_VersionNumber();

		/**
		 * The meta object literal for the '<em><b>DDL Extract Directory</b></em>' attribute feature.
		 * 
		 * 
		 * @generated
		 */
		EAttribute SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY = eINSTANCE.getSchemaArchiveVersion_DDLExtractDirectory();

		/**
		 * The meta object literal for the '<em><b>Errors</b></em>' reference feature.
		 * 
		 * 
		 * @generated
		 */
		EReference SCHEMA_ARCHIVE_VERSION__ERRORS = eINSTANCE.getSchemaArchiveVersion_Errors();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionDetailImpl <em>Job Result Detail</em>}' class.
		 * 
		 * 
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionDetailImpl
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getSchemaArchiveVersionDetail()
		 * @generated
		 */
		EClass SCHEMA_ARCHIVE_VERSION_DETAIL = eINSTANCE.getSchemaArchiveVersionDetail();

		/**
		 * The meta object literal for the '<em><b>Datasource</b></em>' reference feature.
		 * 
		 * 
		 * @generated
		 */
		EReference SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE = eINSTANCE.getSchemaArchiveVersionDetail_Datasource();

		/**
		 * The meta object literal for the '<em><b>Cache Identifier</b></em>' reference feature.
		 * 
		 * 
		 * @generated
		 */
		EReference SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER = eINSTANCE.getSchemaArchiveVersionDetail_CacheIdentifier();

		/**
		 * The meta object literal for the '<em><b>Source</b></em>' reference feature.
		 * 
		 * 
		 * @generated
		 */
		EReference SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE = eINSTANCE.getSchemaArchiveVersionDetail_Source();

		/**
		 * The meta object literal for the '<em><b>Archive Job</b></em>' reference feature.
		 * 
		 * 
		 * @generated
		 */
		EReference SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB = eINSTANCE.getSchemaArchiveVersionDetail_ArchiveJob();

		/**
		 * The meta object literal for the '<em>Result Node</em>' data type.
		 * 
		 * 
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getResultNode()
		 * @generated
		 */
		EDataType RESULT_NODE = eINSTANCE.getResultNode();

		/**
		 * The meta object literal for the '<em>IArchive Result Repository</em>' data type.
		 * 
		 * 
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository
		 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl#getIArchiveResultRepository()
		 * @generated
		 */
		EDataType IARCHIVE_RESULT_REPOSITORY = eINSTANCE.getIArchiveResultRepository();

	}

} //SchemaArchiveResultsPackage
