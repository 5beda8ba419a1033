/*
 * Contract for archive explorer tree nodes: a display name, a node type that drives icons and
 * selection, and whether the children are loaded.
 */
package com.lanronia.change.schema.jobs.explorer.model.population.nodes;

import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;

public interface ISchemaArchiveExplorerNode extends IModeledObject {
	public String getName();

	public SchemaArchiveNodeType getType();

	public boolean isLoaded();
}
