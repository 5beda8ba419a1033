package com.lanronia.change.config.emf.jobs.model.comparison.results;

import com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl;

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
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory
 * @model kind="package"
 * @generated
 */
public interface ConfigComparisonResultsPackage extends EPackage {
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
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "config-comparison-results";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigComparisonResultsPackage eINSTANCE = ConfigComparisonResultsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl <em>Comparison Result</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getComparisonResult()
	 * @generated
	 */
	int COMPARISON_RESULT = 0;

	/**
	 * The feature id for the '<em><b>Run Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__RUN_DATE = 0;

	/**
	 * The feature id for the '<em><b>Run Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__RUN_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Run Elapsed Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__RUN_ELAPSED_TIME = 2;

	/**
	 * The feature id for the '<em><b>Parent Job</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__PARENT_JOB = 3;

	/**
	 * The feature id for the '<em><b>Percent Matched</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__PERCENT_MATCHED = 4;

	/**
	 * The feature id for the '<em><b>Change Job Result Detail</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__CHANGE_JOB_RESULT_DETAIL = 5;

	/**
	 * The feature id for the '<em><b>Result Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__RESULT_NAME = 6;

	/**
	 * The feature id for the '<em><b>Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__SOURCE_NAME = 7;

	/**
	 * The feature id for the '<em><b>Target Names</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__TARGET_NAMES = 8;

	/**
	 * The feature id for the '<em><b>Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__HOST_NAME = 9;

	/**
	 * The feature id for the '<em><b>Score</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__SCORE = 11;

	/**
	 * The feature id for the '<em><b>Pass Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__PASS_COUNT = 12;

	/**
	 * The feature id for the '<em><b>Fail Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__FAIL_COUNT = 13;

	/**
	 * The feature id for the '<em><b>Not Found Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT__NOT_FOUND_COUNT = 14;

	/**
	 * The number of structural features of the '<em>Comparison Result</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl <em>Comparison Target Result</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getComparisonTargetResult()
	 * @generated
	 */
	int COMPARISON_TARGET_RESULT = 1;

	/**
	 * The feature id for the '<em><b>Target</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT__TARGET = 0;

	/**
	 * The feature id for the '<em><b>Target Archive</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT__TARGET_ARCHIVE = 1;

	/**
	 * The feature id for the '<em><b>Pass Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT__PASS_COUNT = 2;

	/**
	 * The feature id for the '<em><b>Fail Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT__FAIL_COUNT = 3;

	/**
	 * The feature id for the '<em><b>Not Found Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT__NOT_FOUND_COUNT = 4;

	/**
	 * The feature id for the '<em><b>Differences</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT__DIFFERENCES = 5;

	/**
	 * The number of structural features of the '<em>Comparison Target Result</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_TARGET_RESULT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl <em>Configuration Property Difference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getConfigurationPropertyDifference()
	 * @generated
	 */
	int CONFIGURATION_PROPERTY_DIFFERENCE = 2;

	/**
	 * The feature id for the '<em><b>Source Property</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_DIFFERENCE__SOURCE_PROPERTY = 0;

	/**
	 * The feature id for the '<em><b>Target Property</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_DIFFERENCE__TARGET_PROPERTY = 1;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_DIFFERENCE__TYPE = 2;

	/**
	 * The number of structural features of the '<em>Configuration Property Difference</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_DIFFERENCE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl <em>Comparison Result Detail</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getComparisonResultDetail()
	 * @generated
	 */
	int COMPARISON_RESULT_DETAIL = 3;

