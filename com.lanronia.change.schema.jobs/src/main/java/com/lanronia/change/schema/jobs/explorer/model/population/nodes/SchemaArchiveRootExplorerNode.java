/*
 * Top-level archive node with an untyped model object; it inherits name, parent and children
 * handling and reports ROOT_NODE.
 */
package com.lanronia.change.schema.jobs.explorer.model.population.nodes;

import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;

public class SchemaArchiveRootExplorerNode extends AbstractSchemaArchiveExplorerNode<Object> {
    public SchemaArchiveNodeType getType( ) {
        return SchemaArchiveNodeType.ROOT_NODE;
    }
}
