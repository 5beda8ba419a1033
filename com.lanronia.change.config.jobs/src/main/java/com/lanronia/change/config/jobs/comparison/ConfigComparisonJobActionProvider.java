/*
 * Supplies the Jobs Explorer actions for configuration comparison jobs. Each factory hook of the
 * base provider returns an inner action, and those actions hand the work to editor actions from
 * the comparison editor package. Open, Run and Open Result all start by opening the job's object
 * in a comparison editor. Run then fires the editor's compare action, and Open Result shows the
 * stored result in that editor. View Report and Export share one rule: the result must be non-null
 * and its result detail must hold a file, checked both when the action is enabled and again when
 * it runs.
 */
package com.lanronia.change.config.jobs.comparison;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.config.comparison.editor.action.OpenConfigCompareResultAction;
import com.lanronia.change.config.comparison.editor.action.OpenNewConfigComparisonAction;
import com.lanronia.change.config.comparison.editor.action.ViewConfigComparisonReportAction;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import org.eclipse.jface.action.IAction;

/**
 * Provider of valid actions for the Job type.
 *
 */
public class ConfigComparisonJobActionProvider extends ChangeJobActionProvider {

	@Override
	protected ChangeJobAction createOpenAction() {
		return new ConfigComparisonOpenAction();
	}

	@Override
	protected ChangeJobAction createNewAction() {
		return new ConfigComparisonNewAction();
	}

	@Override
	protected ChangeJobAction createRunAction() {
		return new ConfigComparisonRunAction();
	}

	@Override
	protected ChangeJobAction createOpenResultAction() {
		return new ConfigurationComparisonOpenResultAction();
		
	}

	@Override
	protected ChangeJobAction createViewReportAction() {
		return new ConfigComparisonViewReportAction();
	}
	
	@Override
	public OpenExportWizardAction createOpenExportWizardAction(IChangeJobResult result) {
		// The job result's underlying object is passed on, and isValid later casts it to
		// ComparisonResult.
		OpenExportWizardAction action = new ConfigComparisonGenerateReportAction(result.getChangeJobResultObject());
		// The label comes from the common jobs Messages class, named in full because this package
		// has its own Messages.
		action.setText(com.lanronia.change.common.ui.jobs.Messages.JobNodeActionProvider_0);
		return action;
	}
	
	/**
	 * Open a wizard to export the current result to a specific file type.
	 */
	class ConfigComparisonGenerateReportAction extends OpenExportWizardAction {
		/**
		 * Returns true only when the exported object is non-null and ChangeEMFUtil.objectHasFile
		 * reports a file in its result detail.
		 */
		private boolean isValid(){
			ComparisonResult result = (ComparisonResult) objectToExport;
			if(result != null && ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail()))
				return true;

			return false;
		}
		
		public ConfigComparisonGenerateReportAction(Object objectToExport) {
			super(objectToExport);
		}

		@Override
		public void setEnabled(boolean enabled) {
			// The requested state is ANDed with isValid, so a request to enable still leaves the
			// action disabled when no result file exists.
			super.setEnabled(enabled && isValid()); // rules: object not null and containing at least one file
		}

		@Override
		public void run() {
			// The rule is checked again at run time, so running the action does nothing if the
			// rule fails, whatever its enabled state.
			if (!isValid()) return;
			super.run();
		}
	}

	/**
	 * View the report.
	 */
	class ConfigComparisonViewReportAction extends ChangeJobAction {
		private boolean isValid(){
			// Applies the same rule as the export action, but to the currently selected job
			// result.
			ComparisonResult result = (ComparisonResult) getCurrentResult().getChangeJobResultObject();
			if(result != null && ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail()))
				return true;

			return false;
		}
		
		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled && isValid()); // rules: object not null and containing at least one file
		}

		public void run() {
			if (!isValid()) return;
			// Fetches the current result again and gives it to the report viewer.
			new ViewConfigComparisonReportAction(
					(ComparisonResult) getCurrentResult().getChangeJobResultObject()).run();
		}
	}


	/**
	 * Opens the comparison job in the editor.
	 */
	class ConfigComparisonOpenAction extends ChangeJobAction {
		public void run() {
			IChangeJob job = getChangeJob();
			// Opens the job's stored model object in the comparison editor.
			OpenNewConfigComparisonAction openAction = new OpenNewConfigComparisonAction(job.getJobObject());
			openAction.run();
		}		
	}	

	class ConfigComparisonNewAction extends ChangeJobNewAction {
		public void run() {
			// The new job is built from the chosen source item and target items.
			OpenNewConfigComparisonAction newAction = new OpenNewConfigComparisonAction(getSourceItem(), getTargetItems());
			newAction.setCurrentProject(getProject());
			// The action is handed to the base class through setNewEditorAction before it runs.
			setNewEditorAction(newAction);
			newAction.run();
		}
	}

	/**
	 * Opens the comparison job in the editor and runs the compare action on it.
	 */
	class ConfigComparisonRunAction extends ChangeJobAction{
		 
		public void run(){
			IChangeJob job = getChangeJob();
			OpenNewConfigComparisonAction action = new OpenNewConfigComparisonAction(job.getJobObject());
			action.run();				
			// The editor must already be open here, because the compare action is looked up in the
			// opened editor's action service.
			ChangeEditor editor = (ChangeEditor)action.getOpenedEditor();
			IAction compareAction = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
			// The compare action receives an event that wraps the same editor, so the comparison
			// runs on the job just opened.
			compareAction.runWithEvent(new ChangeEditorEvent(editor));
		}
	}
	
	/**
	 * Open and execute all actions on the editor that has been opened. This includes
	 * comparison, and opening the result. Checks for a valid license.
	 */
	class ConfigurationComparisonOpenResultAction extends ChangeJobAction {
		public void run() {
			// check our license
			if(!ConfigLicenseManager.isJobLicensed(EFeature.COMPARE_CONFIGURATIONS)){
				// Without the compare-configurations license the action returns without opening
				// anything.
				return;
			}
			// if valid...
			IChangeJob job = getChangeJob();
			// The result is read before the editor opens and is later passed to the result action.
			ComparisonResult result = (ComparisonResult) getCurrentResult().getChangeJobResultObject();

			OpenNewConfigComparisonAction openComparison = new OpenNewConfigComparisonAction(job.getJobObject());
			openComparison.run();
			
			// The editor is opened even when no result file exists. Only the result view is
			// skipped.
			if(result != null && ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail())){
				OpenConfigCompareResultAction openResultAction =
					new OpenConfigCompareResultAction((ChangeEditor) openComparison.getOpenedEditor(), result);
				openResultAction.run();
			}
		}		
	}	
}
