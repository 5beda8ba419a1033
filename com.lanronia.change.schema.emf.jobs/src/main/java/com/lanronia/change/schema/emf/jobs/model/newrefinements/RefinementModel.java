package com.lanronia.change.schema.emf.jobs.model.newrefinements;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Refinement Model</b></em>'. <!-- end-user-doc
 * -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getOwnerTree <em>Owner Tree</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getTypeTree <em>Type Tree</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getInstanceTree <em>Instance Tree</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementModel()
 * @model
 * @generated
 */
public interface RefinementModel
    extends EObject {

    /**
     * Returns the value of the '<em><b>Owner Tree</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Owner Tree</em>' containment reference.
     * @see #setOwnerTree(RefinementNode)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementModel_OwnerTree()
     * @model containment="true"
     * @generated
     */
    RefinementNode getOwnerTree();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getOwnerTree
     * <em>Owner Tree</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Owner Tree</em>' containment reference.
     * @see #getOwnerTree()
     * @generated
     */
    void setOwnerTree(RefinementNode value);

    /**
     * Returns the value of the '<em><b>Type Tree</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Type Tree</em>' containment reference.
     * @see #setTypeTree(RefinementNode)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementModel_TypeTree()
     * @model containment="true"
     * @generated
     */
    RefinementNode getTypeTree();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getTypeTree
     * <em>Type Tree</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Type Tree</em>' containment reference.
     * @see #getTypeTree()
     * @generated
     */
    void setTypeTree(RefinementNode value);

    /**
     * Returns the value of the '<em><b>Instance Tree</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Instance Tree</em>' containment reference.
     * @see #setInstanceTree(RefinementNode)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementModel_InstanceTree()
     * @model containment="true"
     * @generated
     */
    RefinementNode getInstanceTree();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getInstanceTree
     * <em>Instance Tree</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Instance Tree</em>' containment reference.
     * @see #getInstanceTree()
     * @generated
     */
    void setInstanceTree(RefinementNode value);

} // RefinementModel
