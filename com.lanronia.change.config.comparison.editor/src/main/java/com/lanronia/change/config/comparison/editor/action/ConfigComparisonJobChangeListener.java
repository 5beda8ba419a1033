/*
 * Keeps the run and stop buttons of the editor's active page in step with the comparison job. The
 * job manager may call running() and done() outside the UI thread, so each schedules a short UIJob
 * that touches the widgets. done() also clears the editor's comparison-running flag.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.ui.progress.UIJob;

/**
 * Changes the run/stop state of the buttons when the comparison starts/stops.
 * 
 * 
 */
public class ConfigComparisonJobChangeListener extends JobChangeAdapter {

	private ChangeEditor editor;

	public ConfigComparisonJobChangeListener(ChangeEditor editor) {
		super();
		this.editor = editor;
	}

	/**
	 * Only the page active at that moment is updated, and only if it is a ChangeJobBasePage. Stop
	 * is always set to the opposite of Run.
	 */
	private void setPagesEnabled(boolean enabled) {
		Object page = editor.getActivePageInstance();
		if (page instanceof ChangeJobBasePage) {
			((ChangeJobBasePage) page).setRunButtonEnabled(enabled);
			((ChangeJobBasePage) page).setStopButtonEnabled(!enabled);
		}		
	}

	public void running(IJobChangeEvent event) {
		UIJob uiJob = new UIJob(Messages.ConfigComparisonAction_NotifyJobRunning) {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				setPagesEnabled(false);
				return Status.OK_STATUS;
			}
		};
		uiJob.setPriority(Job.SHORT);
		uiJob.schedule();
	}

	public void done(IJobChangeEvent event) {
		UIJob uiJob = new UIJob(Messages.ConfigComparisonAction_NotifyJobRunning) {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				// Clearing the flag after the job ends pairs with ConfigComparisonAction setting
				// it before scheduling.
				editor.setComparisonJobRunning(false);
				setPagesEnabled(true);
				return Status.OK_STATUS;
			}
		};
		uiJob.setPriority(Job.SHORT);
		uiJob.schedule();
	}

}
