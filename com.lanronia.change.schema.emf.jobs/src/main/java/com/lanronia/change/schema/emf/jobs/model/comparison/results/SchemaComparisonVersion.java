package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;

/**
 * A representation of a Schema Comparison version result in the EMF Model.
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Schema Comparison Version</b></em>'.
 * <!-- end-user-doc --><p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion#getJobSynchronizationType <em>Job Synchronization Type</em>}</li>
 * </ul>
 *
* @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonVersion()
 * @model annotation="gmf.diagram foo='bar'"
 * @generated
 */
public interface SchemaComparisonVersion extends ChangeJobResult<SchemaComparisonResultDetail> {
	/**
	 * Returns the value of the '<em><b>Job Synchronization Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Job Synchronization Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Job Synchronization Type</em>' attribute.
	 * @see #setJobSynchronizationType(EnumSynchronizationType)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonVersion_JobSynchronizationType()
	 * @model unique="false"
	 * @generated
	 */
	EnumSynchronizationType getJobSynchronizationType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion#getJobSynchronizationType <em>Job Synchronization Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Job Synchronization Type</em>' attribute.
	 * @see #getJobSynchronizationType()
	 * @generated
	 */
	void setJobSynchronizationType(EnumSynchronizationType value);
} // SchemaComparisonVersion
