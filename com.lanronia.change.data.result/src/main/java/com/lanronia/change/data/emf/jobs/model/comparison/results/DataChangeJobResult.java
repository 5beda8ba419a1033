package com.lanronia.change.data.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobResult;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Change Job Result</b></em>'.
 * The stored result of one run of a data comparison job: a comparison or a synchronization (migration)
 * run, with its row and error counts. Its detail holds the per table results.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getJobType <em>Job Type</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getTotalRows <em>Total Rows</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getErrorCount <em>Error Count</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getPassCount <em>Pass Count</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getFailCount <em>Fail Count</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage#getDataChangeJobResult()
 * @model
 * @generated
 */
public interface DataChangeJobResult extends ChangeJobResult<DataChangeJobResultDetail> {
	/**
	 * Returns the value of the '<em><b>Job Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the run compared or synchronized the data.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Job Type</em>' attribute.
	 * @generated
	 */
	DataJobType getJobType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getJobType <em>Job Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Job Type</em>' attribute.
	 * @see #getJobType()
	 * @generated
	 */
	void setJobType(DataJobType value);

	/**
	 * Returns the value of the '<em><b>Total Rows</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows the run went through.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Total Rows</em>' attribute.
	 * @generated
	 */
	int getTotalRows();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getTotalRows <em>Total Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Total Rows</em>' attribute.
	 * @see #getTotalRows()
	 * @generated
	 */
	void setTotalRows(int value);

	/**
	 * Returns the value of the '<em><b>Error Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of errors of the run, at all levels.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error Count</em>' attribute.
	 * @generated
	 */
	int getErrorCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getErrorCount <em>Error Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error Count</em>' attribute.
	 * @see #getErrorCount()
	 * @generated
	 */
	void setErrorCount(int value);

	/**
	 * Returns the value of the '<em><b>Pass Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows that matched.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pass Count</em>' attribute.
	 * @generated
	 */
	int getPassCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getPassCount <em>Pass Count</em>}' attribute.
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
	 * The number of rows that did not match.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fail Count</em>' attribute.
	 * @generated
	 */
	int getFailCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult#getFailCount <em>Fail Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fail Count</em>' attribute.
	 * @see #getFailCount()
	 * @generated
	 */
	void setFailCount(int value);

} // DataChangeJobResult
