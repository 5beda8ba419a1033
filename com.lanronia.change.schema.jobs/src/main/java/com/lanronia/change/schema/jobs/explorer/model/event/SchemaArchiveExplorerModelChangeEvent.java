/*
 * Carries a change event's kind, objects and affected-object map exactly as they were given to the
 * constructor; the getters neither copy nor check them.
 */
package com.lanronia.change.schema.jobs.explorer.model.event;

import java.util.Collection;
import java.util.Map;

public class SchemaArchiveExplorerModelChangeEvent implements
    ISchemaArchiveExplorerModelChangeEvent {

    private EventType type;

    private Collection objects;

    private Map<Object, Collection> affectedObjects;

    /**
     * The content provider calls getType, getObjects and getAffectedObjects on events without null
     * checks, so callers need to pass non-null values.
     */
    public SchemaArchiveExplorerModelChangeEvent(final EventType type,
        final Collection objects, final Map<Object, Collection> affected) {

        this.type = type;
        this.objects = objects;
        affectedObjects = affected;
    }

    public Map<Object, Collection> getAffectedObjects( ) {
        return affectedObjects;
    }

    public Collection getObjects( ) {
        return objects;
    }

    public EventType getType( ) {
        return type;
    }

}
