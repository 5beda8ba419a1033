package com.lanronia.change.dt.emf.model.shared.dt.taskchain;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainFactory
 * @model kind="package"
 * @generated
 */
public interface TaskchainPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "taskchain";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "com/lanronia/change/dt/emf/model/shared/dt/taskchain";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "dt";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	TaskchainPackage eINSTANCE = TaskchainPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl <em>Task Chain Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl#getTaskChainInfo()
	 * @generated
	 */
	int TASK_CHAIN_INFO = 0;

	/**
	 * The feature id for the '<em><b>Task Chain Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TASK_CHAIN_INFO__TASK_CHAIN_NAME = 0;

	/**
	 * The feature id for the '<em><b>Run Task Action Infos</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS = 1;

	/**
	 * The feature id for the '<em><b>Ui Info</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TASK_CHAIN_INFO__UI_INFO = 2;

	/**
	 * The feature id for the '<em><b>Task Chain Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TASK_CHAIN_INFO__TASK_CHAIN_STATUS = 3;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TASK_CHAIN_INFO__PROPERTIES = 4;

	/**
	 * The number of structural features of the '<em>Task Chain Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TASK_CHAIN_INFO_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl <em>Run Task Action Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl#getRunTaskActionInfo()
	 * @generated
	 */
	int RUN_TASK_ACTION_INFO = 1;

	/**
	 * The feature id for the '<em><b>Target Task Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUN_TASK_ACTION_INFO__TARGET_TASK_ID = 0;

	/**
	 * The feature id for the '<em><b>Pre Condition</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUN_TASK_ACTION_INFO__PRE_CONDITION = 1;

	/**
	 * The feature id for the '<em><b>Action Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUN_TASK_ACTION_INFO__ACTION_ID = 2;

	/**
	 * The feature id for the '<em><b>Event Infos</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUN_TASK_ACTION_INFO__EVENT_INFOS = 3;

	/**
	 * The number of structural features of the '<em>Run Task Action Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUN_TASK_ACTION_INFO_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl <em>Chain Event Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl#getChainEventInfo()
	 * @generated
	 */
	int CHAIN_EVENT_INFO = 2;

	/**
	 * The feature id for the '<em><b>Action Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHAIN_EVENT_INFO__ACTION_ID = 0;

	/**
	 * The feature id for the '<em><b>Event Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHAIN_EVENT_INFO__EVENT_NAME = 1;

	/**
	 * The feature id for the '<em><b>Source Task ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHAIN_EVENT_INFO__SOURCE_TASK_ID = 2;

	/**
	 * The feature id for the '<em><b>Event Condition</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHAIN_EVENT_INFO__EVENT_CONDITION = 3;

	/**
	 * The feature id for the '<em><b>Event Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHAIN_EVENT_INFO__EVENT_STATUS = 4;

	/**
	 * The number of structural features of the '<em>Chain Event Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHAIN_EVENT_INFO_FEATURE_COUNT = 5;


	/**
	 * Returns the meta object for class '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo <em>Task Chain Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Task Chain Info</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo
	 * @generated
	 */
	EClass getTaskChainInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getTaskChainName <em>Task Chain Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Task Chain Name</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getTaskChainName()
	 * @see #getTaskChainInfo()
	 * @generated
	 */
	EAttribute getTaskChainInfo_TaskChainName();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getRunTaskActionInfos <em>Run Task Action Infos</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Run Task Action Infos</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getRunTaskActionInfos()
	 * @see #getTaskChainInfo()
	 * @generated
	 */
	EReference getTaskChainInfo_RunTaskActionInfos();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getUiInfo <em>Ui Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ui Info</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getUiInfo()
	 * @see #getTaskChainInfo()
	 * @generated
	 */
	EAttribute getTaskChainInfo_UiInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getTaskChainStatus <em>Task Chain Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Task Chain Status</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getTaskChainStatus()
	 * @see #getTaskChainInfo()
	 * @generated
	 */
	EAttribute getTaskChainInfo_TaskChainStatus();

	/**
	 * Returns the meta object for the map '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getProperties <em>Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Properties</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo#getProperties()
	 * @see #getTaskChainInfo()
	 * @generated
	 */
	EReference getTaskChainInfo_Properties();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo <em>Run Task Action Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Run Task Action Info</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo
	 * @generated
	 */
	EClass getRunTaskActionInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getTargetTaskId <em>Target Task Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Target Task Id</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getTargetTaskId()
	 * @see #getRunTaskActionInfo()
	 * @generated
	 */
	EAttribute getRunTaskActionInfo_TargetTaskId();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getPreCondition <em>Pre Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pre Condition</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getPreCondition()
	 * @see #getRunTaskActionInfo()
	 * @generated
	 */
	EAttribute getRunTaskActionInfo_PreCondition();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getActionId <em>Action Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Action Id</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getActionId()
	 * @see #getRunTaskActionInfo()
	 * @generated
	 */
	EAttribute getRunTaskActionInfo_ActionId();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getEventInfos <em>Event Infos</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Event Infos</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo#getEventInfos()
	 * @see #getRunTaskActionInfo()
	 * @generated
	 */
	EReference getRunTaskActionInfo_EventInfos();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo <em>Chain Event Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Chain Event Info</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo
	 * @generated
	 */
	EClass getChainEventInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getActionId <em>Action Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Action Id</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getActionId()
	 * @see #getChainEventInfo()
	 * @generated
	 */
	EAttribute getChainEventInfo_ActionId();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getEventName <em>Event Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event Name</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getEventName()
	 * @see #getChainEventInfo()
	 * @generated
	 */
	EAttribute getChainEventInfo_EventName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getSourceTaskID <em>Source Task ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Source Task ID</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getSourceTaskID()
	 * @see #getChainEventInfo()
	 * @generated
	 */
	EAttribute getChainEventInfo_SourceTaskID();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getEventCondition <em>Event Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event Condition</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#getEventCondition()
	 * @see #getChainEventInfo()
	 * @generated
	 */
	EAttribute getChainEventInfo_EventCondition();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#isEventStatus <em>Event Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event Status</em>'.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo#isEventStatus()
	 * @see #getChainEventInfo()
	 * @generated
	 */
	EAttribute getChainEventInfo_EventStatus();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	TaskchainFactory getTaskchainFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl <em>Task Chain Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl
		 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl#getTaskChainInfo()
		 * @generated
		 */
		EClass TASK_CHAIN_INFO = eINSTANCE.getTaskChainInfo();

		/**
		 * The meta object literal for the '<em><b>Task Chain Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TASK_CHAIN_INFO__TASK_CHAIN_NAME = eINSTANCE.getTaskChainInfo_TaskChainName();

		/**
		 * The meta object literal for the '<em><b>Run Task Action Infos</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS = eINSTANCE.getTaskChainInfo_RunTaskActionInfos();

		/**
		 * The meta object literal for the '<em><b>Ui Info</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TASK_CHAIN_INFO__UI_INFO = eINSTANCE.getTaskChainInfo_UiInfo();

		/**
		 * The meta object literal for the '<em><b>Task Chain Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TASK_CHAIN_INFO__TASK_CHAIN_STATUS = eINSTANCE.getTaskChainInfo_TaskChainStatus();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TASK_CHAIN_INFO__PROPERTIES = eINSTANCE.getTaskChainInfo_Properties();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl <em>Run Task Action Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl
		 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl#getRunTaskActionInfo()
		 * @generated
		 */
		EClass RUN_TASK_ACTION_INFO = eINSTANCE.getRunTaskActionInfo();

		/**
		 * The meta object literal for the '<em><b>Target Task Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUN_TASK_ACTION_INFO__TARGET_TASK_ID = eINSTANCE.getRunTaskActionInfo_TargetTaskId();

		/**
		 * The meta object literal for the '<em><b>Pre Condition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUN_TASK_ACTION_INFO__PRE_CONDITION = eINSTANCE.getRunTaskActionInfo_PreCondition();

		/**
		 * The meta object literal for the '<em><b>Action Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUN_TASK_ACTION_INFO__ACTION_ID = eINSTANCE.getRunTaskActionInfo_ActionId();

		/**
		 * The meta object literal for the '<em><b>Event Infos</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference RUN_TASK_ACTION_INFO__EVENT_INFOS = eINSTANCE.getRunTaskActionInfo_EventInfos();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl <em>Chain Event Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl
		 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl#getChainEventInfo()
		 * @generated
		 */
		EClass CHAIN_EVENT_INFO = eINSTANCE.getChainEventInfo();

		/**
		 * The meta object literal for the '<em><b>Action Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHAIN_EVENT_INFO__ACTION_ID = eINSTANCE.getChainEventInfo_ActionId();

		/**
		 * The meta object literal for the '<em><b>Event Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHAIN_EVENT_INFO__EVENT_NAME = eINSTANCE.getChainEventInfo_EventName();

		/**
		 * The meta object literal for the '<em><b>Source Task ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHAIN_EVENT_INFO__SOURCE_TASK_ID = eINSTANCE.getChainEventInfo_SourceTaskID();

		/**
		 * The meta object literal for the '<em><b>Event Condition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHAIN_EVENT_INFO__EVENT_CONDITION = eINSTANCE.getChainEventInfo_EventCondition();

		/**
		 * The meta object literal for the '<em><b>Event Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHAIN_EVENT_INFO__EVENT_STATUS = eINSTANCE.getChainEventInfo_EventStatus();

	}

} //TaskchainPackage
