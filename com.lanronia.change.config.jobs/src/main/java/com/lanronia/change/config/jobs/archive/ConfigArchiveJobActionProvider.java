/*
 * Supplies the archive-specific actions that the inherited ChangeJobActionProvider requests
 * through its create methods, and each factory returns one of the inner action classes below. The
 * open, run and open-result actions all start by opening the archive job in an editor through
 * OpenNewArchiveJobAction. Run and open-result then work on the editor that this call opened, so
 * the job must be opened before anything else. The view-report and export actions stay enabled
 * only when the selected archive version has a result detail that ChangeEMFUtil reports as having
 * a file.
 */
package com.lanronia.change.config.jobs.archive;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.config.archive.editor.action.OpenConfigArchiveVersionAction;
import com.lanronia.change.config.archive.editor.action.OpenNewArchiveJobAction;
import com.lanronia.change.config.archive.editor.action.ViewConfigArchiveReportAction;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import org.eclipse.jface.action.IAction;

/**
 * Enabling context menu actions for a Job node in the
 * Jobs Explorer view
 *
 */
public class ConfigArchiveJobActionProvider extends ChangeJobActionProvider {

	@Override
	protected ChangeJobAction createOpenAction() {
		return new ConfigArchiveJobOpenAction();
	}
	
	@Override
	protected ChangeJobAction createNewAction() {
		
		return new ConfigArchiveJobNewAction();
	}

	@Override
	protected ChangeJobAction createRunAction() {
		return new ConfigArchiveJobRunAction();
	}

	@Override
	protected ChangeJobAction createOpenResultAction() {
		return new ConfigurationArchiveOpenResultAction();
	}
	
	@Override
	protected ChangeJobAction createViewReportAction() {
		return new ConfigArchiveJobViewReportAction();
	}
	
	/**
	 * Creates a new open export report wizard action
	 * @param aResult the result resulting from a change job
	 * @return the new open export report wizard action, 
	 * initialized with the result resulting from a change job
	 */
	@Override
	public OpenExportWizardAction createOpenExportWizardAction(IChangeJobResult aResult) {
		OpenExportWizardAction action = new OpenExportConfigArchiveReportWizard(aResult.getChangeJobResultObject());
		// The label comes from the common jobs Messages class, not from this package's Messages.
		action.setText(com.lanronia.change.common.ui.jobs.Messages.JobNodeActionProvider_0);
		return action;
	}
	
	/**
	 * Enables/Disables the export report action, according
	 * to the given parameter
	 */
	class OpenExportConfigArchiveReportWizard extends OpenExportWizardAction {
		
		/**
		 * Creates a new {@link OpenExportConfigArchiveReportWizard}
		 * @param anArchiveResult the archive result model element
		 * to export the report file from
		 */
		public OpenExportConfigArchiveReportWizard(Object anArchiveResult) {
			super(anArchiveResult);
		}
		
		/**
		 * @see ActionFactory.IWorkbenchAction#setEnabled(boolean)
		 */
		@Override
		public void setEnabled(boolean anEnablement) {

			// The caller's flag is combined with this check by AND, so a request to enable still
			// disables the action when there is nothing to export. For example, with anEnablement
			// true and a null result detail, hasReport becomes false, isValid becomes false, and
			// super.setEnabled(false) is called.
			boolean isValid = objectToExport != null;
			if (isValid)
			{
				// This cast relies on the export object given to the constructor being an archive
				// job version.
				ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)objectToExport;

				boolean hasReport = version.getChangeJobResultDetail() != null ? ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail()) : false;
				
				if (hasReport == false)
				{
					isValid = false;
				}
			}
			
			super.setEnabled(anEnablement && isValid);
		}
	}
	
	/**
	 * Enables/Disables the view report action, according
	 * to the given parameter
	 */
	class ConfigArchiveJobViewReportAction extends ChangeJobAction {

		/**
		 * @see ActionFactory.IWorkbenchAction#setEnabled(boolean)
		 */
		@Override
		public void setEnabled(boolean anEnablement) {
			
			// This follows the same rule as the export action. It also checks that the result
			// object itself is non-null before it reads its detail.
			boolean isValid = getCurrentResult() != null;
			
			if (isValid)
			{
				ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)getCurrentResult().getChangeJobResultObject();

				boolean hasReport = version != null && version.getChangeJobResultDetail() != null ? ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail()) : false;
				
				if (hasReport == false)
				{
					isValid = false;
				}
			}
			
			super.setEnabled(anEnablement && isValid);
		}

		public void run() {
			
			// This reads the current result without a null check and relies on setEnabled having
			// disabled the action when no result or report file exists.
			new ViewConfigArchiveReportAction(
					(ConfigurationArchiveJobVersion)getCurrentResult().getChangeJobResultObject()).run();
		}
	}
	
	/**
	 * Opens an archive job in a editor
	 */
	class ConfigArchiveJobOpenAction extends ChangeJobAction {
		
		/**
		 * @see com.lanronia.change.common.ui.jobs.ChangeJobAction#run()
		 */
		@Override
		public void run() {
			IChangeJob job = getChangeJob();
			// With no job selected, the action does nothing.
			if (job != null) {
				OpenNewArchiveJobAction action = new OpenNewArchiveJobAction(job.getJobObject());
				action.run();
			}			
		}
	}

	class ConfigArchiveJobNewAction extends ChangeJobNewAction {

		/**
		 * @see com.lanronia.change.common.ui.jobs.ChangeJobAction#run()
		 */
		@Override
		public void run() {
			// A new job starts from the selected source item. The action is handed to
			// setNewEditorAction and given the current project before run() is called.
			OpenNewArchiveJobAction action = new OpenNewArchiveJobAction(getSourceItem(), null);
			setNewEditorAction(action);
			action.setCurrentProject(getProject());
			action.run();
		}
	}
	
	class ConfigArchiveJobRunAction extends ChangeJobAction {

		/**
		 * @see com.lanronia.change.common.ui.jobs.ChangeJobAction#run()
		 */
		@Override
		public void run() {
			IChangeJob job = getChangeJob();
			
			// Opening the job first provides the editor whose action service holds the compare
			// action.
			OpenNewArchiveJobAction openAction = new OpenNewArchiveJobAction(job.getJobObject());
			openAction.run();
			
			ChangeEditor jobEditor = (ChangeEditor)openAction.getOpenedEditor();
			
			// The compare action is looked up by id and used without a null check, so the id must
			// match an action registered in the editor's action service.
			IAction action = jobEditor.getContentDesciptor().getActionService()
					.getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$

			// The event is bound to the job editor so that the compare action runs against this
			// job.
			ChangeEditorEvent event = new ChangeEditorEvent(jobEditor);
			action.runWithEvent(event);
		}
	}
	
	class ConfigurationArchiveOpenResultAction extends ChangeJobAction {

		/**
		 * @see com.lanronia.change.common.ui.jobs.ChangeJobAction#run()
		 */
		@Override
		public void run() {
			IChangeJob job = getChangeJob();
			// The version is read before the job editor opens. It is then opened inside that
			// editor by OpenConfigArchiveVersionAction.
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)getCurrentResult().getChangeJobResultObject();
			
			OpenNewArchiveJobAction openArchiveAction = new OpenNewArchiveJobAction(job.getJobObject());
			openArchiveAction.run();
			
			OpenConfigArchiveVersionAction openVersionAction = new OpenConfigArchiveVersionAction((ChangeEditor)openArchiveAction.getOpenedEditor(), version);
			openVersionAction.run();
		}
	}
}
