/*
 * Leaf node for one change job; it reports CHANGE_JOBS_NODE and uses "JobNode" for both
 * type-string hooks.
 */
package com.lanronia.change.jobs.explorer.model;

public class ChangeJobsExplorerNode extends AbstractChangeJobsExplorerNode {

	private static final String NODE_TYPE = "JobNode";

	public ChangeJobsExplorerNode() {
	}

	@Override
	protected String getNodeType() {
		return NODE_TYPE;
	}

	@Override
	public ChangeJobsNodeType getType() {
		return ChangeJobsNodeType.CHANGE_JOBS_NODE;
	}

	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}


}
