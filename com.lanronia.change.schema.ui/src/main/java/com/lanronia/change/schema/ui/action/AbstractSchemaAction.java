/*
 * Base JFace action that keeps a family object and a busy id, and can tell property listeners
 * about that busy id under the name "busy_queue_property".
 */
package com.lanronia.change.schema.ui.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.util.PropertyChangeEvent;

public abstract class AbstractSchemaAction extends Action
{

	protected Object familyId;
	protected long busyId;

	public AbstractSchemaAction(String id, Object familyId, long busyId)
	{
		this.setId(id);
		this.familyId = familyId;
		this.busyId = busyId;
	}

	/**
	 * The old value is always -1 and the new value is busyId.
	 */
	protected void fireBusyQueueEvent()
	{
		// Fire busy queue event
		firePropertyChange(new PropertyChangeEvent(this, "busy_queue_property", new Long(-1L), new Long(busyId)));
	}

}
