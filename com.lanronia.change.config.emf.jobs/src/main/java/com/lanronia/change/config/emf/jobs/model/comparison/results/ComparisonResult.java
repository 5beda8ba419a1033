package com.lanronia.change.config.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Comparison Result</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getScore <em>Score</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getPassCount <em>Pass Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getFailCount <em>Fail Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getNotFoundCount <em>Not Found Count</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResult()
 * @model
 * @generated
 */
public interface ComparisonResult extends ChangeJobResult<ComparisonResultDetail> {
	/**
	 * Returns the value of the '<em><b>Score</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Score</em>' attribute.
	 * @see #setScore(float)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResult_Score()
	 * @model
	 * @generated
	 */
	float getScore();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getScore <em>Score</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Score</em>' attribute.
	 * @see #getScore()
	 * @generated
	 */
	void setScore(float value);

	/**
	 * Returns the value of the '<em><b>Pass Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pass Count</em>' attribute.
	 * @see #setPassCount(int)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResult_PassCount()
	 * @model
	 * @generated
	 */
	int getPassCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getPassCount <em>Pass Count</em>}' attribute.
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
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResult_FailCount()
	 * @model
	 * @generated
	 */
	int getFailCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getFailCount <em>Fail Count</em>}' attribute.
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
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResult_NotFoundCount()
	 * @model
	 * @generated
	 */
	int getNotFoundCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult#getNotFoundCount <em>Not Found Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Not Found Count</em>' attribute.
	 * @see #getNotFoundCount()
	 * @generated
	 */
	void setNotFoundCount(int value);

} // ComparisonResult
