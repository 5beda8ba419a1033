package com.lanronia.change.config.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Comparison Target Result</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTarget <em>Target</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTargetArchive <em>Target Archive</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getPassCount <em>Pass Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getFailCount <em>Fail Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getNotFoundCount <em>Not Found Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getDifferences <em>Differences</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult()
 * @model
 * @generated
 */
public interface ComparisonTargetResult extends EObject {
	/**
	 * Returns the value of the '<em><b>Target</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target</em>' reference.
	 * @see #setTarget(ChangeJobItem)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult_Target()
	 * @model
	 * @generated
	 */
	ChangeJobItem<?> getTarget();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTarget <em>Target</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target</em>' reference.
	 * @see #getTarget()
	 * @generated
	 */
	void setTarget(ChangeJobItem<?> value);

	/**
	 * Returns the value of the '<em><b>Target Archive</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Archive</em>' reference.
	 * @see #setTargetArchive(ConfigurationPropertyArchive)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult_TargetArchive()
	 * @model
	 * @generated
	 */
	ConfigurationPropertyArchive getTargetArchive();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getTargetArchive <em>Target Archive</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Archive</em>' reference.
	 * @see #getTargetArchive()
	 * @generated
	 */
	void setTargetArchive(ConfigurationPropertyArchive value);

	/**
	 * Returns the value of the '<em><b>Pass Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pass Count</em>' attribute.
	 * @see #setPassCount(int)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult_PassCount()
	 * @model
	 * @generated
	 */
	int getPassCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getPassCount <em>Pass Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pass Count</em>' attribute.
	 * @see #getPassCount()
	 * @generated
	 */
	void setPassCount(int value);

	/**
	 * Returns the value of the '<em><b>Fail Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fail Count</em>' attribute.
	 * @see #setFailCount(int)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult_FailCount()
	 * @model
	 * @generated
	 */
	int getFailCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getFailCount <em>Fail Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fail Count</em>' attribute.
	 * @see #getFailCount()
	 * @generated
	 */
	void setFailCount(int value);

	/**
	 * Returns the value of the '<em><b>Not Found Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Not Found Count</em>' attribute.
	 * @see #setNotFoundCount(int)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult_NotFoundCount()
	 * @model
	 * @generated
	 */
	int getNotFoundCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult#getNotFoundCount <em>Not Found Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Not Found Count</em>' attribute.
	 * @see #getNotFoundCount()
	 * @generated
	 */
	void setNotFoundCount(int value);

	/**
	 * Returns the value of the '<em><b>Differences</b></em>' reference list.
	 * The list contents are of type {@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Differences</em>' reference list.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonTargetResult_Differences()
	 * @model
	 * @generated
	 */
	EList<ConfigurationPropertyDifference> getDifferences();

} // ComparisonTargetResult
