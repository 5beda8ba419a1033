package com.lanronia.change.config.archive.explorer.model.event;

import java.util.Collection;
import java.util.Map;

/**
 * Describes a Model change in the archive explorer
 * 
 */
public interface IConfigArchiveExplorerModelChangeEvent
{
	/** List of event types that can occur in the Model */
	public enum EventType
	{
		/**
		 * Each event carries exactly one of these kinds. Its collections are raw, so listeners
		 * must cast every element.
		 */
		ADD, DELETE, MODIFY;
	}
	
	/** Get the type of action caused the model change */
	public EventType getType();

	/** Get the Collection of objects involved in the model change */
	public Collection getObjects();
	
	/** Get a map of the affected objects by key */
	public Map<Object, Collection> getAffectedObjects();
}
