/*
 * Reports VERSION_NODE, a type the content provider selects in the viewer after a single-object
 * add or modify.
 */
package com.lanronia.change.schema.jobs.explorer.model.population.nodes;

import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;

public class SchemaArchiveVersionExplorerNode {
    public SchemaArchiveNodeType getType( ) {
        return SchemaArchiveNodeType.VERSION_NODE;
    }
}
