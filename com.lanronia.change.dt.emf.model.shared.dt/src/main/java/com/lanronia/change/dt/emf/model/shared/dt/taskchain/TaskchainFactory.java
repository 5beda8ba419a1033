package com.lanronia.change.dt.emf.model.shared.dt.taskchain;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage
 * @generated
 */
public interface TaskchainFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	TaskchainFactory eINSTANCE = TaskchainFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Task Chain Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Task Chain Info</em>'.
	 * @generated
	 */
	TaskChainInfo createTaskChainInfo();

	/**
	 * Returns a new object of class '<em>Run Task Action Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Run Task Action Info</em>'.
	 * @generated
	 */
	RunTaskActionInfo createRunTaskActionInfo();

	/**
	 * Returns a new object of class '<em>Chain Event Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Chain Event Info</em>'.
	 * @generated
	 */
	ChainEventInfo createChainEventInfo();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TaskchainPackage getTaskchainPackage();

} //TaskchainFactory
