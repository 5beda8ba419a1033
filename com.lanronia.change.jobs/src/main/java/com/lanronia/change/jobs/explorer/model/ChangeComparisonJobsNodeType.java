/*
 * Kinds of comparison-job tree node; testAttribute checks for CHANGE_COMPARISON_JOBS_NODE.
 */
package com.lanronia.change.jobs.explorer.model;

public enum ChangeComparisonJobsNodeType {

	ROOT_NODE,
	CHANGE_COMPARISON_JOBS_NODE,
	DUMMY_NODE

}
