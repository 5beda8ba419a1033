package com.lanronia.change.rcp.intro;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.PreferencesImporter;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.SyncScriptsImporter;
import com.lanronia.change.common.jobs.importer.util.ImportAllChangeJobs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * this Class is used in order to run the import preferences, import change jobs and import sync scripts jobs.
 */
public class SetupWorkspaceJob implements
        IRunnableWithProgress
{
    /**
     * Logger
     */
    private static final Logger LOG = Logger.getLogger(SetupWorkspaceJob.class);

    /** number of units in the progress */
	private static final int TOTAL_WORK_UNITS = 3;
    /** unit works to be processed */
    private int currentWorkedUnits = 0;
    /** import model */
    private IWorkspaceImportModel model;
    /** Restart flag */
    private boolean restartRequired = false;

    /** Constructor
     * @param workspace a String workspace home folder param
     */
    public SetupWorkspaceJob(String workspace)
    {
    	// The given folder is always read as a 5.0.x workspace.
    	model = new WorkspaceImportModel();
    	model.setWorkspace(ApplicationVersion.CM_5_0_X, new File(workspace));
    }

    /**
     * Execute the import preferences, import sync scripts, import
     * change jobs.
     * @param monitor the progress monitor to use.
     * @exception InvocationTargetException if running the runnable
     * failed with an exception. The original exception can be obtained
     * from the InvocationTargetException.
     * @exception InterruptedException if the runnable detected a
     * cancellation.
     */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
            InterruptedException
    {
		// Preferences are imported first, because that step decides restartRequired, which is
		// checked only once all imports are done.
		monitor.beginTask(Messages.SetupWorkspaceJob_Progress, TOTAL_WORK_UNITS);
		runImportPrefereneces( monitor);
		if (Thread.interrupted()) throw new InterruptedException();
		runImportAllChangeJobs(monitor);
		if (Thread.interrupted()) throw new InterruptedException();
		runImportSyncScripts(monitor);
		if (Thread.interrupted()) throw new InterruptedException();
		monitor.done();
		// Asked only after the three imports finished, so a restart never cuts an import short.
		restartIfRequired();

    }

	/**
	 * Executes the import jobs from a CM5.X workspace.
	 */
	private void runImportAllChangeJobs(IProgressMonitor monitor)
	{
        ImportAllChangeJobs importJob = new ImportAllChangeJobs(model);
		// setup jobs
		runJob(importJob, Messages.SetupWorkspaceJob_SetupJobs, monitor);
	}
	
	/**
	 * Executes the import preferences job, and sets the restartFlag in order 
	 * to restart the application after the workspace is loaded.
	 */
	private void runImportPrefereneces(final IProgressMonitor monitor)
	{
		final PreferencesImporter prefs = new PreferencesImporter(null, model);

		Job importJob = new Job(Messages.SetupWorkspaceJob_ImportPreferences){

			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				try
				{
					// Failures are logged and the job still returns OK, so a failed import never
					// stops the later ones.
					prefs.run(monitor);
				}
				catch (InvocationTargetException ex)
				{
					LOG.error(ex.getMessage(), ex);
				}
				catch (InterruptedException ex)
				{
					LOG.error(ex.getMessage(), ex);
				}

				return Status.OK_STATUS;
			}
			
		};
		
		// runJob waits for the job to finish, so the restart flag below is read after preferences
		// were imported.
		runJob(importJob, Messages.SetupWorkspaceJob_ImportPreferences, monitor);
		
        // show if we should restart the workbench
        restartRequired = prefs.isRequireRestart();
	}

	/**
	 * Executes the import sync scripts job.
	 */
	private void runImportSyncScripts(IProgressMonitor monitor)
	{
		final SyncScriptsImporter scriptsImporter = new SyncScriptsImporter(model);
		
		Job importJob = new Job(Messages.SetupWorkspaceJob_ImportSyncScripts){
			
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				try
				{
					// Errors are handled the same way as in the preference import: logged, with OK
					// returned.
					scriptsImporter.run(monitor);
				}
				catch (InvocationTargetException ex)
				{
					LOG.error(ex.getMessage(), ex);
				}
				catch (InterruptedException ex)
				{
					LOG.error(ex.getMessage(), ex);
				}

				return Status.OK_STATUS;
			}
			
		};
		
		runJob(importJob, Messages.SetupWorkspaceJob_ImportSyncScripts, monitor);
		
	}
	
	/**
	 * Executes the given job, updates the state of the progress monitor.
	 * @param job
	 * @param subTaskName
	 * @param monitor
	 */
	private void runJob(Job job, String subTaskName, IProgressMonitor monitor){

		monitor.subTask(subTaskName);
		
		// join blocks the calling thread until the job ends, so the three imports run one after
		// another, never in parallel.
		job.schedule();
        try {
			job.join();
		} catch (InterruptedException e) {
			// On interruption this job is no longer awaited; the interrupt status is kept so the
			// caller stops before the next step. The finally block counts the unit either way.
			Thread.currentThread().interrupt();
			return ; 
		} finally{
			currentWorkedUnits++;
			monitor.worked(1);
		}
	   
	}
    
    /**
     * Restarts the state of the workbench in case some preference
     * requires it.
     * By default, the user can decide if this is wanted at the moment.
     */
    private void restartIfRequired()
    {
        if (restartRequired)
        {
            // The dialog is created and opened directly here, so when a restart is needed run()
            // must be on the UI thread. If no shell is active, the dialog has no parent.
            MessageDialog dialog = new MessageDialog(
                    Display.getDefault()
                            .getActiveShell(),
                    Messages.SetupWorkspaceJob_RestartTitle,
                    null,
                    Messages.SetupWorkspaceJob_RestartMessage,
                    MessageDialog.QUESTION,
                    new String[] { IDialogConstants.YES_LABEL,
                            IDialogConstants.NO_LABEL }, 1);

            // Button 1 (No) is the default. Only Yes, at index 0, restarts; any other result
            // leaves the workbench running.
            int decision = dialog.open();
            if (decision == 0)
            {
                PlatformUI.getWorkbench().restart();
            }
        }

    }
}
