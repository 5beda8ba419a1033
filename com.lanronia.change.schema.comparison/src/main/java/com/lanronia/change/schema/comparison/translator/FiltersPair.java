package com.lanronia.change.schema.comparison.translator;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a data holder which returns the source and target filters
 * used to perform population of objects on the catalogs.
 *
 */
public class FiltersPair {

    /*********************************************
     *               Attributes                  *
     *********************************************/

    private Map<EnumObjectType, Map<String, List<Filter>>> sourceFilters;
    /**
     * This map is keyed by the target server's unique identifier, as used in getTargetFilters.
     */
    private Map<String, Map<EnumObjectType, Map<String, List<Filter>>>> targetFilters;

    /*********************************************
     *                  Methods                  *
     *********************************************/

    /*
     * Constructor.
     */
    public FiltersPair(Map<EnumObjectType, Map<String, List<Filter>>> sourceFilters,
                Map<String, Map<EnumObjectType, Map<String, List<Filter>>>> targetFilters) {
        // Both maps are stored as given. The translator builds new maps for each mapping index, so
        // a pair keeps the maps of the index it was created for.
        this.sourceFilters = sourceFilters;
        this.targetFilters = targetFilters;
    }

    /*
     * Returns the source filters.
     */
    public Map<EnumObjectType, Map<String, List<Filter>>> getSourceFilters() {
        return sourceFilters;
    }

    /*
     * Returns the target filters for the target corresponding to the
     * server passed in.
     */
    public Map<EnumObjectType, Map<String, List<Filter>>> getTargetFilters(ServerIdentifier targetServer) {
        Map<EnumObjectType, Map<String, List<Filter>>> filters = targetFilters.get(targetServer.getUniqueIdentifier());
        // An unknown target gets a fresh empty map, never null. That map is not stored, so
        // anything added to it is lost.
        if (filters == null) {
            filters = new HashMap<EnumObjectType, Map<String, List<Filter>>>();
        }
        return filters;
    }

}
