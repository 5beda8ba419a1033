package com.lanronia.change.data.emf.jobs.model.comparison.results;

import com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataComparisonResultsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model: The stored results of data comparison and synchronization runs.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum.</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory
 * @model kind="package"
 * @generated
 */
public interface DataComparisonResultsPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "results"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Data/Comparison/Results"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "data-comparison-results"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DataComparisonResultsPackage eINSTANCE = DataComparisonResultsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultImpl <em>Data Change Job Result</em>}' class.
	 * @generated
	 */
	int DATA_CHANGE_JOB_RESULT = 0;

	/**
	 * The feature id for the '<em><b>Job Type</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT__JOB_TYPE = 11;

	/**
	 * The feature id for the '<em><b>Total Rows</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT__TOTAL_ROWS = 12;

	/**
	 * The feature id for the '<em><b>Error Count</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT__ERROR_COUNT = 13;

	/**
	 * The feature id for the '<em><b>Pass Count</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT__PASS_COUNT = 14;

	/**
	 * The feature id for the '<em><b>Fail Count</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT__FAIL_COUNT = 15;

	/**
	 * The number of structural features of the '<em>Data Change Job Result</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT_FEATURE_COUNT = 16;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultDetailImpl <em>Data Change Job Result Detail</em>}' class.
	 * @generated
	 */
	int DATA_CHANGE_JOB_RESULT_DETAIL = 1;

	/**
	 * The feature id for the '<em><b>Source Item</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM = 0;

	/**
	 * The feature id for the '<em><b>Target Item</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM = 1;

	/**
	 * The feature id for the '<em><b>Table Containers</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS = 2;

	/**
	 * The number of structural features of the '<em>Data Change Job Result Detail</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_CHANGE_JOB_RESULT_DETAIL_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl <em>Data Result Table Container</em>}' class.
	 * @generated
	 */
	int DATA_RESULT_TABLE_CONTAINER = 2;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME = 0;

	/**
	 * The feature id for the '<em><b>Target Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER__TARGET_NAME = 1;

	/**
	 * The feature id for the '<em><b>Compare Index</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX = 2;

	/**
	 * The feature id for the '<em><b>Rows Processed</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED = 3;

	/**
	 * The feature id for the '<em><b>Errors</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER__ERRORS = 4;

	/**
	 * The feature id for the '<em><b>Tables</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER__TABLES = 5;

	/**
	 * The number of structural features of the '<em>Data Result Table Container</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_CONTAINER_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl <em>Data Result Table</em>}' class.
	 * @generated
	 */
	int DATA_RESULT_TABLE = 3;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__SOURCE_NAME = 0;

	/**
	 * The feature id for the '<em><b>Target Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__TARGET_NAME = 1;

	/**
	 * The feature id for the '<em><b>Source Owner</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__SOURCE_OWNER = 2;

	/**
	 * The feature id for the '<em><b>Target Owner</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__TARGET_OWNER = 3;

	/**
	 * The feature id for the '<em><b>Different</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__DIFFERENT = 4;

	/**
	 * The feature id for the '<em><b>Matched</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__MATCHED = 5;

	/**
	 * The feature id for the '<em><b>Only In Source</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__ONLY_IN_SOURCE = 6;

	/**
	 * The feature id for the '<em><b>Only In Target</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__ONLY_IN_TARGET = 7;

	/**
	 * The feature id for the '<em><b>Rows Moved</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__ROWS_MOVED = 8;

	/**
	 * The feature id for the '<em><b>Error Count</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE__ERROR_COUNT = 9;

	/**
	 * The number of structural features of the '<em>Data Result Table</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_RESULT_TABLE_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType <em>Data Job Type</em>}' enum.
	 * @generated
	 */
	int DATA_JOB_TYPE = 4;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult <em>Data Change Job Result</em>}'.
	 * @return the meta object for class '<em>Data Change Job Result</em>'.
	 * @generated
	 */
	EClass getDataChangeJobResult();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getJobType <em>Job Type</em>}'.
	 * @generated
	 */
	EAttribute getDataChangeJobResult_JobType();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getTotalRows <em>Total Rows</em>}'.
	 * @generated
	 */
	EAttribute getDataChangeJobResult_TotalRows();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getErrorCount <em>Error Count</em>}'.
	 * @generated
	 */
	EAttribute getDataChangeJobResult_ErrorCount();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getPassCount <em>Pass Count</em>}'.
	 * @generated
	 */
	EAttribute getDataChangeJobResult_PassCount();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getFailCount <em>Fail Count</em>}'.
	 * @generated
	 */
	EAttribute getDataChangeJobResult_FailCount();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail <em>Data Change Job Result Detail</em>}'.
	 * @return the meta object for class '<em>Data Change Job Result Detail</em>'.
	 * @generated
	 */
	EClass getDataChangeJobResultDetail();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getSourceItem <em>Source Item</em>}'.
	 * @generated
	 */
	EReference getDataChangeJobResultDetail_SourceItem();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getTargetItem <em>Target Item</em>}'.
	 * @generated
	 */
	EReference getDataChangeJobResultDetail_TargetItem();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getTableContainers <em>Table Containers</em>}'.
	 * @generated
	 */
	EReference getDataChangeJobResultDetail_TableContainers();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer <em>Data Result Table Container</em>}'.
	 * @return the meta object for class '<em>Data Result Table Container</em>'.
	 * @generated
	 */
	EClass getDataResultTableContainer();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getSourceName <em>Source Name</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTableContainer_SourceName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getTargetName <em>Target Name</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTableContainer_TargetName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getCompareIndex <em>Compare Index</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTableContainer_CompareIndex();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getRowsProcessed <em>Rows Processed</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTableContainer_RowsProcessed();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getErrors <em>Errors</em>}'.
	 * @generated
	 */
	EReference getDataResultTableContainer_Errors();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getTables <em>Tables</em>}'.
	 * @generated
	 */
	EReference getDataResultTableContainer_Tables();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable <em>Data Result Table</em>}'.
	 * @return the meta object for class '<em>Data Result Table</em>'.
	 * @generated
	 */
	EClass getDataResultTable();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getSourceName <em>Source Name</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_SourceName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getTargetName <em>Target Name</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_TargetName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getSourceOwner <em>Source Owner</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_SourceOwner();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getTargetOwner <em>Target Owner</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_TargetOwner();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getDifferent <em>Different</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_Different();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getMatched <em>Matched</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_Matched();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getOnlyInSource <em>Only In Source</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_OnlyInSource();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getOnlyInTarget <em>Only In Target</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_OnlyInTarget();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getRowsMoved <em>Rows Moved</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_RowsMoved();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getErrorCount <em>Error Count</em>}'.
	 * @generated
	 */
	EAttribute getDataResultTable_ErrorCount();

	/**
	 * Returns the meta object for enum '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType <em>Data Job Type</em>}'.
	 * @generated
	 */
	EEnum getDataJobType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DataComparisonResultsFactory getDataComparisonResultsFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class
	 * and each enum.
	 * @generated
	 */
	interface Literals {
		EClass DATA_CHANGE_JOB_RESULT = eINSTANCE.getDataChangeJobResult();
		EAttribute DATA_CHANGE_JOB_RESULT__JOB_TYPE = eINSTANCE.getDataChangeJobResult_JobType();
		EAttribute DATA_CHANGE_JOB_RESULT__TOTAL_ROWS = eINSTANCE.getDataChangeJobResult_TotalRows();
		EAttribute DATA_CHANGE_JOB_RESULT__ERROR_COUNT = eINSTANCE.getDataChangeJobResult_ErrorCount();
		EAttribute DATA_CHANGE_JOB_RESULT__PASS_COUNT = eINSTANCE.getDataChangeJobResult_PassCount();
		EAttribute DATA_CHANGE_JOB_RESULT__FAIL_COUNT = eINSTANCE.getDataChangeJobResult_FailCount();
		EClass DATA_CHANGE_JOB_RESULT_DETAIL = eINSTANCE.getDataChangeJobResultDetail();
		EReference DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM = eINSTANCE.getDataChangeJobResultDetail_SourceItem();
		EReference DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM = eINSTANCE.getDataChangeJobResultDetail_TargetItem();
		EReference DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS = eINSTANCE.getDataChangeJobResultDetail_TableContainers();
		EClass DATA_RESULT_TABLE_CONTAINER = eINSTANCE.getDataResultTableContainer();
		EAttribute DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME = eINSTANCE.getDataResultTableContainer_SourceName();
		EAttribute DATA_RESULT_TABLE_CONTAINER__TARGET_NAME = eINSTANCE.getDataResultTableContainer_TargetName();
		EAttribute DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX = eINSTANCE.getDataResultTableContainer_CompareIndex();
		EAttribute DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED = eINSTANCE.getDataResultTableContainer_RowsProcessed();
		EReference DATA_RESULT_TABLE_CONTAINER__ERRORS = eINSTANCE.getDataResultTableContainer_Errors();
		EReference DATA_RESULT_TABLE_CONTAINER__TABLES = eINSTANCE.getDataResultTableContainer_Tables();
		EClass DATA_RESULT_TABLE = eINSTANCE.getDataResultTable();
		EAttribute DATA_RESULT_TABLE__SOURCE_NAME = eINSTANCE.getDataResultTable_SourceName();
		EAttribute DATA_RESULT_TABLE__TARGET_NAME = eINSTANCE.getDataResultTable_TargetName();
		EAttribute DATA_RESULT_TABLE__SOURCE_OWNER = eINSTANCE.getDataResultTable_SourceOwner();
		EAttribute DATA_RESULT_TABLE__TARGET_OWNER = eINSTANCE.getDataResultTable_TargetOwner();
		EAttribute DATA_RESULT_TABLE__DIFFERENT = eINSTANCE.getDataResultTable_Different();
		EAttribute DATA_RESULT_TABLE__MATCHED = eINSTANCE.getDataResultTable_Matched();
		EAttribute DATA_RESULT_TABLE__ONLY_IN_SOURCE = eINSTANCE.getDataResultTable_OnlyInSource();
		EAttribute DATA_RESULT_TABLE__ONLY_IN_TARGET = eINSTANCE.getDataResultTable_OnlyInTarget();
		EAttribute DATA_RESULT_TABLE__ROWS_MOVED = eINSTANCE.getDataResultTable_RowsMoved();
		EAttribute DATA_RESULT_TABLE__ERROR_COUNT = eINSTANCE.getDataResultTable_ErrorCount();
		EEnum DATA_JOB_TYPE = eINSTANCE.getDataJobType();
	}

} //DataComparisonResultsPackage
