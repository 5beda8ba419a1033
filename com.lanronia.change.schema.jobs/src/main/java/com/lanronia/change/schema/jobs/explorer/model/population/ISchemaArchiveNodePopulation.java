/*
 * Contract for objects that compute the child nodes of an archive explorer node on demand.
 */
package com.lanronia.change.schema.jobs.explorer.model.population;

import com.lanronia.change.schema.jobs.explorer.model.population.nodes.ISchemaArchiveExplorerNode;

import java.util.Collection;

public interface ISchemaArchiveNodePopulation {
    Collection<ISchemaArchiveExplorerNode> populateNodeChildren( );
}
