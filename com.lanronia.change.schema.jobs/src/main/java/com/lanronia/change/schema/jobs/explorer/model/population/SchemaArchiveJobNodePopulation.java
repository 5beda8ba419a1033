/*
 * Population for a job node that reports no children: every call returns the same shared,
 * zero-capacity list.
 */
package com.lanronia.change.schema.jobs.explorer.model.population;

import com.lanronia.change.schema.jobs.explorer.model.population.nodes.ISchemaArchiveExplorerNode;

import java.util.ArrayList;
import java.util.Collection;

public class SchemaArchiveJobNodePopulation implements
        ISchemaArchiveNodePopulation {

    /**
     * This list is shared by all instances and calls, so callers must not add to the collection
     * they receive.
     */
    private static final Collection<ISchemaArchiveExplorerNode> EMPTY_COLLECTION = new ArrayList<ISchemaArchiveExplorerNode>(0);

    public SchemaArchiveJobNodePopulation(Integer systemId) {
    }

    @Override
    public Collection<ISchemaArchiveExplorerNode> populateNodeChildren() {
        return EMPTY_COLLECTION;
    }

}
