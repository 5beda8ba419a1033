/*
 * Singleton registry of default population filters, keyed first by object type and then by server
 * type. The constructor registers five providers. Each lookup then collects filters from the
 * matching providers, at one of three levels of detail. A provider with a null object type is
 * stored under a null key. The two-argument lookup adds those providers' filters for their server
 * whatever object type is asked for. Filters are fetched from the providers again on every lookup.
 */
package com.lanronia.change.schema.common.filters;

import com.lanronia.change.schema.common.filters.impl.DB2ExcludeFunctionsFromDefinedTypesFilterProvider;
import com.lanronia.change.schema.common.filters.impl.DB2ExcludeSystemGeneratedIndexesFilterProvider;
import com.lanronia.change.schema.common.filters.impl.OracleExcludeDumpObjectsFilterProvider;
import com.lanronia.change.schema.common.filters.impl.SQLServerExcludeOfflineDatabasesFilterProvider;
import com.lanronia.change.schema.common.filters.impl.SybaseExcludeOfflineDatabasesFilterProvider;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default filter factory.
 */
public final class SchemaDefaultFilterFactory {

    /**
     * Built eagerly once; the private constructor stops any other instance being made.
     */
    public static final SchemaDefaultFilterFactory INSTANCE = new SchemaDefaultFilterFactory();

    /**
     * HashMap allows the null key that holds providers with no object type. Iteration order is not
     * defined, so lookups return filters in no fixed order.
     */
    private Map<EnumObjectType, Map<EnumServerType, List<SchemaDefaultFilterProvider>>> filterMap = new HashMap<EnumObjectType, Map<EnumServerType, List<SchemaDefaultFilterProvider>>>();

    private SchemaDefaultFilterFactory() {
        addFilter(new DB2ExcludeFunctionsFromDefinedTypesFilterProvider());
        addFilter(new DB2ExcludeSystemGeneratedIndexesFilterProvider());
        addFilter(new OracleExcludeDumpObjectsFilterProvider());
        addFilter(new SybaseExcludeOfflineDatabasesFilterProvider());
        addFilter(new SQLServerExcludeOfflineDatabasesFilterProvider());
    }

    /**
     * Creates the inner map and list on first use. For example, the Sybase and SQL Server
     * providers share the DATABASE entry under different server keys. A provider added twice would
     * appear twice.
     */
    private void addFilter(SchemaDefaultFilterProvider provider) {
        if (!filterMap.containsKey(provider.getObjectType())) {
            filterMap.put(provider.getObjectType(),
                    new HashMap<EnumServerType, List<SchemaDefaultFilterProvider>>());
        }
        Map<EnumServerType, List<SchemaDefaultFilterProvider>> filterServerMap = filterMap
                .get(provider.getObjectType());
        if (!filterServerMap.containsKey(provider.getServerType())) {
            filterServerMap.put(provider.getServerType(), new ArrayList<SchemaDefaultFilterProvider>());
        }
        List<SchemaDefaultFilterProvider> filterProviderList = filterServerMap.get(provider.getServerType());
        filterProviderList.add(provider);
    }

    /**
     * Returns the filters of every registered provider, including the null-key ones, whatever
     * their type or server.
     */
    public List<Filter> getAllDefaultFilters() {
        List<Filter> filterList = new ArrayList<Filter>();
        for (Map<EnumServerType, List<SchemaDefaultFilterProvider>> filterServerMap : filterMap.values()) {
            for (List<SchemaDefaultFilterProvider> filterProviderList : filterServerMap.values()) {
                for (SchemaDefaultFilterProvider filterProvider : filterProviderList) {
                    filterList.addAll(filterProvider.getFilters());
                }
            }
        }
        return filterList;
    }
    
    /**
     * Goes through each server registered under this type and uses the two-argument lookup, which
     * adds that server's null-key filters too. For DATABASE this gives the SQL Server and Sybase
     * filters. For FUNCTION it gives only the DB2 one, since ORACLE has no entry under FUNCTION.
     */
    public List<Filter> getAllDefaultFilters(EnumObjectType objectType) {
        List<Filter> filterList = new ArrayList<Filter>();
        if (filterMap.containsKey(objectType)) {
            for (EnumServerType serverType : filterMap.get(objectType).keySet()) {
                filterList.addAll(getAllDefaultFilters(objectType, serverType));
            }    
        }
        return filterList;
    }

    /**
     * Example: INDEX with DB2 gives the single IsUserDefined filter. TABLE with ORACLE finds
     * nothing in the first block, then gets the Oracle name filter from the null key. A type or
     * server with no providers gives an empty list.
     */
    public List<Filter> getAllDefaultFilters(EnumObjectType objectType, EnumServerType serverType) {
        List<Filter> filterList = new ArrayList<Filter>();
        if ((filterMap.containsKey(objectType)) 
           && (filterMap.get(objectType).containsKey(serverType))) {
           for (SchemaDefaultFilterProvider filterProvider : filterMap.get(objectType).get(serverType)) {
               filterList.addAll(filterProvider.getFilters());
           }    
        }
        // providers without an object type apply to every object type of their server
        if ((filterMap.containsKey(null)) && 
            (filterMap.get(null).containsKey(serverType))) {
            for (SchemaDefaultFilterProvider filterProvider : filterMap.get(null).get(serverType)) {
                filterList.addAll(filterProvider.getFilters());
            }    
        } 
        return filterList;
    }
}
