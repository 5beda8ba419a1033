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

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage
 * @generated
 */
public class TaskAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static TaskPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TaskAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = TaskPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TaskSwitch<Adapter> modelSwitch =
		new TaskSwitch<Adapter>() {
			@Override
			public Adapter caseConnectorIndex(ConnectorIndex object) {
				return createConnectorIndexAdapter();
			}
			@Override
			public Adapter caseLinkInfo(LinkInfo object) {
				return createLinkInfoAdapter();
			}
			@Override
			public Adapter caseComponentInfo(ComponentInfo object) {
				return createComponentInfoAdapter();
			}
			@Override
			public Adapter caseComponentData(ComponentData object) {
				return createComponentDataAdapter();
			}
			@Override
			public Adapter caseTaskDefinition(TaskDefinition object) {
				return createTaskDefinitionAdapter();
			}
			@Override
			public Adapter caseLogicalDatasource(LogicalDatasource object) {
				return createLogicalDatasourceAdapter();
			}
			@Override
			public Adapter caseNameToAttachmentMapEntry(Map.Entry<String, DTTaskAttachmentInfo> object) {
				return createNameToAttachmentMapEntryAdapter();
			}
			@Override
			public Adapter caseDTTaskAttachmentInfo(DTTaskAttachmentInfo object) {
				return createDTTaskAttachmentInfoAdapter();
			}
			@Override
			public Adapter caseUndoRedoTag(UndoRedoTag object) {
				return createUndoRedoTagAdapter();
			}
			@Override
			public Adapter caseITaskSegment(ITaskSegment object) {
				return createITaskSegmentAdapter();
			}
			@Override
			public Adapter caseCloneable(Cloneable object) {
				return createCloneableAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex <em>Connector Index</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex
	 * @generated
	 */
	public Adapter createConnectorIndexAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo <em>Link Info</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo
	 * @generated
	 */
	public Adapter createLinkInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo <em>Component Info</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo
	 * @generated
	 */
	public Adapter createComponentInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData <em>Component Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData
	 * @generated
	 */
	public Adapter createComponentDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition <em>Task Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition
	 * @generated
	 */
	public Adapter createTaskDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource <em>Logical Datasource</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource
	 * @generated
	 */
	public Adapter createLogicalDatasourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Name To Attachment Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createNameToAttachmentMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo <em>DT Task Attachment Info</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo
	 * @generated
	 */
	public Adapter createDTTaskAttachmentInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag <em>Undo Redo Tag</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag
	 * @generated
	 */
	public Adapter createUndoRedoTagAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.task.ITaskSegment <em>ITask Segment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.ITaskSegment
	 * @generated
	 */
	public Adapter createITaskSegmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.lang.Cloneable <em>Cloneable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.lang.Cloneable
	 * @generated
	 */
	public Adapter createCloneableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //TaskAdapterFactory
