package com.lanronia.change.dt.emf.model.shared.dt.taskchain.util;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage
 * @generated
 */
public class TaskchainSwitch<T> {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static TaskchainPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public TaskchainSwitch() {
		if (modelPackage == null) {
			modelPackage = TaskchainPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case TaskchainPackage.TASK_CHAIN_INFO: {
				TaskChainInfo taskChainInfo = (TaskChainInfo)theEObject;
				T result = caseTaskChainInfo(taskChainInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskchainPackage.RUN_TASK_ACTION_INFO: {
				RunTaskActionInfo runTaskActionInfo = (RunTaskActionInfo)theEObject;
				T result = caseRunTaskActionInfo(runTaskActionInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskchainPackage.CHAIN_EVENT_INFO: {
				ChainEventInfo chainEventInfo = (ChainEventInfo)theEObject;
				T result = caseChainEventInfo(chainEventInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Task Chain Info</em>'.
	 * @generated
	 */
	public T caseTaskChainInfo(TaskChainInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Run Task Action Info</em>'.
	 * @generated
	 */
	public T caseRunTaskActionInfo(RunTaskActionInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Chain Event Info</em>'.
	 * @generated
	 */
	public T caseChainEventInfo(ChainEventInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //TaskchainSwitch
