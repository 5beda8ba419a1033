package com.lanronia.change.ui.views.systemexplorer.wizards.model;

import com.lanronia.change.common.systemmodel.model.IContainer;

/**
 *	Interface describing the contract for the Create Datasource Group Model.
 */
public interface DatasourceGroupModel extends PersistableSystemModel
{

	/**
	 * Method to set the name of the new group
	 * 
	 * @param groupName
	 *            = The name of the new group that will be created
	 */
	public void setGroupName(String groupName);

	/**
	 * Method to retrieve the name of the new group
	 * 
	 * @return A <code>String</code> The name of the new group that will be
	 *         created.
	 */
	public String getGroupName();
	
	/**
	 *	Method to set the parent under which the new group will be created
	 */
	public void setParent(IContainer parent);
	
	
	/**
	 *	Method to retrieve the parent under which the group will be created.
	 */
	public IContainer getParent();	
	
	
	/**
	 * Adds a <code>DatasourceGroupModelListener</code> to the set of listeners
	 * for this model
	 * @param listener
	 *            The listener to add.
	 */
	public void addDatasourceGroupModelListener(DatasourceGroupModelListener listener);

	/**
	 * Removes a <code>DatasourceGroupModelListener</code> from the set of
	 * listeners for this model
	 * @param listener
	 *            = The listener to remove.
	 */
	public void removeDatasourceGroupModelListener(DatasourceGroupModelListener listener);

}
