/*
 * Runs one schema archive job in the background: it checks the connection and the refinement
 * scope, builds a fresh result version, hands it to a SchemaArchiver and shows it on the editor's
 * result page. The archiver's events pass through an inner wrapper that forwards progress events
 * at once but holds back the final success, failure or cancel event until the run is over. This
 * lets a notification progress message still reach listeners before that final event. Whether the
 * run succeeds, fails or is stopped, the finally block fills in a default result, may send a
 * notification, releases the held event and restores the editor's run controls.
 */
package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.util.ChangeJobNotificationService;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.common.jobs.util.NotificationUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.schema.archive.ArchiveInfoResult;
import com.lanronia.change.schema.archive.SchemaArchiveNotificationInfoFactory;
import com.lanronia.change.schema.archive.algorithm.SchemaArchiver;
import com.lanronia.change.schema.archive.editor.Activator;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveEventGenerator;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveListener;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;
import com.lanronia.talon.ui.jobs.ETJob;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * A thread which actually runs (executes) a schema archive job. 
 *
 */
public class RunSchemaArchiveJob extends ETJob {
    /**
     * Created anew in execute before the archiver, so the archiver, result page and notification
     * factory all share this one version; it stays null if the run stops during validation.
     */
    private SchemaArchiveVersion version = null;
    private SchemaArchiveJob archiveJob;
    private ChangeEditor editor;
    private SchemaArchiver archiver = null;
    /**
     * Null until execute builds it, which is why the error path and sendDoneEvent test for null
     * first.
     */
    private ArchiverEventWrapper eventWrapper = null;
    private NotificationUtil util = new NotificationUtil();

    protected static final Logger LOG = Logger.getLogger(RunSchemaArchiveJob.class);
    
    /**
     * The editor's change job must be a SchemaArchiveJob, or the cast below throws
     * ClassCastException.
     */
    public RunSchemaArchiveJob(String name, ChangeEditor editor) {
        super(name, null, editor, null);
        this.editor = editor;
        this.archiveJob = (SchemaArchiveJob) editor.getChangeJob();
    }
    
