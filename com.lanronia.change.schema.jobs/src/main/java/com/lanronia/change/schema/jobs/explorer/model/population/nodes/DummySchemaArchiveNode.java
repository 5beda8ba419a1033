/*
 * Placeholder shown under a parent whose children are not loaded; it displays as an ellipsis and
 * reports the dummy node type.
 */
package com.lanronia.change.schema.jobs.explorer.model.population.nodes;

import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;

public class DummySchemaArchiveNode {

	public String getName(){
		return "...";
	}
	
	public SchemaArchiveNodeType getType(){
		return SchemaArchiveNodeType.DUMMY_NODE;
	}
	
	public String toString(){
		return getName();
	}

}
