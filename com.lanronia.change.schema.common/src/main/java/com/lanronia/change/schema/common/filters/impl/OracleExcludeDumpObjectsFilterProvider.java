/*
 * Default Oracle filter that applies to any object type: a LIKE filter on the name pattern BIN$%,
 * with its truth set to false. Each call returns a new one-element list.
 */
package com.lanronia.change.schema.common.filters.impl;

import com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.framework.GenericFactoryImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Exclude oracle dump objects
 */
public class OracleExcludeDumpObjectsFilterProvider implements SchemaDefaultFilterProvider {

	public OracleExcludeDumpObjectsFilterProvider() {
		
	}
	
    /* (non-Javadoc)
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getObjectType()
     */
    @Override
    public EnumObjectType getObjectType() {
        // A null type puts this provider under the factory's null key, so it is added to every
        // ORACLE lookup whatever object type is requested.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#getServerType()
     */
    @Override
    public EnumServerType getServerType() {
    	return EnumServerType.ORACLE;
    }
    
    /* (non-Javadoc)
     * @see com.lanronia.change.schema.common.filters.SchemaDefaultFilterProvider#
     * getFilters()
     */
    @Override
    public List<Filter> getFilters() {
        List<Filter> filters = new ArrayList<Filter>();  
        // The filter is built from an object identifier where only the name is set, so only the
        // name is matched.
        ObjectIdentifier objectIdentifier = GenericFactoryImpl.eINSTANCE.createObjectIdentifier();
        // In a LIKE pattern % matches any run of characters, so "BIN$ABC" matches and "EMP" does
        // not.
        objectIdentifier.setName("BIN$%");
        Filter filter = FilterFactory.create(objectIdentifier, Filter.EnumFilterType.LIKE);
        // Truth false marks the LIKE condition as one the object must not meet.
        filter.setTruth(false);
        filters.add(filter);
        return filters;
    }

}
