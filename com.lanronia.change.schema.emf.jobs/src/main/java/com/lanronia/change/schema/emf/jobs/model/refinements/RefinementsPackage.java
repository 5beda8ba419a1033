package com.lanronia.change.schema.emf.jobs.model.refinements;

import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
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
 * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsFactory
 * @model kind="package"
 * @generated
 */
public interface RefinementsPackage extends EPackage {
  /**
   * The package name.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  String eNAME = "refinements";

  /**
   * The package namespace URI.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements";

  /**
   * The package namespace name.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  String eNS_PREFIX = "schema-refinements";

  /**
   * The singleton instance of the package.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  RefinementsPackage eINSTANCE = RefinementsPackageImpl.init();

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl <em>Refinements Model</em>}' class.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinementsModel()
   *  @generated
   */
  int REFINEMENTS_MODEL = 0;

  /**
   * The feature id for the '<em><b>Owner Exclusions</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__OWNER_EXCLUSIONS = 0;

  /**
   * The feature id for the '<em><b>Type Exclusions</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__TYPE_EXCLUSIONS = 1;

  /**
   * The feature id for the '<em><b>Selection Exclusions</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__SELECTION_EXCLUSIONS = 2;

  /**
   * The feature id for the '<em><b>Instance Exclusions</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS = 3;

  /**
   * The feature id for the '<em><b>Database Exclusions</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__DATABASE_EXCLUSIONS = 4;

  /**
   * The feature id for the '<em><b>Owner Hints</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__OWNER_HINTS = 5;

  /**
   * The feature id for the '<em><b>Type Hints</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__TYPE_HINTS = 6;

  /**
   * The feature id for the '<em><b>Selection Hints</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__SELECTION_HINTS = 7;

  /**
   * The feature id for the '<em><b>Instance Hints</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__INSTANCE_HINTS = 8;

  /**
   * The feature id for the '<em><b>Database Hints</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__DATABASE_HINTS = 9;

  /**
   * The feature id for the '<em><b>Old Job</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__OLD_JOB = 10;

  /**
   * The feature id for the '<em><b>Object Cache</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENTS_MODEL__OBJECT_CACHE = 11;

  /**
   * The number of structural features of the '<em>Refinements Model</em>' class.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @ordered
   */
  int REFINEMENTS_MODEL_FEATURE_COUNT = 12;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementImpl <em>Refinement</em>}' class.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementImpl
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinement()
   *  @generated
   */
  int REFINEMENT = 1;

  /**
   * The feature id for the '<em><b>Type</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENT__TYPE = 0;

  /**
   * The feature id for the '<em><b>Scope</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENT__SCOPE = 1;

  /**
   * The feature id for the '<em><b>Populated</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENT__POPULATED = 2;

  /**
   * The feature id for the '<em><b>Object Identifier</b></em>' reference.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENT__OBJECT_IDENTIFIER = 3;

  /**
   * The feature id for the '<em><b>Owner</b></em>' reference.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENT__OWNER = 4;

  /**
   * The feature id for the '<em><b>Hidden</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int REFINEMENT__HIDDEN = 5;

  /**
   * The number of structural features of the '<em>Refinement</em>' class.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @ordered
   */
  int REFINEMENT_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.ObjectSelectionRefinementImpl <em>Object Selection Refinement</em>}' class.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.ObjectSelectionRefinementImpl
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getObjectSelectionRefinement()
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT = 2;

  /**
   * The feature id for the '<em><b>Type</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__TYPE = REFINEMENT__TYPE;

  /**
   * The feature id for the '<em><b>Scope</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__SCOPE = REFINEMENT__SCOPE;

  /**
   * The feature id for the '<em><b>Populated</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__POPULATED = REFINEMENT__POPULATED;

  /**
   * The feature id for the '<em><b>Object Identifier</b></em>' reference.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__OBJECT_IDENTIFIER = REFINEMENT__OBJECT_IDENTIFIER;

  /**
   * The feature id for the '<em><b>Owner</b></em>' reference.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__OWNER = REFINEMENT__OWNER;

  /**
   * The feature id for the '<em><b>Hidden</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__HIDDEN = REFINEMENT__HIDDEN;

  /**
   * The feature id for the '<em><b>All Owners</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__ALL_OWNERS = REFINEMENT_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Included Owners</b></em>' containment reference list.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @generated
   */
  int OBJECT_SELECTION_REFINEMENT__INCLUDED_OWNERS = REFINEMENT_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Object Selection Refinement</em>' class.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @ordered
   */
  int OBJECT_SELECTION_REFINEMENT_FEATURE_COUNT = REFINEMENT_FEATURE_COUNT + 2;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType <em>Enum Refinement Type</em>}' enum.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getEnumRefinementType()
   *  @generated
   */
  int ENUM_REFINEMENT_TYPE = 3;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope <em>Enum Refinement Scope</em>}' enum.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getEnumRefinementScope()
   *  @generated
   */
  int ENUM_REFINEMENT_SCOPE = 4;

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel <em>Model</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for class '<em>Model</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel
   *  @generated
   */
  EClass getRefinementsModel();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerExclusions <em>Owner Exclusions</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Owner Exclusions</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerExclusions()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_OwnerExclusions();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeExclusions <em>Type Exclusions</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Type Exclusions</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeExclusions()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_TypeExclusions();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionExclusions <em>Selection Exclusions</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Selection Exclusions</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionExclusions()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_SelectionExclusions();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceExclusions <em>Instance Exclusions</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Instance Exclusions</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceExclusions()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_InstanceExclusions();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseExclusions <em>Database Exclusions</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Database Exclusions</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseExclusions()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_DatabaseExclusions();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerHints <em>Owner Hints</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Owner Hints</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerHints()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_OwnerHints();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeHints <em>Type Hints</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Type Hints</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeHints()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_TypeHints();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionHints <em>Selection Hints</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Selection Hints</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionHints()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_SelectionHints();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceHints <em>Instance Hints</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Instance Hints</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceHints()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_InstanceHints();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseHints <em>Database Hints</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Database Hints</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseHints()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_DatabaseHints();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#isOldJob <em>Old Job</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the attribute '<em>Old Job</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#isOldJob()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EAttribute getRefinementsModel_OldJob();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getObjectCache <em>Object Cache</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Object Cache</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getObjectCache()
   *  @see #getRefinementsModel()
   *  @generated
   */
  EReference getRefinementsModel_ObjectCache();

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement <em>Refinement</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for class '<em>Refinement</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement
   *  @generated
   */
  EClass getRefinement();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getType <em>Type</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the attribute '<em>Type</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getType()
   *  @see #getRefinement()
   *  @generated
   */
  EAttribute getRefinement_Type();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getScope <em>Scope</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the attribute '<em>Scope</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getScope()
   *  @see #getRefinement()
   *  @generated
   */
  EAttribute getRefinement_Scope();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isPopulated <em>Populated</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the attribute '<em>Populated</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isPopulated()
   *  @see #getRefinement()
   *  @generated
   */
  EAttribute getRefinement_Populated();

  /**
   * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getObjectIdentifier <em>Object Identifier</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the reference '<em>Object Identifier</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getObjectIdentifier()
   *  @see #getRefinement()
   *  @generated
   */
  EReference getRefinement_ObjectIdentifier();

  /**
   * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getOwner <em>Owner</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the reference '<em>Owner</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getOwner()
   *  @see #getRefinement()
   *  @generated
   */
  EReference getRefinement_Owner();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isHidden <em>Hidden</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the attribute '<em>Hidden</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isHidden()
   *  @see #getRefinement()
   *  @generated
   */
  EAttribute getRefinement_Hidden();

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement <em>Object Selection Refinement</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for class '<em>Object Selection Refinement</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement
   *  @generated
   */
  EClass getObjectSelectionRefinement();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getAllOwners <em>All Owners</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>All Owners</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getAllOwners()
   *  @see #getObjectSelectionRefinement()
   *  @generated
   */
  EReference getObjectSelectionRefinement_AllOwners();

  /**
   * Returns the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getIncludedOwners <em>Included Owners</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for the containment reference list '<em>Included Owners</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getIncludedOwners()
   *  @see #getObjectSelectionRefinement()
   *  @generated
   */
  EReference getObjectSelectionRefinement_IncludedOwners();

  /**
   * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType <em>Enum Refinement Type</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for enum '<em>Enum Refinement Type</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType
   *  @generated
   */
  EEnum getEnumRefinementType();

  /**
   * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope <em>Enum Refinement Scope</em>}'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the meta object for enum '<em>Enum Refinement Scope</em>'.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope
   *  @generated
   */
  EEnum getEnumRefinementScope();

  /**
   * Returns the factory that creates the instances of the model.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the factory that creates the instances of the model.
   *  @generated
   */
  RefinementsFactory getRefinementsFactory();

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
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl <em>Refinements Model</em>}' class.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinementsModel()
     *  @generated
     */
    EClass REFINEMENTS_MODEL = eINSTANCE.getRefinementsModel();

    /**
     * The meta object literal for the '<em><b>Owner Exclusions</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__OWNER_EXCLUSIONS = eINSTANCE
        .getRefinementsModel_OwnerExclusions();

    /**
     * The meta object literal for the '<em><b>Type Exclusions</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__TYPE_EXCLUSIONS = eINSTANCE
        .getRefinementsModel_TypeExclusions();

    /**
     * The meta object literal for the '<em><b>Selection Exclusions</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__SELECTION_EXCLUSIONS = eINSTANCE
        .getRefinementsModel_SelectionExclusions();

    /**
     * The meta object literal for the '<em><b>Instance Exclusions</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS = eINSTANCE
        .getRefinementsModel_InstanceExclusions();

    /**
     * The meta object literal for the '<em><b>Database Exclusions</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__DATABASE_EXCLUSIONS = eINSTANCE
        .getRefinementsModel_DatabaseExclusions();

    /**
     * The meta object literal for the '<em><b>Owner Hints</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__OWNER_HINTS = eINSTANCE
        .getRefinementsModel_OwnerHints();

    /**
     * The meta object literal for the '<em><b>Type Hints</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__TYPE_HINTS = eINSTANCE
        .getRefinementsModel_TypeHints();

    /**
     * The meta object literal for the '<em><b>Selection Hints</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__SELECTION_HINTS = eINSTANCE
        .getRefinementsModel_SelectionHints();

    /**
     * The meta object literal for the '<em><b>Instance Hints</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__INSTANCE_HINTS = eINSTANCE
        .getRefinementsModel_InstanceHints();

    /**
     * The meta object literal for the '<em><b>Database Hints</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__DATABASE_HINTS = eINSTANCE
        .getRefinementsModel_DatabaseHints();

    /**
     * The meta object literal for the '<em><b>Old Job</b></em>' attribute feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EAttribute REFINEMENTS_MODEL__OLD_JOB = eINSTANCE
        .getRefinementsModel_OldJob();

    /**
     * The meta object literal for the '<em><b>Object Cache</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENTS_MODEL__OBJECT_CACHE = eINSTANCE
        .getRefinementsModel_ObjectCache();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementImpl <em>Refinement</em>}' class.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementImpl
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinement()
     *  @generated
     */
    EClass REFINEMENT = eINSTANCE.getRefinement();

    /**
     * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EAttribute REFINEMENT__TYPE = eINSTANCE.getRefinement_Type();

    /**
     * The meta object literal for the '<em><b>Scope</b></em>' attribute feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EAttribute REFINEMENT__SCOPE = eINSTANCE.getRefinement_Scope();

    /**
     * The meta object literal for the '<em><b>Populated</b></em>' attribute feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EAttribute REFINEMENT__POPULATED = eINSTANCE.getRefinement_Populated();

    /**
     * The meta object literal for the '<em><b>Object Identifier</b></em>' reference feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENT__OBJECT_IDENTIFIER = eINSTANCE
        .getRefinement_ObjectIdentifier();

    /**
     * The meta object literal for the '<em><b>Owner</b></em>' reference feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference REFINEMENT__OWNER = eINSTANCE.getRefinement_Owner();

    /**
     * The meta object literal for the '<em><b>Hidden</b></em>' attribute feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EAttribute REFINEMENT__HIDDEN = eINSTANCE.getRefinement_Hidden();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.ObjectSelectionRefinementImpl <em>Object Selection Refinement</em>}' class.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.ObjectSelectionRefinementImpl
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getObjectSelectionRefinement()
     *  @generated
     */
    EClass OBJECT_SELECTION_REFINEMENT = eINSTANCE
        .getObjectSelectionRefinement();

    /**
     * The meta object literal for the '<em><b>All Owners</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference OBJECT_SELECTION_REFINEMENT__ALL_OWNERS = eINSTANCE
        .getObjectSelectionRefinement_AllOwners();

    /**
     * The meta object literal for the '<em><b>Included Owners</b></em>' containment reference list feature.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @generated
     */
    EReference OBJECT_SELECTION_REFINEMENT__INCLUDED_OWNERS = eINSTANCE
        .getObjectSelectionRefinement_IncludedOwners();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType <em>Enum Refinement Type</em>}' enum.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getEnumRefinementType()
     *  @generated
     */
    EEnum ENUM_REFINEMENT_TYPE = eINSTANCE.getEnumRefinementType();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope <em>Enum Refinement Scope</em>}' enum.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getEnumRefinementScope()
     *  @generated
     */
    EEnum ENUM_REFINEMENT_SCOPE = eINSTANCE.getEnumRefinementScope();

  }

} // RefinementsPackage
