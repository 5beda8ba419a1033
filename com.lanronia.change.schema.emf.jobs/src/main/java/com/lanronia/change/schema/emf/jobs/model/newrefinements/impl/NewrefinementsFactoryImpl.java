package com.lanronia.change.schema.emf.jobs.model.newrefinements.impl;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * @generated
 */
public class NewrefinementsFactoryImpl
    extends EFactoryImpl
    implements NewrefinementsFactory {
	/**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    public static NewrefinementsFactory init() {
        try {
            NewrefinementsFactory theNewrefinementsFactory =
                (NewrefinementsFactory)EPackage.Registry.INSTANCE.getEFactory(NewrefinementsPackage.eNS_URI);
            if (theNewrefinementsFactory != null) {
                return theNewrefinementsFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new NewrefinementsFactoryImpl();
    }

	/**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    public NewrefinementsFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case NewrefinementsPackage.REFINEMENT_NODE:
                return createRefinementNode();
            case NewrefinementsPackage.REFINEMENT_MODEL:
                return createRefinementModel();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case NewrefinementsPackage.ENUM_REFINEMENT_NODE_TYPE:
                return createEnumRefinementNodeTypeFromString(eDataType, initialValue);
            case NewrefinementsPackage.ENUM_TREE_NODE_SCOPE:
                return createEnumTreeNodeScopeFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case NewrefinementsPackage.ENUM_REFINEMENT_NODE_TYPE:
                return convertEnumRefinementNodeTypeToString(eDataType, instanceValue);
            case NewrefinementsPackage.ENUM_TREE_NODE_SCOPE:
                return convertEnumTreeNodeScopeToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public RefinementNode createRefinementNode() {
        RefinementNodeImpl refinementNode = new RefinementNodeImpl();
        return refinementNode;
    }

    @Override
    public RefinementModel createRefinementModel() {
        RefinementModelImpl refinementModel = new RefinementModelImpl();
        return refinementModel;
    }

    public EnumRefinementNodeType createEnumRefinementNodeTypeFromString(EDataType eDataType, String initialValue) {
        EnumRefinementNodeType result = EnumRefinementNodeType.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    public String convertEnumRefinementNodeTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public EnumTreeNodeScope createEnumTreeNodeScopeFromString(EDataType eDataType, String initialValue) {
        return (EnumTreeNodeScope)super.createFromString(eDataType, initialValue);
    }

    public String convertEnumTreeNodeScopeToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    @Override
    public NewrefinementsPackage getNewrefinementsPackage() {
        return (NewrefinementsPackage)getEPackage();
    }

    @Deprecated
    public static NewrefinementsPackage getPackage() {
        return NewrefinementsPackage.eINSTANCE;
    }

} //NewrefinementsFactoryImpl
