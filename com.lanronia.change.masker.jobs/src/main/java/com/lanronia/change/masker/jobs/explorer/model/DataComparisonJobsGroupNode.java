package com.lanronia.change.masker.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

/**
 * Represents the data masker job group node in the Change Jobs Explorer view.
 */
public class DataComparisonJobsGroupNode extends DataMaskerJobsExplorerNode {

	/**
	 * The node type string.
	 */
	private static final String NODE_TYPE = "DataMaskerJobGroup"; //$NON-NLS-1$

	/**
	 * "DataMaskerJobGroup" tells this root group node apart from the leaf job node, which reports
	 * "JobNode".
	 */
	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ChangeJobsNodeType getType() {
		return ChangeJobsNodeType.ROOT_NODE;
	}

}
