/*
 * Tree node for one configuration archive job. It reports JOB_NODE, and two job nodes are equal
 * when both wrap a job whose job id is not null and the two ids match.
 */
package com.lanronia.change.config.archive.explorer.model.population.nodes;

import com.lanronia.change.config.archive.explorer.model.ConfigArchiveNodeType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

/**
 * Represents one Job Node
 * 
 *
 */

public class ConfigArchiveJobExplorerNode extends AbstractConfigArchiveExplorerNode<ConfigurationArchiveJob> {

	/** Node type */
	private static final String NODE_TYPE = "JobNode"; //$NON-NLS-1$

	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ConfigArchiveNodeType getType() {
		return ConfigArchiveNodeType.JOB_NODE;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null and any object that is not a job node compare unequal.
		if (obj == null || !(obj instanceof ConfigArchiveJobExplorerNode))
			return false;
		
		ConfigurationArchiveJob  targetArchiveJob = ((ConfigArchiveJobExplorerNode) obj).getModelObject();
		// A missing job gives a null id, which makes the nodes unequal.
		Integer targetArchiveJobId = (targetArchiveJob != null ? targetArchiveJob.getJobId() : null);
		ConfigurationArchiveJob  sourceArchiveJob = getModelObject();
		Integer sourceArchiveJobId = (sourceArchiveJob != null ? sourceArchiveJob.getJobId() : null);

		// Only the job ids are compared, not the job objects. For example, two nodes wrapping
		// different job objects that both have id 7 are equal. A node whose job or job id is null
		// equals no node.
		if (targetArchiveJobId != null && sourceArchiveJobId != null)
			return targetArchiveJobId.equals(getModelObject().getJobId());

		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
