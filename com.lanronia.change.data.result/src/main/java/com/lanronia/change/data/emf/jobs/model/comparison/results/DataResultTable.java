package com.lanronia.change.data.emf.jobs.model.comparison.results;

import org.eclipse.emf.ecore.EObject;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Result Table</b></em>'.
 * The stored result of one pair of compared tables: its row counts.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getTargetName <em>Target Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getSourceOwner <em>Source Owner</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getTargetOwner <em>Target Owner</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getDifferent <em>Different</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getMatched <em>Matched</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getOnlyInSource <em>Only In Source</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getOnlyInTarget <em>Only In Target</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getRowsMoved <em>Rows Moved</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getErrorCount <em>Error Count</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage#getDataResultTable()
 * @model
 * @generated
 */
public interface DataResultTable extends EObject {
	/**
	 * Returns the value of the '<em><b>Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the source table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Name</em>' attribute.
	 * @generated
	 */
	String getSourceName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getSourceName <em>Source Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Name</em>' attribute.
	 * @see #getSourceName()
	 * @generated
	 */
	void setSourceName(String value);

	/**
	 * Returns the value of the '<em><b>Target Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the target table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Name</em>' attribute.
	 * @generated
	 */
	String getTargetName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getTargetName <em>Target Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Name</em>' attribute.
	 * @see #getTargetName()
	 * @generated
	 */
	void setTargetName(String value);

	/**
	 * Returns the value of the '<em><b>Source Owner</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The owner of the source table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Owner</em>' attribute.
	 * @generated
	 */
	String getSourceOwner();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getSourceOwner <em>Source Owner</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Owner</em>' attribute.
	 * @see #getSourceOwner()
	 * @generated
	 */
	void setSourceOwner(String value);

	/**
	 * Returns the value of the '<em><b>Target Owner</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The owner of the target table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Owner</em>' attribute.
	 * @generated
	 */
	String getTargetOwner();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getTargetOwner <em>Target Owner</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Owner</em>' attribute.
	 * @see #getTargetOwner()
	 * @generated
	 */
	void setTargetOwner(String value);

	/**
	 * Returns the value of the '<em><b>Different</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows that differ.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Different</em>' attribute.
	 * @generated
	 */
	Integer getDifferent();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getDifferent <em>Different</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Different</em>' attribute.
	 * @see #getDifferent()
	 * @generated
	 */
	void setDifferent(Integer value);

	/**
	 * Returns the value of the '<em><b>Matched</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows that match.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Matched</em>' attribute.
	 * @generated
	 */
	Integer getMatched();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getMatched <em>Matched</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Matched</em>' attribute.
	 * @see #getMatched()
	 * @generated
	 */
	void setMatched(Integer value);

	/**
	 * Returns the value of the '<em><b>Only In Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows only in the source table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Only In Source</em>' attribute.
	 * @generated
	 */
	Integer getOnlyInSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getOnlyInSource <em>Only In Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Only In Source</em>' attribute.
	 * @see #getOnlyInSource()
	 * @generated
	 */
	void setOnlyInSource(Integer value);

	/**
	 * Returns the value of the '<em><b>Only In Target</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows only in the target table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Only In Target</em>' attribute.
	 * @generated
	 */
	Integer getOnlyInTarget();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getOnlyInTarget <em>Only In Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Only In Target</em>' attribute.
	 * @see #getOnlyInTarget()
	 * @generated
	 */
	void setOnlyInTarget(Integer value);

	/**
	 * Returns the value of the '<em><b>Rows Moved</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows a synchronization moved.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rows Moved</em>' attribute.
	 * @generated
	 */
	int getRowsMoved();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getRowsMoved <em>Rows Moved</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Rows Moved</em>' attribute.
	 * @see #getRowsMoved()
	 * @generated
	 */
	void setRowsMoved(int value);

	/**
	 * Returns the value of the '<em><b>Error Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of errors of the table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error Count</em>' attribute.
	 * @generated
	 */
	int getErrorCount();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable#getErrorCount <em>Error Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error Count</em>' attribute.
	 * @see #getErrorCount()
	 * @generated
	 */
	void setErrorCount(int value);

} // DataResultTable
