package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT Task Editor Definition for a Logical Datasource used across the task.
 *
 */
public interface LogicalDatasource extends EObject, Cloneable {

	/**
	 * Returns the key tag associated with this instance
	 * @return
	 */
	public String getKeyTag();

	/**
	 * Sets the key tag associated with this instance
	 * @param value
	 */
	public void setKeyTag(String value);

	/**
	 * Returns the special key tag
	 * @return
	 */
	public String getDatasourceKeyTag();
	
	/**
	 * Sets the Datasource key tag
	 * @param value
	 */
	public void setDatasourceKeyTag(String value);
	
	/**
	 * Returns the list of column metadata associated with this source
	 * @return
	 */
	public EList<ColumnInfo> getColInfos();
	
	/**
	 * Returns the list of properties associated with the datasource
	 * @return
	 */
	public EMap<String, String> getProps();

	
	/**
	 * Returns the unique component ID
	 * @return
	 */
	public String getUniqueComponentTag();

	
	/**
	 * Sets the unique component ID
	 * @param value
	 */
	public void setUniqueComponentTag(String value);

	
	/**
	 * Returns the datasource name
	 * @return
	 */
	public String getDatasourceName();
	
	/**
	 * Sets the Datasource Name
	 * @param value
	 */
	public void setDatasourceName(String value);
	
	/**
	 * Clears all the column metadata 
	 */
	public void clearAllColumnInfo();
	
	/**
	 * Adds new column metadata
	 * @param value
	 */
	public void addColumnInfo(ColumnInfo value);
	
	/**
	 * clones the datasource
	 * @return
	 */
	public Object clone();
	
} // LogicalDatasource
