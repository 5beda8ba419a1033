package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.dialog.SaveCurrentResultDialog;
import com.lanronia.change.common.editor.dialog.UnableToOpenResultDialog;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.archive.editor.action.util.SchemaArchiveActionUtil;
import com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import org.apache.log4j.Logger;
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
import org.eclipse.ui.progress.UIJob;

/**
 * Opens an archive in the uiEditor.
 */
public class OpenSchemaArchiveVersionAction extends Action {
    private static final Logger LOG = Logger.getLogger(OpenSchemaArchiveVersionAction.class);
    private ChangeEditor editor = null;
    private SchemaArchiveVersion version = null;

    /**
     * Creates a new instance of
     * OpenSchemaArchiveVersionAction
     * 
     * @param editor Must not be null.
     * @param version Must not be null.
     */
    public OpenSchemaArchiveVersionAction(final ChangeEditor editor, final SchemaArchiveVersion version) {
        super();

        assert editor != null;
        assert version != null;

        this.editor = editor;
        this.version = version;
    }

    /**
     * Executes the action
     */
    public void run() {
        if (!SchemaArchiveActionUtil.canArchiveBeOpened(version)) {
            return;
        }

        // The work runs in a background job rather than on the UI thread, because openResultPage
        // joins UI jobs, and a join on the UI thread would wait on the thread the joined job
        // needs.
        Job job = new Job(Messages.OpenSchemaArchiveVersionAction_LoadingArchiveJobVersionLabel) {
            public IStatus run(final IProgressMonitor monitor) {
                openArchiveInEditor();
                return Status.OK_STATUS;
            }
        };
        // A user job, not a system job, so the load shows in the progress view.
        job.setSystem(false);
        job.schedule();
    }

