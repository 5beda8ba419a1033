/*
 * Leaf node for a single configuration standard in the explorer: its node-type string is JobNode
 * and its type is CHANGE_JOBS_NODE, the only type that AbstractStandardExplorerNode.testAttribute
 * accepts on its target.
 */
package com.lanronia.change.config.standard.explorer;

import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

/**
 * Class to get basic standard node for the Configuration Explorer
 */
public class ConfigStandardExplorerNode extends AbstractStandardExplorerNode {

	private static final String NODE_TYPE = "JobNode";

	protected String getNodeType() {
		return NODE_TYPE;
	}

	@Override
	public ChangeJobsNodeType getType() {
		return ChangeJobsNodeType.CHANGE_JOBS_NODE;
	}

	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public boolean isLoaded() {
		return false; 
	}

}
