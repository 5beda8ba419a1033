/*
 * Holds the name and parent container for a new datasource group, and notifies listeners
 * registered in an EventListenerList whenever either value actually changes. The parent comes from
 * the constructor and the name starts empty. isValid, getFailureMessage and commit fulfil the
 * persistable model contract.
 */
package com.lanronia.change.ui.views.systemexplorer.wizards.model;

import com.lanronia.change.common.systemmodel.model.IContainer;

import javax.swing.event.EventListenerList;

public class DefaultDatasourceGroupModel implements DatasourceGroupModel
{
	private IContainer parent = null;

	private String groupName = ""; //$NON-NLS-1$

	private EventListenerList listeners = null;

	private String failureMessage = ""; //$NON-NLS-1$

	public DefaultDatasourceGroupModel(IContainer parent)
	{
		super();
		this.listeners = new EventListenerList();
		this.parent = parent;
	}

	public void setGroupName(String groupName)
	{
		// Fires only on a real change: null to a value, or a value to a different value or to
		// null. Setting the same name, or null over null, sends no event.
		if (((this.groupName != null) && !this.groupName.equals(groupName))
				|| ((this.groupName == null) && (groupName != null)))
		{
			this.groupName = groupName;
			// notify listeners of change
			fireDatasourceGroupModelChangedEvent();
		}

	}

	public String getGroupName()
	{
		return this.groupName;
	}

	public void setParent(IContainer parent)
	{
		if (!isParent(parent) && isValidParent(parent))
		{
			this.parent = parent;
			// notify listeners of change
			fireDatasourceGroupModelChangedEvent();
		}
	}

	public IContainer getParent()
	{
		return this.parent;
	}

	
	/**
	 * Null-aware equality against the stored parent, where two nulls count as equal.
	 */
	private boolean isParent(IContainer parent)
	{
		if(this.parent != null)
		{
			return this.parent.equals(parent);
		}
		else if(parent == null)
		{
			return true;
		}
		else
		{return false;}
	}
	
	private boolean isValidParent(IContainer parent)
	{
		// no parent is accepted yet
		return false;
	}
	
	public boolean isValid()
	{
		// stub, the model is never valid yet
		return false;
	}

	public String getFailureMessage()
	{
		return this.failureMessage;
	}

	public void commit()
	{
		// nothing is committed yet
	}	
	
	
	public void addDatasourceGroupModelListener(DatasourceGroupModelListener listener)
	{
		this.listeners.add(DatasourceGroupModelListener.class, listener);
	}

	public void removeDatasourceGroupModelListener(DatasourceGroupModelListener listener)
	{
		this.listeners.remove(DatasourceGroupModelListener.class, listener);
	}

	protected void fireDatasourceGroupModelChangedEvent()
	{
		DatasourceGroupModelListener[] list = this.listeners
				.getListeners(DatasourceGroupModelListener.class);
		// The loop runs over the array that getListeners returns, so listeners added or removed
		// during notification do not disturb it.
		for (DatasourceGroupModelListener listener : list)
		{
			listener.datasourceGroupModelChanged();
		}
	}

}
