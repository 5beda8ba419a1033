package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.Message;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * This is the CDT Task Editor Component Info including all properties like column info associated
 * with the component and connector info.
 *
 */

public interface ComponentInfo extends EObject, Cloneable {
	
	/**
	 * Returns the key tag associated with this component.
	 * 
	 * @return
	 */
	public String getKeyTag();
	
	/** 
	 * Sets the key tag
	 */
	public void setKeyTag(String keyTag);
	
	/**
	 * Returns the Component Data associated with this component.
	 * @return
	 */
	public ComponentData getCompData();
	
	/**
	 * Sets the component Data
	 * @param value
	 */
	public void setCompData(ComponentData value);
	
	/**
	 * Returns the component ID
	 * @return
	 */
	public String getUniqueComponentTag();
	
	
	/**
	 * Sets the unique component ID 
	 * @param value
	 */
	public void setUniqueComponentTag(String value);
	
	/**
	 * Returns the ID Tag for the component
	 * @return
	 */
	public long getIdTag();
	
	/**
	 * Set the ID tag
	 * @param value
	 */
	public void setIdTag(long value);
	
	/**
	 * The index is a String, the same type as ConnectorIndex.getIndex. The second overload also
	 * narrows the lookup by connector name.
	 */
	public EList<ColumnInfo> getColumnInfo(String index);
	public EList<ColumnInfo> getColumnInfo(String index, String connectorName);
	public EList<ComponentInfo> getPreviousComponents();
	/**
	 * The isPaste overload carries the same kind of flag as the isPasteOperation argument of
	 * addLinkInfo.
	 */
	public void createWithInfo(String info);
	public void createWithInfo(String info, boolean isPaste);
	public void initComponentInfo();
	public void initFromPDD();
	/**
	 * The index here is tracked only as a boolean (isOutputIndex), while the three-argument form
	 * below takes an explicit int position.
	 */
	public void setOutColumnInfo(ColumnInfo colInfo);
	public void setOutColumnInfo(ColumnInfo colInfo, boolean isOutputIndex);
	/**
	 * Spelled with a lowercase "c", so this is a separate method, not an overload of
	 * setOutColumnInfo. Its index is an int, unlike the String index of getColumnInfo.
	 */
	public void setOutcolumnInfo(ColumnInfo colInfo, int index, boolean setInput);
	
	/**
	 * Sets the properties for the component. The input properties will be merged with existing properties,
	 * When the properties contain a key which already exists, then its value will be updated based on the new
	 * value.
	 * @param properties
	 */
	public void setProperties(EMap<String, String> properties);
	
	/**
	 * Sets the properties for the component.
	 * 
	 * @param properties
	 * @param removeExistingProperties
	 */
	public void setProperties(EMap<String, String> properties, boolean removeExistingProperties);
	
	
	/**
	 * 
	 * Adds or replaces a link in between tasks.
	 * 
	 * @param linkInfo
	 * @param updateAttachment
	 * @param updateTDFInTaskDataset
	 * @param updatedComponents
	 * @param isPasteOperation
	 * @return
	 */
	public LinkInfo addLinkInfo(LinkInfo linkInfo, boolean updateAttachment, boolean updateTDFInTaskDataset, String updatedComponents, boolean isPasteOperation );
	
	
	/**
	 * No-argument form. addTDFAttachment takes an explicit name, type and content instead.
	 */
	public void updateTDFAttachment();
	
	/**
	 * The state is a String. TaskDefinition.getComponentsOfState selects components by a String of
	 * the same kind.
	 */
	public String getState();
	
	/**
	 * Returns the number of links attached to this component of the specified direction.
	 * @param direction
	 * @return
	 */
	public int getLinks(String direction);
	
	/**
	 * Add a new property pair to this component. If the property is already defined, then the existing key-value 
	 * will be overwritten
	 * @param propertyName
	 * @param propertyValue
	 */
	public void addProperty(String propertyName, String propertyValue); 
	
	
	/**
	 * Clears the column metadata list
	 */
	public void clearOutColumnInfo();
	/**
	 * The flag matches the isOutputIndex flag of setOutColumnInfo.
	 */
	public void clearOutColumnInfo(boolean setOutputIndex);
	
