package com.lanronia.change.schema.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Job</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getRefinementsModel
 * <em>Refinements Model</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage#getSchemaArchiveJob()
 * @model
 * @generated
 */

public interface SchemaArchiveJob extends ChangeDatasourceJob {

	/**
	 * Returns the value of the '<em><b>Refinements Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Refinements Model</em>' reference.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#setRefinementsModel
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage#getSchemaArchiveJob_RefinementsModel()
	 * @model required="true"
	 * @generated
	 */
	RefinementsModel getRefinementsModel();
    
    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getRefinementsModel <em>Refinements Model</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Refinements Model</em>' reference.
     * @see #getRefinementsModel()
     * @generated
     */
	void setRefinementsModel(RefinementsModel value);

	  /**
     * Returns the value of the '<em><b>Newrefinement Model</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Newrefinement Model</em>' reference.
     * @see #setNewrefinementModel(RefinementModel)
     * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage#getSchemaArchiveJob_NewrefinementModel()
     * @model required="true"
     * @generated
     */
	RefinementModel getNewrefinementModel();
    
    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob#getNewrefinementModel <em>Newrefinement Model</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Newrefinement Model</em>' reference.
     * @see #getNewrefinementModel()
     * @generated
     */
	void setNewrefinementModel(RefinementModel value);

} // SchemaArchiveJob
