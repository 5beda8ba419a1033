package com.lanronia.change.config.emf.jobs.model.refinements;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Template</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsInclusive <em>Is Inclusive</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsShareable <em>Is Shareable</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#getRefinements <em>Refinements</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinementTemplate()
 * @model
 * @generated
 */
public interface RefinementTemplate extends EObject {
	/**
	 * Returns the value of the '<em><b>Is Inclusive</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Inclusive</em>' attribute.
	 * @see #setIsInclusive(boolean)
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinementTemplate_IsInclusive()
	 * @model
	 * @generated
	 */
	boolean isIsInclusive();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsInclusive <em>Is Inclusive</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Inclusive</em>' attribute.
	 * @see #isIsInclusive()
	 * @generated
	 */
	void setIsInclusive(boolean value);

	/**
	 * Returns the value of the '<em><b>Is Shareable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Shareable</em>' attribute.
	 * @see #setIsShareable(boolean)
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinementTemplate_IsShareable()
	 * @model
	 * @generated
	 */
	boolean isIsShareable();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsShareable <em>Is Shareable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Shareable</em>' attribute.
	 * @see #isIsShareable()
	 * @generated
	 */
	void setIsShareable(boolean value);

	/**
	 * Returns the value of the '<em><b>Refinements</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Refinements</em>' containment reference list.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinementTemplate_Refinements()
	 * @model containment="true"
	 * @generated
	 */
	EList<Refinement> getRefinements();

} // Template
