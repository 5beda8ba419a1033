package com.lanronia.change.common.systemmodel.delegate;

import java.util.Collection;
import java.util.Map;

/**
 * The SystemManagerEvent class is the default {@link ISystemManagerEvent} container used to exchange events in the model.
 */
@SuppressWarnings("unchecked")
public class SystemManagerEvent implements ISystemManagerEvent {

    private EnumSystemManagerEvent type;
    private Collection objects;
    private Map<Object, Collection> affectedObjects;

    /**
     * 
     * @param type
     *            The {@link EnumSystemManagerEvent} type
     * @param objects
     *            The collection of {@link IContainer} objects affected
     * @param affectedObjects
     *            The affected objects indexed by source object
     */
    public SystemManagerEvent(EnumSystemManagerEvent type, Collection objects, Map<Object, Collection> affectedObjects) {
        // References are stored as given, with no copy and no null check, so later changes by the
        // caller show through the event.
        this.type = type;
        this.objects = objects;
        this.affectedObjects = affectedObjects;
    }

    /**
     * @return A {@link Map} of the affected objects indexed by source object
     */
    public Map getAffectedObjects() {
    	// Returns the same map the event holds, so a listener that modifies it changes what later
    	// listeners see.
    	return affectedObjects;
    }

    /**
     * 
     * @see com.lanronia.change.common.systemmodel.delegate.ISystemManagerEvent#getObjects()
     */
    public Collection getObjects() {
        return objects;
    }

    /**
     * 
     * @see com.lanronia.change.common.systemmodel.delegate.ISystemManagerEvent#getEventType()
     */
    public EnumSystemManagerEvent getEventType() {
        return type;
    }
    
}
