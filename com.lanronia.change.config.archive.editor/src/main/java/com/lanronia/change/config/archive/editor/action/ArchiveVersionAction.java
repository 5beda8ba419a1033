/*
 * Creates a new configuration archive version from the editor's archive job and shows it.
 * runWithEvent validates the job, disables the run button and enables the stop button on the
 * active page, then schedules a background job. That job executes the archive, records the result
 * as the manager's unsaved version, and schedules a UI job that shows the version on a fresh
 * archive page. If the run is cancelled, the UI job is not scheduled and the editor moves to the
 * overview page instead. A job-change listener restores the buttons when the background job ends,
 * and cancel acts on the most recently scheduled job.
 */
package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.ui.dialogs.ShowInformationDialogService;
import com.lanronia.change.config.archive.editor.ConfigArchiveManager;
import com.lanronia.change.config.archive.editor.results.ConfigArchivePage;
import com.lanronia.change.config.archive.job.ConfigArchiveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.talon.ui.jobs.ETJob;

import java.util.List;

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
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

/**
 * Create Config Archive Job Action
 */
public class ArchiveVersionAction extends AbstractChangeAction
{
    /* indicates if a job is running */
    private boolean isRunning = false;
    private static final Logger LOG = Logger.getLogger(ArchiveVersionAction.class);
    /**
     * Most recently scheduled archive job. It is null until the first run and replaced on every
     * run; cancel and isJobRunning look only at this instance.
     */
    private CreateArchiveRunnable archiveRunnable = null;