	/**
	 * Deletes the link info for the selected Link ID.
	 * @param linkID
	 * @return
	 */
	public LinkInfo deleteLink(String linkID);
	
	/**
	 * Returns the Max links (MAX_INPUT_LINKS or MAX_OUTPUT_LINKS) property
	 * @param propName
	 * @return
	 */
	public int getMaxLinks(String propName);
	
	/**
	 * Adds a new Datasource to the logical datasource list
	 * @param value
	 */
	public void addDatasource(LogicalDatasource value);
	
	/**
	 * Removes the Data source from the list.
	 * @param ds
	 */
	public void removeDatasource(LogicalDatasource ds);
	
	/**
	 * Removes all the link info for a column
	 * @param ci
	 */
	public void removeColumnInfo(ColumnInfo ci);
	
	/**
	 * Removes the properties from this component, which matches the properties in the input list
	 * @param props
	 */
	public void deleteProperties(EMap<String, String> props);
	
	/**
	 * Is a null Transformer placed here
	 * @return
	 */
	public boolean isNullTransformer();
	/**
	 * Returns a list despite the singular name. This is the no-argument overload of
	 * getDatasourceName(boolean displayColumnNames).
	 */
	public EList<String> getDatasourceName();
	
	/**
	 * Returns a list of formatted Datasource names.
	 * @param displayColumnNames
	 * @return
	 */
	public EList<String> getDatasourceName(boolean displayColumnNames);
	
	/**
	 * Sets an Internal Property
	 * @param name
	 * @param value
	 */
	public void setInternalProperty(String name, String value);
	
	/**
	 * Returns an internal property
	 * @param name
	 * @return
	 */
	public String getInternalProperty(String name);
	
	/**
	 * Adds a new attachment to the Task Dataset.
	 * @param name
	 * @param type
	 * @param content
	 */
	public void addTDFAttachment(String name, String type, String content);
	/**
	 * Same name and signature as ComponentData.setJavaScript. The component data itself is reached
	 * through getCompData.
	 */
	public void setJavaScript(String script);
	
	/**
	 * updates the Javascript Property
	 */
	public void setJavascriptFromProps();
	/**
	 * Performs any validation to check for any issues with this component.
	 * 
	 * @param override
	 * @return
	 */
	public EList<Message> validate(boolean override);
	
	/**
	 * Sets the input column information
	 * @param value
	 */
	public void setInColumnInfo(ColumnInfo value);
	
	/**
	 * Add a link to the collection of links for this component
	 * @param value
	 */
	public LinkInfo addLinkInfo(LinkInfo value);
	
	/**
	 * Add a link to the collection of links for this component
	 * @param value
	 */
	public LinkInfo addLinkInfo(LinkInfo value, boolean addAsLast);
	
	/**
	 * Returns the link with the specified link ID
	 * @param linkID
	 * @return
	 */
	public LinkInfo getLink(String linkID);
	
	/**
	 * Clones this Comp Info
	 * @return
	 */
	public Object clone();
	
	/**
	 * Returns the list of link for the component
	 * @return
	 */
	public EList<LinkInfo> getLinkList();
	
	/**
	 * Gets the new start index for a link based on existing links for the component ID.
	 * @return
	 */
	public String getNewStartIndex();
	
	/**
	 * Gets the new end index for a link.
	 * @param isOutput
	 * @param compID
	 * @return
	 */
	public String getNewEndIndex(boolean isOutput, String compID);
	
	/**
	 * ComponentData.getParent also returns a TaskDefinition. Keep both in mind when changing which
	 * task owns a component.
	 */
	public TaskDefinition getParentTask() ;
	
	/**
	 * Returns the List of datasources associated with the component.
	 * @return
	 */
	public EList<LogicalDatasource> getDatasources();
	
	/**
	 * Returns the list of Components which follow this component 
	 * @return
	 */
	public EList<ComponentInfo> getNextComponents();
	
	/**
	 * Sets the Max links for the properties MAX_INPUT_LINKS or MAX_OUTPUT_LINKS with the specified value
	 * @param propName
	 * @param propValue
	 */
	public void setMaxLinks(String propName, int propValue);
	
} // ComponentInfo
