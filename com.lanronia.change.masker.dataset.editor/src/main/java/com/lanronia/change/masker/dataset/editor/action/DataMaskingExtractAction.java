/*
 * Starts the dataset extract for the editor's DataSetJob as a background job and keeps it so it
 * can be cancelled. runWithEvent checks the source and targets, drops any earlier results page,
 * validates the job, asks before clearing target tables, marks the editor as running and schedules
 * an ETJob that calls DatasetUtils.runMaskerExtractJob. A job change listener flips the active
 * page's run and stop buttons on the UI thread when the job starts and ends, and clears the
 * editor's running flag at the end. The job field is shared by runWithEvent, isRunning and cancel,
 * and the cancel action reaches this object through the compare action id.
 */
package com.lanronia.change.masker.dataset.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.masker.dataset.editor.DataSetEditorManager;
import com.lanronia.change.masker.dataset.editor.ResultsPage;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions;
import com.lanronia.talon.ui.jobs.ETJob;

import org.apache.log4j.Logger;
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

@SuppressWarnings("restriction")
public class DataMaskingExtractAction extends AbstractChangeAction {

    private static final Logger LOG = Logger.getLogger(DataMaskingExtractAction.class);

    /**
     * Holds the last scheduled extract; it is replaced on each new run and stays set after the job
     * ends, so isRunning checks its state and not just null.
     */
    private Job job = null;

    @Override
    public void runWithEvent(Event event) {

        if (event instanceof ChangeEditorEvent) {
            /**
             * Don't start a new job if this compare command is still running
             */
            if (!isRunning()) {
                ChangeEditorEvent compareEvent = (ChangeEditorEvent)event;
                final ChangeEditor editor = compareEvent.getEditor();

                DataSetEditorManager editorManager = (DataSetEditorManager)editor.getContentDesciptor().getEditorManager();
                final DataSetJob model = (DataSetJob)compareEvent.getEditor().getChangeJob();

                // Every early return comes before setComparisonJobRunning(true), so a rejected run
                // never leaves the editor marked as running.
                if (model.getSourceItem() == null) {
                    MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.common.editor.Messages.ChangeEditorBasePage_ComparisonFailure, Messages.DataMaskingAction_NoSource);
                    return;
                }
                else if (model.getTargetItems() == null || model.getTargetItems().isEmpty()) {
                    MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.common.editor.Messages.ChangeEditorBasePage_ComparisonFailure, Messages.DataMaskingAction_NoTarget);
                    return;
                }
                // If the resultsPage exists, dispose the previous results, empty the viewers and remove the resultsPage.
                ResultsPage rPage = (ResultsPage)editor.findPage("com.lanronia.change.masker.dataset.editor.ResultsPage");
                // Old results are removed before validation, so a run that then fails validation
                // or is declined still leaves no results page.
                if (rPage != null) {
                    rPage.disposeResults();
                    rPage.clearResults();                	
                    editor.removePage(rPage.getIndex());

                }            	
                // validating inputs
                String errMsg = DatasetUtils.validateDatasetJob(model);

                // A null or empty message from validateDatasetJob means the job passed validation.
                if (errMsg != null && errMsg.length() > 0) {
                    MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", errMsg); //$NON-NLS-1$
                    return;
                }

                // option 5: clear target before extracting
                boolean clearTarget = DatasetUtils.isOptionSelected(model, EnumDatasetOptions.CLEAR_TARGET_TABLE_VALUE);
                if (clearTarget) {
                    // Clearing target tables needs explicit confirmation, and declining stops the
                    // run before anything is scheduled.
                    boolean proceed = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), "Info", Messages.Confirm_ClearTarget);
                    if (!proceed) {
                        return;
                    }
                }
                // set artifact running
                editor.setComparisonJobRunning(true);

                job = new ETJob(Messages.DataMaskingAction_Extract, null, editor, null) {

                    @Override
                    protected IStatus run(IProgressMonitor monitor) {

                        // Progress is reported as unknown work, and the job returns OK_STATUS
                        // whatever runMaskerExtractJob does.
                        monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);

                        DatasetUtils.runMaskerExtractJob(editor, model, monitor);

                        return Status.OK_STATUS;
                    }
                };

                job.addJobChangeListener(new JobChangeAdapter() {

                    // Only the active page is changed, and only if it is a ChangeJobBasePage; the
                    // stop button is always set to the opposite of the run button.
                    private void setPagesEnabled(boolean enabled) {

                        Object p = editor.getActivePageInstance();
                        if (p instanceof ChangeJobBasePage) {
                            ((ChangeJobBasePage)p).setRunButtonEnabled(enabled);
                            ((ChangeJobBasePage)p).setStopButtonEnabled(!enabled);
                        }
                    }

                    @Override
                    public void running(IJobChangeEvent event) {
                        // Job change events can arrive off the UI thread, so the widget updates
                        // are posted as short-priority UIJobs.
                        UIJob uiJob = new UIJob(Messages.DataMaskingAction_Notify) {

                            @Override
                            public IStatus runInUIThread(IProgressMonitor monitor) {
                                setPagesEnabled(false);
                                return Status.OK_STATUS;
                            }
                        };
                        uiJob.setPriority(Job.SHORT);
                        uiJob.schedule();
                    }

                    @Override
                    public void done(IJobChangeEvent event) {

                        UIJob uiJob = new UIJob(Messages.DataMaskingAction_Notify) {

                            @Override
                            public IStatus runInUIThread(IProgressMonitor monitor) {
                                // done is called however the job ends, including on cancel, so the
                                // running flag set before scheduling is always cleared here.
                                editor.setComparisonJobRunning(false);
                                setPagesEnabled(true);
                                return Status.OK_STATUS;
                            }
                        };
                        uiJob.setPriority(Job.SHORT);
                        uiJob.schedule();
                    }
                });

                job.setPriority(Job.SHORT);
                job.schedule();
            }
        }
    }

    public boolean isRunning() {

        // A job in state NONE has finished or was never scheduled, while WAITING, SLEEPING and
        // RUNNING all count as running, which also blocks a second start in runWithEvent.
        if (job == null) {
            return false;
        } else if (job.getState() != Job.NONE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void cancel() {

        // Job.cancel only requests cancellation, and a job that is already running stops once its
        // work sees the cancelled monitor.
        if (job != null && isRunning()) {
            job.cancel();
        }
    }
}
