/*
 * Starts a config comparison as a background Eclipse job for the editor named in the triggering
 * event, and lets that job be cancelled later. A synchronized flag admits one run at a time:
 * start() sets it before scheduling, and the job's completion callback calls stop() to clear it.
 * The editor's own running flag is set here and cleared again if creating or scheduling fails. The
 * change listener attached at scheduling updates the page buttons.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.comparison.framework.api.ComparisonCallbackAdapter;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Event;

/**
 * Comparison action is the action that starts comparison;
 * 
 * 
 */
public class ConfigComparisonAction extends AbstractChangeAction {

	/**
	 * Guard against overlapping runs. It is read and written only inside the synchronized start()
	 * and stop().
	 */
	private boolean isRunning = false;

	/**
	 * The most recently created job, which cancel() acts on. It is replaced on every successful
	 * start.
	 */
	private Job job = null;

	public void runWithEvent(Event event) {
		ChangeEditor editor = getEditor(event);		
		if (editor != null) {
			// test if job is valid to start running
			IJobValidationTester tester = getJobValidationTester(editor);
			// A failed validation returns before any flag is touched, so nothing needs undoing.
			if (!tester.performTest())
				return;
			
			if(start()){
				
				try {
					// Set before the job exists so the editor reports a running comparison from
					// the start. The listener's done() clears it.
					editor.setComparisonJobRunning(true);
					job=getJob(editor);
					scheduleJob(job, editor);
				} catch (Throwable e) {
					editor.setComparisonJobRunning(false);
					stop();
					throw new ETRuntimeException(e.getLocalizedMessage(), e);
				}
			}			
		}
	}

	protected void scheduleJob(Job job, ChangeEditor editor) {
		// add the change listener for ths job
		IJobChangeListener listener = getJobChangeListener(editor);
		if (listener != null)
			job.addJobChangeListener(listener);
		job.setPriority(Job.LONG);
		job.schedule();

	}

	protected ChangeEditor getEditor(Event event) {
		if (event instanceof ChangeEditorEvent) {
			ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
			ChangeEditor editor = compareEvent.getEditor();
			return editor;
		}
		return null;
	}

	protected IJobValidationTester getJobValidationTester(ChangeEditor editor) {
		// The editor's change job must be a ConfigComparisonJob, or this cast throws.
		return new JobValidationTester((ConfigComparisonJob) editor.getChangeJob(), editor);
	}

	protected Job getJob(ChangeEditor editor) {
		ConfigComparisonEditorJob job = new ConfigComparisonEditorJob(editor);
		job.setComparisonCallback(new ComparisonCallbackAdapter() {
			@Override
			public void afterCompare(List<Status> messages) {
				stop();
			}
		});
		return job;
	}

	protected IJobChangeListener getJobChangeListener(ChangeEditor editor) {
		return new ConfigComparisonJobChangeListener(editor);
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// do nothing

	}

	private synchronized boolean start() {
		if (!isRunning) {
			isRunning = true;
			return true;
		}
		return false;
	}

	private synchronized void stop() {
		isRunning = false;
	}

	public void cancel() {
		if(job != null && isJobRunning())
			job.cancel();
	}

	private boolean isJobRunning() {
		if (job == null)
			return false;
		// Job.NONE means the job is neither waiting, sleeping nor running. Any other state counts
		// as active and is passed to job.cancel().
		if (job.getState() != Job.NONE)
			return true;
		return false;
	}

}
