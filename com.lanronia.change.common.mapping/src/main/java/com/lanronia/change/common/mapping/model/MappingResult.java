/*
 * Looks up the map built by MappingModel.createMappingResult (source object, then target id, then
 * mapped objects). Unknown sources or target ids give null, and the no-argument getter returns
 * every recorded source.
 */
package com.lanronia.change.common.mapping.model;

import java.util.Collection;
import java.util.Map;

/**
 * Implementation of IMappingResult.
 * 
 * @param <T> Type of mapped objects.
 */
public class MappingResult<T> implements IMappingResult<T> {

    private Map<T, Map<String, Collection<T>>> data;
    
    public MappingResult(Map<T, Map<String, Collection<T>>> data) {
        this.data = data;
    }
    
    @Override
    public Collection<T> getMappedObjects(T source, String targetId) {

        Map<String, Collection<T>> map = data.get(source);
        
        return ((map != null) ? map.get(targetId) : null);
    }
    
    @Override 
    public Collection<T> getMappedObjects() {
    	return data.keySet();
    }
}
