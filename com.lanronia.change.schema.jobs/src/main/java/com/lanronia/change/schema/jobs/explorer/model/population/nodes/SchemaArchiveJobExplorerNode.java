/*
 * Job node type marker: getType returns JOB_NODE, which the label provider maps to the job icon.
 */
package com.lanronia.change.schema.jobs.explorer.model.population.nodes;

import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;

public class SchemaArchiveJobExplorerNode {
    public SchemaArchiveNodeType getType( ) {
        return SchemaArchiveNodeType.JOB_NODE;
    }
}
