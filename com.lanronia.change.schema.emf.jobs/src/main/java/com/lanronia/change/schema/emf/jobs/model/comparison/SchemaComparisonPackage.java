package com.lanronia.change.schema.emf.jobs.model.comparison;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory
 * @model kind="package"
 * @generated
 */
public interface SchemaComparisonPackage extends EPackage {

  /**
   * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  String eNAME = "comparison";

  /**
   * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison";

  /**
   * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  String eNS_PREFIX = "schema-comparison";

  /**
   * The singleton instance of the package. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  SchemaComparisonPackage eINSTANCE = com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl.init();

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl <em>Job</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getSchemaComparisonJob()
   * @generated
   */
  int SCHEMA_COMPARISON_JOB = 0;

  /**
   * The feature id for the '<em><b>Job Id</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__JOB_ID = 0;

  /**
   * The feature id for the '<em><b>Job Type</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__JOB_TYPE = 1;

  /**
   * The feature id for the '<em><b>Source Item</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__SOURCE_ITEM = 2;

  /**
   * The feature id for the '<em><b>Target Items</b></em>' attribute list. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__TARGET_ITEMS = 3;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__NAME = 4;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__DESCRIPTION = 5;

  /**
   * The feature id for the '<em><b>Can Edit</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__CAN_EDIT = 6;

  /**
   * The feature id for the '<em><b>Editor Id</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__EDITOR_ID = 7;

  /**
   * The feature id for the '<em><b>Notification Data Map</b></em>' map. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__NOTIFICATION_DATA_MAP = 8;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__CREATION_DATE = 9;

  /**
   * The feature id for the '<em><b>Modified Date</b></em>
   * ' attribute. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__MODIFIED_DATE = 10;

  /**
   * The feature id for the '<em><b>Run Date</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__RUN_DATE = 11;

  /**
   * The feature id for the '<em><b>Results</b></em>' containment reference. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__RESULTS = 12;

  /**
   * The feature id for the '<em><b>Compliance Job</b></em>' reference. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__COMPLIANCE_JOB = 13;

  /**
   * The feature id for the '<em><b>Options Model</b></em>' containment
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__OPTIONS_MODEL = 14;

  /**
   * The feature id for the '<em><b>Deleted Results Identities</b></em>
   * ' attribute list. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__DELETED_RESULTS_IDENTITIES = 15;

  /**
   * The feature id for the '<em><b>Project</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__PROJECT = 16;

  /**
   * The feature id for the '<em><b>Compliance Supported</b></em>' attribute. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__COMPLIANCE_SUPPORTED = 17;

  /**
   * The feature id for the '<em><b>Preserve Target Mapping</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__PRESERVE_TARGET_MAPPING = 18;

  /**
   * The feature id for the '<em><b>Refinements Model</b></em>' containment
   * reference. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__REFINEMENTS_MODEL = 19;

  /**
   * The feature id for the '<em><b>Mapping Container</b></em>' containment
   * reference. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__MAPPING_CONTAINER = 20;

  /**
   * The feature id for the '<em><b>Newrefinement Model</b></em>' containment
   * reference. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB__NEWREFINEMENT_MODEL = 21;

  /**
   * The number of structural features of the '<em>Job</em>' class. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SCHEMA_COMPARISON_JOB_FEATURE_COUNT = 22;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SynchronizationOptionImpl <em>Synchronization Option</em>}' class.
   * <!-- begin-user-doc
   * -->
   * <!-- end-user-doc -->
   * 
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SynchronizationOptionImpl
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getSynchronizationOption()
   * @generated
   */
  int SYNCHRONIZATION_OPTION = 1;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SYNCHRONIZATION_OPTION__NAME = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SYNCHRONIZATION_OPTION__VALUE = 1;

