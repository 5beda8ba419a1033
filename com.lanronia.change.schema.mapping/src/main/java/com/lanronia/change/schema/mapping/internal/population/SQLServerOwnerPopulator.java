/*
 * Catalog-based owner population that collects schemas instead of users and adds a
 * system-exclusion filter, by overriding the two hooks that CatalogOwnerPopulator calls for each
 * database.
 */
package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Populator for SQL server schemas.
 */
public class SQLServerOwnerPopulator extends CatalogOwnerPopulator {

    /**
     * Constructor.
     * 
     * @param changeJobItem the item
     */
    public SQLServerOwnerPopulator(ChangeJobItem<?> changeJobItem) {
        super(changeJobItem);
    }

    @Override
    protected EnumObjectType getOwnerType() {
        return EnumObjectType.SCHEMA;
    }

    @Override
    protected Collection<Filter> getOwnerFilters() {
        Collection<Filter> filters = new ArrayList<>();
        // The EXCLUDESYSTEM filter is the only filter passed to each per-database owner query, and
        // a new list is built for every call.
        filters.add(FilterFactory.create(Filter.EnumFilterType.EXCLUDESYSTEM));
        return filters;
    }
}
