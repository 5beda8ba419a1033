package com.lanronia.change.jobs.actions;

import com.lanronia.change.common.ui.actions.CommonScheduleJobAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * The ScheduleJobAction class.
 */
public class JobNodeScheduleJobAction extends Action {
	/**
	 * The list constructor and setChangeJobs keep the caller's list reference, so later changes
	 * made by the caller are seen by run.
	 */
	private List<IChangeJob> jobs = null;

	/**
	 * Constructor taking a ChangeJob parameter.
	 *
	 * @param job the change job to be scheduled
	 */
	public JobNodeScheduleJobAction(IChangeJob job) {
		super(Messages.JobDatasourceActionProvider_ScheduleJob);
		jobs = new ArrayList<IChangeJob>();
		jobs.add(job);
	}

	/**
	 * Constructor taking a list of ChangeJobs.
	 *
	 * @param jobs a list of change jobs to be scheduled
	 */
	public JobNodeScheduleJobAction(List<IChangeJob> jobs) {
		super(Messages.JobDatasourceActionProvider_ScheduleJob);
		this.jobs = jobs;
	}

	@Override
	public void run() {
		// A fresh CommonScheduleJobAction is built on every run from the list as it stands at that
		// moment.
		CommonScheduleJobAction action = new CommonScheduleJobAction(jobs);
		action.run();
	}

	/**
	 * This method sets the job for this JobNodeScheduleJobAction
	 *
	 * @param job
	 */
	public void setChangeJob(IChangeJob job) {
		jobs = new ArrayList<IChangeJob>();
		jobs.add(job);
	}

	/**
	 * This method sets the jobs for this JobNodeScheduleJobAction
	 *
	 * @param jobs
	 */
	public void setChangeJobs(List<IChangeJob> jobs) {
		this.jobs = jobs;
	}
}
