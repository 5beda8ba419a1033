package com.lanronia.change.data.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;

import org.eclipse.emf.common.util.EList;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Change Job Result Detail</b></em>'.
 * The detail of a data job result: copies of the source and target items the run used, and one
 * container result (database or owner pair) per compared container.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getSourceItem <em>Source Item</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getTargetItem <em>Target Item</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getTableContainers <em>Table Containers</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage#getDataChangeJobResultDetail()
 * @model
 * @generated
 */
public interface DataChangeJobResultDetail extends ChangeJobResultDetail {
	/**
	 * Returns the value of the '<em><b>Source Item</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * A copy of the job's source item at the time of the run.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Item</em>' containment reference.
	 * @generated
	 */
	ChangeJobItem<?> getSourceItem();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getSourceItem <em>Source Item</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Item</em>' containment reference.
	 * @see #getSourceItem()
	 * @generated
	 */
	void setSourceItem(ChangeJobItem<?> value);

	/**
	 * Returns the value of the '<em><b>Target Item</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * A copy of the job's (first) target item at the time of the run.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Item</em>' containment reference.
	 * @generated
	 */
	ChangeJobItem<?> getTargetItem();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail#getTargetItem <em>Target Item</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Item</em>' containment reference.
	 * @see #getTargetItem()
	 * @generated
	 */
	void setTargetItem(ChangeJobItem<?> value);

	/**
	 * Returns the value of the '<em><b>Table Containers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The results of the compared databases or owners.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Containers</em>' containment reference list.
	 * @generated
	 */
	EList<DataResultTableContainer> getTableContainers();

} // DataChangeJobResultDetail
