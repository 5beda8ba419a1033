/*
 * Starts a data comparison, or a data sync when the job's auto sync option is on, from a change
 * editor event and runs it as a background Eclipse job. runWithEvent checks the run can start,
 * removes any earlier results page, shows the mapping page and schedules the job. A listener on
 * that job swaps the active page's run and stop buttons and clears the editor's running flag. Both
 * updates are posted as UI jobs. The job field is shared with isRunning and cancel, so a second
 * run is refused while the first is scheduled or running.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.progress.UIJob;

/**
 * Action called to run a data comparison job.
 *
 *
 */
public class DataComparisonAction extends AbstractChangeAction {

	/**
	 * Holds the most recently scheduled job. Each run replaces it and nothing sets it back to
	 * null, so isRunning and cancel use the job's state rather than this field being null.
	 */
	private Job job = null;

	/**
	 * The checks run in a fixed order and the first one that fails shows its dialog and returns
	 * false, so the user sees only one message. A target list that is empty is refused just like
	 * one that is null.
	 */
	protected boolean verifyCanContinue(DataComparisonJob model, DataChangeEditorManager editorManager) {
		if (editorManager.getMappingManager().getInspectionManager().isUnderInspection()) {
			showMessageDialog(Messages.DataCompareAction_UnableToRunDataComparisonJob, Messages.DataCompareAction_16);
			return false;
		}
		if (model.getSourceItem() == null) {
			showMessageDialog(Messages.DataCompareAction_UnableToRunDataComparisonJob, Messages.DataCompareAction_NoSource);
			return false;
		}
		if (model.getTargetItems() == null || model.getTargetItems().isEmpty()) {
			showMessageDialog(Messages.DataCompareAction_UnableToRunDataComparisonJob, Messages.DataCompareAction_NoTarget);
			return false;
		}
		return true;
	}

	protected void showMessageDialog(String title, String content) {
		// Display.getCurrent() returns a display only on a UI thread, so this must be called from
		// one.
		MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, content);
	}

	/**
	 * Runs the data comparison, or the data sync when auto sync is enabled,
	 * as a background job.
	 *
	 */
	@Override
	public void runWithEvent(Event event) {
		// Events of any other type are ignored, and a second request made while the previous job
		// is not yet in the NONE state is dropped, not queued.
		if (!(event instanceof ChangeEditorEvent) || isRunning()) {
			return;
		}

		ChangeEditorEvent cmpEvent = (ChangeEditorEvent) event;

		ChangeEditor editor = cmpEvent.getEditor();
		DataChangeEditorManager editorManager = (DataChangeEditorManager) editor.getContentDesciptor().getEditorManager();

		DataComparisonJob model = (DataComparisonJob) cmpEvent.getEditor().getChangeJob();

		if (!verifyCanContinue(model, editorManager)) {
			return;
		}

		/**
		 * If there are already results, remove the current page.
		 */
		ResultsPage rPage = (ResultsPage) editor.findPage("com.lanronia.change.data.comparison.editor.results.ResultsPage");

		// Results from the previous run are disposed and cleared before the page is removed,
		// because the removal needs the page's index while the page is still in the editor.
		if (rPage != null) {
			/**
			 * Explicitly dispose the results.
			 */
			rPage.disposeResults();

			rPage.clearResults();

			editor.removePage(rPage.getIndex());
		}

		// This flag is cleared only by the done listener, which runs for every way the job can
		// end.
		editor.setComparisonJobRunning(true);

		editor.setActivePage("com.lanronia.change.data.comparison.editor.mapping.DataMappingPage");
		// The name passed here is replaced with the sync name when createExecuteDataJob picks the
		// sync job.
		job = createExecuteDataJob(Messages.DataCompareAction_4, null, editor, null, model, cmpEvent);
		job.addJobChangeListener(new JobChangeAdapter() {

			// Only the page active at that moment is updated. If a page that is not a
			// ChangeJobBasePage is showing, the buttons stay as they are.
			final void setPagesEnabled(boolean enabled) {
				Object activePage = editor.getActivePageInstance();
				if (activePage instanceof ChangeJobBasePage) {
					((ChangeJobBasePage) activePage).setRunButtonEnabled(enabled);
					((ChangeJobBasePage) activePage).setStopButtonEnabled(!enabled);
				}
			}

			// Job change callbacks are not on the UI thread, so the widget change is posted as a
			// UIJob.
			public void running(IJobChangeEvent event) {
				UIJob uiJob = new UIJob(Messages.DataCompareAction_12) {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						setPagesEnabled(false);
						return Status.OK_STATUS;
					}
				};
				uiJob.setPriority(Job.SHORT);
				uiJob.schedule();
			}

			// done is also called after a cancel or a failure, so the run button always comes back
			// and the running flag is reset.
			public void done(IJobChangeEvent event) {	
				UIJob uiJob = new UIJob(Messages.DataCompareAction_12) {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						editor.setComparisonJobRunning(false);
						setPagesEnabled(true);
						return Status.OK_STATUS;
					}
				};
				uiJob.setPriority(Job.SHORT);
				uiJob.schedule();
			}
		});

		// The listener is added before scheduling, so the running event cannot be missed.
		job.setPriority(Job.SHORT);
		job.schedule();
	}

	public boolean isRunning() {
		if (job == null) {
			return false;
		} else {
			// When the scheduling thread is done with the job, its state
			// returns to NONE.
			int state = job.getState();
			// WAITING, SLEEPING and RUNNING all count as running. Only NONE, meaning the job is
			// not scheduled or has finished, allows a new run.
			if (state == Job.NONE) {
				return false;
			} else {
				return true;
			}
		}

	}

	@Override
	public void cancel() {
		if ((job != null) && (isRunning())) {
			job.cancel();
		}
	}

	protected Job createExecuteDataJob(String name, Object currentSelction, Object editor, Object selectionSpecification, DataComparisonJob p_job, ChangeEditorEvent p_cmpEvent) {

		// When auto sync is on, a sync job is built and the selection and event are not passed to
		// it.
		if (CompareOptionsUtil.isAutoSyncEnabled(p_job)) {
			name = Messages.DataSyncAction_4;
			return new ExecuteDataSynchronizeJob(name, editor, p_job);
		} else {
			return new ExecuteDataComparisonJob(name, currentSelction, editor, selectionSpecification, p_job, p_cmpEvent);
		}
	}

}
