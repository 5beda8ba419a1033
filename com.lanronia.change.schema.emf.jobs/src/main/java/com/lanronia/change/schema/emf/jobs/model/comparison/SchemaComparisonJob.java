package com.lanronia.change.schema.emf.jobs.model.comparison;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Job</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getRefinementsModel <em>Refinements Model</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getMappingContainer <em>Mapping Container</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getNewrefinementModel <em>Newrefinement Model</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage#getSchemaComparisonJob()
 * @model kind="class" interface="true" abstract="true"
 * @generated
 */
public interface SchemaComparisonJob extends ChangeDatasourceJob {

  /**
   * Returns the value of the '<em><b>Refinements Model</b></em>' containment
   * reference. <!-- begin-user-doc --> <!-- end-user-doc --> 
   * 
   * @return the value of the '<em>Refinements Model</em>' containment
   *         reference.
   * @see #setRefinementsModel(RefinementsModel)
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage#getSchemaComparisonJob_RefinementsModel()
   * @model containment="true"
   * @generated
   */
  RefinementsModel getRefinementsModel();

  /**
   * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getRefinementsModel <em>Refinements Model</em>}' containment
   * reference. <!-- begin-user-doc --> <!-- end-user-doc --> 
   * 
   * @param value
   *          the new value of the '<em>Refinements Model</em>' containment
   *          reference.
   * @see #getRefinementsModel()
   * @generated
   */
  void setRefinementsModel(RefinementsModel value);

  /**
   * Returns the value of the '<em><b>Mapping Container</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Mapping Container</em>' containment reference.
   * @see #setMappingContainer(MappingContainer)
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage#getSchemaComparisonJob_MappingContainer()
   * @model containment="true"
   * @generated
   */
  MappingContainer getMappingContainer();

  /**
   * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getMappingContainer <em>Mapping Container</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @param value the new value of the '<em>Mapping Container</em>' containment reference.
   * @see #getMappingContainer()
   * @generated
   */
  void setMappingContainer(MappingContainer value);

  /**
   * Returns the value of the '<em><b>Newrefinement Model</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Newrefinement Model</em>' containment reference.
   * @see #setNewrefinementModel(RefinementModel)
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage#getSchemaComparisonJob_NewrefinementModel()
   * @model containment="true"
   * @generated
   */
  RefinementModel getNewrefinementModel();

  /**
   * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getNewrefinementModel <em>Newrefinement Model</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @param value the new value of the '<em>Newrefinement Model</em>' containment reference.
   * @see #getNewrefinementModel()
   * @generated
   */
  void setNewrefinementModel(RefinementModel value);

} // SchemaComparisonJob
