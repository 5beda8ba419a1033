package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of a Schema Comparison Result Detail object in the EMF Model.
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Schema Comparison Result Detail</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getResults <em>Results</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSource <em>Source</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSchemaComparisonJob <em>Schema Comparison Job</em>}</li>
 * </ul>
 *
* @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResultDetail()
 * @model annotation="gmf.diagram foo='bar'"
 * @generated
 */
public interface SchemaComparisonResultDetail extends ChangeJobResultDetail {
	/**
	 * Returns the value of the '<em><b>Results</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Results</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Results</em>' containment reference list.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResultDetail_Results()
	 * @model containment="true"
	 * @generated
	 */
	EList<SchemaComparisonResult> getResults();

	/**
	 * Returns the value of the '<em><b>Source</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.lanronia.change.common.jobs.model.ChangeJobItem#getSourceResults <em>Source Results</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Source</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source</em>' reference.
	 * @see #setSource(ChangeJobItem)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResultDetail_Source()
	 * @see com.lanronia.change.common.jobs.model.ChangeJobItem#getSourceResults
	 * @model opposite="sourceResults" required="true" transient="true" ordered="false"
	 * @generated
	 */
	ChangeJobItem<?> getSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSource <em>Source</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source</em>' reference.
	 * @see #getSource()
	 * @generated
	 */
	void setSource(ChangeJobItem<?> value);

	/**
	 * Returns the value of the '<em><b>Schema Comparison Job</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getResultDetail <em>Result Detail</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Schema Comparison Job</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Schema Comparison Job</em>' container reference.
	 * @see #setSchemaComparisonJob(SchemaComparisonJob)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResultDetail_SchemaComparisonJob()
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getResultDetail
	 * @model opposite="resultDetail" required="true" transient="true"
	 * @generated	NOT
	 */
	SchemaComparisonJob getSchemaComparisonJob();
	
	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail#getSchemaComparisonJob <em>Schema Comparison Job</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Schema Comparison Job</em>' container reference.
	 * @see #getSchemaComparisonJob()
	 * @generated	NOT
	 */
	void setSchemaComparisonJob(SchemaComparisonJob value);	
	
} // SchemaComparisonResultDetail
