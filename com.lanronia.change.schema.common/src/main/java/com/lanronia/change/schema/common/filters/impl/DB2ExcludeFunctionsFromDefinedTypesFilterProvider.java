/*
 * Default DB2 filter for functions. It builds one clause requiring that the Origin property not
 * equal the literal S, wrapped in DB2's start and end strings. Each call returns a new one-element
 * list.
 */
package com.lanronia.change.schema.common.filters.impl;

import com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerProperties;
import com.lanronia.dbconnection.ServerPropertiesFactory;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Clause;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.translator.properties.EnumFunctionProperties;

import java.util.ArrayList;
import java.util.List;

public class DB2ExcludeFunctionsFromDefinedTypesFilterProvider implements SchemaDefaultFilterProvider {

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getObjectType()
     */
    public EnumObjectType getObjectType() {
        return EnumObjectType.FUNCTION;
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
        String originValue = "S";

        // The start and end strings come from the DB2 server properties, so the compared value is
        // start string + S + end string.
        ServerProperties serverProperties = ServerPropertiesFactory.get(EnumServerType.DB2);
        StringBuffer sb = new StringBuffer();
        sb.append(serverProperties.getStartString());
        sb.append(originValue);
        sb.append(serverProperties.getEndString());

        // The wrapped value is passed as a string to a NOT_EQUALS clause on Origin.
        filters.add(FilterFactory.create(EnumFunctionProperties.Origin, Clause.EnumClauseOperation.NOT_EQUALS, sb.toString()));
        return filters;
    }
}
