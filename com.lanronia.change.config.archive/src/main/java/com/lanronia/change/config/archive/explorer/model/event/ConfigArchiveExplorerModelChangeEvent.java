package com.lanronia.change.config.archive.explorer.model.event;

import java.util.Collection;
import java.util.Map;

/**
 * Represents a Model change event in the archive explorer.
 */
public class ConfigArchiveExplorerModelChangeEvent implements IConfigArchiveExplorerModelChangeEvent
{

	private EventType type;
	
	private Collection objects;
	
	private Map<Object, Collection> affectedObjects;
	
	/**
	 * Constructor
	 * 
	 * @param type the EventType of the model change
	 * @param objects collection of changed objects
	 * @param affectedObjects map of affected objects
	 */
	public ConfigArchiveExplorerModelChangeEvent(EventType type, Collection objects, Map<Object, Collection> affectedObjects) {
		this.type = type;
		// The collection and map are kept by reference, not copied. Changes the sender makes after
		// construction are therefore seen by every listener.
		this.objects = objects;
		this.affectedObjects = affectedObjects;
	}
	
	/** Get a map of the affected objects by key */
	@Override
	public Map<Object, Collection> getAffectedObjects() {
		// Returned as stored. This may be null, since the constructor checks none of its
		// arguments.
		return affectedObjects;
	}

	/** Get the Collection of objects involved in the model change */
	@Override
	public Collection getObjects() {
		return objects;
	}

	/** Get the EventType of the model change event */
	@Override
	public EventType getType() {
		return type;
	}

}
