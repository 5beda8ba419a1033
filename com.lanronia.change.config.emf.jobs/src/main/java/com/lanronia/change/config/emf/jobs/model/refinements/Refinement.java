package com.lanronia.change.config.emf.jobs.model.refinements;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Refinement</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getSourceIdentifier <em>Source Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getProeprtyIdentifier <em>Proeprty Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getInstanceIdentifier <em>Instance Identifier</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinement()
 * @model kind="class"
 * @generated
 */
public interface Refinement extends EObject {
	/**
	 * Returns the value of the '<em><b>Source Identifier</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Source Identifier</em>' attribute.
	 * @see #setSourceIdentifier(String)
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinement_SourceIdentifier()
	 * @model
	 * @generated
	 */
	String getSourceIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getSourceIdentifier <em>Source Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Identifier</em>' attribute.
	 * @see #getSourceIdentifier()
	 * @generated
	 */
	void setSourceIdentifier(String value);

	/**
	 * Returns the value of the '<em><b>Proeprty Identifier</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Proeprty Identifier</em>' attribute.
	 * @see #setProeprtyIdentifier(String)
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinement_ProeprtyIdentifier()
	 * @model
	 * @generated
	 */
	String getProeprtyIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getProeprtyIdentifier <em>Proeprty Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Proeprty Identifier</em>' attribute.
	 * @see #getProeprtyIdentifier()
	 * @generated
	 */
	void setProeprtyIdentifier(String value);

	/**
	 * Returns the value of the '<em><b>Instance Identifier</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Identifier</em>' attribute.
	 * @see #setInstanceIdentifier(String)
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage#getRefinement_InstanceIdentifier()
	 * @model
	 * @generated
	 */
	String getInstanceIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getInstanceIdentifier <em>Instance Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Identifier</em>' attribute.
	 * @see #getInstanceIdentifier()
	 * @generated
	 */
	void setInstanceIdentifier(String value);

} // Refinement
