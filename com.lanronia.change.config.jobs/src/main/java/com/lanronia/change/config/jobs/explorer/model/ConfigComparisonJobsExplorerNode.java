package com.lanronia.change.config.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsExplorerNode;

/**
 * This class implements the root node for all Jobs Explorer nodes.
 *
 */
public abstract class ConfigComparisonJobsExplorerNode extends
		ChangeComparisonJobsExplorerNode {
	/**
	 * Type name used by the persistence mechanism.
	 */
	private static final String CONFIG_COMPARISON_JOBS_NODE = "ConfigComparisonJobs"; //$NON-NLS-1$

	/**
	 * Returns the type name of the node, used for persistence support.
	 * @return A string representing the type name of the node.
	 */
	@Override
	protected String getNodeType() {
		// All config comparison nodes share this type name; subclasses tell themselves apart
		// through getNodeTypeString.
		return CONFIG_COMPARISON_JOBS_NODE;
	}
}
