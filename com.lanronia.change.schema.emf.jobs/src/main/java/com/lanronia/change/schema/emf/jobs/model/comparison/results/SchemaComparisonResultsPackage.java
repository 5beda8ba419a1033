package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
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
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory
 * @model kind="package"
 * @generated
 */
public interface SchemaComparisonResultsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "results";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "schema-comparison-results";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>eINSTANCE</em>' field is not clear,
	 * there really should be more of an explanation here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SchemaComparisonResultsPackage eINSTANCE = SchemaComparisonResultsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonVersionImpl <em>Schema Comparison Version</em>}' class.
	 *
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonVersionImpl
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getSchemaComparisonVersion()
	 * @generated
	 */
	int SCHEMA_COMPARISON_VERSION = 0;

	/**
	 * The feature id for the '<em><b>Run Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__RUN_DATE = 0;

	/**
	 * The feature id for the '<em><b>Run Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__RUN_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Run Elapsed Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__RUN_ELAPSED_TIME = 2;

	/**
	 * The feature id for the '<em><b>Parent Job</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__PARENT_JOB = 3;

	/**
	 * The feature id for the '<em><b>Percent Matched</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__PERCENT_MATCHED = 4;

	/**
	 * The feature id for the '<em><b>Change Job Result Detail</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__CHANGE_JOB_RESULT_DETAIL = 5;

	/**
	 * The feature id for the '<em><b>Result Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__RESULT_NAME = 6;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__SOURCE_NAME = 7;

	/**
	 * The feature id for the '<em><b>Target Names</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__TARGET_NAMES = 8;

	/**
	 * The feature id for the '<em><b>Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__HOST_NAME = 9;

	/**
	 * The feature id for the '<em><b>Compliance Supported</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__COMPLIANCE_SUPPORTED = 10;

	/**
	 * The feature id for the '<em><b>Job Synchronization Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION__JOB_SYNCHRONIZATION_TYPE = 11;

	/**
	 * The number of structural features of the '<em>Schema Comparison Version</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_VERSION_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl <em>Schema Comparison Result</em>}' class.
	 *
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getSchemaComparisonResult()
	 * @generated
	 */
	int SCHEMA_COMPARISON_RESULT = 1;

	/**
	 * The feature id for the '<em><b>Target</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__TARGET = 0;

	/**
	 * The feature id for the '<em><b>Compare Index</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__COMPARE_INDEX = 1;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__STATUS = 2;

	/**
	 * The feature id for the '<em><b>Emf Alter Repository</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__EMF_ALTER_REPOSITORY = 3;

	/**
	 * The feature id for the '<em><b>Selected Results</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__SELECTED_RESULTS = 4;

	/**
	 * The feature id for the '<em><b>Errors</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__ERRORS = 5;

	/**
	 * The feature id for the '<em><b>Auto Sync Errors</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__AUTO_SYNC_ERRORS = 6;

	/**
	 * The feature id for the '<em><b>Auto Sync Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__AUTO_SYNC_STATUS = 7;

	/**
	 * The feature id for the '<em><b>Cache Identifier</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT__CACHE_IDENTIFIER = 8;

	/**
	 * The number of structural features of the '<em>Schema Comparison Result</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl <em>Schema Comparison Result Detail</em>}' class.
	 *
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getSchemaComparisonResultDetail()
	 * @generated
	 */
	int SCHEMA_COMPARISON_RESULT_DETAIL = 2;

	/**
	 * The feature id for the '<em><b>Results</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT_DETAIL__RESULTS = 0;

	/**
	 * The feature id for the '<em><b>Source</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT_DETAIL__SOURCE = 1;

	/**
	 * The feature id for the '<em><b>Schema Comparison Job</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT_DETAIL__SCHEMA_COMPARISON_JOB = 2;

	/**
	 * The number of structural features of the '<em>Schema Comparison Result Detail</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_COMPARISON_RESULT_DETAIL_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus <em>Enum Schema Comparison Status</em>}' enum.
	 *
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getEnumSchemaComparisonStatus()
	 * @generated
	 */
	int ENUM_SCHEMA_COMPARISON_STATUS = 3;

	/**
	 * The meta object id for the '<em>DatasourceAlterResult</em>' data type.
	 * @see com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.TypeAlterResult
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getDatasourceAlterResult()
	 * @generated
	 */
	int DATASOURCE_ALTER_RESULT = 4;

	/**
	 * The meta object id for the '<em>Alter Result Repository</em>' data type.
	 * @see com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getAlterResultRepository()
	 * @generated
	 */
	int ALTER_RESULT_REPOSITORY = 5;

	/**
	 * The meta object id for the '<em>IResult Node Repository</em>' data type.
	 * @see com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getIResultNodeRepository()
	 * @generated
	 */
	int IRESULT_NODE_REPOSITORY = 6;

	/**
	 * The meta object id for the '<em>Result Node</em>' data type.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getResultNode()
	 * @generated
	 */
	int RESULT_NODE = 7;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion <em>Schema Comparison Version</em>}'.
	 *
	 * @return the meta object for class '<em>Schema Comparison Version</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion
	 * @generated
	 */
	EClass getSchemaComparisonVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion#getJobSynchronizationType <em>Job Synchronization Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Job Synchronization Type</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion#getJobSynchronizationType()
	 * @see #getSchemaComparisonVersion()
	 * @generated
	 */
	EAttribute getSchemaComparisonVersion_JobSynchronizationType();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult <em>Schema Comparison Result</em>}'.
	 *
	 * @return the meta object for class '<em>Schema Comparison Result</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult
	 * @generated
	 */
	EClass getSchemaComparisonResult();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getTarget <em>Target</em>}'.
	 *
	 * @return the meta object for the reference '<em>Target</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getTarget()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EReference getSchemaComparisonResult_Target();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCompareIndex <em>Compare Index</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Compare Index</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCompareIndex()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EAttribute getSchemaComparisonResult_CompareIndex();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getStatus <em>Status</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getStatus()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EAttribute getSchemaComparisonResult_Status();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getEmfAlterRepository <em>Emf Alter Repository</em>}'.
	 *
	 * @return the meta object for the reference '<em>Emf Alter Repository</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getEmfAlterRepository()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EReference getSchemaComparisonResult_EmfAlterRepository();

	/**
	 * Returns the meta object for the attribute list '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getSelectedResults <em>Selected Results</em>}'.
	 *
	 * @return the meta object for the attribute list '<em>Selected Results</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getSelectedResults()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EAttribute getSchemaComparisonResult_SelectedResults();

	/**
	 * Returns the meta object for the map '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getErrors <em>Errors</em>}'.
	 *
	 * @return the meta object for the map '<em>Errors</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getErrors()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EReference getSchemaComparisonResult_Errors();

	/**
	 * Returns the meta object for the map '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncErrors <em>Auto Sync Errors</em>}'.
	 *
	 * @return the meta object for the map '<em>Auto Sync Errors</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncErrors()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EReference getSchemaComparisonResult_AutoSyncErrors();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncStatus <em>Auto Sync Status</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Auto Sync Status</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncStatus()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EAttribute getSchemaComparisonResult_AutoSyncStatus();

	/**
	 * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCacheIdentifier <em>Cache Identifier</em>}'.
	 *
	 * @return the meta object for the containment reference '<em>Cache Identifier</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCacheIdentifier()
	 * @see #getSchemaComparisonResult()
	 * @generated
	 */
	EReference getSchemaComparisonResult_CacheIdentifier();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail <em>Schema Comparison Result Detail</em>}'.
	 *
	 * @return the meta object for class '<em>Schema Comparison Result Detail</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail
	 * @generated
	 */
	EClass getSchemaComparisonResultDetail();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getResults <em>Results</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Results</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getResults()
	 * @see #getSchemaComparisonResultDetail()
	 * @generated
	 */
	EReference getSchemaComparisonResultDetail_Results();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSource <em>Source</em>}'.
	 *
	 * @return the meta object for the reference '<em>Source</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSource()
	 * @see #getSchemaComparisonResultDetail()
	 * @generated
	 */
	EReference getSchemaComparisonResultDetail_Source();

	/**
	 * Returns the meta object for the container reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSchemaComparisonJob <em>Schema Comparison Job</em>}'.
	 *
	 * @return the meta object for the container reference '<em>Schema Comparison Job</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSchemaComparisonJob()
	 * @see #getSchemaComparisonResultDetail()
	 * @generated
	 */
	EReference getSchemaComparisonResultDetail_SchemaComparisonJob();

	/**
	 * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus <em>Enum Schema Comparison Status</em>}'.
	 *
	 * @return the meta object for enum '<em>Enum Schema Comparison Status</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
	 * @generated
	 */
	EEnum getEnumSchemaComparisonStatus();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.TypeAlterResult <em>Datasource Alter Result</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Datasource Alter Result</em>'.
	 * @see com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.TypeAlterResult
	 * @model instanceClass="com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.TypeAlterResult"
	 * @generated
	 */
	EDataType getDatasourceAlterResult();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository <em>Alter Result Repository</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Alter Result Repository</em>'.
	 * @see com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository
	 * @model instanceClass="com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository"
	 * @generated
	 */
	EDataType getAlterResultRepository();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository <em>IResult Node Repository</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>IResult Node Repository</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository
	 * @model instanceClass="com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository<com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo, com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode>"
	 * @generated
	 */
	EDataType getIResultNodeRepository();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode <em>Result Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Result Node</em>'.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode
	 * @model instanceClass="com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode"
	 * @generated
	 */
	EDataType getResultNode();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	SchemaComparisonResultsFactory getSchemaComparisonResultsFactory();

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
		 * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonVersionImpl <em>Schema Comparison Version</em>}' class.
		 *
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonVersionImpl
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getSchemaComparisonVersion()
		 * @generated
		 */
		EClass SCHEMA_COMPARISON_VERSION = eINSTANCE.getSchemaComparisonVersion();

		/**
		 * The meta object literal for the '<em><b>Job Synchronization Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SCHEMA_COMPARISON_VERSION__JOB_SYNCHRONIZATION_TYPE = eINSTANCE.getSchemaComparisonVersion_JobSynchronizationType();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl <em>Schema Comparison Result</em>}' class.
		 *
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getSchemaComparisonResult()
		 * @generated
		 */
		EClass SCHEMA_COMPARISON_RESULT = eINSTANCE.getSchemaComparisonResult();

		/**
		 * The meta object literal for the '<em><b>Target</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT__TARGET = eINSTANCE.getSchemaComparisonResult_Target();

		/**
		 * The meta object literal for the '<em><b>Compare Index</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SCHEMA_COMPARISON_RESULT__COMPARE_INDEX = eINSTANCE.getSchemaComparisonResult_CompareIndex();

		/**
		 * The meta object literal for the '<em><b>Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SCHEMA_COMPARISON_RESULT__STATUS = eINSTANCE.getSchemaComparisonResult_Status();

		/**
		 * The meta object literal for the '<em><b>Emf Alter Repository</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT__EMF_ALTER_REPOSITORY = eINSTANCE.getSchemaComparisonResult_EmfAlterRepository();

		/**
		 * The meta object literal for the '<em><b>Selected Results</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SCHEMA_COMPARISON_RESULT__SELECTED_RESULTS = eINSTANCE.getSchemaComparisonResult_SelectedResults();

		/**
		 * The meta object literal for the '<em><b>Errors</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT__ERRORS = eINSTANCE.getSchemaComparisonResult_Errors();

		/**
		 * The meta object literal for the '<em><b>Auto Sync Errors</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT__AUTO_SYNC_ERRORS = eINSTANCE.getSchemaComparisonResult_AutoSyncErrors();

		/**
		 * The meta object literal for the '<em><b>Auto Sync Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SCHEMA_COMPARISON_RESULT__AUTO_SYNC_STATUS = eINSTANCE.getSchemaComparisonResult_AutoSyncStatus();

		/**
		 * The meta object literal for the '<em><b>Cache Identifier</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT__CACHE_IDENTIFIER = eINSTANCE.getSchemaComparisonResult_CacheIdentifier();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl <em>Schema Comparison Result Detail</em>}' class.
		 *
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getSchemaComparisonResultDetail()
		 * @generated
		 */
		EClass SCHEMA_COMPARISON_RESULT_DETAIL = eINSTANCE.getSchemaComparisonResultDetail();

		/**
		 * The meta object literal for the '<em><b>Results</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT_DETAIL__RESULTS = eINSTANCE.getSchemaComparisonResultDetail_Results();

		/**
		 * The meta object literal for the '<em><b>Source</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT_DETAIL__SOURCE = eINSTANCE.getSchemaComparisonResultDetail_Source();

		/**
		 * The meta object literal for the '<em><b>Schema Comparison Job</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCHEMA_COMPARISON_RESULT_DETAIL__SCHEMA_COMPARISON_JOB = eINSTANCE.getSchemaComparisonResultDetail_SchemaComparisonJob();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus <em>Enum Schema Comparison Status</em>}' enum.
		 *
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getEnumSchemaComparisonStatus()
		 * @generated
		 */
		EEnum ENUM_SCHEMA_COMPARISON_STATUS = eINSTANCE.getEnumSchemaComparisonStatus();

		/**
		 * The meta object literal for the '<em>Datasource Alter Result</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.TypeAlterResult
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getDatasourceAlterResult()
		 * @generated
		 */
		EDataType DATASOURCE_ALTER_RESULT = eINSTANCE.getDatasourceAlterResult();

		/**
		 * The meta object literal for the '<em>Alter Result Repository</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getAlterResultRepository()
		 * @generated
		 */
		EDataType ALTER_RESULT_REPOSITORY = eINSTANCE.getAlterResultRepository();

		/**
		 * The meta object literal for the '<em>IResult Node Repository</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getIResultNodeRepository()
		 * @generated
		 */
		EDataType IRESULT_NODE_REPOSITORY = eINSTANCE.getIResultNodeRepository();

		/**
		 * The meta object literal for the '<em>Result Node</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode
		 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl#getResultNode()
		 * @generated
		 */
		EDataType RESULT_NODE = eINSTANCE.getResultNode();

	}

} //SchemaComparisonResultsPackage
