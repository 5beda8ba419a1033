/*
 * Kinds of node that appear in the change jobs explorer tree.
 */
package com.lanronia.change.jobs.explorer.model;

public enum ChangeJobsNodeType {
	ROOT_NODE,
	CHANGE_JOBS_NODE,
	CHANGE_JOBS_RESULT_NODE,
	DUMMY_NODE,
}
