package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumColumnMap;
import com.lanronia.change.dt.emf.model.shared.dt.EnumDTTaskCapability;
import com.lanronia.change.dt.emf.model.shared.dt.EnumMessage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTaskSegmentData;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformer;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformerCommon;
import com.lanronia.change.dt.emf.model.shared.dt.EnumXML;
import com.lanronia.change.dt.emf.model.shared.dt.Message;
import com.lanronia.change.dt.emf.model.shared.dt.impl.PropertiesObjectImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * @generated
 */
public class TaskDefinitionImpl extends EObjectImpl implements TaskDefinition {
	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getTaskName()
	 * @ordered
	 */
	protected static final String TASK_NAME_EDEFAULT = null;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getTaskName()
	 * @ordered
	 */
	protected String taskName = TASK_NAME_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #isTaskSegment() <em>Task Segment</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #isTaskSegment()
	 * @ordered
	 */
	protected static final boolean TASK_SEGMENT_EDEFAULT = false;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #isTaskSegment() <em>Task Segment</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #isTaskSegment()
	 * @ordered
	 */
	protected boolean taskSegment = TASK_SEGMENT_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #getDescription() <em>Description</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getDescription()
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #getDescription() <em>Description</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getDescription()
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #getUserId() <em>User Id</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getUserId()
	 * @ordered
	 */
	protected static final String USER_ID_EDEFAULT = null;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #getUserId() <em>User Id</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getUserId()
	 * @ordered
	 */
	protected String userId = USER_ID_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation <p> The cached value of
	 *            the '{@link #getLogicalDatasourceList() <em>Logical Datasource List</em>}'
	 *            containment reference list. </p>
	 * @see #getLogicalDatasourceList()
	 * @ordered
	 */
	protected EList<LogicalDatasource> logicalDatasourceList;

	/**
	 * @generated This field/method will be replaced during code generation <p> The cached value of
	 *            the '{@link #getComponentInfoList() <em>Component Info List</em>}' containment
	 *            reference list. </p>
	 * @see #getComponentInfoList()
	 * @ordered
	 */
	protected EList<ComponentInfo> componentInfoList;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #isUndoInProgress() <em>Undo In Progress</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #isUndoInProgress()
	 * @ordered
	 */
	protected static final boolean UNDO_IN_PROGRESS_EDEFAULT = false;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #isUndoInProgress() <em>Undo In Progress</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #isUndoInProgress()
	 * @ordered
	 */
	protected boolean undoInProgress = UNDO_IN_PROGRESS_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #isEnableUndoRedo() <em>Enable Undo Redo</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #isEnableUndoRedo()
	 * @ordered
	 */
	protected static final boolean ENABLE_UNDO_REDO_EDEFAULT = false;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #isEnableUndoRedo() <em>Enable Undo Redo</em>}'
	 *            attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #isEnableUndoRedo()
	 * @ordered
	 */
	protected boolean enableUndoRedo = ENABLE_UNDO_REDO_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation <p> The cached value of
	 *            the '{@link #getAttachmentInfoList() <em>Attachment Info List</em>}' map. </p>
	 * @see #getAttachmentInfoList()
	 * @ordered
	 */
	protected EMap<String, DTTaskAttachmentInfo> attachmentInfoList;

	/**
	 * @generated This field/method will be replaced during code generation <p> The cached value of
	 *            the '{@link #getProperties() <em>Properties</em>}' map. </p>
	 * @see #getProperties()
	 * @ordered
	 */
	protected EMap<String, String> properties;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #getUndoStack() <em>Undo Stack</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getUndoStack()
	 * @ordered
	 */
	protected static final Object UNDO_STACK_EDEFAULT = null;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #getUndoStack() <em>Undo Stack</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getUndoStack()
	 * @ordered
	 */
	protected Object undoStack = UNDO_STACK_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The default value of the '{@link #getRedoStack() <em>Redo Stack</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getRedoStack()
	 * @ordered
	 */
	protected static final Object REDO_STACK_EDEFAULT = null;

	/**
	 * @generated This field/method will be replaced during code generation
	 *            <p>
	 *            The cached value of the '{@link #getRedoStack() <em>Redo Stack</em>}' attribute.
	 *            </p>
	 *            <!-- end-user-doc -->
	 * @see #getRedoStack()
	 * @ordered
	 */
	protected Object redoStack = REDO_STACK_EDEFAULT;

	/**
	 * @generated This field/method will be replaced during code generation <p> The cached value of
	 *            the '{@link #getCurrentUndoTag() <em>Current Undo Tag</em>}' reference. </p>
	 * @see #getCurrentUndoTag()
	 * @ordered
	 */
	protected UndoRedoTag currentUndoTag;

	private static int tsdIndex = 1;

	/**
	 * add const
	 * 
	 * @generated NOT
	 */
	public final static int ADD = 0;

	/**
	 * delete const
	 * 
	 * @generated NOT
	 */
	public final static int DELETE = 1;

	/**
	 * replace const
	 * 
	 * @generated NOT
	 */
	public final static int REPLACE = 2;