	/**
	 * The feature id for the '<em><b>Source</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT_DETAIL__SOURCE = 0;

	/**
	 * The feature id for the '<em><b>Source Archive</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT_DETAIL__SOURCE_ARCHIVE = 1;

	/**
	 * The feature id for the '<em><b>Target Results</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT_DETAIL__TARGET_RESULTS = 2;

	/**
	 * The feature id for the '<em><b>Config Comparison Job</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT_DETAIL__CONFIG_COMPARISON_JOB = 3;

	/**
	 * The number of structural features of the '<em>Comparison Result Detail</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPARISON_RESULT_DETAIL_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType <em>Result Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getResultType()
	 * @generated
	 */
	int RESULT_TYPE = 4;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult <em>Comparison Result</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Comparison Result</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult
	 * @generated
	 */
	EClass getComparisonResult();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getScore <em>Score</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Score</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getScore()
	 * @see #getComparisonResult()
	 * @generated
	 */
	EAttribute getComparisonResult_Score();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getPassCount <em>Pass Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pass Count</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getPassCount()
	 * @see #getComparisonResult()
	 * @generated
	 */
	EAttribute getComparisonResult_PassCount();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getFailCount <em>Fail Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fail Count</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getFailCount()
	 * @see #getComparisonResult()
	 * @generated
	 */
	EAttribute getComparisonResult_FailCount();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getNotFoundCount <em>Not Found Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Not Found Count</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getNotFoundCount()
	 * @see #getComparisonResult()
	 * @generated
	 */
	EAttribute getComparisonResult_NotFoundCount();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult <em>Comparison Target Result</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Comparison Target Result</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult
	 * @generated
	 */
	EClass getComparisonTargetResult();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTarget <em>Target</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Target</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTarget()
	 * @see #getComparisonTargetResult()
	 * @generated
	 */
	EReference getComparisonTargetResult_Target();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTargetArchive <em>Target Archive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Target Archive</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTargetArchive()
	 * @see #getComparisonTargetResult()
	 * @generated
	 */
	EReference getComparisonTargetResult_TargetArchive();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getPassCount <em>Pass Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pass Count</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getPassCount()
	 * @see #getComparisonTargetResult()
	 * @generated
	 */
	EAttribute getComparisonTargetResult_PassCount();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getFailCount <em>Fail Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fail Count</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getFailCount()
	 * @see #getComparisonTargetResult()
	 * @generated
	 */
	EAttribute getComparisonTargetResult_FailCount();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getNotFoundCount <em>Not Found Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Not Found Count</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getNotFoundCount()
	 * @see #getComparisonTargetResult()
	 * @generated
	 */
	EAttribute getComparisonTargetResult_NotFoundCount();

	/**
	 * Returns the meta object for the reference list '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getDifferences <em>Differences</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Differences</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getDifferences()
	 * @see #getComparisonTargetResult()
	 * @generated
	 */
	EReference getComparisonTargetResult_Differences();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference <em>Configuration Property Difference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Property Difference</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference
	 * @generated
	 */
	EClass getConfigurationPropertyDifference();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getSourceProperty <em>Source Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Source Property</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getSourceProperty()
	 * @see #getConfigurationPropertyDifference()
	 * @generated
	 */
	EReference getConfigurationPropertyDifference_SourceProperty();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getTargetProperty <em>Target Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Target Property</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getTargetProperty()
	 * @see #getConfigurationPropertyDifference()
	 * @generated
	 */
	EReference getConfigurationPropertyDifference_TargetProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getType()
	 * @see #getConfigurationPropertyDifference()
	 * @generated
	 */
	EAttribute getConfigurationPropertyDifference_Type();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail <em>Comparison Result Detail</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Comparison Result Detail</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail
	 * @generated
	 */
	EClass getComparisonResultDetail();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSource <em>Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Source</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSource()
	 * @see #getComparisonResultDetail()
	 * @generated
	 */
	EReference getComparisonResultDetail_Source();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSourceArchive <em>Source Archive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Source Archive</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSourceArchive()
	 * @see #getComparisonResultDetail()
	 * @generated
	 */
	EReference getComparisonResultDetail_SourceArchive();

	/**
	 * Returns the meta object for the reference list '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getTargetResults <em>Target Results</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Target Results</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getTargetResults()
	 * @see #getComparisonResultDetail()
	 * @generated
	 */
	EReference getComparisonResultDetail_TargetResults();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getConfigComparisonJob <em>Config Comparison Job</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Config Comparison Job</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getConfigComparisonJob()
	 * @see #getComparisonResultDetail()
	 * @generated
	 */
	EReference getComparisonResultDetail_ConfigComparisonJob();

