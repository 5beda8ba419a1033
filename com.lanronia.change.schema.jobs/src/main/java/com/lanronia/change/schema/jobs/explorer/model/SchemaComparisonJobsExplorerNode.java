/*
 * Base for schema comparison explorer nodes, giving every subclass the SchemaComparisonJobs node
 * type.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsExplorerNode;

public abstract class SchemaComparisonJobsExplorerNode extends
		ChangeComparisonJobsExplorerNode
{
	private static final String SCHEMA_COMPARISON_JOBS_NODE = "SchemaComparisonJobs"; //$NON-NLS-1$

	@Override
	protected String getNodeType()
	{
		return SCHEMA_COMPARISON_JOBS_NODE;
	}

}
