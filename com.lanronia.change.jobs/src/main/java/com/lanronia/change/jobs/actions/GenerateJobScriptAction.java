/*
 * Menu action that produces a command-line job for one or more change jobs. It unwraps each
 * IChangeJob to its ChangeJob model object and passes the list to GenerateCommandlineJobAction.
 * The jobs can be given at construction or replaced later through the setters.
 */
package com.lanronia.change.jobs.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.actions.GenerateCommandlineJobAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

public class GenerateJobScriptAction extends Action {

	private List<IChangeJob> jobs = null;

	public GenerateJobScriptAction(IChangeJob job) {
		super(Messages.JobDatasourceActionProvider_GenerateCommandLineJob);
		jobs = new ArrayList<IChangeJob>();
		jobs.add(job);
	}

	public GenerateJobScriptAction(List<IChangeJob> jobs) {
		super(Messages.JobDatasourceActionProvider_GenerateCommandLineJob);
		// The caller's list is stored as is, so later changes to it are seen when run executes.
		this.jobs = jobs;
	}

	@Override
	public void run() {
		// A null or empty job list makes the action do nothing.
		if (jobs == null || jobs.isEmpty()) {
			return;
		}
		List<ChangeJob> jobObjects = new ArrayList<ChangeJob>();
		for (IChangeJob j : jobs) {
			jobObjects.add(j.getJobObject());
		}
		GenerateCommandlineJobAction action = new GenerateCommandlineJobAction(
				jobObjects);
		action.run();
	}

	public void setChangeJob(IChangeJob job) {
		// A new single-element list replaces any previous list instead of adding to it.
		this.jobs = new ArrayList<IChangeJob>();
		this.jobs.add(job);
	}

	public void setChangeJobs(List<IChangeJob> jobs) {
		this.jobs = jobs;
	}

}
