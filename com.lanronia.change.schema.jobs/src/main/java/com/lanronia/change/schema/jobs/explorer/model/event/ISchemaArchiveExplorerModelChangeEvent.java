/*
 * Describes one explorer-model change: its kind, the objects involved, and affected objects
 * grouped under key objects.
 */
package com.lanronia.change.schema.jobs.explorer.model.event;

import java.util.Collection;
import java.util.Map;

public interface ISchemaArchiveExplorerModelChangeEvent {
    public enum EventType {
        ADD, DELETE, MODIFY
    }

    EventType getType( );

    Collection getObjects( );

    /**
     * For ADD events the content provider treats each key as a viewer parent and adds its
     * collection as that parent's children.
     */
    Map<Object, Collection> getAffectedObjects( );
}
