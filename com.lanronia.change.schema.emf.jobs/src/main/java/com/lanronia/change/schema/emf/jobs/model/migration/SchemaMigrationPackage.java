package com.lanronia.change.schema.emf.jobs.model.migration;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationFactory
 * @model kind="package"
 * @generated
 */
public interface SchemaMigrationPackage extends EPackage {

  /**
   * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  String eNAME = "migration";

  /**
   * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Migration";

  /**
   * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  String eNS_PREFIX = "schema-migration";

  /**
   * The singleton instance of the package. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  SchemaMigrationPackage eINSTANCE = com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl.init();

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationJobImpl <em>Job</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationJobImpl
   * @see com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl#getSchemaMigrationJob()
   * @generated
   */
  int SCHEMA_MIGRATION_JOB = 0;

  /**
   * The feature id for the '<em><b>Job Id</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__JOB_ID = 0;

  /**
   * The feature id for the '<em><b>Job Type</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__JOB_TYPE = 1;

  /**
   * The feature id for the '<em><b>Source Item</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__SOURCE_ITEM = 2;

  /**
   * The feature id for the '<em><b>Target Items</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__TARGET_ITEMS = 3;

  /**
   * The feature id for the '<em><b>Name</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__NAME = 4;

  /**
   * The feature id for the '<em><b>Description</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__DESCRIPTION = 5;

  /**
   * The feature id for the '<em><b>Can Edit</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__CAN_EDIT = 6;

  /**
   * The feature id for the '<em><b>Editor Id</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__EDITOR_ID = 7;

  /**
   * The feature id for the '<em><b>Notification Data Map</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__NOTIFICATION_DATA_MAP = 8;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__CREATION_DATE = 9;

  /**
   * The feature id for the '<em><b>Modified Date</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__MODIFIED_DATE = 10;

  /**
   * The feature id for the '<em><b>Run Date</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__RUN_DATE = 11;

  /**
   * The feature id for the '<em><b>Results</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__RESULTS = 12;

  /**
   * The feature id for the '<em><b>Compliance Job</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__COMPLIANCE_JOB = 13;

  /**
   * The feature id for the '<em><b>Options Model</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__OPTIONS_MODEL = 14;

  /**
   * The feature id for the '<em><b>Deleted Results Identities</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__DELETED_RESULTS_IDENTITIES = 15;

  /**
   * The feature id for the '<em><b>Project</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__PROJECT = 16;

  /**
   * The feature id for the '<em><b>Compliance Supported</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__COMPLIANCE_SUPPORTED = 17;

  /**
   * The feature id for the '<em><b>Preserve Target Mapping</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__PRESERVE_TARGET_MAPPING = 18;

  /**
   * The feature id for the '<em><b>Refinements Model</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL = 19;

  /**
   * The feature id for the '<em><b>Mapping Container</b></em>' feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER = 20;

  /**
   * The number of structural features of the '<em>Job</em>' class. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_MIGRATION_JOB_FEATURE_COUNT = 21;

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob <em>Job</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the meta object for class '<em>Job</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob
   * @generated
   */
  EClass getSchemaMigrationJob();

  /**
   * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getRefinementsModel <em>Refinements Model</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the meta object for the containment reference '<em>Refinements Model</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getRefinementsModel()
   * @see #getSchemaMigrationJob()
   * @generated
   */
  EReference getSchemaMigrationJob_RefinementsModel();

  /**
   * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getMappingContainer <em>Mapping Container</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the meta object for the containment reference '<em>Mapping Container</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob#getMappingContainer()
   * @see #getSchemaMigrationJob()
   * @generated
   */
  EReference getSchemaMigrationJob_MappingContainer();

  /**
   * Returns the factory that creates the instances of the model. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the factory that creates the instances of the model.
   * @generated
   */
  SchemaMigrationFactory getSchemaMigrationFactory();

  /**
   * <!-- begin-user-doc --> Defines literals for the meta objects that
   * represent
   * <ul>
   * <li>each class,</li>
   * <li>each feature of each class,</li>
   * <li>each enum,</li>
   * <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationJobImpl <em>Job</em>}'
     * class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationJobImpl
     * @see com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl#getSchemaMigrationJob()
     * @generated
     */
    EClass SCHEMA_MIGRATION_JOB = eINSTANCE.getSchemaMigrationJob();

    /**
     * The meta object literal for the '<em><b>Refinements Model</b></em>'
     * containment reference feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    EReference SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL = eINSTANCE.getSchemaMigrationJob_RefinementsModel();

    /**
     * The meta object literal for the '<em><b>Mapping Container</b></em>'
     * containment reference feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    EReference SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER = eINSTANCE.getSchemaMigrationJob_MappingContainer();

  }

} // SchemaMigrationPackage
