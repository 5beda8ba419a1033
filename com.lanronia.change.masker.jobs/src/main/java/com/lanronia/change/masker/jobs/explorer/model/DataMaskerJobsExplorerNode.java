/*
 * Base for data masker explorer nodes, fixing the node type they report to "DataMaskerJobs" unless
 * a subclass overrides it.
 */
package com.lanronia.change.masker.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;

public abstract class DataMaskerJobsExplorerNode extends ChangeJobsExplorerNode {

	/**
	 * The data masker node string.
	 */
	private static final String DATA_MASKER_JOBS_NODE = "DataMaskerJobs"; //$NON-NLS-1$

	@Override
	protected String getNodeType() {
		return DATA_MASKER_JOBS_NODE;
	}
	
}
