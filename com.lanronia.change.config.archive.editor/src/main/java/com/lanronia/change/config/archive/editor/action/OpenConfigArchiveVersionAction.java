package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.dialog.SaveCurrentResultDialog;
import com.lanronia.change.common.editor.dialog.UnableToOpenResultDialog;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.config.archive.editor.ConfigArchiveManager;
import com.lanronia.change.config.archive.editor.results.ConfigArchivePage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

/**
 * Open a configuration archive in the editor.
 * 
 */ 
public class OpenConfigArchiveVersionAction extends Action 
{
    
	@Override
    /**
     * this is overwritten so that if the version has no data, 
     * the action is disabled
     */
    public void setEnabled(boolean enabled)
    {
        // A null version, or one without a detail or a file, forces the action off whatever value
        // is requested.
        boolean isValid = (version != null);
        if (version != null)
        {
            if ((version.getChangeJobResultDetail() == null) || (!ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail())))
            {
                isValid = false;
            }
        }

        super.setEnabled(enabled && isValid);
    }

    private ChangeEditor editor = null;

	private ConfigurationArchiveJobVersion version = null;

	public OpenConfigArchiveVersionAction(ChangeEditor editor, ConfigurationArchiveJobVersion version)
	{
		assert(editor != null);
		assert(version != null);
		this.editor = editor;
		this.version = version;
	}

	
	public void run()
	{
	    // Without the archive license, the action silently does nothing.
	    if (!ConfigLicenseManager.isJobLicensed(EFeature.ARCHIVE_CONFIGURATION))
	    {
	        return;
	    }
	    
        //check that it isn't deleted
        if ((version.getChangeJobResultDetail() != null) && ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail()))
        {
            // open the version in a background job
            Job job = new Job(Messages.OpenConfigArchiveVersionAction_LoadingArchiveJobVersionLabel)
            {
                // Runs off the UI thread because openResultPage joins a UIJob, which would
                // deadlock if it were called on the UI thread.
                public IStatus run(IProgressMonitor monitor){
                    openArchiveInEditor();
                    return Status.OK_STATUS;
                }
            };
            // A non-system job, so it shows in the progress view.
            job.setSystem(false);
            job.schedule();
        }
	}
    
    /**
     * The opening-result-page flag set here is cleared in ArchiveVersionPagePopulator after
     * the version has been loaded, or in openResultPage if the archive page cannot be opened.
     */
    private void openArchiveInEditor()
    {
        // Make sure that another job is not already running
        if (editor.isComparisonJobRunning())
        {
            // This runs off the UI thread, so the message is shown through a UIJob.
            showJobRunningMessage();
            return;
        }

        // Make sure that we are not already in the process of opening
        // a result page.
        if (editor.isOpeningResultPage())
        {
            UnableToOpenResultDialog.showDialog();
            return;
        }
        // Mark as in the process of opening a result page.
        editor.setOpeningResultPage(true);

        // Make sure that unsaved version isn't being overwritten if there is one
        if (editor.isUnsavedVersionOpen())
        {
            // If the user chooses to save, opening waits for SaveListener. Otherwise the unsaved
            // version is dropped in openResultPage.
            SaveCurrentResultDialog confirmDialog = new SaveCurrentResultDialog(editor);
            if (confirmDialog.shouldSaveCurrentResult())
            {
                // Add a listener to wait for the  job to complete
                // running before attempting to open the result page.
                confirmDialog.addListener(new SaveListener());
                confirmDialog.saveCurrentResult();
                return;
            }
        }

        openResultPage();
    }
    
    /**
     * Clears the unsaved version before any page work so that the save button state matches the
     * version being opened.
     */
    private void openResultPage()
    {
        // clear out current unsaved versions and set editor flag
        ConfigArchiveManager manager = (ConfigArchiveManager) editor.getContentDesciptor().getEditorManager();
        manager.setCurrentUnsavedVersion(null);
        editor.setUnsavedVersionOpen(false);

        // create and initialize a new job for adding the archive
        // results page.
        CompareResultsPageContributer contributer = new CompareResultsPageContributer(editor);
        contributer.schedule();
        try
        {
            // Blocks until the UI job has added or found the archive page.
            contributer.join();
        }
        catch (InterruptedException e)
        {
            // An interrupted wait becomes an unchecked exception and leaves the version unloaded.
            editor.setOpeningResultPage(false);
            throw new ETRuntimeException(Messages.OpenConfigArchiveVersionAction_LoadingArchiveVersionErrorTitle, e);
        }

        // Create and initialize a new job for loading the
        // version into the archive page.
        if (contributer.getResult().equals(Status.OK_STATUS))
        {
            // Reached only on success, where the contributer returns the shared OK_STATUS
            // constant. A CANCEL_STATUS result loads nothing.
            UIJob resultPopulator = new ArchiveVersionPagePopulator(editor, contributer.getResultsPage(), version);
            resultPopulator.setSystem(true);
            resultPopulator.schedule();
        }
        else
        {
            editor.setOpeningResultPage(false);
        }
    }

    /**
     * Show an error message indicating that there is a job already running.
     */
    private static void showJobRunningMessage()
    {
        UIJob job = new UIJob(Messages.OpenConfigArchiveVersionAction_ShowHistoryError)
        {

            public IStatus runInUIThread(IProgressMonitor monitor)
            {
                MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        Messages.OpenConfigArchiveVersionAction_OpenArchiveErrorDialogTitle,
                        Messages.OpenConfigArchiveVersionAction_OpenArchiveErrorDialogMessage);
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();
    }

    /**
     * Adds the configuration archive page to the editor.
     * 
     */
    private static class CompareResultsPageContributer extends UIJob
    {

        private ConfigArchivePage page = null;

        private ChangeEditor editor = null;

        /**
         * Constructor for the contributer. Reuses an existing archive page
         * or adds a new one.
         * 
         * @param editor
         *            the editor
         */
        public CompareResultsPageContributer(ChangeEditor editor)
        {
            super(Messages.OpenConfigArchiveVersionAction_OpenVersionsPageLabel);
            Assert.isNotNull(editor);
            this.editor = editor;
            this.setSystem(true);

        }

        /**
         * An existing archive page is reused without being activated. A new page is added and
         * activated.
         */
        @Override
        public IStatus runInUIThread(IProgressMonitor monitor)
        {
            // new Page
            IFormPage formPage = editor.findPage("com.lanronia.change.config.archive.editor.ArchivePage");
            if (formPage != null)
            {
                this.page = (ConfigArchivePage) formPage;
            }
            if (page == null)
            {
                page = new ConfigArchivePage(editor);
                try
                {
                    editor.addPage(page);
                    editor.setActivePage(page.getId());
                }
                catch (PartInitException e)
                {
                    // A page that cannot be added yields CANCEL_STATUS, which stops openResultPage
                    // from loading the version.
                    return Status.CANCEL_STATUS;
                }
            }
            return Status.OK_STATUS;
        }

        /**
         * Gets the archive page for the editor.
         * 
         * @return the archive page
         */
        public ConfigArchivePage getResultsPage()
        {
            return page;
        }
    }

    /**
     * Initializes the configuration archive page.
     * 
     */
    private static class ArchiveVersionPagePopulator extends UIJob
    {
        private ChangeEditor editor = null;

        private ConfigArchivePage page = null;

        private ConfigurationArchiveJobVersion version = null;

        /**
         * Constructor.
         * 
         * @param editor
         *            the editor
         * @param page
         *            the archive page
         * @param version
         *            the version to load
         */
        public ArchiveVersionPagePopulator(ChangeEditor editor, ConfigArchivePage page,
                ConfigurationArchiveJobVersion version)
        {
            super(Messages.OpenConfigArchiveVersionAction_LoadingVersionLabel);
            this.editor = editor;
            this.page = page;
            this.version = version;
        }

        @Override
        public IStatus runInUIThread(IProgressMonitor monitor)
        {
            editor.setActivePage(page.getId());
            page.setConfigArchiveJobVersion(version);
            //if this is the unsaved version being opened, then we need to enable
            //the save button
            ConfigArchiveManager manager = (ConfigArchiveManager) editor.getContentDesciptor().getEditorManager();
            // Only a version with no parent job, one not yet saved, becomes the current unsaved
            // version.
            if(version.getParentJob() == null) {
                manager.setCurrentUnsavedVersion(version);
            }
            //finished opening the results page
            editor.setOpeningResultPage(false);
            return Status.OK_STATUS;
        }
    }
    
    /**
     * done() is called whatever the save job's result, so the page opens even if the save failed
     * or was cancelled.
     */
    class SaveListener extends JobChangeAdapter
    {
        @Override
        public void done(IJobChangeEvent event)
        {
            if (event.getResult().isOK())
            {
                openResultPage();
            }
            else
            {
                editor.setOpeningResultPage(false);
            }
        }
    }
}