  /**
   * The number of structural features of the '<em>Synchronization
   * Option</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   * @ordered
   */
  int SYNCHRONIZATION_OPTION_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType <em>Enum Synchronization Type</em>}' enum.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getEnumSynchronizationType()
   * @generated
   */
  int ENUM_SYNCHRONIZATION_TYPE = 2;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask <em>Enum Comparison Job Task</em>}' enum.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getEnumComparisonJobTask()
   * @generated
   */
  int ENUM_COMPARISON_JOB_TASK = 3;

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob <em>Job</em>}'. <!--
   * begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the meta object for class '<em>Job</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob
   * @generated
   */
  EClass getSchemaComparisonJob();

  /**
   * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getRefinementsModel <em>Refinements Model</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the meta object for the containment reference '<em>Refinements Model</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getRefinementsModel()
   * @see #getSchemaComparisonJob()
   * @generated
   */
  EReference getSchemaComparisonJob_RefinementsModel();

  /**
   * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getMappingContainer <em>Mapping Container</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the meta object for the containment reference '<em>Mapping Container</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getMappingContainer()
   * @see #getSchemaComparisonJob()
   * @generated
   */
  EReference getSchemaComparisonJob_MappingContainer();

  /**
   * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getNewrefinementModel <em>Newrefinement Model</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the meta object for the containment reference '<em>Newrefinement Model</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob#getNewrefinementModel()
   * @see #getSchemaComparisonJob()
   * @generated
   */
  EReference getSchemaComparisonJob_NewrefinementModel();

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.comparison.SynchronizationOption <em>Synchronization Option</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the meta object for class '<em>Synchronization Option</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.SynchronizationOption
   * @generated
   */
  EClass getSynchronizationOption();

  /**
   * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType <em>Enum
   * Synchronization
   * Type</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the meta object for enum '<em>Enum Synchronization Type</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType
   * @generated
   */
  EEnum getEnumSynchronizationType();

  /**
   * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask <em>Enum Comparison Job Task</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the meta object for enum '<em>Enum Comparison Job Task</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask
   * @generated
   */
  EEnum getEnumComparisonJobTask();

  /**
   * Returns the factory that creates the instances of the model. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the factory that creates the instances of the model.
   * @generated
   */
  SchemaComparisonFactory getSchemaComparisonFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   * <li>each class,</li>
   * <li>each feature of each class,</li>
   * <li>each operation of each class,</li>
   * <li>each enum,</li>
   * <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl <em>Job</em>}'
     * class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getSchemaComparisonJob()
     * @generated
     */
    EClass SCHEMA_COMPARISON_JOB = eINSTANCE.getSchemaComparisonJob();

    /**
     * The meta object literal for the '<em><b>Refinements Model</b></em>'
     * containment reference feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    EReference SCHEMA_COMPARISON_JOB__REFINEMENTS_MODEL = eINSTANCE.getSchemaComparisonJob_RefinementsModel();

    /**
     * The meta object literal for the '<em><b>Mapping Container</b></em>' containment reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    EReference SCHEMA_COMPARISON_JOB__MAPPING_CONTAINER = eINSTANCE.getSchemaComparisonJob_MappingContainer();

    /**
     * The meta object literal for the '<em><b>Newrefinement Model</b></em>' containment reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    EReference SCHEMA_COMPARISON_JOB__NEWREFINEMENT_MODEL = eINSTANCE.getSchemaComparisonJob_NewrefinementModel();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SynchronizationOptionImpl <em>Synchronization Option</em>}' class.
     * <!-- begin-user-doc
     * -->
     * <!-- end-user-doc -->
     * 
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SynchronizationOptionImpl
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getSynchronizationOption()
     * @generated
     */
    EClass SYNCHRONIZATION_OPTION = eINSTANCE.getSynchronizationOption();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType <em>Enum Synchronization Type</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getEnumSynchronizationType()
     * @generated
     */
    EEnum ENUM_SYNCHRONIZATION_TYPE = eINSTANCE.getEnumSynchronizationType();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask <em>Enum Comparison Job Task</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask
     * @see com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl#getEnumComparisonJobTask()
     * @generated
     */
    EEnum ENUM_COMPARISON_JOB_TASK = eINSTANCE.getEnumComparisonJobTask();

  }

} // SchemaComparisonPackage
