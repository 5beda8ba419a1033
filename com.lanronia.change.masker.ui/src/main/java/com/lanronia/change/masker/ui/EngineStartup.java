/*
 * Runs as a workbench early-startup hook and starts the engine off the UI thread: it schedules a
 * long-priority background job that passes its progress monitor and itself to
 * EngineUtils.ensureEngineStarts.
 */
package com.lanronia.change.masker.ui;

import com.lanronia.change.masker.datasources.utils.EngineUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IStartup;

/**
 * Helper class that launches a background job to start up the Masker engine.
 */
public class EngineStartup implements IStartup {

	public EngineStartup(){
		super();
	}

	@Override
	public void earlyStartup() {
		final Job job = new Job(Messages.StartEngine_Status) {
			
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				EngineUtils.ensureEngineStarts(monitor, this, null);
				// The job reports OK whatever that call does, unless the call throws.
				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.LONG);
		job.schedule();
	}

}
