/*
 * Default DB2 filter for indexes: one clause requiring that IsUserDefined not equal "0". Each call
 * returns a new one-element list.
 */
package com.lanronia.change.schema.common.filters.impl;

import com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Clause;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.translator.properties.EnumIndexProperties;

import java.util.ArrayList;
import java.util.List;

public class DB2ExcludeSystemGeneratedIndexesFilterProvider implements SchemaDefaultFilterProvider {

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getObjectType()
     */
    public EnumObjectType getObjectType() {
        // Together with DB2 below, this files the provider under INDEX and DB2 in the factory.
        return EnumObjectType.INDEX;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getServerType()
     */
    public EnumServerType getServerType() {
        return EnumServerType.DB2;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getFilters()
     */
    public List<Filter> getFilters() {
        List<Filter> filters = new ArrayList<Filter>();

        // The value is compared as the string "0", so an index whose IsUserDefined is "0" fails
        // the clause and one with "1" passes.
        filters.add(FilterFactory.create(EnumIndexProperties.IsUserDefined, Clause.EnumClauseOperation.NOT_EQUALS,
                new Integer(0).toString()));

        return filters;
    }
}