    /**
     * Entry point for the run button. Only ChangeEditorEvent is handled; any other event type is
     * ignored without feedback.
     */
    public void runWithEvent(Event event)
    {
        if (event instanceof ChangeEditorEvent)
        {
            //get the editor
            ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
            ChangeEditor editor = compareEvent.getEditor();
            // The cast assumes the editor holds a ConfigurationArchiveJob; any other job type
            // fails here with a ClassCastException.
            ConfigurationArchiveJob job = (ConfigurationArchiveJob)editor.getChangeJob();
            List<ArchiveJobMessage> errors = ConfigArchiveService.validate(job, true);
            // Validation failure stops the run before any button state changes, and only the first
            // message is shown, even when several were returned.
            if(!errors.isEmpty()) {
                MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.ArchiveVersionAction_VailidationFailedTitle, errors.get(0).getMessage());
                return;
            }            

            // syncExec waits on the UI thread, so the run button is disabled and the stop button
            // enabled before the job is scheduled and can finish.
            Display.getDefault().syncExec(new DisplayRunnable(editor, true));
            // Launch job to avoid blocking the GUI
            archiveRunnable = new CreateArchiveRunnable(editor, job);
            // Listener is added before schedule so its done callback cannot be missed, even if the
            // job ends at once.
            archiveRunnable.addJobChangeListener(new ButtonJobChangeListener(editor));
            archiveRunnable.setPriority(Job.LONG);
            archiveRunnable.schedule();
        }
    } 
    
    /**
     * Reports true while the job is waiting, sleeping or running; Job.NONE means it was never
     * scheduled or has already finished.
     */
    private boolean isJobRunning() {
        if (archiveRunnable == null) return false;
        if (archiveRunnable.getState() != Job.NONE) return true;
            
        return false;
    }
    
    /**
     * Synchronized test-and-set: returns true only for the caller that moves the flag from false
     * to true, and false while it is already set.
     */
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
    
    @Override
    public void cancel() {
        // Cancellation is only requested here; the background job notices it through its monitor
        // checks and cleans up in its finally block.
        if (archiveRunnable != null ) {
            if (isJobRunning()) {
                archiveRunnable.cancel();
            }
        }
    }
    
    /**
     * Background job that executes the archive off the UI thread and keeps the editor's running
     * flag set for the whole run.
     */
    private class CreateArchiveRunnable extends ETJob
    {
        private ChangeEditor editor;
        private ConfigurationArchiveJob archiveJob;

        public CreateArchiveRunnable(ChangeEditor editor, ConfigurationArchiveJob archiveJob)
        {
            super(Messages.ArchiveVersionAction_CreateArchiveJobLabel, null, editor, null);
            this.editor = editor;
            this.archiveJob = archiveJob;
        }

        @Override
        protected IStatus run(IProgressMonitor monitor)
        {
            // A job cancelled before it starts does nothing and leaves the editor flags as they
            // were.
            if (!monitor.isCanceled()){
                // Sets the editor flag that OpenConfigArchiveVersionAction checks, so a version
                // cannot be opened while the archive runs.
                editor.setComparisonJobRunning(true);
                start();
                try
                {
                    ConfigurationArchiveJobVersion archiveJobVersion = ConfigArchiveService.executeArchiveJob(archiveJob, monitor, false, true);
                    
                    // Cancelled during execution: the new version is neither stored nor opened.
                    // The finally block still switches to the overview page and clears the flags.
                    if(monitor.isCanceled()) {
                        return Status.OK_STATUS;
                    }
                        
                    // The cast assumes this editor's manager is a ConfigArchiveManager.
                    ConfigArchiveManager manager = (ConfigArchiveManager)editor.getContentDesciptor().getEditorManager();
                    // Records the result as the unsaved version before the UI job opens it, so the
                    // manager holds it even if cancellation skips the opening.
                    manager.setCurrentUnsavedVersion(archiveJobVersion);                    
                    
                    // open the new version and refresh ui
                    if (!monitor.isCanceled())
                    {
                        // Page changes must happen on the UI thread, so the opening runs in a UI
                        // job. As a system job it does not appear in the progress view.
                        OpenVersionJob uiJob = new OpenVersionJob(editor, archiveJobVersion);
                        uiJob.setPriority(Job.SHORT);
                        uiJob.setSystem(true);
                        uiJob.schedule();
                    }
                }
                catch (PropertySourceException ex)
                {
                    // Only PropertySourceException is caught and reported. Other exceptions
                    // propagate, but the finally block still resets the flags.
                    LOG.error(ex.getLocalizedMessage(), ex);
                    ShowInformationDialogService.showInformationDialog(ex.getLocalizedMessage());
                }
                finally {
                    // Cancellation requested at any point in the run, including after a successful
                    // archive, sends the editor to the overview page.
                    if(monitor.isCanceled()) {
                        
                        UIJob showOverviewPage = new UIJob("") {

                            @Override
                            public IStatus runInUIThread(IProgressMonitor monitor)
                            {
                                // The editor may have been closed by the time this UI job runs.
                                if(!editor.isDisposed()) {
                                    editor.setActivePage("com.lanronia.change.archive.editor.ArchiveOverviewPage");
                                }
                                return Status.OK_STATUS;
                            }
                        };
                        showOverviewPage.setSystem(true);
                        showOverviewPage.setPriority(Job.SHORT);
                        showOverviewPage.schedule();
                    }
                    // Reached on success, cancellation and exceptions alike, so the running flags
                    // never stay set after the job ends.
                    editor.setComparisonJobRunning(false);
                    stop();
                }
                
            }
            // OK is also returned after cancellation and after a caught error, so the status does
            // not tell listeners how the run ended.
            return Status.OK_STATUS;
        }
    }

    /**
     * This class updates the GUI after the archive job runs
     */
    class OpenVersionJob extends UIJob{
        private ChangeEditor editor = null;
        private ConfigurationArchiveJobVersion version = null;
        /**
         * Constructor.
         * 
         * @param editor
         *            the editor
         * @param version
         *            the archive version created by the job
         */
        public OpenVersionJob(ChangeEditor editor, ConfigurationArchiveJobVersion version) {
            super(Messages.CreateConfigArchiveVersionAction_CreatingArchiveJob);
            this.editor = editor;
            this.version = version;
            
        }

        /**
         * Any existing archive page is removed and disposed, and a new one is added. The new
         * version therefore always starts on a fresh page instead of reusing the old one.
         */
        public IStatus runInUIThread(IProgressMonitor monitor){
            try{
                if(!monitor.isCanceled()) { 
                    //new ArchivePage
                    ConfigArchivePage page = (ConfigArchivePage) editor.findPage("com.lanronia.change.config.archive.editor.ArchivePage");
                    if (page != null)
                    {
                        editor.removePage(page.getIndex());
                        page.dispose();
                    }
                    page = new ConfigArchivePage(editor);
                    editor.addPage(page);
                    editor.setActivePage("com.lanronia.change.config.archive.editor.ArchivePage");
                    page.setConfigArchiveJobVersion(version);
                    
                    //if this is the unsaved version being opened, then we need to enable
                    //the save button
                    if(version.getParentJob() == null) {
                        editor.setUnsavedVersionOpen(true);
                    }
                }
            }
            catch (PartInitException e)
            {
                // A PartInitException from addPage becomes an ERROR status; in that case the
                // unsaved-version flag is not set.
                String errMsg = Messages.bind(Messages.ErrorOpeningEditorWithReason, e.getLocalizedMessage());
                LOG.error(errMsg, e);
                return new Status(IStatus.ERROR, "com.lanronia.change.config.archive",
                        IStatus.OK, errMsg, e);
            }
    
            // Cancellation is reported even if the page work above has already completed.
            if (monitor.isCanceled())
            {
                return Status.CANCEL_STATUS;
            }
    
            return Status.OK_STATUS;
        }

        @Override
        public boolean belongsTo(Object family) {
            // Identity match, so family-based job manager queries for this editor, such as join or
            // cancel, include this job.
            if(family == editor) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Restores the page buttons when the archive job ends, whatever its result.
     */
    private class ButtonJobChangeListener extends JobChangeAdapter {
        private ChangeEditor editor = null;
        
        public ButtonJobChangeListener(ChangeEditor editor) {
            assert editor != null;
            this.editor = editor;
        }
        
        public void done(IJobChangeEvent event) {
            // syncExec blocks the finishing job thread until the buttons are updated on the UI
            // thread.
            Display.getDefault().syncExec(new DisplayRunnable(editor, false));
        }        
    }

    /**
     * Sets the active page's buttons on the UI thread. For example, isRunning true gives run
     * disabled and stop enabled, and false gives the reverse.
     */
    private class DisplayRunnable implements Runnable {
        
        private ChangeEditor editor = null;
        private boolean isRunning = false;
        
        public DisplayRunnable(ChangeEditor editor, boolean isRunning) {
            assert editor != null;
            this.editor = editor;
            this.isRunning = isRunning;
        }
        
        @Override
        public void run() {
            IFormPage currentPage = editor.getActivePageInstance();
            // Pages that are not ChangeJobBasePage are left unchanged.
            if (currentPage instanceof ChangeJobBasePage) {
                ((ChangeJobBasePage)currentPage).setRunButtonEnabled(!isRunning);
                ((ChangeJobBasePage)currentPage).setStopButtonEnabled(isRunning);
            } 
        }
    }
}
