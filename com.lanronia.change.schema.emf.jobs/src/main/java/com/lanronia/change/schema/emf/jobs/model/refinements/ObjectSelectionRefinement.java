package com.lanronia.change.schema.emf.jobs.model.refinements;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 * 
 * <p>
 *			Refinement that holds a list of all owners and a list
 *			of included owners.
 * </p>
 * 
 */
public interface ObjectSelectionRefinement extends Refinement {

    /**
     * Gets the all owners.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @return the all owners
     *  @model containment="true"
     *  @generated
     */
    EList<Refinement> getAllOwners();

    /**
     * Gets the included owners.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @return the included owners
     *  @model containment="true"
     *  @generated
     */
    EList<Refinement> getIncludedOwners();

} // ObjectSelectionRefinement
