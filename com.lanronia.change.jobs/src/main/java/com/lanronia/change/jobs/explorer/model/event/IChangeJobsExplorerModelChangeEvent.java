/*
 * Event contract the explorer model fires: a type, the changed nodes, and a map from each affected
 * parent node to its changed children.
 */
package com.lanronia.change.jobs.explorer.model.event;

import java.util.Collection;
import java.util.Map;

public interface IChangeJobsExplorerModelChangeEvent
{
	/**
	 * Valid event types for this model
	 */
	public enum EventType { ADD, DELETE, UPDATE };

	public IChangeJobsExplorerModelChangeEvent.EventType getType();

	public Collection getObjects();

	public Map<Object, Collection> getAffectedObjects();
}