	/**
	 * 
	 * 
	 * @generated NOT
	 */
	protected TaskDefinitionImpl() {
		super();
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.TASK_DEFINITION;
	}

	/**
	 * @generated NOT
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * @generated NOT
	 */
	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__TASK_NAME,
					oldTaskName,
					taskName));
	}

	/**
	 * @generated NOT
	 */
	public boolean isTaskSegment() {
		return taskSegment;
	}

	/**
	 * @generated NOT
	 */
	public void setTaskSegment(boolean newTaskSegment) {
		boolean oldTaskSegment = taskSegment;
		taskSegment = newTaskSegment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__TASK_SEGMENT,
					oldTaskSegment,
					taskSegment));
	}

	/**
	 * @generated NOT
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @generated NOT
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__DESCRIPTION,
					oldDescription,
					description));
	}

	/**
	 * @generated NOT
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @generated NOT
	 */
	public void setUserId(String newUserId) {
		String oldUserId = userId;
		userId = newUserId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__USER_ID,
					oldUserId,
					userId));
	}

	/**
	 * @generated NOT
	 */
	public EMap<String, String> getProperties() {
		if (properties == null) {
			properties = new EcoreEMap<String, String>(
					DtPackage.Literals.PROPERTIES_OBJECT,
					PropertiesObjectImpl.class,
					this,
					TaskPackage.TASK_DEFINITION__PROPERTIES);
		}
		return properties;
	}

	/**
	 * @generated NOT
	 */
	public EList<LogicalDatasource> getLogicalDatasourceList() {
		if (logicalDatasourceList == null) {
			logicalDatasourceList = new EObjectContainmentEList<LogicalDatasource>(
					LogicalDatasource.class,
					this,
					TaskPackage.TASK_DEFINITION__LOGICAL_DATASOURCE_LIST);
		}
		return logicalDatasourceList;
	}

	/**
	 * @generated NOT
	 */
	public EList<ComponentInfo> getComponentInfoList() {
		if (componentInfoList == null) {
			componentInfoList = new EObjectContainmentEList<ComponentInfo>(
					ComponentInfo.class,
					this,
					TaskPackage.TASK_DEFINITION__COMPONENT_INFO_LIST);
		}
		return componentInfoList;
	}

	/**
	 * @generated NOT
	 */
	public EMap<String, DTTaskAttachmentInfo> getAttachmentInfoList() {
		if (attachmentInfoList == null) {
			attachmentInfoList = new EcoreEMap<String, DTTaskAttachmentInfo>(
					TaskPackage.Literals.NAME_TO_ATTACHMENT_MAP_ENTRY,
					NameToAttachmentMapEntryImpl.class,
					this,
					TaskPackage.TASK_DEFINITION__ATTACHMENT_INFO_LIST);
		}
		return attachmentInfoList;
	}

	/**
	 * @generated NOT
	 */
	public boolean isUndoInProgress() {
		return undoInProgress;
	}

	/**
	 * @generated NOT
	 */
	public void setUndoInProgress(boolean newUndoInProgress) {
		boolean oldUndoInProgress = undoInProgress;
		undoInProgress = newUndoInProgress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__UNDO_IN_PROGRESS,
					oldUndoInProgress,
					undoInProgress));
	}

	/**
	 * @generated NOT
	 */
	public boolean isEnableUndoRedo() {
		return enableUndoRedo;
	}

	/**
	 * @generated NOT
	 */
	public void setEnableUndoRedo(boolean newEnableUndoRedo) {
		boolean oldEnableUndoRedo = enableUndoRedo;
		enableUndoRedo = newEnableUndoRedo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__ENABLE_UNDO_REDO,
					oldEnableUndoRedo,
					enableUndoRedo));
	}

	/**
	 * @generated NOT
	 */
	public Object getUndoStack() {
		return undoStack;
	}

	/**
	 * @generated NOT
	 */
	public void setUndoStack(Object newUndoStack) {
		Object oldUndoStack = undoStack;
		undoStack = newUndoStack;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__UNDO_STACK,
					oldUndoStack,
					undoStack));
	}

	/**
	 * @generated NOT
	 */
	public Object getRedoStack() {
		return redoStack;
	}

	/**
	 * @generated NOT
	 */
	public void setRedoStack(Object newRedoStack) {
		Object oldRedoStack = redoStack;
		redoStack = newRedoStack;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__REDO_STACK,
					oldRedoStack,
					redoStack));
	}

	/**
	 * @generated NOT
	 */
	public UndoRedoTag getCurrentUndoTag() {
		if (currentUndoTag != null && currentUndoTag.eIsProxy()) {
			InternalEObject oldCurrentUndoTag = (InternalEObject) currentUndoTag;
			currentUndoTag = (UndoRedoTag) eResolveProxy(oldCurrentUndoTag);
			if (currentUndoTag != oldCurrentUndoTag) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							TaskPackage.TASK_DEFINITION__CURRENT_UNDO_TAG,
							oldCurrentUndoTag,
							currentUndoTag));
			}
		}
		return currentUndoTag;
	}

	/**
	 * @generated NOT
	 */
	public UndoRedoTag basicGetCurrentUndoTag() {
		return currentUndoTag;
	}

	/**
	 * @generated NOT
	 */
	public void setCurrentUndoTag(UndoRedoTag newCurrentUndoTag) {
		UndoRedoTag oldCurrentUndoTag = currentUndoTag;
		currentUndoTag = newCurrentUndoTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					TaskPackage.TASK_DEFINITION__CURRENT_UNDO_TAG,
					oldCurrentUndoTag,
					currentUndoTag));
	}

	/**
	 * get Previous Components that connects to this component
	 * 
	 * @param name
	 * 
	 * @return comp List
	 * @generated NOT
	 */
	public EList<ComponentInfo> getPreviousComps(String name) {
		EList<ComponentInfo> complist = new BasicEList<ComponentInfo>();

		for (Iterator<ComponentInfo> iter = getComponentInfoList().iterator(); iter.hasNext();) {
			ComponentInfo comp = iter.next();

			EList<LinkInfo> links = comp.getLinkList();
			for (int i = 0; i < links.size(); i++) {
				if (links.get(i) != null) {
					String compId = links.get(i).getComponentId();
					if (compId != null && compId.equals(name)) {
						complist.add(comp);
					}
				}
			}
		}
		return complist;
	}

	/**
	 * get next components connecting from key tag
	 * 
	 * @param keyTag
	 * 
	 * @return comp list
	 * @generated NOT
	 */
	public EList<ComponentInfo> getNextComps(String keyTag) {
		EList<ComponentInfo> complist = new BasicEList<ComponentInfo>();

		ComponentInfo comp = getComponentInfoByKeyTag(keyTag);
		if (comp != null) {
			EList<LinkInfo> links = comp.getLinkList();
			for (int i = 0; i < links.size(); i++) {
				if (links.get(i).getComponentId() != null) {
					complist.add(getComponentInfo(links.get(i).getComponentId()));
				}
			}
			return complist;
		} else {
			// key tag not in list
			return complist;
		}
	}

	/**
	 * 
	 * @return list of component name
	 * @generated NOT
	 */
	public EList<String> getComponentNames() {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		EList<String> set = new BasicEList<String>();
		while (iter.hasNext()) {
			ComponentInfo compInfo = iter.next();
			set.add(compInfo.getCompData().getComponentName());
		}
		return set;
	}

	/**
	 * 
	 * @param componentType
	 * @return list of compname
	 * @generated NOT
	 */
	public EList<String> getComponentNames(String componentType) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		EList<String> set = new BasicEList<String>();
		while (iter.hasNext()) {
			ComponentInfo compInfo = iter.next();
			if (componentType.equalsIgnoreCase(compInfo.getCompData().getComponentType()))
				set.add(compInfo.getCompData().getComponentName());
		}
		return set;
	}

	/**
	 * 
	 * @return the attachments contained with the task;
	 * @generated NOT
	 */
	public EList<DTTaskAttachmentInfo> getAttachmentInfos() {
		EList<DTTaskAttachmentInfo> infos = new BasicEList<DTTaskAttachmentInfo>();
		infos.addAll(getAttachmentInfoList().values());
		return infos;
	}

	/**
	 * 
	 * @param componentName
	 * @return comp info with name
	 * @generated NOT
	 */
	public ComponentInfo getComponentInfo(String componentName) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		while (iter.hasNext()) {
			ComponentInfo compInfo = iter.next();
			if (compInfo.getCompData().getComponentName().equalsIgnoreCase(componentName))
				return compInfo;
		}
		return null;
	}

	/**
	 * 
	 * @param componentName
	 * @return get component prop call
	 * @generated NOT
	 */
	public EMap<String, String> getComponentProperties(String componentName) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		while (iter.hasNext()) {
			ComponentInfo compInfo = iter.next();
			if (compInfo.getCompData().getComponentName().equals(componentName))
				return compInfo.getCompData().getProperties();
		}
		return null;
	}

	/**
	 * 
	 * @param componentName
	 * @return type of component
	 * @generated NOT
	 */
	public String getComponentType(String componentName) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		while (iter.hasNext()) {
			ComponentInfo compInfo = iter.next();
			if (compInfo.getCompData().getComponentName().equals(componentName))
				return compInfo.getCompData().getComponentType();
		}
		return null;
	}

	/**
	 * 
	 * @param dsTag
	 * @return the logical datasource
	 * @generated NOT
	 */
	public LogicalDatasource getLogicalDatasourceByKeyTag(String dsTag) {
		Iterator<LogicalDatasource> iter = getLogicalDatasourceList().iterator();
		while (iter.hasNext()) {
			LogicalDatasource lds = iter.next();
			if (lds.getKeyTag().equalsIgnoreCase(dsTag)) {
				return (LogicalDatasource) lds.clone();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param dsTag
	 * @return logicaldatasoruce
	 * @generated NOT
	 */
	public LogicalDatasource getLogicalDatasourceByDSKeyTag(String dsTag) {
		Iterator<LogicalDatasource> iter = getLogicalDatasourceList().iterator();
		while (iter.hasNext()) {
			LogicalDatasource lds = iter.next();
			if (lds.getDatasourceKeyTag().equalsIgnoreCase(dsTag)) {
				return (LogicalDatasource) lds.clone();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param name
	 * @return all the inlinks pointing to this component
	 * @generated NOT
	 */
	public EList<LinkInfo> getInLinks(String name) {

		EList<ComponentInfo> prevComps = getPreviousComps(name);

		if (prevComps != null && prevComps.size() > 0) {
			EList<LinkInfo> inLinks = new BasicEList<LinkInfo>(prevComps.size());
			for (int i = 0; i < prevComps.size(); i++) {
				EList<LinkInfo> links = prevComps.get(i).getLinkList();

				for (int j = 0; j < links.size(); j++) {
					if (links.get(j).getComponentId() != null && links.get(j).getComponentId().equals(name)) {
						inLinks.add(links.get(j));
						break;
					}
				}
			}
			return inLinks;
		}
		return null;
	}

	/**
	 * 
	 * @param name
	 * @return all the outlinks for this component
	 * @generated NOT
	 */
	public EList<LinkInfo> getOutLinks(String name) {
		ComponentInfo compInfo = getComponentInfo(name);
		return compInfo.getLinkList();
	}

	/**
	 * 
	 * @param ds -all the datasources in the new task segment ts
	 * @param comps -all the component in the selection for task segment ts
	 * @param createTSDs
	 * @return the created task segment
	 * @generated NOT
	 */
	public TaskDefinition getAsTaskSegment(EList<String> ds, EList<String> comps, boolean createTSDs) {
		TaskDefinition ts = TaskFactory.eINSTANCE.createTaskDefinition();

		if (createTSDs) {
			ts.setTaskSegment(true);
		}
		if (comps != null) {
			for (int i = 0; i < comps.size(); i++) {

				ComponentInfo compInfo = getComponentInfo(comps.get((i)));

				ts.addComponentInfo((ComponentInfo)compInfo.clone());

				EMap<String, String> props = compInfo.getCompData().getProperties();
				if (props != null) {
					String jsClass = props.get(EnumColumnMap.JSCLASSNAME.getLiteral());
					if (jsClass != null) {
						DTTaskAttachmentInfo attInfo = getAttachmentInfo(jsClass);
						if (attInfo != null) {
							ts.addAttachmentInfo(attInfo);
						}
					}
				}

			}
		}

		if (ds != null) {
			for (int i = 0; i < ds.size(); i++) {
				ts.addLogicalDatasource((LogicalDatasource) getLogicalDatasourceByDSKeyTag(ds.get(i)).clone());
			}
		}

		// collect the links of all components
		EList<LinkInfo> linksList = new BasicEList<LinkInfo>();
		EList<ComponentInfo> allcomps = this.getComponentInfoList();
		if (allcomps != null) {
			for (int i = 0; i < allcomps.size(); i++) {
				EList<LinkInfo> links = allcomps.get(i).getLinkList();

				for (int j = 0; j < links.size(); j++) {
					linksList.add(links.get(j));
				}
			}
		}

		if (createTSDs) {
			for (int i = 0; i < linksList.size();) {
				LinkInfo link = linksList.get(i);

				boolean headInTS = false;
				boolean tailInTS = false;
				for (int j = 0; j < comps.size(); j++) {
					if (comps.get(j).equals(link.getFromComponent())) {
						headInTS = true;
					}

					if (comps.get(j).equals(link.getComponentId())) {
						tailInTS = true;
					}
				}

				if ((headInTS && !tailInTS) || (!headInTS && tailInTS)) {
					ComponentInfo tsd = TaskFactory.eINSTANCE.createComponentInfo();
					tsd.createWithInfo(EnumTransformer.TASKSEGMENTDATA.getLiteral());

					String tsdName = "TSD_" + tsdIndex;
					tsd.getCompData().setComponentName(tsdName);
					tsd.getCompData().setParent(ts);

					tsd.addProperty(EnumTaskSegmentData.TSD_INDEX.getLiteral(), tsdIndex + "");
					tsdIndex++;
					String oldCompId = null;
					if (headInTS) {
						oldCompId = link.getComponentId();
						LinkInfo ln = ts.getComponentInfo(link.getFromComponent()).getLink(link.getComponentId());
						ln.setComponentId(tsdName);
						tsd.addProperty(EnumTaskSegmentData.TSD_TYPE.getLiteral(), "OUTPUT");
					}
					if (tailInTS) {
						oldCompId = link.getFromComponent();
						LinkInfo ln = (LinkInfo) link.clone();
						ln.setFromComponent(tsdName);
						tsd.addLinkInfo(ln, true, true, oldCompId, true);
						tsd.addProperty(EnumTaskSegmentData.TSD_TYPE.getLiteral(), "INPUT");
					}

					if (oldCompId != null) {
						// copy position from the original component
						ComponentInfo oldCompInfo = getComponentInfo(oldCompId);
						if (oldCompInfo != null) {
							EMap<String, String> props = oldCompInfo.getCompData().getProperties();
							if (props != null) {
								String x = props.get(EnumTransformerCommon.LOCATION_X.getLiteral());
								if (x != null) {
									tsd.addProperty(EnumTransformerCommon.LOCATION_X.getLiteral(), x);
								}
								String y = props.get(EnumTransformerCommon.LOCATION_Y.getLiteral());
								if (y != null) {
									tsd.addProperty(EnumTransformerCommon.LOCATION_Y.getLiteral(), y);
								}
							}

						}
					}
					ts.addComponentInfo(tsd);
				}
				i++;
			}
		}
		return ts;
	}

	/**
	 * 
	 * @param mode
	 * @generated NOT
	 */
	public void setDeployMode(String mode) {

		if (mode == null) {
			getProperties().remove(EnumDTTaskCapability.DEPLOY_MODE.getLiteral());
		} else {
			getProperties().put(EnumDTTaskCapability.DEPLOY_MODE.getLiteral(), mode);
		}
	}

	/**
	 * 
	 * @param name
	 * @param value
	 * @generated NOT
	 */
	public void addTaskProperty(String name, String value) {
		getProperties().put(name, value);
	}

	/**
	 * returns a list of DTMessage 'filtered' by the DT Message type, unless 'filtered' is -1, in
	 * which case all DT Messages are returned.
	 * 
	 * @param filter
	 * @return validate task
	 * @generated NOT
	 */
	public EList<Message> validateTask(int filter) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		ComponentInfo comp = null;
		EList<Message> allmsg = new BasicEList<Message>();
		Object parms[] = { this.getTaskName(), this.getTaskName() };
		Message newMsg = DtFactory.eINSTANCE.createMessage();
		newMsg.messageConstructor(EnumMessage.INFO.getValue(),SharedUIMessages.bind( SharedUIMessages.message_validate_task, parms));
		if (filter == -1 || newMsg.getType() == filter) {
			allmsg.add(newMsg);
		}

		for (int i = 0; i < this.componentInfoList.size(); i++) {
			ComponentInfo info = this.componentInfoList.get(i);
			EList<ComponentInfo> nextComps = this.getNextComps(info.getKeyTag());
			EList<ComponentInfo> prevComps = this.getPreviousComps(info.getCompData().getComponentName());
			if ((nextComps == null || nextComps.size() == 0) && (prevComps == null || prevComps.size() == 0)) {
				Object parms1[] = { info.getCompData().getComponentType(), info.getCompData().getComponentName() };
				if (prevComps != null && prevComps.size() != 0) {					
					Message newMsg1 = DtFactory.eINSTANCE.createMessage();
					newMsg1.messageConstructor(EnumMessage.ERROR.getValue(),SharedUIMessages.bind(SharedUIMessages.message_validate_nooutlinks, parms1));
					if (filter == -1 || newMsg1.getType() == filter) {
						allmsg.add(newMsg1);
					}
					
				} else {
					Message newMsg1 = DtFactory.eINSTANCE.createMessage();
					newMsg1.messageConstructor(EnumMessage.ERROR.getValue(),SharedUIMessages.bind(SharedUIMessages.message_validate_noinlinks, parms1));
					if (filter == -1 || newMsg1.getType() == filter) {
						allmsg.add(newMsg1);
					}
				}
			}
		}

		// check other components
		while (iter.hasNext()) {
			comp = iter.next();
			EList<Message> msg = comp.validate(true);
			if (msg.size() > 0) {
				for (int i = 0; i < msg.size(); i++) {
					if (filter == -1 || msg.get(i).getType() == filter) {
						allmsg.add(msg.get(i));
					}
				}
			}
		}
		return allmsg;
	}

	/**
	 * 
	 * @param dsTag
	 * @return deleted logicaldatasource
	 * @generated NOT
	 */
	public LogicalDatasource deleteLogicalDatasource(String dsTag) {
		Iterator<LogicalDatasource> iter = getLogicalDatasourceList().iterator();
		while (iter.hasNext()) {
			LogicalDatasource lds = iter.next();
			if (lds.getDatasourceKeyTag().equalsIgnoreCase(dsTag)) {
				getLogicalDatasourceList().remove(lds);
				saveForUndoRedo(lds, DELETE);
				return (LogicalDatasource) lds.clone();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param attInfo
	 * @generated NOT
	 * @generated NOT
	 */
	public void addAttachmentInfo(DTTaskAttachmentInfo attInfo) {
		getAttachmentInfoList().put(attInfo.getAttachmentName().toLowerCase(), attInfo);
	}

	/**
	 * 
	 * @param state got all components of this state
	 * @return List of components for this state
	 * @generated NOT
	 */
	public EList<ComponentInfo> getComponentsOfState(String state) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		ComponentInfo comp = null;
		EList<ComponentInfo> comps = new BasicEList<ComponentInfo>();

		while (iter.hasNext()) {
			comp = iter.next();
			if (comp != null && comp.getState() != null && comp.getState().equalsIgnoreCase(state)) {
				comps.add(comp);
			}
		}
		return comps;
	}

	/**
	 * 
	 * @param cInfo remove component by name
	 * @return return removed component
	 * @generated NOT
	 */
	public ComponentInfo removeComponentInfo(ComponentInfo cInfo) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		ComponentInfo comp = null;
		boolean remove = false;

		while (iter.hasNext()) {
			comp = iter.next();
			if (comp.getCompData().getComponentName().equals((cInfo.getCompData().getComponentName()))) {
				remove = true;
				break;
			}
		}
		if (remove) {
			saveForUndoRedo(comp, DELETE);
			componentInfoList.remove(comp);

			cleanupAttachments(comp);
			return comp;
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @param name
	 * @param content
	 * @generated NOT
	 * @generated NOT
	 */
	public boolean updateAttachment(String name, String content) {
		boolean add = false;
		DTTaskAttachmentInfo attach = getAttachmentInfoList().get(name.toLowerCase());
		getAttachmentInfoList().remove(name.toLowerCase());

		// a null content leaves the attachment removed
		if (attach != null && content != null) {
			attach.setContent(content);
			add = true;
			getAttachmentInfoList().put(name.toLowerCase(), attach);
		}

		return (add);
	}

	/**
	 * 
	 * @param keyTag
	 * @generated NOT
	 * @return the key tag
	 */
	public ComponentInfo getComponentInfoByKeyTag(String keyTag) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		while (iter.hasNext()) {
			ComponentInfo compInfo = iter.next();

			if (compInfo.getKeyTag().equalsIgnoreCase(keyTag))
				return compInfo;
		}
		return null;
	}

	/**
	 * 
	 * @param cInfo remove by name
	 * @return remove info
	 * @generated NOT
	 * @generated NOT
	 */
	public ComponentInfo replaceComponentInfo(ComponentInfo cInfo) {
		Iterator<ComponentInfo> iter = getComponentInfoList().iterator();
		ComponentInfo comp = null;
		boolean replace = false;

		while (iter.hasNext()) {
			comp = iter.next();
			if (comp.getKeyTag().equals((cInfo.getKeyTag()))) {
				replace = true;
				break;
			}
		}
		if (replace) {
			saveForUndoRedo(comp, REPLACE);

			getComponentInfoList().remove(comp);
			getComponentInfoList().add(cInfo);
			return comp;
		} else {
			return null;
		}
	}

	/**
	 * add logicaldatasource
	 * 
	 * @generated NOT
	 * @generated NOT
	 */
	public void addLogicalDatasource(LogicalDatasource ds) {
		getLogicalDatasourceList().add(ds);
		// add undo tag only if enabled
		saveForUndoRedo(ds, ADD);
	}

	/**
	 * @generated NOT
	 */
	public void addComponentInfo(ComponentInfo cInfo) {
		getComponentInfoList().add(cInfo);
		cInfo.updateTDFAttachment();
		saveForUndoRedo(cInfo, ADD);
	}

	/**
	 * @generated NOT
	 */
	private void saveForUndoRedo(Object comp, int type) {
		if (!enableUndoRedo)
			return;
		if (comp == null)
			return;
		if (undoInProgress)
			return;
		if (currentUndoTag != null) {
			if (currentUndoTag.getScope() == null) { // use first component as scope
				if (comp instanceof ComponentInfo) {
					currentUndoTag.setScope(((ComponentInfo) comp).getCompData().getComponentName());
				}
				if (comp instanceof LogicalDatasource) {
					currentUndoTag.setScope(((LogicalDatasource) comp).getDatasourceName());
				}
			}
			currentUndoTag.setComponent(comp, type);
		}
	}

	/**
	 * 
	 * @generated NOT
	 * @generated NOT
	 * @generated NOT
	 */
	public UndoRedoTag initUndoTag(String scope, String op) {
		if (!enableUndoRedo)
			return null;
		currentUndoTag = TaskFactory.eINSTANCE.createUndoRedoTag();
		currentUndoTag.setScope(scope);
		currentUndoTag.setOperation(op);
		return currentUndoTag;
	}

	/**
	 * 
	 * @generated NOT
	 * @generated NOT
	 */
	public void pushUndoStack() {
		if (!enableUndoRedo)
			return;
		currentUndoTag = null;
	}

	/**
	 * 
	 * @generated NOT
	 * @generated NOT
	 */
	public void undoAction() {
	}

	/**
	 * 
	 * @generated NOT
	 */
	public void redoAction() {
	}

	/**
	 * 
	 * @param undo - a list of components to add, remove, rename. rename is remove old and add new.
	 * @generated NOT
	 */
	private void doAction(UndoRedoTag undo) {
		if (!enableUndoRedo)
			return;
		undoInProgress = true;
		// first pass remove
		for (int i = 0; i < undo.getComponents(ADD).size(); i++) {
			removeComponentInfo(undo.getComponents(ADD).get(i));
		}
		// second pass add
		for (int i = 0; i < undo.getComponents(DELETE).size(); i++) {
			addComponentInfo(undo.getComponents(DELETE).get(i));
		}
		// third pass replace
		for (int i = 0; i < undo.getComponents(REPLACE).size(); i++) {
			replaceComponentInfo(undo.getComponents(REPLACE).get(i));
		}
		// first pass remove
		for (int i = 0; i < undo.getDatasource(ADD).size(); i++) {
			deleteLogicalDatasource(undo.getDatasource(ADD).get(i).getDatasourceKeyTag());
		}
		// second pass add
		for (int i = 0; i < undo.getDatasource(DELETE).size(); i++) {
			addLogicalDatasource(undo.getDatasource(DELETE).get(i));
		}
		undoInProgress = false;
	}

	/**
	 * 
	 * @param name
	 * @return get attachment
	 * @generated NOT
	 * @generated NOT
	 */
	public String getAttachment(String name) {
		return getAttachment(name, null);
	}

	/**
	 * 
	 * @param name,type
	 * @return get attachement info
	 * @generated NOT
	 * @generated NOT
	 */
	public String getAttachment(String name, String type) {
		Iterator<DTTaskAttachmentInfo> iter = getAttachmentInfoList().values().iterator();
		DTTaskAttachmentInfo attach = null;
		while (iter.hasNext()) {
			attach = iter.next();
			if ((attach.getAttachmentName().equalsIgnoreCase(name)
					&& (type == null || attach.getAttachmentType().equals(type)))) {
				return (new String(attach.getContent()));
			}

		}
		return null;
	}

	/**
	 * 
	 * @param comp
	 * @generated NOT
	 * @generated NOT
	 * @generated NOT
	 */
	public void cleanupAttachments(ComponentInfo comp) {
		if (comp.getCompData().getComponentType().equals(EnumTransformer.COLUMNMAPTRANSFORMER.getLiteral())) {
			String jsAttachment = comp.getCompData().getProperties().get(EnumColumnMap.JSCLASSNAME.getLiteral());
			if (jsAttachment != null) {
				updateAttachment(jsAttachment, null);
			}
		}
		if (comp.getCompData().getComponentType().equals(EnumTransformer.XMLTRANSFORMER.getLiteral())) {
			String xmlAttachment = comp.getCompData().getProperties().get(EnumXML.XMLGRAMMAR.getLiteral());
			if (xmlAttachment != null) {
				updateAttachment(xmlAttachment, null);
			}
		}
	}

	/**
	 * 
	 * @param name
	 * @return attachment info
	 * @generated NOT
	 */
	public DTTaskAttachmentInfo getAttachmentInfo(String name) {

		return getAttachmentInfoList().get(name.toLowerCase());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case TaskPackage.TASK_DEFINITION__LOGICAL_DATASOURCE_LIST:
			return ((InternalEList<?>) getLogicalDatasourceList()).basicRemove(otherEnd, msgs);
		case TaskPackage.TASK_DEFINITION__COMPONENT_INFO_LIST:
			return ((InternalEList<?>) getComponentInfoList()).basicRemove(otherEnd, msgs);
		case TaskPackage.TASK_DEFINITION__ATTACHMENT_INFO_LIST:
			return ((InternalEList<?>) getAttachmentInfoList()).basicRemove(otherEnd, msgs);
		case TaskPackage.TASK_DEFINITION__PROPERTIES:
			return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case TaskPackage.TASK_DEFINITION__TASK_NAME:
			return getTaskName();
		case TaskPackage.TASK_DEFINITION__TASK_SEGMENT:
			return isTaskSegment() ? Boolean.TRUE : Boolean.FALSE;
		case TaskPackage.TASK_DEFINITION__DESCRIPTION:
			return getDescription();
		case TaskPackage.TASK_DEFINITION__USER_ID:
			return getUserId();
		case TaskPackage.TASK_DEFINITION__LOGICAL_DATASOURCE_LIST:
			return getLogicalDatasourceList();
		case TaskPackage.TASK_DEFINITION__COMPONENT_INFO_LIST:
			return getComponentInfoList();
		case TaskPackage.TASK_DEFINITION__UNDO_IN_PROGRESS:
			return isUndoInProgress() ? Boolean.TRUE : Boolean.FALSE;
		case TaskPackage.TASK_DEFINITION__ENABLE_UNDO_REDO:
			return isEnableUndoRedo() ? Boolean.TRUE : Boolean.FALSE;
		case TaskPackage.TASK_DEFINITION__ATTACHMENT_INFO_LIST:
			if (coreType)
				return getAttachmentInfoList();
			else
				return getAttachmentInfoList().map();
		case TaskPackage.TASK_DEFINITION__PROPERTIES:
			if (coreType)
				return getProperties();
			else
				return getProperties().map();
		case TaskPackage.TASK_DEFINITION__UNDO_STACK:
			return getUndoStack();
		case TaskPackage.TASK_DEFINITION__REDO_STACK:
			return getRedoStack();
		case TaskPackage.TASK_DEFINITION__CURRENT_UNDO_TAG:
			if (resolve)
				return getCurrentUndoTag();
			return basicGetCurrentUndoTag();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case TaskPackage.TASK_DEFINITION__TASK_NAME:
			setTaskName((String) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__TASK_SEGMENT:
			setTaskSegment((Boolean) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__USER_ID:
			setUserId((String) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__LOGICAL_DATASOURCE_LIST:
			getLogicalDatasourceList().clear();
			getLogicalDatasourceList().addAll((Collection<? extends LogicalDatasource>) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__COMPONENT_INFO_LIST:
			getComponentInfoList().clear();
			getComponentInfoList().addAll((Collection<? extends ComponentInfo>) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__UNDO_IN_PROGRESS:
			setUndoInProgress((Boolean) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__ENABLE_UNDO_REDO:
			setEnableUndoRedo((Boolean) newValue);
			return;
		case TaskPackage.TASK_DEFINITION__ATTACHMENT_INFO_LIST:
			((EStructuralFeature.Setting) getAttachmentInfoList()).set(newValue);
			return;
		case TaskPackage.TASK_DEFINITION__PROPERTIES:
			((EStructuralFeature.Setting) getProperties()).set(newValue);
			return;
		case TaskPackage.TASK_DEFINITION__UNDO_STACK:
			setUndoStack(newValue);
			return;
		case TaskPackage.TASK_DEFINITION__REDO_STACK:
			setRedoStack(newValue);
			return;
		case TaskPackage.TASK_DEFINITION__CURRENT_UNDO_TAG:
			setCurrentUndoTag((UndoRedoTag) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case TaskPackage.TASK_DEFINITION__TASK_NAME:
			setTaskName(TASK_NAME_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__TASK_SEGMENT:
			setTaskSegment(TASK_SEGMENT_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__USER_ID:
			setUserId(USER_ID_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__LOGICAL_DATASOURCE_LIST:
			getLogicalDatasourceList().clear();
			return;
		case TaskPackage.TASK_DEFINITION__COMPONENT_INFO_LIST:
			getComponentInfoList().clear();
			return;
		case TaskPackage.TASK_DEFINITION__UNDO_IN_PROGRESS:
			setUndoInProgress(UNDO_IN_PROGRESS_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__ENABLE_UNDO_REDO:
			setEnableUndoRedo(ENABLE_UNDO_REDO_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__ATTACHMENT_INFO_LIST:
			getAttachmentInfoList().clear();
			return;
		case TaskPackage.TASK_DEFINITION__PROPERTIES:
			getProperties().clear();
			return;
		case TaskPackage.TASK_DEFINITION__UNDO_STACK:
			setUndoStack(UNDO_STACK_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__REDO_STACK:
			setRedoStack(REDO_STACK_EDEFAULT);
			return;
		case TaskPackage.TASK_DEFINITION__CURRENT_UNDO_TAG:
			setCurrentUndoTag((UndoRedoTag) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case TaskPackage.TASK_DEFINITION__TASK_NAME:
			return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
		case TaskPackage.TASK_DEFINITION__TASK_SEGMENT:
			return taskSegment != TASK_SEGMENT_EDEFAULT;
		case TaskPackage.TASK_DEFINITION__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case TaskPackage.TASK_DEFINITION__USER_ID:
			return USER_ID_EDEFAULT == null ? userId != null : !USER_ID_EDEFAULT.equals(userId);
		case TaskPackage.TASK_DEFINITION__LOGICAL_DATASOURCE_LIST:
			return logicalDatasourceList != null && !logicalDatasourceList.isEmpty();
		case TaskPackage.TASK_DEFINITION__COMPONENT_INFO_LIST:
			return componentInfoList != null && !componentInfoList.isEmpty();
		case TaskPackage.TASK_DEFINITION__UNDO_IN_PROGRESS:
			return undoInProgress != UNDO_IN_PROGRESS_EDEFAULT;
		case TaskPackage.TASK_DEFINITION__ENABLE_UNDO_REDO:
			return enableUndoRedo != ENABLE_UNDO_REDO_EDEFAULT;
		case TaskPackage.TASK_DEFINITION__ATTACHMENT_INFO_LIST:
			return attachmentInfoList != null && !attachmentInfoList.isEmpty();
		case TaskPackage.TASK_DEFINITION__PROPERTIES:
			return properties != null && !properties.isEmpty();
		case TaskPackage.TASK_DEFINITION__UNDO_STACK:
			return UNDO_STACK_EDEFAULT == null ? undoStack != null : !UNDO_STACK_EDEFAULT.equals(undoStack);
		case TaskPackage.TASK_DEFINITION__REDO_STACK:
			return REDO_STACK_EDEFAULT == null ? redoStack != null : !REDO_STACK_EDEFAULT.equals(redoStack);
		case TaskPackage.TASK_DEFINITION__CURRENT_UNDO_TAG:
			return currentUndoTag != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (taskName: "); //$NON-NLS-1$
		result.append(taskName);
		result.append(", taskSegment: "); //$NON-NLS-1$
		result.append(taskSegment);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", userId: "); //$NON-NLS-1$
		result.append(userId);
		result.append(", undoInProgress: "); //$NON-NLS-1$
		result.append(undoInProgress);
		result.append(", enableUndoRedo: "); //$NON-NLS-1$
		result.append(enableUndoRedo);
		result.append(", undoStack: "); //$NON-NLS-1$
		result.append(undoStack);
		result.append(", redoStack: "); //$NON-NLS-1$
		result.append(redoStack);
		result.append(')');
		return result.toString();
	}

} //TaskDefinitionImpl
