/*
 * Abstract base for data comparison explorer nodes, so group and job nodes share one node type
 * value from getNodeType.
 */
package com.lanronia.change.data.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsExplorerNode;

public abstract class DataComparisonJobsExplorerNode extends ChangeComparisonJobsExplorerNode {
	private static final String DATA_COMPARISON_JOBS_NODE = "DataComparisonJobs"; //$NON-NLS-1$

	@Override
	protected String getNodeType() {
		return DATA_COMPARISON_JOBS_NODE;
	}

}
