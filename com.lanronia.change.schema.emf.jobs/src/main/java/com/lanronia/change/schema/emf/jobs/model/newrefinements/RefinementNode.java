package com.lanronia.change.schema.emf.jobs.model.newrefinements;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Refinement Node</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 *
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getObjectIdentifier <em>Object Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getType <em>Type</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getScope <em>Scope</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isPopulated <em>Populated</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getParent <em>Parent</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getChildren <em>Children</em>}</li>
 * </ul>
 *
 * </p>
 *
 * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode()
 * @model
 * @generated
 */
public interface RefinementNode
    extends EObject, ITreeNode<RefinementNode> {
    /**
     * Returns the value of the '<em><b>Object Identifier</b></em>' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Object Identifier</em>' containment reference.
     * @see #setObjectIdentifier(ObjectIdentifier)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_ObjectIdentifier()
     * @model containment="true"
     * @generated
     */
    ObjectIdentifier getObjectIdentifier();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getObjectIdentifier
     * <em>Object Identifier</em>}' containment reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @param value the new value of the '<em>Object Identifier</em>' containment reference.
     * @see #getObjectIdentifier()
     * @generated
     */
    void setObjectIdentifier(ObjectIdentifier value);

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute. The literals are from the enumeration
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Type</em>' attribute.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType
     * @see #setType(EnumRefinementNodeType)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_Type()
     * @model
     * @generated
     */
    EnumRefinementNodeType getType();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getType
     * <em>Type</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Type</em>' attribute.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType
     * @see #getType()
     * @generated
     */
    void setType(EnumRefinementNodeType value);

    /**
     * Returns the value of the '<em><b>Scope</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Scope</em>' attribute.
     * @see #setScope(EnumTreeNodeScope)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_Scope()
     * @model dataType="com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumTreeNodeScope"
     * @generated
     */
    EnumTreeNodeScope getScope();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getScope <em>Scope</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Scope</em>' attribute.
     * @see #getScope()
     * @generated
     */
    void setScope(EnumTreeNodeScope value);

    /**
     * Returns the value of the '<em><b>Visible</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Visible</em>' attribute.
     * @see #setVisible(boolean)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_Visible()
     * @model
     * @generated
     */
    boolean isVisible();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isVisible
     * <em>Visible</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Visible</em>' attribute.
     * @see #isVisible()
     * @generated
     */
    void setVisible(boolean value);

    /**
     * Returns the value of the '<em><b>Populated</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Populated</em>' attribute.
     * @see #setPopulated(boolean)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_Populated()
     * @model
     * @generated
     */
    boolean isPopulated();

    /**
     * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isPopulated
     * <em>Populated</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Populated</em>' attribute.
     * @see #isPopulated()
     * @generated
     */
    void setPopulated(boolean value);

    /**
     * Returns the value of the '<em><b>Parent</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Parent</em>' reference.
     * @see #setParent(RefinementNode)
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_Parent()
     * @model
     * @generated
     */
    @Override
    RefinementNode getParent();

    /**
     * Sets the value of the
     * '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getParent
     * <em>Parent</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Parent</em>' reference.
     * @see #getParent()
     * @generated
     */
    @Override
    void setParent(RefinementNode value);

    /**
     * Returns the value of the '<em><b>Children</b></em>' containment reference list. The list
     * contents are of type {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Children</em>' containment reference list.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#getRefinementNode_Children()
     * @model resolveProxies="false"
     * @generated
     */
    @Override
    EList<RefinementNode> getChildren();

} // RefinementNode
