/*
 * Group node for schema comparison jobs, with its own type string, reported as the ROOT_NODE kind
 * of the shared node types.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;

public class SchemaComparisonJobsGroupNode extends
		SchemaComparisonJobsExplorerNode
{
	private static final String NODE_TYPE = "SchemaComparisonJobGroup"; //$NON-NLS-1$

	@Override
	public String getNodeTypeString()
	{
		return NODE_TYPE;
	}

	@Override
	public ChangeComparisonJobsNodeType getType()
	{
		return ChangeComparisonJobsNodeType.ROOT_NODE;
	}
}
