package com.lanronia.change.schema.emf.jobs.model.migration;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Job</b></em>':
 * a schema migration job, which moves the schema of its source data source to its targets.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getRefinementsModel <em>Refinements Model</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getMappingContainer <em>Mapping Container</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage#getSchemaMigrationJob()
 * @model
 * @generated
 */
public interface SchemaMigrationJob extends ChangeDatasourceJob {
  /**
   * Returns the value of the '<em><b>Refinements Model</b></em>' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Refinements Model</em>' containment reference.
   * @see #setRefinementsModel(RefinementsModel)
   * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage#getSchemaMigrationJob_RefinementsModel()
   * @model containment="true" resolveProxies="false"
   * @generated
   */
  RefinementsModel getRefinementsModel();

  /**
   * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getRefinementsModel <em>Refinements Model</em>}' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param value the new value of the '<em>Refinements Model</em>' containment reference.
   * @see #getRefinementsModel()
   * @generated
   */
  void setRefinementsModel(RefinementsModel value);

  /**
   * Returns the value of the '<em><b>Mapping Container</b></em>' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Mapping Container</em>' containment reference.
   * @see #setMappingContainer(MappingContainer)
   * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage#getSchemaMigrationJob_MappingContainer()
   * @model containment="true" resolveProxies="false"
   * @generated
   */
  MappingContainer getMappingContainer();

  /**
   * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getMappingContainer <em>Mapping Container</em>}' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param value the new value of the '<em>Mapping Container</em>' containment reference.
   * @see #getMappingContainer()
   * @generated
   */
  void setMappingContainer(MappingContainer value);

} // SchemaMigrationJob