	/**
	 * Returns the meta object for enum '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType <em>Result Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Result Type</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType
	 * @generated
	 */
	EEnum getResultType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ConfigComparisonResultsFactory getConfigComparisonResultsFactory();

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
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl <em>Comparison Result</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getComparisonResult()
		 * @generated
		 */
		EClass COMPARISON_RESULT = eINSTANCE.getComparisonResult();

		/**
		 * The meta object literal for the '<em><b>Score</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_RESULT__SCORE = eINSTANCE.getComparisonResult_Score();

		/**
		 * The meta object literal for the '<em><b>Pass Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_RESULT__PASS_COUNT = eINSTANCE.getComparisonResult_PassCount();

		/**
		 * The meta object literal for the '<em><b>Fail Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_RESULT__FAIL_COUNT = eINSTANCE.getComparisonResult_FailCount();

		/**
		 * The meta object literal for the '<em><b>Not Found Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_RESULT__NOT_FOUND_COUNT = eINSTANCE.getComparisonResult_NotFoundCount();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl <em>Comparison Target Result</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getComparisonTargetResult()
		 * @generated
		 */
		EClass COMPARISON_TARGET_RESULT = eINSTANCE.getComparisonTargetResult();

		/**
		 * The meta object literal for the '<em><b>Target</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_TARGET_RESULT__TARGET = eINSTANCE.getComparisonTargetResult_Target();

		/**
		 * The meta object literal for the '<em><b>Target Archive</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_TARGET_RESULT__TARGET_ARCHIVE = eINSTANCE.getComparisonTargetResult_TargetArchive();

		/**
		 * The meta object literal for the '<em><b>Pass Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_TARGET_RESULT__PASS_COUNT = eINSTANCE.getComparisonTargetResult_PassCount();

		/**
		 * The meta object literal for the '<em><b>Fail Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_TARGET_RESULT__FAIL_COUNT = eINSTANCE.getComparisonTargetResult_FailCount();

		/**
		 * The meta object literal for the '<em><b>Not Found Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPARISON_TARGET_RESULT__NOT_FOUND_COUNT = eINSTANCE.getComparisonTargetResult_NotFoundCount();

		/**
		 * The meta object literal for the '<em><b>Differences</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_TARGET_RESULT__DIFFERENCES = eINSTANCE.getComparisonTargetResult_Differences();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl <em>Configuration Property Difference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getConfigurationPropertyDifference()
		 * @generated
		 */
		EClass CONFIGURATION_PROPERTY_DIFFERENCE = eINSTANCE.getConfigurationPropertyDifference();

		/**
		 * The meta object literal for the '<em><b>Source Property</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_PROPERTY_DIFFERENCE__SOURCE_PROPERTY = eINSTANCE
				.getConfigurationPropertyDifference_SourceProperty();

		/**
		 * The meta object literal for the '<em><b>Target Property</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONFIGURATION_PROPERTY_DIFFERENCE__TARGET_PROPERTY = eINSTANCE
				.getConfigurationPropertyDifference_TargetProperty();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_PROPERTY_DIFFERENCE__TYPE = eINSTANCE.getConfigurationPropertyDifference_Type();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl <em>Comparison Result Detail</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getComparisonResultDetail()
		 * @generated
		 */
		EClass COMPARISON_RESULT_DETAIL = eINSTANCE.getComparisonResultDetail();

		/**
		 * The meta object literal for the '<em><b>Source</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_RESULT_DETAIL__SOURCE = eINSTANCE.getComparisonResultDetail_Source();

		/**
		 * The meta object literal for the '<em><b>Source Archive</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_RESULT_DETAIL__SOURCE_ARCHIVE = eINSTANCE.getComparisonResultDetail_SourceArchive();

		/**
		 * The meta object literal for the '<em><b>Target Results</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_RESULT_DETAIL__TARGET_RESULTS = eINSTANCE.getComparisonResultDetail_TargetResults();

		/**
		 * The meta object literal for the '<em><b>Config Comparison Job</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPARISON_RESULT_DETAIL__CONFIG_COMPARISON_JOB = eINSTANCE.getComparisonResultDetail_ConfigComparisonJob();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType <em>Result Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType
		 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl#getResultType()
		 * @generated
		 */
		EEnum RESULT_TYPE = eINSTANCE.getResultType();

	}

} //ConfigComparisonResultsPackage
