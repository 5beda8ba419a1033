package com.lanronia.change.data.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;

/**
 * This class represents the node for group nodes that hold sets of jobs
 */
public class DataComparisonJobsGroupNode extends DataComparisonJobsExplorerNode {

	private static final String NODE_TYPE = "DataComparisonJobGroup"; //$NON-NLS-1$

	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}
	
	/**
	 * Group nodes report ROOT_NODE, so OpenJobAction never enables for them alone.
	 */
	@Override
	public ChangeComparisonJobsNodeType getType() {
		return ChangeComparisonJobsNodeType.ROOT_NODE;
	}

}
