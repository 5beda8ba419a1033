/*
 * Base for populators that feed the jobs tree: a subclass supplies the groups container and the
 * job objects for each extension, while this class fixes the group list and filters results.
 * getResults walks the subclass's job list for the given extension, keeps the ChangeJob entries
 * whose name matches, and returns those of their results that pass isValidResult. Both duplicate
 * checks return false here, so labels show no duplicate marker unless a subclass overrides them.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractJobsPopulator implements IJobsPopulator{
	protected String projectName;
	
	public AbstractJobsPopulator(String projectName){
		this.projectName = projectName;
	}
	
	@Override
	public String getProjectName() {
		return this.projectName;
	}

	@Override
	public abstract String getGroupsContainer();

	@Override
	public List<EnumResourceExtension> getGroupNodes() {
		// A new list is built in this fixed order on each call, so a caller may modify it without
		// affecting later calls.
		List<EnumResourceExtension> goups = new ArrayList<EnumResourceExtension>();
		goups.add(EnumResourceExtension.CAJ);
		goups.add(EnumResourceExtension.CCJ);
		goups.add(EnumResourceExtension.DCJ);
		goups.add(EnumResourceExtension.SAJ);
		goups.add(EnumResourceExtension.SCJ);
		goups.add(EnumResourceExtension.CSO);
		
		return goups;
	}

	@Override
	public abstract List<Object> getChangeJobs(EnumResourceExtension extension);

	@Override
	public List<ChangeJobResult<?>> getResults(String jobName,
			EnumResourceExtension extension) {
		List<ChangeJobResult<?>> results = new ArrayList<ChangeJobResult<?>>();
		List<Object> jobs = getChangeJobs(extension);
		// Entries that are not ChangeJob instances are skipped, and several jobs sharing the same
		// name all contribute their results.
		for(Object job : jobs){
			if(job instanceof ChangeJob){
				ChangeJob changeJob = (ChangeJob) job;
				if(CommonUtils.equals(changeJob.getName(), jobName)){
					for(ChangeJobResult<?> result : changeJob.getResults()){
						if(isValidResult(result,extension)){
							results.add(result);
						}
					}
					
				}
			}
		}
		return results;
	}

	@Override
	public boolean isDuplicatedByName(EnumResourceExtension extension, String jobName) {
		return false;
	}

	@Override
	public boolean isDuplicatedByFileName(EnumResourceExtension extension, String jobName) {
		return false;
	}

	/*
	 * A result is valid when its result detail resource can be resolved; archive job results
	 * must additionally have a run date.
	 */
	private boolean isValidResult(ChangeJobResult<?> result, EnumResourceExtension extension) {
		if(((ChangeJobResultDetail) result.getChangeJobResultDetail()).eResource() != null){
			// For example, a CAJ result whose detail resolves but has no run date is dropped,
			// while a DCJ result in the same state is kept.
			if(extension == EnumResourceExtension.SAJ || extension == EnumResourceExtension.CAJ) {
				if(result.getRunDate() != null){
					return true;
				}
			}
			else{
				return true;
			}
		}
		return false;
	}
}
