/*
 * Describes one comparison model change: its ADD, DELETE or UPDATE type, the changed objects, and
 * a map from each affected parent to its affected children.
 */
package com.lanronia.change.jobs.explorer.model.event;

import java.util.Collection;
import java.util.Map;

public interface IChangeComparisonJobsExplorerModelChangeEvent
{
	/**
	 * Valid event types for this model
	 */
	public enum EventType { ADD, DELETE, UPDATE };

	public IChangeComparisonJobsExplorerModelChangeEvent.EventType getType();

	public Collection getObjects();

	public Map<Object, Collection> getAffectedObjects();
}
