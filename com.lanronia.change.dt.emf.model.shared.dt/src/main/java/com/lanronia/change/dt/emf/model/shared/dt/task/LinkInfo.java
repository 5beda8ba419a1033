package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT Task Editor Definition of Link Info between components
 *
 */
public interface LinkInfo extends EObject, Cloneable {

	
	/**
	 * returns the Link ID
	 * @return
	 */
	public String getLinkId();

	/**
	 * Sets the link ID
	 */
	public void setLinkId(String value);

	/**
	 * returns the ID of the "From" component
	 * @return
	 */
	public String getFromComponent();
	
	/**
	 * Sets the ID of the "From" component
	 * @param value
	 */
	public void setFromComponent(String value);

	/**
	 * Returns the "To" component ID
	 * @return
	 */
	public String getToComponent();

	/**
	 * Sets the ID of the "To" component
	 * @param value
	 */
	public void setToComponent(String value);
	
	/**
	 * Returns the Task Segment Connector Name for a TSD
	 * @return
	 */
	public String getTaskSegmentConnectorName();

	/**
	 * Sets the Task Segment connector Name for a TSD
	 * @param value
	 */
	public void setTaskSegmentConnectorName(String value);

	/**
	 * returns the Connector Index of the outport of a link
	 * @return
	 */
	public ConnectorIndex getStartIndex();
	
	/**
	 * sets the Connector Index of the outport of a link
	 * @param value
	 */
	public void setStartIndex(ConnectorIndex value);


	/**
	 * Returns the Connector index of the input port of a link
	 * @return
	 */
	public ConnectorIndex getEndIndex();
	
	/**
	 * sets the Connector index of the input port of a link
	 * @param value
	 */
	public void setEndIndex(ConnectorIndex value);
	
	/**
	 * Returns the list of column Info attached to the link
	 * @return
	 */
	public EList<ColumnInfo> getColInfos();

	
	
	/**
	 * Pairs with getComponentId below.
	 */
	public void setComponentId(String value);
	/**
	 * Both setStartIndex and setEndIndex are overloaded on String and ConnectorIndex. A bare null
	 * argument is ambiguous and will not compile without a cast.
	 */
	public void setStartIndex(String value);
	public void setEndIndex(String value);
	
	/**
	 * Returns the component ID
	 * @return
	 */
	public String getComponentId();
	
	/**
	 * Adds a new column metadata to the link
 	 * @param value
	 */
	public void addColumnInfo(ColumnInfo value);
	
	/**
	 * Removes the column metadata matching the name
	 * @param name
	 */
	public ColumnInfo removeColumnInfo(String name);
	/**
	 * Takes the same list type as getColInfos.
	 */
	public boolean sameMetadata(EList<ColumnInfo> value);
	/**
	 * Redeclared public because Object.clone is protected. The return type is Object, so callers
	 * must cast to LinkInfo.
	 */
	public Object clone();
	
	/**
	 * Clears the column metadata list
	 */
	public void removeAllColumnInfo();
	
	/**
	 * Adds a new column metadata to the link at the specified position
	 * @param value
	 * @param position
	 */
	public void addColumnInfo(ColumnInfo value, int position);

} // LinkInfo
