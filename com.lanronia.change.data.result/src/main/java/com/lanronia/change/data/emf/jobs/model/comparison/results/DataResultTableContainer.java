package com.lanronia.change.data.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeError;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Result Table Container</b></em>'.
 * The stored result of one pair of compared databases or owners.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getTargetName <em>Target Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getCompareIndex <em>Compare Index</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getRowsProcessed <em>Rows Processed</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getErrors <em>Errors</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getTables <em>Tables</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage#getDataResultTableContainer()
 * @model
 * @generated
 */
public interface DataResultTableContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the source database or owner.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Name</em>' attribute.
	 * @generated
	 */
	String getSourceName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getSourceName <em>Source Name</em>}' attribute.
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
	 * The name of the target database or owner.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Name</em>' attribute.
	 * @generated
	 */
	String getTargetName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getTargetName <em>Target Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Name</em>' attribute.
	 * @see #getTargetName()
	 * @generated
	 */
	void setTargetName(String value);

	/**
	 * Returns the value of the '<em><b>Compare Index</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The percentage of matched rows of the container.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Compare Index</em>' attribute.
	 * @generated
	 */
	Integer getCompareIndex();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getCompareIndex <em>Compare Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Compare Index</em>' attribute.
	 * @see #getCompareIndex()
	 * @generated
	 */
	void setCompareIndex(Integer value);

	/**
	 * Returns the value of the '<em><b>Rows Processed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of rows a synchronization moved for the container.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rows Processed</em>' attribute.
	 * @generated
	 */
	int getRowsProcessed();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer#getRowsProcessed <em>Rows Processed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Rows Processed</em>' attribute.
	 * @see #getRowsProcessed()
	 * @generated
	 */
	void setRowsProcessed(int value);

	/**
	 * Returns the value of the '<em><b>Errors</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The errors of the container and its tables.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Errors</em>' containment reference list.
	 * @generated
	 */
	EList<ChangeError> getErrors();

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The results of the compared tables.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tables</em>' containment reference list.
	 * @generated
	 */
	EList<DataResultTable> getTables();

} // DataResultTableContainer
