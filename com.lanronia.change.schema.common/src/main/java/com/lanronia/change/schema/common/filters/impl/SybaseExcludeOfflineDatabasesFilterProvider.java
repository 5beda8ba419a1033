/*
 * Default Sybase filter for databases: one clause requiring that IsOffline not equal "16". Each
 * call returns a new one-element list.
 */
package com.lanronia.change.schema.common.filters.impl;

import com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Clause;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.translator.properties.EnumDatabaseProperties;

import java.util.ArrayList;
import java.util.List;

public class SybaseExcludeOfflineDatabasesFilterProvider implements SchemaDefaultFilterProvider {

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getObjectType()
     */
    public EnumObjectType getObjectType() {
        // Shares the factory's DATABASE entry with the SQL Server provider, under the SYBASE key.
        return EnumObjectType.DATABASE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getServerType()
     */
    public EnumServerType getServerType() {
        return EnumServerType.SYBASE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getFilters()
     */
    public List<Filter> getFilters() {
        List<Filter> filters = new ArrayList<Filter>();  
        // new Integer(16).toString() gives "16", so a database with IsOffline "16" fails the
        // clause and one with "0" passes.
        filters.add(FilterFactory.create(EnumDatabaseProperties.IsOffline, Clause.EnumClauseOperation.NOT_EQUALS, 
            new Integer(16).toString(), null, true));        
        return filters;
    }

}
