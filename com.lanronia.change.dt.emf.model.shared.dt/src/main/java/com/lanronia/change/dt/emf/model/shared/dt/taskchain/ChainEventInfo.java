/*
 * Model object for one event entry in a run-task action's event list; its implementation stores
 * four strings and a boolean status.
 */
package com.lanronia.change.dt.emf.model.shared.dt.taskchain;

import org.eclipse.emf.ecore.EObject;

/**
 * @ModelObject
 */
public interface ChainEventInfo extends EObject {

	public String getActionId();

	public void setActionId(String value);

	public String getEventName();

	public void setEventName(String value);

	public String getSourceTaskID();

	public void setSourceTaskID(String value);

	public String getEventCondition();

	public void setEventCondition(String value);

	public boolean isEventStatus();

	public void setEventStatus(boolean value);
	
	/**
	 * Returns the value of isEventStatus, which starts as true.
	 */
	boolean isEnabled();

}
