package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT Task Editor Common Component Info Definition.
 *
 */

public interface ComponentData extends EObject, Cloneable {

	/**
	 * Returns the component Name
	 * @return
	 */
	public String getComponentName();
	
	/**
	 * sets the Component Name
	 * @param value
	 */
	public void setComponentName(String value);
	
	
	/**
	 * Returns the type of the Component
	 * @return
	 */
	public String getComponentType();
	
	/**
	 * sets the type of the Component
	 * @param value
	 */
	public void setComponentType(String value);
	
	/**
	 * Returns the class name associated with the component
	 * @return
	 */
	public String getClassName();
	
	/**
	 * sets the class name
	 * @param value
	 */
	public void setClassName(String value);

	/**
	 * Returns the Jar File Name
	 * @return
	 */
	public String getJarFileName();
	
	/**
	 * Sets the JAR File Name
	 * @param value
	 */
	public void setJarFileName(String value);
	
	/**
	 * Is this component instance segment component
	 * @return
	 */
	public boolean isSegmentInstance();
	
	/**
	 * sets the segment component flag
	 * @param value
	 */
	public void setSegmentInstance(boolean value);
	
	/**
	 * is the component configured
	 * @return
	 */
	public boolean isConfigured();
	
	/**
	 * Sets the configured status for this component
	 * @param value
	 */
	public void setConfigured(boolean value);
	
	/**
	 * Returns the Pre condition for this component
	 * @return
	 */
	public String getPreCondition();
	
	/**
	 * sets the pre condition for this component
	 * @param value
	 */
	public void setPreCondition(String value);
	
	/**
	 * returns the description
	 * @return
	 */
	public String getDescription();
	
	/**
	 * sets the description
	 * @param value
	 */
	public void setDescription(String value);
	
	/**
	 * returns the Javascript code
	 * @return
	 */
	public String getJavaScript();
	
	/**
	 * sets the javascript code
	 * @param value
	 */
	public void setJavaScript(String value);
	
	/**
	 * Returns the list of connected link info
	 * @return
	 */
	public EList<LinkInfo> getLinkList();
	
	/**
	 * returns the output column metadata
	 * @return
	 */
	public EList<ColumnInfo> getOutColumnInfo();
	
	/**
	 * returns the list of properties
	 * @return
	 */
	public EMap<String, String> getProperties();
	
	/**
	 * returns the Transform Object instance
	 * @return
	 */
	public Object getTransformerObj();
	
	/**
	 * Returns the column mapping between input and output column names
	 * @return
	 */
	public EMap<String, String> getColumnRenameMap();
	
	/**
	 * Sets the transformer Object
	 * @param value
	 */
	public void setTransformerObj(Object value);
	
	/**
	 * Creates a cloned instance
	 * 
	 * @return
	 */
	public Object clone();
	
	/**
	 * Returns the max input links
	 * 
	 * @return
	 */
	public int getMaxInputLinks();
	
	/**
	 * sets the max input links
	 * @param value
	 */
	public void setMaxInputLinks(int value);
	
	/**
	 * Returns the Max Output Links
	 * @return
	 */
	public int getMaxOutputLinks();
	
	/**
	 * sets the max output links
	 * @param value
	 */
	public void setMaxOutputLinks(int value);
	
	/**
	 * Returns the Out Links
	 * @return
	 */
	public int getOutLinks();
	
	/**
	 * sets the out links
	 * @param value
	 */
	public void setOutLinks(int value);
	
	
	/**
	 * Returns the In Links
	 * @return
	 */
	public  int getInLinks();
	
	/**
	 * sets the in links
	 * @param value
	 */
	public void setInLinks(int value);
	
	/**
	 * Returns the Task Component ID
	 * @return
	 */
	public int getTaskComponentId();
	
	/**
	 * Sets the task Component ID
	 * @param value
	 */
	public void setTaskComponentId(int value);
	
	/**
	 * Returns the Parent Task Definition
	 * @return
	 */
	public TaskDefinition getParent();
	
	/**
	 * Sets the parent task definition
	 * @param value
	 */
	public void setParent(TaskDefinition value);
	
	/**
	 * Returns the Datasource list
	 * @return
	 */
	public EList<LogicalDatasource> getDatasources();
	
} // ComponentData