    /**
     * Evaluate if enabled
     * 
     * @return True if version is enabled.
     */
    public boolean isEnabled() {
        if (super.isEnabled() && SchemaArchiveActionUtil.canArchiveBeOpened(version)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the archive in the uiEditor.
     */
    private void openArchiveInEditor() {
        if (editor.isComparisonJobRunning()) {
            showJobRunningMessage();
        } else {

            if (editor.isOpeningResultPage()) {
                UnableToOpenResultDialog.showDialog();
            } else {
                try {
                    // This flag makes a second open attempt show UnableToOpenResultDialog. It is
                    // cleared by ArchiveVersionPagePopulator after the page is filled, or by the
                    // catch below.
                    editor.setOpeningResultPage(true);

                    if (editor.isUnsavedVersionOpen()) {
                        final SaveCurrentResultDialog confirmDialog = new SaveCurrentResultDialog(editor);
                        if (confirmDialog.shouldSaveCurrentResult()) {
                            // Opening is deferred until the save job finishes. The return leaves
                            // the opening flag set until SaveListener runs.
                            confirmDialog.addListener(new SaveListener());
                            confirmDialog.saveCurrentResult();
                            return;
                        }
                    }

                    openResultPage();

                } catch (Exception e) {
                    LOG.error(e.getLocalizedMessage(), e);
                    editor.setOpeningResultPage(false);
                }
            }
        }
    }

    class SaveListener extends JobChangeAdapter {
        /**
         * done fires whether the save succeeded or failed, so the version page opens only after a
         * successful save; otherwise the opening flag is cleared.
         */
        public void done(IJobChangeEvent event) {
            if (event.getResult().isOK()) {
                openResultPage();
            } else {
                editor.setOpeningResultPage(false);
            }
        }
    }

    private void openResultPage() {
        // Clears the current unsaved version before the page is replaced.
        // ArchiveVersionPagePopulator sets it again only for a version with no parent job.
        final SchemaArchiveManager manager = (SchemaArchiveManager) editor.getContentDesciptor().getEditorManager();
        manager.setCurrentUnsavedVersion(null);
        editor.setUnsavedVersionOpen(false);

        CompareResultsPageContributer contributer = new CompareResultsPageContributer(editor, version);
        contributer.schedule();
        try {
            // Waits for the UI job so its status and page can be read below. The caller must not
            // be on the UI thread.
            contributer.join();
        } catch (InterruptedException e) {
            // On the direct path, the catch in openArchiveInEditor logs this and clears the
            // opening flag.
            throw new ETRuntimeException(Messages.OpenSchemaArchiveVersionAction_LoadingArchiveVersionErrorTitle, e);
        }

        // Only OK continues. A CANCEL from a PartInitException stops here without populating the
        // page and clears the opening flag.
        if (contributer.getResult().equals(Status.OK_STATUS)) {
            final UIJob resultPopulator = new ArchiveVersionPagePopulator(editor, contributer.getResultsPage(),
                    version);
            resultPopulator.setSystem(true);
            resultPopulator.schedule();
        } else {
            editor.setOpeningResultPage(false);
        }
    }

    /**
     * Shows a UI message that the editor is busy running a job.
     */
    private static void showJobRunningMessage() {
        // The error dialog needs the UI thread, and this method is called from the background job.
        final UIJob job = new UIJob(Messages.OpenSchemaArchiveVersionAction_ShowHistoryError) {
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        Messages.OpenSchemaArchiveVersionAction_OpenArchiveErrorDialogTitle, Messages.OpenSchemaArchiveVersionAction_OpenArchiveErrorDialogMessage);
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();
    }

    /**
     * Builds and displays a new schema archive view page in a
     * uiEditor.
     */
    private static class CompareResultsPageContributer extends UIJob {
        private SchemaArchiveResultsPage page = null;
        private ChangeEditor editor = null;
        private SchemaArchiveVersion version = null;

        /**
         * Creates a new instance of
         * CompareResultsPageContributer
         * 
         * @param editor Must not be null.
         * @param version Must not be null.
         */
        public CompareResultsPageContributer(final ChangeEditor editor, final SchemaArchiveVersion version) {
            super(Messages.OpenSchemaArchiveVersionAction_OpenVersionsPageLabel);

            Assert.isNotNull(editor);
            Assert.isNotNull(version);

            this.editor = editor;
            this.version = version;
            setSystem(true);
        }

        /**
         * Runs in the UI thread to open the new result view page
         * in the uiEditor.
         * 
         * @param monitor Progress monitor
         * @return Status of the job.
         */
        public IStatus runInUIThread(final IProgressMonitor monitor) {
            page = new SchemaArchiveResultsPage(editor, version);

            try {
                // Only one archive results page is kept. An existing one, found by its class name,
                // is removed before the new page is added.
                SchemaArchiveResultsPage rPage = (SchemaArchiveResultsPage) editor.findPage("com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage"); //$NON-NLS-1$
                if (rPage != null) {
                    editor.removePage(rPage.getIndex());
                }
                editor.addPage(page);
                editor.setActivePage(page.getId());
            } catch (PartInitException e) {
                LOG.error(e.getLocalizedMessage(), e);
                return Status.CANCEL_STATUS;
            }
            return Status.OK_STATUS;
        }

        /**
         * Returns the created page
         * 
         * @return SchemaArchiveResultsPage
         */
        public SchemaArchiveResultsPage getResultsPage() {
            return page;
        }

    }

    /**
     * Populates the results for a journaled version of the
     * archive.
     */
    private static class ArchiveVersionPagePopulator extends UIJob {
        private ChangeEditor editor = null;
        private SchemaArchiveResultsPage page = null;
        private SchemaArchiveVersion version = null;

        /**
         * Creates a new instance of
         * ArchiveVersionPagePopulator
         * 
         * @param editor Must not be null.
         * @param page Must not be null.
         * @param version Must not be null.
         */
        public ArchiveVersionPagePopulator(final ChangeEditor editor, final SchemaArchiveResultsPage page,
                final SchemaArchiveVersion version) {

            super(Messages.OpenSchemaArchiveVersionAction_LoadingVersionLabel);

            this.editor = editor;
            this.page = page;
            this.version = version;
        }

        /**
         * Runs in the UIJob to display the version.
         * 
         * @param monitor Progress monitor.
         * @return Status of the job.
         */
        public IStatus runInUIThread(final IProgressMonitor monitor) {
            editor.setActivePage(page.getId());
            page.setVersionToDisplay(version);

            final SchemaArchiveManager manager = (SchemaArchiveManager) editor.getContentDesciptor().getEditorManager();

            // A version with no parent job is recorded as the current unsaved version.
            if (version.getParentJob() == null) {
                manager.setCurrentUnsavedVersion(version);
            }

            // This ends the open sequence that set the flag in openArchiveInEditor.
            editor.setOpeningResultPage(false);
            return Status.OK_STATUS;
        }

    }

}
