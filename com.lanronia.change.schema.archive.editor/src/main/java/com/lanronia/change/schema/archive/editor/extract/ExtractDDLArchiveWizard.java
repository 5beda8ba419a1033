/*
 * Extracts DDL scripts from a schema archive version into the project's SQL schema folder when the
 * wizard finishes. performFinish reads the one-file or many-files choice from
 * ExtractDDLArchiveWizardPage on the UI thread. It then schedules a background Eclipse job that
 * connects to the source server if needed, calls DDLExtractionService, stores the output directory
 * on the version, refreshes the project and opens the written files. Failures are logged and shown
 * in an error dialog posted back to the UI thread.
 */
package com.lanronia.change.schema.archive.editor.extract;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.dialogs.export.BaseSchemaArchiveResultWizard;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.ddlextraction.DDLExtractionService;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.action.OpenDDLsAction;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Display;

public class ExtractDDLArchiveWizard extends BaseSchemaArchiveResultWizard {

	private static final Logger LOG = Logger.getLogger(ExtractDDLArchiveWizard.class);

	public ExtractDDLArchiveWizard(Object exportObject) {
		super(exportObject);
	}

	@Override
	public boolean performFinish() {
		// When canFinish is false the wizard stays open; returning true closes it while the
		// extraction job keeps running in the background.
		if (canFinish()) {
			ExtractDDLJob extract = new ExtractDDLJob();
			extract.extractDDLToFiles();
			return true;
		}

		return false;
	}

	private final class ExtractDDLJob {
		/**
		 * Copied from the page in the constructor, so the background job does not read the page or
		 * its widgets.
		 */
		private boolean isSingleFile;

	    private ExtractDDLJob() {
	        // Runs on the UI thread inside performFinish; the cast assumes the page registered
	        // under this name is the one made by createExportPage.
	        ExtractDDLArchiveWizardPage page = (ExtractDDLArchiveWizardPage)getPage("com.lanronia.change.common.ui.dialogs.export.BaseSchemaArchiveResultWizardPage");
	        isSingleFile = page.isSingleFile();
	    }

		public void extractDDLToFiles() {
            String jobName = Messages.ExtractDDLArchiveWizard_ExtractDDLJobName;
            Job extractDDLJob = new Job(jobName) {
                @Override
                protected IStatus run(final IProgressMonitor monitor) {
                	// UNKNOWN work gives an indeterminate progress bar, since no steps are
                	// reported to the monitor.
                	monitor.beginTask(jobName, IProgressMonitor.UNKNOWN);
					ProjectsManager manager = new ProjectsManager(getExportObject().getArchiveJob().getProject());
	                IPath path = manager.getFolder(SQLSchemaResourceType.INSTANCE).getLocation();

                    try {
                    	DDLExtractionService.ExtractionOptions extractionOptions = 
                    			new DDLExtractionService.ExtractionOptions(isSingleFile, path);
                    	extractionOptions.setVersion(getExportObject().getVersionName());
                    	extractionOptions.setArchiveName(getExportObject().getArchiveJob().getName());
                    	ServerIdentifier serverId = getServerId();
                    	SchemaArchiveVersionDetail detail = getExportObject().getVersion().getChangeJobResultDetail();
                        DDLExtractionService.ExtractionInformation extractToFile = 
                        		DDLExtractionService.extractToFile(serverId, getExportObject().getObjectIDs(), detail.getArchiveRepository().getCacheHandler(), extractionOptions);
                        getExportObject().getVersion().setDDLExtractDirectory(extractToFile.getBaseDirectory());
						// The project refresh comes after the write, so the workspace knows the
						// new files before OpenDDLsAction opens them.
						manager.refresh();
                        OpenDDLsAction open = new OpenDDLsAction(
                        		serverId.getUniqueIdentifier(), extractToFile.getBaseDirectory(), extractToFile.getListOfDDLFiles());
                        open.run();                        
                    } catch (Exception exception) {
                        LOG.error(exception.getLocalizedMessage(), exception);
                        displayError(exception.getLocalizedMessage());
                    }

                    return Status.OK_STATUS;
                }

                private void displayError(final String message) {
                    // The job runs off the UI thread, so the dialog is posted to the display
                    // thread with asyncExec.
                    Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ExtractDDLArchiveWizard_ExtractDDLError,
                        MessageFormat.format(Messages.ExtractDDLArchiveWizard_ExtractDDLErrorMessage, message));
                    }});
                }
            };

            extractDDLJob.setPriority(Job.SHORT);
            // The 1000 ms delay means the extraction begins about a second after the wizard
            // closes.
            extractDDLJob.schedule(1000);
		}

	}

	/**
	 * Resolves the server of the archive job's source item and opens a connection only when it is
	 * not yet connected; a connection failure throws into the job's catch block.
	 */
	private ServerIdentifier getServerId() throws Exception {
		ServerIdentifier serverId = 
				ChangeEMFUtil.getServerId(getExportObject().getArchiveJob().getSourceItem());
        if (!serverId.isConnected()) {
        	ETDatasourceManager.getInstance().getServerManager().makeServerConnection(serverId);
        }
        return serverId;
	}


	@Override
	protected WizardPage createExportPage() {
		// Supplies the radio-button page that ExtractDDLJob later reads the single-file choice
		// from.
		return new ExtractDDLArchiveWizardPage(this);
	}

	@Override
	protected ExtractDDLScriptsJobInfo getExportObject() {
		// Narrows the base export object; the object passed to the constructor must be an
		// ExtractDDLScriptsJobInfo or each call throws ClassCastException.
		return (ExtractDDLScriptsJobInfo) super.getExportObject();
	}
}