    /* (non-Javadoc)
     * @see com.lanronia.talon.ui.jobs.ETJob#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    protected IStatus run(IProgressMonitor monitor) {
        ArchiveInfoResult archiveInfoResult = null;
        boolean canceled = false;
        
        try {
            monitor.beginTask(Messages.SchemaArchiveAction_0, IProgressMonitor.UNKNOWN);

            // Checked only when assertions are enabled.
            assert archiveJob.getSourceItem() instanceof ChangeJobDatasourceItem;
            // The comparison is by identity with the shared OK instance, so either a warning or
            // the cancel status marks the run canceled and the finally block skips the
            // notification.
            IStatus status = validateConnectionAndRefinement();
            if(status != Status.OK_STATUS) {
                // Can't proceed so bail.
                canceled = true;
                return status;
            } 
            
            archiveInfoResult = execute(monitor);       
            return Status.OK_STATUS;
        } 
        catch (Exception e) {
            LOG.error(Messages.SchemaArchiveAction_4, e);
            // The wrapper exists only if execute got as far as creating it; the FAILURE event is
            // cached there like any final event and reaches listeners in the finally block.
            if(eventWrapper != null) {
                SchemaArchiveEvent errorEvent =
                        new SchemaArchiveEvent(SchemaArchiveEvent.SchemaArchiveEventType.FAILURE, -1f, e.getLocalizedMessage());
                    eventWrapper.archiveEventOccured(errorEvent);
            }
            // A failed run is reported as a warning with the exception attached, not as an error
            // status.
            Status result = new Status(IStatus.WARNING, "com.lanronia.change.schema.archive.editor", 0, //$NON-NLS-1$
                Messages.SchemaArchiveAction_4, e);
            return result;
        } 
        finally {
            // Covers both a failed validation and a user cancel seen through the monitor.
            canceled = canceled || monitor.isCanceled();
            // Example: if execute threw, the result becomes 0 elapsed time, not passed and no
            // script file, and a notification still reports the job as failed.
            if (archiveInfoResult == null) {
                archiveInfoResult = new ArchiveInfoResult(0l, false, null);
            }

            if (!canceled && util.isNotifierEnabled(archiveJob)) {
                sendNotification(archiveInfoResult, monitor);
            }
            // Comes after the notification so listeners get the "send notification" progress
            // message before the final event.
            sendDoneEvent();
            monitor.done();
            // Re-enables the run button and clears the running flag that SchemaArchiveAction set
            // before scheduling this job.
            getResultPageManager().updateEditorForJobFinish(editor);
        }
    }

    /**
     * Sent the final "done" event to the archive event wrapper.
     * 
     * @return true if a final done event was sent, false otherwise.
     */
    protected boolean sendDoneEvent() {
        if(eventWrapper != null) {           
            eventWrapper.sendDoneEvent();
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Check to see if we have a valid connection and do a sanity check on the
     * filters being used to filter. Currently the only thing we check is if any
     * filters are being used at all.
     */
    protected IStatus validateConnectionAndRefinement() {
        // The connection check runs as its own job and is joined, so this background thread blocks
        // until the check ends; an interrupt while waiting yields a warning with code 2.
        InspectConnectionJob inspectConnection = getInspectConnectionJob();
        
        inspectConnection.setPriority(Job.SHORT);
        inspectConnection.schedule();
        try {
            inspectConnection.join();
        } 
        catch (InterruptedException e) {
            return new Status(IStatus.WARNING, "com.lanronia.change.schema.archive.editor", 2, //$NON-NLS-1$
                Messages.SchemaArchiveAction_2, null);
        }

        if (!inspectConnection.getSuccess()) {
            return new Status(IStatus.WARNING, "com.lanronia.change.schema.archive.editor", 2, //$NON-NLS-1$
                Messages.SchemaArchiveAction_3, null);
        }

        // May open dialogs; a false answer becomes CANCEL_STATUS, which run treats as canceled.
        if(! continueOnNoRefinements()) {
            return Status.CANCEL_STATUS;
        }
                
        return Status.OK_STATUS;
    }
       
    /**
     * Executes the archive.
     *
     * @param monitor the job monitor.
     * @return the elapsed time, outcome and script file of the run.
     */
    protected ArchiveInfoResult execute(IProgressMonitor monitor) {
        version =
            SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion();
        SchemaArchiveVersionDetail versionDetail =
            SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersionDetail(); 
        
        versionDetail.setSource(archiveJob.getSourceItem());
        versionDetail.setArchiveJob(archiveJob);
        version.setChangeJobResultDetail(versionDetail);
        
        // Order matters: the archiver needs the version created above, the wrapper registers on
        // the archiver, and the result page is added to the wrapper before archiver.execute so it
        // sees the first events.
        archiver = getSchemaArchiver(monitor);
        eventWrapper = new ArchiverEventWrapper(archiver);
        
        getResultPageManager().setVersionToResultPage(editor, this.version, this.eventWrapper);
        
        archiver.execute();
        
        // Read back from the version after the run; a null value is counted as 0.
        Long elapsedTime = version.getRunElapsedTime();
        boolean passed = !archiver.isJobFailed();
        File scriptFile = null;
        
        long totalElapsedTime = elapsedTime == null ? 0l : elapsedTime;
        // A zip of the DDL scripts is made only when extraction information exists; otherwise the
        // script file stays null.
        if(archiver.getExtractionInformations() != null) {
            scriptFile = archiver.getExtractionInformations().createDDLZipFile();
        }
        // On cancel, the unsaved version stored by the result page manager is cleared so the
        // partial result is not kept as the current one.
        if(monitor.isCanceled()) {                
            SchemaArchiveManager manager = (SchemaArchiveManager) this.editor.getContentDesciptor().getEditorManager();            
            manager.setCurrentUnsavedVersion(null);
        }
        
        return new ArchiveInfoResult(totalElapsedTime, passed, scriptFile);
    }

    /**
     * Sends out a notification if required with details of the Schema Archive Job run.
     * 
     * @param archiveInfoResult the archive information object.
     * @param monitor the progress monitor allowing update of the status.
     */
    private void sendNotification(ArchiveInfoResult archiveInfoResult, IProgressMonitor monitor) {
        // The progress message goes both to the wrapper's listeners and to the monitor.
        if (this.eventWrapper != null) {
            this.eventWrapper.sendSubtaskProgressEvent(Messages.RunSchemaArchiveJob_SendNotification);
        }
        monitor.subTask(Messages.RunSchemaArchiveJob_SendNotification);
        
        Map<String, String> additionalProperties = new HashMap<String, String>();
        
        // The date uses the default locale format; elapsed time is the Long value as text, and
        // compliance level and compare index are always "N/A" here.
        additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(),
            DateFormat.getDateTimeInstance().format(new Date()));
        additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), 
            archiveInfoResult.getElapsedTime().toString());
        additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(),
            "CM/Schema"); //$NON-NLS-1$
        String outCome = archiveInfoResult.isPassed() ? Messages.Job_Success : Messages.Job_Failure;
        additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), 
            outCome);
        additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), 
            "N/A");
        additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), 
            "N/A");
        
        INotificationService service = getNotificationService();
        // The script file may be null; the outcome flag comes from isPassed, and the run context
        // is the workbench.
        service.sendNotification(archiveJob, additionalProperties,
            archiveInfoResult.getScriptFile(),
            new SchemaArchiveNotificationInfoFactory(archiveJob, version),
            archiveInfoResult.isPassed(), true, NotificationRunForEnum.WORKBENCH);
    }
   
    /**
     * Three cases: a tree whose scope is NONE means nothing is selected, so an info dialog is
     * queued and the run stops; no tree means the user is asked unless the NO_REFINEMENTS_OK
     * preference is "always"; any other tree lets the run go on.
     */
    private boolean continueOnNoRefinements() {
        if(this.getRefinementManager().getInstanceTree() != null
        && EnumTreeNodeScope.NONE == this.getRefinementManager().getInstanceTree().getScope()) {
            showMessageDialog(Messages.SchemaArchiveAction_6, 
                Messages.SchemaArchiveAction_7);
            return false;
        }
        
        IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();        

        if (this.getRefinementManager().getInstanceTree() == null && 
            !"always".equals(prefs.getString("NO_REFINEMENTS_OK"))) { //$NON-NLS-1$ //$NON-NLS-2$
            NoRefinementJob job = new NoRefinementJob(prefs);
            // syncExec blocks this job thread until the user has answered on the UI thread.
            Display.getDefault().syncExec(job);                   
            if(job.getCancelJob()) {
                return false;
            }
        }

        return true;
    }    
    
    protected SchemaArchiveManager getSchemaArchiveManager() {
        return (SchemaArchiveManager) this.editor.getContentDesciptor().getEditorManager();
    }

    protected IRefinementManager getRefinementManager() {
        return getSchemaArchiveManager().getRefinementManager();
    }
    
    protected SchemaArchiver getSchemaArchiver(IProgressMonitor monitor) {
        return new SchemaArchiver(this.archiveJob, this.version,
            getRefinementManager(), monitor);
    }
    
    protected InspectConnectionJob getInspectConnectionJob() {
        return new InspectConnectionJob(this.archiveJob); 
    }

    /**
     * Each call builds a new manager, so run and execute use separate instances with no shared
     * state of their own.
     */
    protected SchemaArchiveResultPageManager getResultPageManager() {
        return new SchemaArchiveResultPageManager();   
    }
    
    protected INotificationService getNotificationService() {
        return new ChangeJobNotificationService();
    }
    
    /**
     * Show a message dialog on the UI thread.
     * 
     * @param title the title of the dialog.
     * @param msg the main message of the dialog.
     */
    private static void showMessageDialog(final String title, final String msg) {        
        // The dialog is only scheduled; this method returns at once, so the caller stops the run
        // before the user has seen the message.
        UIJob uiJob = new UIJob(title) {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, msg);
                return Status.OK_STATUS;
            }
        };
        
        uiJob.setPriority(Job.SHORT);
        uiJob.setSystem(true);
        uiJob.schedule();
    }
    
    /**
     * A wrapper around the SchemaArchiver event generator which passes events on to its own
     * listeners, but holds back the final SUCCESS, FAILURE or CANCELED event until
     * {@link #sendDoneEvent()} is called.
     */
    private class ArchiverEventWrapper 
                            implements ISchemaArchiveEventGenerator, ISchemaArchiveListener {
        private List<ISchemaArchiveListener> listeners = new ArrayList<ISchemaArchiveListener>();
        /**
         * Holds the single SUCCESS, FAILURE or CANCELED event until sendDoneEvent releases it.
         */
        private SchemaArchiveEvent cachedEvent = null;
        
        /**
         * Registers itself at construction, so it must be built before archiver.execute runs.
         */
        public ArchiverEventWrapper(SchemaArchiver archiver) {
            archiver.addListener(this);
        }
        
        public void addListener(ISchemaArchiveListener listener) {
            listeners.add(listener);
        }
        
        public void removeListener(ISchemaArchiveListener listener) {
            listeners.remove(listener);
        }
        
        /**
         * Final event types are cached instead of forwarded; the assert expects at most one, and
         * without assertions a later one replaces the earlier.
         */
        public void archiveEventOccured(SchemaArchiveEvent event) {
            switch(event.getType()) {
                case SUCCESS:
                case FAILURE:
                case CANCELED:
                    assert cachedEvent == null;
                    cachedEvent = event;
                    break;
                default:
                    fireArchiveEvent(event);
                    break;
            }
        }

        /**
         * Send the final done event
         */
        public void sendDoneEvent() {
            // Fires nothing if no final event arrived, for example when the archiver ended without
            // sending one.
            if(cachedEvent != null && cachedEvent.getType() != null) {
                fireArchiveEvent(cachedEvent);
            }
        }
        
        /**
         * Uses -1 as the progress value, as the failure event in run does.
         */
        public void sendSubtaskProgressEvent(String msg) {
            SchemaArchiveEvent event =
                new SchemaArchiveEvent(SchemaArchiveEvent.SchemaArchiveEventType.PROGRESS, -1f, msg);
            fireArchiveEvent(event);
        }
    
        /**
         * Fires a archive event to all registered listeners.
         * @param archiveEvent the archive event to pass on.
         */
        public void fireArchiveEvent(SchemaArchiveEvent archiveEvent) {
            for(ISchemaArchiveListener listener : listeners) {
                listener.archiveEventOccured(archiveEvent);
            }
        }
    }
}
