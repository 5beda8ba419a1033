package com.lanronia.change.common.systemmodel.delegate;

import java.util.Collection;
import java.util.Map;

/**
 * Interface for objects that represent an event relating to the classes within {@link ISystemManager}.
 */

@SuppressWarnings("unchecked")
public interface ISystemManagerEvent {
    /**
     * 
     * @return The {@link EnumSystemManagerEvent} type representing the event.
     */
    public EnumSystemManagerEvent getEventType();

    /**
     * 
     * @return The {@link Collection} of {@link IContainer} objects to which the event occurred.
     */
    public Collection getObjects();
    
    /**
     * 
     * @return A {@link Map} of the affected objects indexed by source object.
     */
    public Map getAffectedObjects();
}
