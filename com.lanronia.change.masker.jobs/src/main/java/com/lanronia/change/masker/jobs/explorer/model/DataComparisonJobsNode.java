package com.lanronia.change.masker.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

import java.util.Collection;

/**
 * Represents a job node without children in the Change Jobs Explorer view.
 */
public class DataComparisonJobsNode extends DataMaskerJobsExplorerNode {

	/**
	 * The node type string.
	 */
	private static final String NODE_TYPE = "JobNode"; //$NON-NLS-1$

	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ChangeJobsNodeType getType() {
		return ChangeJobsNodeType.CHANGE_JOBS_NODE;
	}

	/**
	 * This is a leaf node: hasChildren is always false, getChildren returns null rather than an
	 * empty collection, and setChildren ignores its argument.
	 */
	@Override
	public boolean hasChildren() {
		return false;
	}

	@Override
	public Collection<IChangeJobsExplorerNode> getChildren() {
		return null;
	}

	@Override
	public void setChildren(Collection<IChangeJobsExplorerNode> children) {
		// do nothing
	}

}
