/*
 * Levels of the jobs tree, from project down to a single job result.
 */
package com.lanronia.change.common.ui.jobs.tree;

public enum EnumJobTreeNodeType {
	PROJECT, JOBS_GROUP, JOB, RESULT;
}
