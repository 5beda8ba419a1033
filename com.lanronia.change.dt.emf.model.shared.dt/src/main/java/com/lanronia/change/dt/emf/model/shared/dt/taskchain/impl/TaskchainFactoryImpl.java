package com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainFactory;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TaskchainFactoryImpl extends EFactoryImpl implements TaskchainFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static TaskchainFactory init() {
		try {
			TaskchainFactory theTaskchainFactory = (TaskchainFactory)EPackage.Registry.INSTANCE.getEFactory("com/lanronia/change/dt/emf/model/shared/dt/taskchain");
			if (theTaskchainFactory != null) {
				return theTaskchainFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TaskchainFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public TaskchainFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TaskchainPackage.TASK_CHAIN_INFO: return createTaskChainInfo();
			case TaskchainPackage.RUN_TASK_ACTION_INFO: return createRunTaskActionInfo();
			case TaskchainPackage.CHAIN_EVENT_INFO: return createChainEventInfo();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public TaskChainInfo createTaskChainInfo() {
		TaskChainInfoImpl taskChainInfo = new TaskChainInfoImpl();
		return taskChainInfo;
	}

	/**
	 * @generated
	 */
	@Override
	public RunTaskActionInfo createRunTaskActionInfo() {
		RunTaskActionInfoImpl runTaskActionInfo = new RunTaskActionInfoImpl();
		return runTaskActionInfo;
	}

	/**
	 * @generated
	 */
	@Override
	public ChainEventInfo createChainEventInfo() {
		ChainEventInfoImpl chainEventInfo = new ChainEventInfoImpl();
		return chainEventInfo;
	}

	/**
	 * @generated
	 */
	@Override
	public TaskchainPackage getTaskchainPackage() {
		return (TaskchainPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static TaskchainPackage getPackage() {
		return TaskchainPackage.eINSTANCE;
	}

} //TaskchainFactoryImpl
