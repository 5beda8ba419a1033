/*
 * Node grouping jobs under a datasource by a shared job identifier; it reports ROOT_NODE and uses
 * "JobGroup" for both type-string hooks.
 */
package com.lanronia.change.jobs.explorer.model;

public class ChangeJobsGroupExplorerNode extends AbstractChangeJobsExplorerNode {

	private static final String NODE_TYPE = "JobGroup";
	/**
	 * ChangeJobsExplorerModel keys groups by this value and looks up each job's group with it, so
	 * it should be set before the group is added.
	 */
	private String jobIdentifier;
	
	public ChangeJobsGroupExplorerNode() {
		
	}


	@Override
	protected String getNodeType() {
		return NODE_TYPE;
	}

	@Override
	public ChangeJobsNodeType getType() {
		return ChangeJobsNodeType.ROOT_NODE;
	}

	@Override
	public String getNodeTypeString() {
		return  NODE_TYPE;
	}


	public String getJobIdentifier() {
		return jobIdentifier;
	}


	public void setJobIdentifier(String jobIdentifier) {
		this.jobIdentifier = jobIdentifier;
	}


}
