package com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.DtPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskerPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.impl.TaskPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainFactory;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>. Built like the Dt, Task and Masker packages: the
 * four packages create their classifiers before any of them is initialized, since their features
 * refer to each other's classes.
 * <!-- end-user-doc -->
 * @generated
 */
public class TaskchainPackageImpl extends EPackageImpl implements TaskchainPackage {
	/**
	 * @generated
	 */
	private EClass taskChainInfoEClass = null;

	/**
	 * @generated
	 */
	private EClass runTaskActionInfoEClass = null;

	/**
	 * @generated
	 */
	private EClass chainEventInfoEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private TaskchainPackageImpl() {
		super("com/lanronia/change/dt/emf/model/shared/dt/taskchain", TaskchainFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static TaskchainPackage init() {
		if (isInited) return (TaskchainPackage)EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain");

		// Obtain or create and register package
		TaskchainPackageImpl theTaskchainPackage = (TaskchainPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain") instanceof TaskchainPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain") : new TaskchainPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		DtPackageImpl theDtPackage = (DtPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt") instanceof DtPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt") : DtPackage.eINSTANCE);
		TaskPackageImpl theTaskPackage = (TaskPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task") instanceof TaskPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task") : TaskPackage.eINSTANCE);
		MaskerPackageImpl theMaskerPackage = (MaskerPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker") instanceof MaskerPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker") : MaskerPackage.eINSTANCE);

		// Create package meta-data objects
		theTaskchainPackage.createPackageContents();
		theDtPackage.createPackageContents();
		theTaskPackage.createPackageContents();
		theMaskerPackage.createPackageContents();

		// Initialize created meta-data
		theTaskchainPackage.initializePackageContents();
		theDtPackage.initializePackageContents();
		theTaskPackage.initializePackageContents();
		theMaskerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTaskchainPackage.freeze();

		return theTaskchainPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getTaskChainInfo() {
		return taskChainInfoEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getTaskChainInfo_TaskChainName() {
		return (EAttribute)taskChainInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getTaskChainInfo_RunTaskActionInfos() {
		return (EReference)taskChainInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getTaskChainInfo_UiInfo() {
		return (EAttribute)taskChainInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getTaskChainInfo_TaskChainStatus() {
		return (EAttribute)taskChainInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getTaskChainInfo_Properties() {
		return (EReference)taskChainInfoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getRunTaskActionInfo() {
		return runTaskActionInfoEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getRunTaskActionInfo_TargetTaskId() {
		return (EAttribute)runTaskActionInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getRunTaskActionInfo_PreCondition() {
		return (EAttribute)runTaskActionInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getRunTaskActionInfo_ActionId() {
		return (EAttribute)runTaskActionInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getRunTaskActionInfo_EventInfos() {
		return (EReference)runTaskActionInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getChainEventInfo() {
		return chainEventInfoEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getChainEventInfo_ActionId() {
		return (EAttribute)chainEventInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getChainEventInfo_EventName() {
		return (EAttribute)chainEventInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getChainEventInfo_SourceTaskID() {
		return (EAttribute)chainEventInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getChainEventInfo_EventCondition() {
		return (EAttribute)chainEventInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getChainEventInfo_EventStatus() {
		return (EAttribute)chainEventInfoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public TaskchainFactory getTaskchainFactory() {
		return (TaskchainFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		taskChainInfoEClass = createEClass(TASK_CHAIN_INFO);
		createEAttribute(taskChainInfoEClass, TASK_CHAIN_INFO__TASK_CHAIN_NAME);
		createEReference(taskChainInfoEClass, TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS);
		createEAttribute(taskChainInfoEClass, TASK_CHAIN_INFO__UI_INFO);
		createEAttribute(taskChainInfoEClass, TASK_CHAIN_INFO__TASK_CHAIN_STATUS);
		createEReference(taskChainInfoEClass, TASK_CHAIN_INFO__PROPERTIES);

		runTaskActionInfoEClass = createEClass(RUN_TASK_ACTION_INFO);
		createEAttribute(runTaskActionInfoEClass, RUN_TASK_ACTION_INFO__TARGET_TASK_ID);
		createEAttribute(runTaskActionInfoEClass, RUN_TASK_ACTION_INFO__PRE_CONDITION);
		createEAttribute(runTaskActionInfoEClass, RUN_TASK_ACTION_INFO__ACTION_ID);
		createEReference(runTaskActionInfoEClass, RUN_TASK_ACTION_INFO__EVENT_INFOS);

		chainEventInfoEClass = createEClass(CHAIN_EVENT_INFO);
		createEAttribute(chainEventInfoEClass, CHAIN_EVENT_INFO__ACTION_ID);
		createEAttribute(chainEventInfoEClass, CHAIN_EVENT_INFO__EVENT_NAME);
		createEAttribute(chainEventInfoEClass, CHAIN_EVENT_INFO__SOURCE_TASK_ID);
		createEAttribute(chainEventInfoEClass, CHAIN_EVENT_INFO__EVENT_CONDITION);
		createEAttribute(chainEventInfoEClass, CHAIN_EVENT_INFO__EVENT_STATUS);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		DtPackage theDtPackage = (DtPackage)EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt");

		// Initialize classes and features; add operations and parameters
		initEClass(taskChainInfoEClass, TaskChainInfo.class, "TaskChainInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTaskChainInfo_TaskChainName(), ecorePackage.getEString(), "taskChainName", null, 0, 1, TaskChainInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskChainInfo_RunTaskActionInfos(), this.getRunTaskActionInfo(), null, "runTaskActionInfos", null, 0, -1, TaskChainInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskChainInfo_UiInfo(), ecorePackage.getEString(), "uiInfo", null, 0, 1, TaskChainInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskChainInfo_TaskChainStatus(), ecorePackage.getEString(), "taskChainStatus", null, 0, 1, TaskChainInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskChainInfo_Properties(), theDtPackage.getPropertiesObject(), null, "properties", null, 0, -1, TaskChainInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(taskChainInfoEClass, null, "toHelpString", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(runTaskActionInfoEClass, RunTaskActionInfo.class, "RunTaskActionInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRunTaskActionInfo_TargetTaskId(), ecorePackage.getEString(), "targetTaskId", null, 0, 1, RunTaskActionInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRunTaskActionInfo_PreCondition(), ecorePackage.getEString(), "preCondition", null, 0, 1, RunTaskActionInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRunTaskActionInfo_ActionId(), ecorePackage.getEString(), "actionId", null, 0, 1, RunTaskActionInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRunTaskActionInfo_EventInfos(), this.getChainEventInfo(), null, "eventInfos", null, 0, -1, RunTaskActionInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(runTaskActionInfoEClass, null, "toHelpString", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(chainEventInfoEClass, ChainEventInfo.class, "ChainEventInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getChainEventInfo_ActionId(), ecorePackage.getEString(), "actionId", null, 0, 1, ChainEventInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChainEventInfo_EventName(), ecorePackage.getEString(), "eventName", null, 0, 1, ChainEventInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChainEventInfo_SourceTaskID(), ecorePackage.getEString(), "sourceTaskID", null, 0, 1, ChainEventInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChainEventInfo_EventCondition(), ecorePackage.getEString(), "eventCondition", null, 0, 1, ChainEventInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChainEventInfo_EventStatus(), ecorePackage.getEBoolean(), "eventStatus", "true", 0, 1, ChainEventInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(chainEventInfoEClass, ecorePackage.getEBoolean(), "isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
	}

} //TaskchainPackageImpl
