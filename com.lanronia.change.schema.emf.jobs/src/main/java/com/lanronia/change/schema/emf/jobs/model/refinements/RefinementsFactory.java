package com.lanronia.change.schema.emf.jobs.model.refinements;

import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsFactoryImpl;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Collection;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @generated
 */
public interface RefinementsFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  RefinementsFactory eINSTANCE = RefinementsFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Model</em>'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return a new object of class '<em>Model</em>'.
   *  @generated
   */
  RefinementsModel createRefinementsModel();

  /**
   * Returns a new object of class '<em>Refinement</em>'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return a new object of class '<em>Refinement</em>'.
   *  @generated
   */
  Refinement createRefinement();

  /**
   * Returns a new object of class '<em>Object Selection Refinement</em>'.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return a new object of class '<em>Object Selection Refinement</em>'.
   */
  ObjectSelectionRefinement createObjectSelectionRefinement();

  /**
   * Creates the refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param type the type
   *  @return the refinement
   *  @generated
   */
  Refinement createRefinement(EnumRefinementType type);

  /**
   * Creates the refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param type the type
   *  @param objectIdentifier the object identifier
   *  @return the refinement
   *  @generated
   */
  Refinement createRefinement(EnumRefinementType type,
      ObjectIdentifier objectIdentifier);

  /**
   * Creates the owner refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param owner the owner
   *  @return the refinement
   */
  Refinement createOwnerRefinement(ObjectIdentifier owner);

  /**
   * Creates the object type refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param objectType the object type
   *  @param owner the owner
   *  @return the refinement
   */
  Refinement createObjectTypeRefinement(EnumObjectType objectType, String owner);

  /**
   * Creates the object selection refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param owner the owner
   *  @param objectType the object type
   *  @param name the name
   *  @param allKnownowners all known owners
   *  @return the object selection refinement
   */
  ObjectSelectionRefinement createObjectSelectionRefinement(String owner,
      EnumObjectType objectType, String name,
      Collection<Refinement> allKnownowners);

  /**
   * Creates the object instance refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param objectIdentifier the object identifier
   *  @param objectType the object type
   *  @return the refinement
   */
  Refinement createObjectInstanceRefinement(ObjectIdentifier objectIdentifier,
      EnumObjectType objectType);

  /**
   * Creates the database refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param objectIdentifier the object identifier
   *  @return the refinement
   */
  Refinement createDatabaseRefinement(ObjectIdentifier objectIdentifier);

  /**
   * Creates the database refinement.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @param database the database
   *  @return the refinement
   */
  Refinement createDatabaseRefinement(String database);

  /**
   * Returns the package supported by this factory.
   *  <!-- begin-user-doc -->
   *        <!-- end-user-doc -->
   *  @return the package supported by this factory.
   *  @generated
   */
  RefinementsPackage getRefinementsPackage();

} // RefinementsFactory
