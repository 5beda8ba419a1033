/*
 * A leaf explorer node: it never reports children, both type-string methods return the same fixed
 * string, and its type is CHANGE_JOBS_RESULT_NODE.
 */
package com.lanronia.change.jobs.explorer.model;

public class ChangeJobsResultExplorerNode extends AbstractChangeJobsExplorerNode {

	private static final String NODE_TYPE = "JobResultNode";

	@Override
	public boolean hasChildren() {
		return false; //no children
	}
	@Override
	protected String getNodeType() {
		return NODE_TYPE;
	}
	@Override
	public ChangeJobsNodeType getType() {
		return ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE;
	}

	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}

}
