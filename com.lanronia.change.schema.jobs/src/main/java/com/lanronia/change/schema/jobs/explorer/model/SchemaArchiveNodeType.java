/*
 * Kinds of node in the schema archive tree, each with a fixed type string that getTypeString
 * returns.
 */
package com.lanronia.change.schema.jobs.explorer.model;

public enum SchemaArchiveNodeType
{
	ROOT_NODE("SchemaArchiveRoot"), //$NON-NLS-1$
	JOB_NODE("SchemaArchiveJobNode"),
	VERSION_NODE("SchemaArchiveVersion"), //$NON-NLS-1$
	DUMMY_NODE("DummySchemaArchiveNode"); //$NON-NLS-1$

	private SchemaArchiveNodeType(String type)
	{
		this.type = type;
	}

	private String type = null;

	public String getTypeString()
	{
		return type;
	}

}
