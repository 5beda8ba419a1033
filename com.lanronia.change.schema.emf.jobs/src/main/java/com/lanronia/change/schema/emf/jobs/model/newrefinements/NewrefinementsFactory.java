package com.lanronia.change.schema.emf.jobs.model.newrefinements;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage
 * @generated
 */
public interface NewrefinementsFactory
    extends EFactory {

    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    NewrefinementsFactory eINSTANCE = NewrefinementsFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Refinement Node</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Refinement Node</em>'.
     * @generated
     */
    RefinementNode createRefinementNode();

    /**
     * Returns a new object of class '<em>Refinement Model</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Refinement Model</em>'.
     * @generated
     */
    RefinementModel createRefinementModel();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    NewrefinementsPackage getNewrefinementsPackage();

} //NewrefinementsFactory
