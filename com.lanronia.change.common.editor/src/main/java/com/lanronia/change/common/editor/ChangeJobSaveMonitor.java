/*
 * Single process-wide monitor that watches Eclipse jobs of type ChangeSaveJob and can hold up
 * workbench shutdown while any of them is queued or running. registerAsWorkbenchListener must be
 * called to hook it into both the workbench and the job manager; until then no events arrive.
 * Scheduled and done events for save jobs are forwarded to registered listeners. When save jobs
 * exist, preShutdown opens a dialog and afterwards returns whatever the override flag holds.
 */
package com.lanronia.change.common.editor;

import java.util.HashSet;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

public final class ChangeJobSaveMonitor implements IWorkbenchListener, IJobChangeListener
{
    private boolean registeredAsListener = false;
    private static ChangeJobSaveMonitor instance = null;
    private HashSet<IChangeJobSaveMonitorListener> listeners = new HashSet<IChangeJobSaveMonitorListener>();
    /**
     * When true, preShutdown lets the workbench close even while save jobs are pending.
     */
    private boolean globalCloseOverride = false;
    /**
     * Non-null only while the dialog is open; a preShutdown call during that time refuses shutdown
     * instead of opening a second dialog.
     */
    private SavingJobsWorkbenchCloseDialog savingDialog = null;

    private ChangeJobSaveMonitor(){}

    public static ChangeJobSaveMonitor getInstance(){
        if (instance == null) {
            instance = new ChangeJobSaveMonitor();
        }
        return instance;
    }

    public boolean getGlobalPreShudownOverride(){
        return globalCloseOverride;
    }

    public void setGlobalPreShutdownOverride(boolean newOverride){
        globalCloseOverride = newOverride;
    }

    public void registerAsWorkbenchListener(){
        // Repeat calls return early, so each listener is added only once.
        if(registeredAsListener)
            return;
        registeredAsListener = true;
        
        PlatformUI.getWorkbench().addWorkbenchListener(this);
        Job.getJobManager().addJobChangeListener(this);
    }

    @Override
    public void postShutdown(IWorkbench workbench){}

    @Override
    public boolean preShutdown(IWorkbench workbench, boolean forced){
        // find returns the family's jobs that are waiting, sleeping or running, as matched by
        // ChangeSaveJob.belongsTo.
        Job[] savingJobs = Job.getJobManager().find(ChangeSaveJob.FAMILY);
        if((savingJobs!=null) && (savingJobs.length!=0) && !globalCloseOverride){
            IShellProvider shellProvider = new IShellProvider() {
                // The shell is resolved when the dialog asks for it, from the workbench window
                // that is active at that moment.
                public Shell getShell(){return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();}
            };

            if(savingDialog != null)
                return false;

            savingDialog = new SavingJobsWorkbenchCloseDialog(shellProvider);
            savingDialog.open();
            savingDialog = null;

            // Read after the dialog's open returns: true lets shutdown go ahead, false cancels it.
            return getGlobalPreShudownOverride();
        }
        return true;
    }

    public synchronized void addJobListener(IChangeJobSaveMonitorListener listener){
        // The HashSet ignores duplicates anyway, so a listener added twice is notified once, and
        // one removeJobListener call drops it.
        if(listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    public synchronized void removeJobListener(IChangeJobSaveMonitorListener listener){
        listeners.remove(listener);
    }

    /**
     * Listeners run on the thread that delivers the job event, which is not necessarily the UI
     * thread. Listeners are called from a copy of the set, so adding or removing a listener
     * inside a callback does not affect this loop.
     */
    private void fireJobScheduled(ChangeSaveJob job){
        for(IChangeJobSaveMonitorListener listener : snapshotListeners())
            listener.jobSaveScheduled(job);
    }

    private void fireJobDone(ChangeSaveJob job){
        for(IChangeJobSaveMonitorListener listener : snapshotListeners())
            listener.jobSaveDone(job);
    }

    /**
     * Copied under the same lock as add and remove, so iteration never sees a listener set that is
     * changing at the same time.
     */
    private synchronized IChangeJobSaveMonitorListener[] snapshotListeners(){
        return listeners.toArray(new IChangeJobSaveMonitorListener[0]);
    }

    @Override
    public void aboutToRun(IJobChangeEvent event){}

    @Override
    public void awake(IJobChangeEvent event){}

    @Override
    public void done(IJobChangeEvent event){
        // The job manager reports every job, so only ChangeSaveJob instances are passed on to
        // listeners.
        if((event.getJob() == null) || !(event.getJob() instanceof ChangeSaveJob))
            return;

        fireJobDone((ChangeSaveJob)event.getJob());
    }

    @Override
    public void running(IJobChangeEvent event){}

    @Override
    public void scheduled(IJobChangeEvent event){
        if((event.getJob() == null) || !(event.getJob() instanceof ChangeSaveJob))
            return;

        fireJobScheduled((ChangeSaveJob)event.getJob());
    }

    @Override
    public void sleeping(IJobChangeEvent event){}
}
