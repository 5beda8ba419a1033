/*
 * Source of data for the jobs tree: the project name, the extension groups, the job objects in
 * each group, the results of a named job, and whether a job's name or file name clashes.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.List;

public interface IJobsPopulator {
	String getProjectName();
	String getGroupsContainer();
	List<EnumResourceExtension> getGroupNodes();
	List<Object> getChangeJobs(EnumResourceExtension extension);
	List<ChangeJobResult<?>> getResults(String jobName, EnumResourceExtension extension);
	boolean isDuplicatedByName(EnumResourceExtension extension, String jobName);
	boolean isDuplicatedByFileName(EnumResourceExtension extension, String jobName);
}
