package com.lanronia.change.schema.emf.jobs.model.refinements;

import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * 
 * <p>
 *			Refinements are an encapsulation of a refined object
 *			selection persistent Ecore representation.
 * </p>
 * 
 */
public interface Refinement extends EObject {

    /**
     * Gets the type.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @return the type
     *  @see #setType(EnumRefinementType)
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinement_Type()
     *  @model
     */
    EnumRefinementType getType();

    /**
     * Sets the type.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @param value the new type
     *  @see #getType()
     *  @generated
     */
    void setType(EnumRefinementType value);

    /**
     * Returns the value of the '<em><b>Scope</b></em>' attribute.
     * The literals are from the enumeration {@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope}.
     *  <!-- begin-user-doc -->
     *        <p>
     *        The scope this refinement hint to the assessment engine is associated with.
     *        </p>
     *        <!-- end-user-doc -->
     *  @return the value of the '<em>Scope</em>' attribute.
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope
     *  @see #setScope(EnumRefinementScope)
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#getRefinement_Scope()
     *  @model
     */
    EnumRefinementScope getScope();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getScope <em>Scope</em>}' attribute.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @param value the new value of the '<em>Scope</em>' attribute.
     *  @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope
     *  @see #getScope()
     *  @generated
     */
    void setScope(EnumRefinementScope value);

    boolean isPopulated();

    void setPopulated(boolean value);

    ObjectIdentifier getObjectIdentifier();

    /**
     * Sets the object identifier.
     *  <!-- begin-user-doc -->
     *        <p>
     *        Jobs use Identifiers to represent all other MetaModel types.
     *        </p>
     *        <!-- end-user-doc -->
     *  @param value the new object identifier
     *  @see com.lanronia.dbobject.generic.ObjectIdentifier
     *  @see #getObjectIdentifier()
     *  @generated
     */
    void setObjectIdentifier(ObjectIdentifier value);

    ObjectIdentifier getOwner();

    /**
     * Sets the owner.
     *  <!-- begin-user-doc -->
     *        <p>
     *        Jobs use Identifiers to represent all other MetaModel types.
     *        </p>
     *        <!-- end-user-doc -->
     *  @param value the new owner
     *  @see com.lanronia.dbobject.generic.ObjectIdentifier
     *  @see #getOwner()
     *  @generated
     */
    void setOwner(ObjectIdentifier value);

    boolean isHidden();

    /**
     * Sets the hidden.
     *  <!-- begin-user-doc -->
     *        <!-- end-user-doc -->
     *  @param value the new hidden
     *  @see #isHidden()
     *  @generated
     */
    void setHidden(boolean value);

} // Refinement
