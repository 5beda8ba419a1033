/*
 * SQL Server variant of LiveCatalogOwnerPopulator that overrides two protected hooks. One says
 * owners are SCHEMA objects; the other supplies a filter list holding one filter that excludes
 * system objects. Everything else is inherited unchanged.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.Collection;

//******************************************************************************
/**
 * Owner populator for SQLServer
 */
public class SQLServerOwnerPopulator extends LiveCatalogOwnerPopulator{
    
    //==========================================================================
    /**
     * Constructor
     * @param refinementManager the refinement manager.
     */
    public SQLServerOwnerPopulator( RefinementManager refinementManager ){
        super(refinementManager);
    }
    
    //==========================================================================
    /**
     * {@inheritDoc}
     */
    protected EnumObjectType getOwnerType(){
        // Owners on this platform are schemas, the same object type OwnerPopulator queries for.
        return EnumObjectType.SCHEMA;
    }
    
    //==========================================================================
    /**
     * {@inheritDoc}
     */
    protected Collection<Filter> getOwnerFilters(){
        // A new list is built on every call, so a caller that adds or removes filters does not
        // change the list returned next time.
        Collection<Filter> filters = new ArrayList<Filter>();
        filters.add(FilterFactory.create(Filter.EnumFilterType.EXCLUDESYSTEM));
        return filters;
    }
}
