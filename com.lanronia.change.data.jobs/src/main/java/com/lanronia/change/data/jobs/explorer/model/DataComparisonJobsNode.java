package com.lanronia.change.data.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;

import java.util.Collection;

/**
 * This class represents nodes in the explorer that correspond to a data
 * comparison job
 *
 */
public class DataComparisonJobsNode extends DataComparisonJobsExplorerNode {

	/**
	 * Returned by getNodeTypeString. This is separate from the "DataComparisonJobs" value that
	 * getNodeType returns.
	 */
	private static final String NODE_TYPE = "JobNode"; //$NON-NLS-1$

	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}
	
	/**
	 * OpenJobAction enables only for nodes reporting this type.
	 */
	@Override
	public ChangeComparisonJobsNodeType getType() {
		return ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE;
	}

	/**
	 * This matches getChildren returning null and setChildren discarding its input.
	 */
	public boolean hasChildren(){
		return false;
	}

	/* (non-Javadoc)
	 * This implementation always returns null because data change jobs never have children
	 */
	public Collection<IChangeComparisonJobsExplorerNode> getChildren(){
		return null;
	}

	/* (non-Javadoc)
	 * This implementation is empty because data change jobs never have children
	 */
	public void setChildren(Collection<IChangeComparisonJobsExplorerNode> children){
		// no-op
	}
}
