package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveEventGenerator;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.UIJob;

/**
 * The SchemaArchiveResultPageManager is responsible for synchronizing all the required
 * changes to the result page.
 */
public class SchemaArchiveResultPageManager {

    private static final Logger LOG = Logger.getLogger(SchemaArchiveResultPageManager.class);

    public SchemaArchiveResultPageManager() {}
    
    /**
     * This method will set the version on a freshly created result page, replacing any
     * existing one, and store it as the current unsaved version of the editor manager.
     * 
     * @param editor the change editor for which to save the version.
     * @param version the version to be displayed.
     * @param archiver used to add the resulting page to be added as a listener (as it can send events).
     */
    @SuppressWarnings("restriction")
    public void setVersionToResultPage(final ChangeEditor editor, final SchemaArchiveVersion version,
                                      ISchemaArchiveEventGenerator archiver) {
        assert editor != null;

        // The page is replaced synchronously on the UI thread before the version is set and the
        // listener added, so it exists before archiver events arrive.
        SchemaArchiveResultsPage resultsPage = refreshPage(editor);
        final SchemaArchiveResultsPage rPage = resultsPage;
        // Activates the results page and, while the job is running, disables Run and enables Stop.
        // It is scheduled last, so it may run after archiving has started.
        UIJob uiJob = new UIJob("") { //$NON-NLS-1$
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                editor.setActivePage("com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage");
                if (editor.isComparisonJobRunning()) {
                    rPage.setRunButtonEnabled(false);
                    rPage.setStopButtonEnabled(true);
                }
                return Status.OK_STATUS;
            }         
        };
        uiJob.setPriority(Job.SHORT);
        uiJob.setSystem(true);
        
        ((SchemaArchiveManager) editor.getContentDesciptor().getEditorManager())
            .setCurrentUnsavedVersion(version);
        
        // The version is stored on the editor manager first, then displayed on the new page.
        resultsPage.setVersionToDisplay(version);
        archiver.addListener(resultsPage);
        uiJob.schedule();
    }

    /**
     * This method will update the editor to its state before the job was run.
     * @param editor the change version to be updated for.
     */
    public void updateEditorForJobFinish(final ChangeEditor editor) {
        // Scheduled asynchronously. It clears the running flag even when no results page is
        // present.
        UIJob uij = new UIJob("") { //$NON-NLS-1$
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                SchemaArchiveResultsPage resultsPage = getResultPage(editor);
                if (resultsPage != null) {
                    resultsPage.setRunButtonEnabled(true);
                    resultsPage.setStopButtonEnabled(false);
                }
                editor.setComparisonJobRunning(false);
                return Status.OK_STATUS;
            }
        };
        uij.setPriority(Job.SHORT);
        uij.setSystem(true);
        uij.schedule();
    }
    
    /**
     * Returns the current result page if one is present. Otherwise null.
     * 
     * @param editor the editor to return the result page for.
     * @return the result page found or null.
     */
    protected SchemaArchiveResultsPage getResultPage(ChangeEditor editor) {
        // The cast fails if a page with this id is not a SchemaArchiveResultsPage.
        SchemaArchiveResultsPage resultsPage = 
            (SchemaArchiveResultsPage) editor.findPage("com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage"); //$NON-NLS-1$
        return resultsPage;
    }
    
    private SchemaArchiveResultsPage refreshPage(final ChangeEditor editor) {

        final SchemaArchiveResultsPage resultsPage = new SchemaArchiveResultsPage(editor);
        // Blocks the caller until the page swap finishes. A PartInitException is only logged, and
        // the new page is still returned.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                try {
                    // remove the existing one, if it exists
                    SchemaArchiveResultsPage rPage = (SchemaArchiveResultsPage) 
                        editor.findPage("com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage"); //$NON-NLS-1$
                    if (rPage != null) {
                        // Removing the old page first keeps a single results page with this id.
                        editor.removePage(rPage.getIndex());
                    }
                    editor.addPage(resultsPage);
                }
                catch (PartInitException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        });
        return resultsPage;
    }
}
