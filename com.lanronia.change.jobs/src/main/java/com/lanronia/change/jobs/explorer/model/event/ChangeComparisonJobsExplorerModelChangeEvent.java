package com.lanronia.change.jobs.explorer.model.event;

import java.util.Collection;
import java.util.Map;

/**
 * Generic event that is fired when the ChangeComparisonJobsExplorerModel changes
 * 
 */
public class ChangeComparisonJobsExplorerModelChangeEvent implements IChangeComparisonJobsExplorerModelChangeEvent
{
	/**
	 * Fields are set only in the constructor, and the event has no setters.
	 */
	private EventType type;

	private Collection objects;

	private Map<Object, Collection> affectedObjects;

	/**
	 * Constructs the ModelChangedEvent.
	 * 
	 * @param type
	 *            The EventType.
	 * @param objects
	 *            The objects that changed, are added or were removed.
	 * @param affectedObjects
	 *            The objects whose children or hierarchical nodes were affected, mapped to the Collections of affected child objects.
	 * 
	 */
	public ChangeComparisonJobsExplorerModelChangeEvent(EventType type, Collection objects,
			Map<Object, Collection> affectedObjects)
	{
		// The given collection and map are stored by reference, not copied. Later changes to them
		// show through the event.
		this.type = type;
		this.objects = objects;
		this.affectedObjects = affectedObjects;
	}

	@Override
	public Map<Object, Collection> getAffectedObjects()
	{
		return affectedObjects;
	}

	@Override
	public Collection getObjects()
	{
		return objects;
	}

	@Override
	public EventType getType()
	{
		return type;
	}

}
