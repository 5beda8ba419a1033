package com.lanronia.change.schema.emf.jobs.model.newrefinements;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory
 * @model kind="package"
 * @generated
 */
public interface NewrefinementsPackage
    extends EPackage {

    /**
     * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "newrefinements";

    /**
     * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements";

    /**
     * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "newrefinements";

    /**
     * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    NewrefinementsPackage eINSTANCE = NewrefinementsPackageImpl.init();

    /**
     * The meta object id for the '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl <em>Refinement Node</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getRefinementNode()
     * @generated
     */
    int REFINEMENT_NODE = 0;

    /**
     * The feature id for the '<em><b>Object Identifier</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__OBJECT_IDENTIFIER = 0;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__TYPE = 1;

    /**
     * The feature id for the '<em><b>Scope</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__SCOPE = 2;

    /**
     * The feature id for the '<em><b>Visible</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__VISIBLE = 3;

    /**
     * The feature id for the '<em><b>Populated</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__POPULATED = 4;

    /**
     * The feature id for the '<em><b>Parent</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__PARENT = 5;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE__CHILDREN = 6;

    /**
     * The number of structural features of the '<em>Refinement Node</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_NODE_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl
     * <em>Refinement Model</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getRefinementModel()
     * @generated
     */
    int REFINEMENT_MODEL = 1;

    /**
     * The feature id for the '<em><b>Owner Tree</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_MODEL__OWNER_TREE = 0;

    /**
     * The feature id for the '<em><b>Type Tree</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_MODEL__TYPE_TREE = 1;

    /**
     * The feature id for the '<em><b>Instance Tree</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated
     * @ordered
     */
    int REFINEMENT_MODEL__INSTANCE_TREE = 2;

    /**
     * The number of structural features of the '<em>Refinement Model</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFINEMENT_MODEL_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '
     * {@link com.lanronia.change.common.ui.viewers.ITreeNode <em>ITree Node</em>}' class. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * @see ITreeNode
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getITreeNode()
     * @generated
     */
    int ITREE_NODE = 2;

    /**
     * The number of structural features of the '<em>ITree Node</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ITREE_NODE_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType <em>Enum
     * Refinement Node Type</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getEnumRefinementNodeType()
     * @generated
     */
    int ENUM_REFINEMENT_NODE_TYPE = 3;

    /**
     * The meta object id for the '<em>Enum Tree Node Scope</em>' data type. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.lanronia.change.common.ui.viewers.EnumTreeNodeScope
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getEnumTreeNodeScope()
     * @generated
     */
    int ENUM_TREE_NODE_SCOPE = 4;

    /**
     * Returns the meta object for class '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode <em>Refinement Node</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Refinement Node</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode
     * @generated
     */
    EClass getRefinementNode();

    /**
     * Returns the meta object for the containment reference '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getObjectIdentifier <em>Object Identifier</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Object Identifier</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getObjectIdentifier()
     * @see #getRefinementNode()
     * @generated
     */
    EReference getRefinementNode_ObjectIdentifier();

    /**
     * Returns the meta object for the attribute ' {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getType <em>Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getType()
     * @see #getRefinementNode()
     * @generated
     */
    EAttribute getRefinementNode_Type();

    /**
     * Returns the meta object for the attribute ' {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getScope <em>Scope</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Scope</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getScope()
     * @see #getRefinementNode()
     * @generated
     */
    EAttribute getRefinementNode_Scope();

    /**
     * Returns the meta object for the attribute ' {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isVisible <em>Visible</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Visible</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isVisible()
     * @see #getRefinementNode()
     * @generated
     */
    EAttribute getRefinementNode_Visible();

    /**
     * Returns the meta object for the attribute '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isPopulated <em>Populated</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Populated</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#isPopulated()
     * @see #getRefinementNode()
     * @generated
     */
    EAttribute getRefinementNode_Populated();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getParent <em>Parent</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Parent</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getParent()
     * @see #getRefinementNode()
     * @generated
     */
    EReference getRefinementNode_Parent();

    /**
     * Returns the meta object for the containment reference list '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getChildren <em>Children</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Children</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode#getChildren()
     * @see #getRefinementNode()
     * @generated
     */
    EReference getRefinementNode_Children();

    /**
     * Returns the meta object for class '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel <em>Refinement Model</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Refinement Model</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel
     * @generated
     */
    EClass getRefinementModel();

    /**
     * Returns the meta object for the containment reference '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getOwnerTree <em>Owner Tree</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Owner Tree</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getOwnerTree()
     * @see #getRefinementModel()
     * @generated
     */
    EReference getRefinementModel_OwnerTree();

    /**
     * Returns the meta object for the containment reference '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getTypeTree <em>Type Tree</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Type Tree</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getTypeTree()
     * @see #getRefinementModel()
     * @generated
     */
    EReference getRefinementModel_TypeTree();

    /**
     * Returns the meta object for the containment reference '
     * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getInstanceTree <em>Instance Tree</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Instance Tree</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel#getInstanceTree()
     * @see #getRefinementModel()
     * @generated
     */
    EReference getRefinementModel_InstanceTree();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.common.ui.viewers.ITreeNode <em>ITree Node</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>ITree Node</em>'.
     * @see ITreeNode
     * @generated
     */
    EClass getITreeNode();

    /**
     * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType <em>Enum
     * Refinement Node Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Enum Refinement Node Type</em>'.
     * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType
     * @generated
     */
    EEnum getEnumRefinementNodeType();

    /**
     * Returns the meta object for data type '{@link com.lanronia.change.common.ui.viewers.EnumTreeNodeScope <em>Enum
     * Tree Node Scope</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for data type '<em>Enum Tree Node Scope</em>'.
     * @see com.lanronia.change.common.ui.viewers.EnumTreeNodeScope
     * @model instanceClass="com.lanronia.change.common.ui.viewers.EnumTreeNodeScope"
     * @generated
     */
    EDataType getEnumTreeNodeScope();

    /**
     * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    NewrefinementsFactory getNewrefinementsFactory();

    /**
     * <!-- begin-user-doc --> Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class,</li>
     * <li>each enum,</li>
     * <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {

        /**
         * The meta object literal for the '
         * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl <em>Refinement Node</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getRefinementNode()
         * @generated
         */
        EClass REFINEMENT_NODE = NewrefinementsPackage.eINSTANCE.getRefinementNode();

        /**
         * The meta object literal for the '<em><b>Object Identifier</b></em>' containment reference feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference REFINEMENT_NODE__OBJECT_IDENTIFIER = NewrefinementsPackage.eINSTANCE.getRefinementNode_ObjectIdentifier();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        EAttribute REFINEMENT_NODE__TYPE = NewrefinementsPackage.eINSTANCE.getRefinementNode_Type();

        /**
         * The meta object literal for the '<em><b>Scope</b></em>' attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        EAttribute REFINEMENT_NODE__SCOPE = NewrefinementsPackage.eINSTANCE.getRefinementNode_Scope();

        /**
         * The meta object literal for the '<em><b>Visible</b></em>' attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        EAttribute REFINEMENT_NODE__VISIBLE = NewrefinementsPackage.eINSTANCE.getRefinementNode_Visible();

        /**
         * The meta object literal for the '<em><b>Populated</b></em>' attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        EAttribute REFINEMENT_NODE__POPULATED = NewrefinementsPackage.eINSTANCE.getRefinementNode_Populated();

        /**
         * The meta object literal for the '<em><b>Parent</b></em>' reference feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        EReference REFINEMENT_NODE__PARENT = NewrefinementsPackage.eINSTANCE.getRefinementNode_Parent();

        /**
         * The meta object literal for the '<em><b>Children</b></em>' containment reference list feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference REFINEMENT_NODE__CHILDREN = NewrefinementsPackage.eINSTANCE.getRefinementNode_Children();

        /**
         * The meta object literal for the '
         * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl <em>Refinement Model</em>}'
         * class. <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getRefinementModel()
         * @generated
         */
        EClass REFINEMENT_MODEL = NewrefinementsPackage.eINSTANCE.getRefinementModel();

        /**
         * The meta object literal for the '<em><b>Owner Tree</b></em>' containment reference feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference REFINEMENT_MODEL__OWNER_TREE = NewrefinementsPackage.eINSTANCE.getRefinementModel_OwnerTree();

        /**
         * The meta object literal for the '<em><b>Type Tree</b></em>' containment reference feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference REFINEMENT_MODEL__TYPE_TREE = NewrefinementsPackage.eINSTANCE.getRefinementModel_TypeTree();

        /**
         * The meta object literal for the '<em><b>Instance Tree</b></em>' containment reference feature. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference REFINEMENT_MODEL__INSTANCE_TREE = NewrefinementsPackage.eINSTANCE.getRefinementModel_InstanceTree();

        /**
         * The meta object literal for the '
         * {@link com.lanronia.change.common.ui.viewers.ITreeNode <em>ITree Node</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see ITreeNode
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getITreeNode()
         * @generated
         */
        EClass ITREE_NODE = NewrefinementsPackage.eINSTANCE.getITreeNode();

        /**
         * The meta object literal for the '
         * {@link com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType <em>Enum
         * Refinement Node Type</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getEnumRefinementNodeType()
         * @generated
         */
        EEnum ENUM_REFINEMENT_NODE_TYPE = NewrefinementsPackage.eINSTANCE.getEnumRefinementNodeType();

        /**
         * The meta object literal for the '<em>Enum Tree Node Scope</em>' data type. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @see com.lanronia.change.common.ui.viewers.EnumTreeNodeScope
         * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl#getEnumTreeNodeScope()
         * @generated
         */
        EDataType ENUM_TREE_NODE_SCOPE = NewrefinementsPackage.eINSTANCE.getEnumTreeNodeScope();

    }

} //NewrefinementsPackage
