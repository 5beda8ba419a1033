package com.lanronia.change.schema.common.filters;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;

/**
 * Default filter provider interface
 */
public interface SchemaDefaultFilterProvider {
    
    /**
     * Get the target object type for this filter.
     */
    EnumObjectType getObjectType();
    
    /**
     * Get the target server type for this filter.
     */
    EnumServerType getServerType();
    
    /**
     * Get the filters
     */
    List<Filter> getFilters();
}
