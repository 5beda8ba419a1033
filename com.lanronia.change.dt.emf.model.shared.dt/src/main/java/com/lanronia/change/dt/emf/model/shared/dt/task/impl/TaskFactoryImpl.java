package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex;
import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class TaskFactoryImpl extends EFactoryImpl implements TaskFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskFactory init() {
		try {
			TaskFactory theTaskFactory = (TaskFactory) EPackage.Registry.INSTANCE
					.getEFactory("com/lanronia/change/dt/emf/model/shared/dt/task");
			if (theTaskFactory != null) {
				return theTaskFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TaskFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public TaskFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TaskPackage.CONNECTOR_INDEX:
				return createConnectorIndex();
			case TaskPackage.LINK_INFO:
				return createLinkInfo();
			case TaskPackage.COMPONENT_INFO:
				return createComponentInfo();
			case TaskPackage.COMPONENT_DATA:
				return createComponentData();
			case TaskPackage.TASK_DEFINITION:
				return createTaskDefinition();
			case TaskPackage.LOGICAL_DATASOURCE:
				return createLogicalDatasource();
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY:
				return (EObject) createNameToAttachmentMapEntry();
			case TaskPackage.DT_TASK_ATTACHMENT_INFO:
				return createDTTaskAttachmentInfo();
			case TaskPackage.UNDO_REDO_TAG:
				return createUndoRedoTag();
			default:
				throw new IllegalArgumentException("The class '"
						+ eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ConnectorIndex createConnectorIndex() {
		ConnectorIndexImpl connectorIndex = new ConnectorIndexImpl();
		return connectorIndex;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LinkInfo createLinkInfo() {
		LinkInfoImpl linkInfo = new LinkInfoImpl();
		return linkInfo;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ComponentInfo createComponentInfo() {
		ComponentInfoImpl componentInfo = new ComponentInfoImpl();

		// create a ComponentData for the new ComponentInfo
		ComponentData compData = createComponentData();
		componentInfo.setCompData(compData);
		return componentInfo;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentData createComponentData() {
		ComponentDataImpl componentData = new ComponentDataImpl();
		return componentData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public TaskDefinition createTaskDefinition() {
		TaskDefinitionImpl taskDefinition = new TaskDefinitionImpl();
		return taskDefinition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LogicalDatasource createLogicalDatasource() {
		LogicalDatasourceImpl logicalDatasource = new LogicalDatasourceImpl();
		return logicalDatasource;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, DTTaskAttachmentInfo> createNameToAttachmentMapEntry() {
		NameToAttachmentMapEntryImpl nameToAttachmentMapEntry = new NameToAttachmentMapEntryImpl();
		return nameToAttachmentMapEntry;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public DTTaskAttachmentInfo createDTTaskAttachmentInfo() {
		DTTaskAttachmentInfoImpl dtTaskAttachmentInfo = new DTTaskAttachmentInfoImpl();
		return dtTaskAttachmentInfo;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public UndoRedoTag createUndoRedoTag() {
		UndoRedoTagImpl undoRedoTag = new UndoRedoTagImpl();
		return undoRedoTag;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public TaskPackage getTaskPackage() {
		return (TaskPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static TaskPackage getPackage() {
		return TaskPackage.eINSTANCE;
	}
}
