package com.lanronia.change.schema.emf.jobs.model.refinements;

import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Model</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerExclusions <em>Owner Exclusions</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeExclusions <em>Type Exclusions</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionExclusions <em>Selection Exclusions</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceExclusions <em>Instance Exclusions</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseExclusions <em>Database Exclusions</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerHints <em>Owner Hints</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeHints <em>Type Hints</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionHints <em>Selection Hints</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceHints <em>Instance Hints</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseHints <em>Database Hints</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#isOldJob <em>Old Job</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getObjectCache <em>Object Cache</em>}</li>
 * </ul>
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel()
 * @model
 * @generated
 */
public interface RefinementsModel extends EObject {
  /**
   * Returns the value of the '<em><b>Owner Exclusions</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Owner Exclusions</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_OwnerExclusions()
   *  @model containment="true"
   **/
  EList<Refinement> getOwnerExclusions();

  /**
   * Returns the value of the '<em><b>Type Exclusions</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Type Exclusions</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_TypeExclusions()
   *  @model containment="true"
   **/
  EList<Refinement> getTypeExclusions();

  /**
   * Returns the value of the '<em><b>Selection Exclusions</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Selection Exclusions</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_SelectionExclusions()
   *  @model containment="true"
   **/
  EList<Refinement> getSelectionExclusions();

  /**
   * Returns the value of the '<em><b>Instance Exclusions</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Instance Exclusions</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_InstanceExclusions()
   *  @model containment="true"
   **/
  EList<Refinement> getInstanceExclusions();

  /**
   * Returns the value of the '<em><b>Database Exclusions</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Database Exclusions</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_DatabaseExclusions()
   *  @model containment="true"
   **/
  EList<Refinement> getDatabaseExclusions();

  /**
   * Returns the value of the '<em><b>Owner Hints</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Owner Hints</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_OwnerHints()
   *  @model containment="true"
   **/
  EList<Refinement> getOwnerHints();

  /**
   * Returns the value of the '<em><b>Type Hints</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Type Hints</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_TypeHints()
   *  @model containment="true"
   **/
  EList<Refinement> getTypeHints();

  /**
   * Returns the value of the '<em><b>Selection Hints</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Selection Hints</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_SelectionHints()
   *  @model containment="true"
   **/
  EList<Refinement> getSelectionHints();

  /**
   * Returns the value of the '<em><b>Instance Hints</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Instance Hints</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_InstanceHints()
   *  @model containment="true"
   **/
  EList<Refinement> getInstanceHints();

  /**
   * Returns the value of the '<em><b>Database Hints</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Database Hints</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_DatabaseHints()
   *  @model containment="true"
   **/
  EList<Refinement> getDatabaseHints();

  /**
   * Returns the value of the '<em><b>Old Job</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Old Job</em>' attribute.
   *  @see #setOldJob(boolean)
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_OldJob()
   *  @model
   **/
  boolean isOldJob();

  /**
   * Sets the value of the '<em><b>Old Job</b></em>' attribute.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param value the new value of the '<em>Old Job</em>' attribute.
   *  @see #isOldJob()
   **/
  void setOldJob(boolean value);

  /**
   * Returns the value of the '<em><b>Object Cache</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.dbobject.generic.ObjectIdentifier}.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the value of the '<em>Object Cache</em>' containment reference list.
   *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinementsModel_ObjectCache()
   *  @model containment="true"
   **/
  EList<ObjectIdentifier> getObjectCache();

  /**
   * Adds the hint.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param type the type
   *  @param hint the hint
   */
  void addHint(EnumRefinementType type, Refinement hint);

  /**
   * Removes the hint.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param type the type
   *  @param hint the hint
   */
  void removeHint(EnumRefinementType type, Refinement hint);

  /**
   * Indicates if the base elements are selected by default.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return true, if is default selected
   */
  boolean isDefaultSelected();

  /**
   * Indicates if there are any refinements at all.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return true, if is refined
   */
  boolean isRefined();

} // RefinementsModel
