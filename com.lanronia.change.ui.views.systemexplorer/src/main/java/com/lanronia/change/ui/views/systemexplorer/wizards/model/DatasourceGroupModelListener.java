package com.lanronia.change.ui.views.systemexplorer.wizards.model;

import java.util.EventListener;

/**
 *	Interface used to notify Listeners that changes have occured to the Datasource Group Model
 */
public interface DatasourceGroupModelListener extends EventListener
{
	
	/**
	 *	Method called when the Datasource Group Model has changed
	 */
	public void datasourceGroupModelChanged();
}
