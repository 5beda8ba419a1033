package com.lanronia.change.dt.emf.model.shared.dt.task.util;

import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex;
import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ITaskSegment;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag;

import java.util.List;
import java.util.Map;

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
 * @see com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage
 * @generated
 */
public class TaskSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static TaskPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TaskSwitch() {
		if (modelPackage == null) {
			modelPackage = TaskPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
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
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case TaskPackage.CONNECTOR_INDEX: {
				ConnectorIndex connectorIndex = (ConnectorIndex)theEObject;
				T result = caseConnectorIndex(connectorIndex);
				if (result == null) result = caseCloneable(connectorIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.LINK_INFO: {
				LinkInfo linkInfo = (LinkInfo)theEObject;
				T result = caseLinkInfo(linkInfo);
				if (result == null) result = caseCloneable(linkInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.COMPONENT_INFO: {
				ComponentInfo componentInfo = (ComponentInfo)theEObject;
				T result = caseComponentInfo(componentInfo);
				if (result == null) result = caseCloneable(componentInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.COMPONENT_DATA: {
				ComponentData componentData = (ComponentData)theEObject;
				T result = caseComponentData(componentData);
				if (result == null) result = caseCloneable(componentData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.TASK_DEFINITION: {
				TaskDefinition taskDefinition = (TaskDefinition)theEObject;
				T result = caseTaskDefinition(taskDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.LOGICAL_DATASOURCE: {
				LogicalDatasource logicalDatasource = (LogicalDatasource)theEObject;
				T result = caseLogicalDatasource(logicalDatasource);
				if (result == null) result = caseCloneable(logicalDatasource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY: {
				@SuppressWarnings("unchecked") Map.Entry<String, DTTaskAttachmentInfo> nameToAttachmentMapEntry = (Map.Entry<String, DTTaskAttachmentInfo>)theEObject;
				T result = caseNameToAttachmentMapEntry(nameToAttachmentMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.DT_TASK_ATTACHMENT_INFO: {
				DTTaskAttachmentInfo dtTaskAttachmentInfo = (DTTaskAttachmentInfo)theEObject;
				T result = caseDTTaskAttachmentInfo(dtTaskAttachmentInfo);
				if (result == null) result = caseCloneable(dtTaskAttachmentInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.UNDO_REDO_TAG: {
				UndoRedoTag undoRedoTag = (UndoRedoTag)theEObject;
				T result = caseUndoRedoTag(undoRedoTag);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskPackage.ITASK_SEGMENT: {
				ITaskSegment iTaskSegment = (ITaskSegment)theEObject;
				T result = caseITaskSegment(iTaskSegment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Connector Index</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connector Index</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConnectorIndex(ConnectorIndex object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Link Info</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Link Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLinkInfo(LinkInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component Info</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComponentInfo(ComponentInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComponentData(ComponentData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Task Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Task Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTaskDefinition(TaskDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Logical Datasource</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Logical Datasource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLogicalDatasource(LogicalDatasource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Name To Attachment Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Name To Attachment Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNameToAttachmentMapEntry(Map.Entry<String, DTTaskAttachmentInfo> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DT Task Attachment Info</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DT Task Attachment Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDTTaskAttachmentInfo(DTTaskAttachmentInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Undo Redo Tag</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Undo Redo Tag</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUndoRedoTag(UndoRedoTag object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ITask Segment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ITask Segment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseITaskSegment(ITaskSegment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Cloneable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Cloneable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCloneable(Cloneable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //TaskSwitch
