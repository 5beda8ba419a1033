package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;

/**
 * A populator for models of ObjectRoot.
 * 
 * @see ObjectRoot
 */
public interface IObjectRootPopulator {
    
    /**
     * Populate the models.
     * @return the models
     */
    Collection<ObjectRoot> populate();
}
