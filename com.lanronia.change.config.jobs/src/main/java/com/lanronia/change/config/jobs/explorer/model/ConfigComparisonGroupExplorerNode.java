package com.lanronia.change.config.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;

/**
 * This class represents a Configuration Comparision Information node in the 
 * Jobs Explorer.
 */
public class ConfigComparisonGroupExplorerNode extends ConfigComparisonJobsExplorerNode {
	/**
	 * Type name used by the persistence mechanism.
	 */
	private static final String NODE_TYPE = "ConfigComparisonGroup"; //$NON-NLS-1$

	@Override
	public ChangeComparisonJobsNodeType getType() {
		// Group nodes are the system nodes the explorer model walks, and they report the root
		// type.
		return ChangeComparisonJobsNodeType.ROOT_NODE;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}
}
