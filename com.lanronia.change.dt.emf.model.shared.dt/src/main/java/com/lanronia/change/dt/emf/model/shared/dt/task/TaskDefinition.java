package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.Message;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT Task Editor related Task definition.
 *
 */
public interface TaskDefinition extends EObject {

	
	/**
	 * Returns the task Name
	 * @return
	 */
	public String getTaskName();
	
	/**
	 * Sets the task name
	 * @param value
	 */
	public void setTaskName (String value);
	
	/**
	 * Checks if this is a Task Segment or a regular Task
	 * @return
	 */
	public boolean isTaskSegment();
	
	/**
	 * Sets the Task Segment flag
	 * @param value
	 */
	public void setTaskSegment(boolean value);
	
	/**
	 * Returns the Task description
	 * @return
	 */
	public String getDescription();
	
	
	/**
	 * Sets the Task Description
	 * @param value
	 */
	public void setDescription(String value);
	
	/**
	 * Returns the userID associated with this task
	 * @return
	 */
	public String getUserId();
	
	/**
	 * Sets the userId
	 * @param value
	 */
	public void setUserId(String value);
	
	/**
	 * Returns the properties for this task
	 * @return
	 */
	public EMap<String, String> getProperties();

	/**
	 * Datasources, components and attachments are held here. Attachments are keyed by String in
	 * this map and also exposed as a list by getAttachmentInfos.
	 */
	public EList<LogicalDatasource> getLogicalDatasourceList();
	public EList<ComponentInfo> getComponentInfoList();
	public EMap<String, DTTaskAttachmentInfo> getAttachmentInfoList();
	/**
	 * The in-progress flag is separate from enableUndoRedo. One marks a running undo, the other
	 * turns the feature on or off.
	 */
	public boolean isUndoInProgress();
	public void setUndoInProgress(boolean undoInProgress);

	public boolean isEnableUndoRedo();
	public void setEnableUndoRedo(boolean enableUndoRedo);

	/**
	 * Both stacks are typed Object, so the interface does not fix their element type and callers
	 * must cast.
	 */
	public Object getUndoStack();
	public void setUndoStack(Object undoStack);

	public Object getRedoStack();
	public void setRedoStack(Object redoStack);

	/**
	 * The current tag is set through this setter or built by initUndoTag from an action id and
	 * name.
	 */
	public UndoRedoTag getCurrentUndoTag();
	public void setCurrentUndoTag(UndoRedoTag value);
	public EList<ComponentInfo> getPreviousComps(String compTag);
	public EList<ComponentInfo> getNextComps(String compTag);
	public EList<String> getComponentNames();
	public EList<String> getComponentNames(String name);
	public EList<DTTaskAttachmentInfo> getAttachmentInfos();
	/**
	 * Components can be found by name here or by key tag through getComponentInfoByKeyTag.
	 */
	public ComponentInfo getComponentInfo(String name);
	public EMap<String, String> getComponentProperties(String name);
	public String getComponentType(String name);
	/**
	 * The two lookups use different keys, matching LogicalDatasource.getKeyTag and
	 * getDatasourceKeyTag. deleteLogicalDatasource uses the first.
	 */
	public LogicalDatasource getLogicalDatasourceByKeyTag(String keyTag);
	public LogicalDatasource getLogicalDatasourceByDSKeyTag(String dsKeyTag);
	public EList<LinkInfo> getInLinks(String name);
	public EList<LinkInfo> getOutLinks(String name);
	/**
	 * Input and output nodes are given as String names, not ComponentInfo objects.
	 */
	public TaskDefinition getAsTaskSegment(EList<String> inputNodes, EList<String> outputNodes, boolean offPageConnector);
	public void setDeployMode(String mode);
	public void addTaskProperty(String name, String value);
	/**
	 * Takes an int level, unlike ComponentInfo.validate, which takes a boolean override.
	 */
	public EList<Message> validateTask(int level);
	public LogicalDatasource deleteLogicalDatasource(String keyTag);
	public void addAttachmentInfo(DTTaskAttachmentInfo tdf);
	public EList<ComponentInfo> getComponentsOfState(String state);
	public ComponentInfo removeComponentInfo(ComponentInfo ci);
	public boolean updateAttachment(String name, String content);
	public ComponentInfo getComponentInfoByKeyTag(String compKeyTag);
	public ComponentInfo replaceComponentInfo(ComponentInfo ci);
	public void addLogicalDatasource(LogicalDatasource ld);
	public void addComponentInfo(ComponentInfo comp);		
	public UndoRedoTag initUndoTag(String actionId, String actionName);
	public void pushUndoStack();
	public void undoAction();
	public void redoAction();
	public String getAttachment(String name);
	/**
	 * This overload also filters by attachment type.
	 */
	public String getAttachment(String name, String attachmentType);
	public void cleanupAttachments(ComponentInfo compInfo);
	public DTTaskAttachmentInfo getAttachmentInfo(String name);

} // TaskDefinition
