package com.lanronia.change.ui.views.systemexplorer.wizards.model;

/**
 *	Interface describing the contract for all Models that will be 
 *	persisted into the Systemexplorer
 */
public interface PersistableSystemModel
{
	
	/**
	 *	Method to retrieve the validity of the Model
	 */
	public boolean isValid();
	
	/**
	 *	Method to retrieve the failure message if the model is not valid
	 */
	public String getFailureMessage();
	
	/**
	 *	Method to commit the changes created by the Model
	 */
	public void commit();
}
