/*
 * Supplies the job-view actions for data comparison jobs: each factory override returns one of the
 * inner action classes for new, open, run, open-result, view-report or export. Most actions open
 * the comparison editor through OpenDataComparisonEditor and then work on the editor it opened, so
 * run() on the opener must come before getOpenedEditor(). The export and view-report actions turn
 * the stored DataChangeJobResult into a partial result with PartialResultsFactory. They stay
 * disabled unless the result detail has a file according to ChangeEMFUtil.objectHasFile.
 */
package com.lanronia.change.data.comparison.editor.schedule;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.data.comparison.editor.action.OpenDataComparisonEditor;
import com.lanronia.change.data.comparison.editor.action.OpenDataResultAction;
import com.lanronia.change.data.comparison.editor.action.ViewDataComparisonReportAction;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.result.partial.common.PartialResultsFactory;
import com.lanronia.change.data.result.specification.api.IDataJobResult;

import org.eclipse.jface.action.IAction;

/**
 * Generates actions for Data Comparison Jobs.
 */
public class DataComparisonJobActionProvider extends ChangeJobActionProvider {

	/**
	 * Export action that expects objectToExport to be a DataChangeJobResult; it is enabled and
	 * runs only while that result's detail has a file.
	 */
	class DataComparisonGenerateReportAction extends OpenExportWizardAction {

		/**
		 * True only when objectToExport is non-null and its result detail passes
		 * ChangeEMFUtil.objectHasFile; an object of any other type fails the cast.
		 */
		private boolean isValid() {
			DataChangeJobResult result = (DataChangeJobResult) objectToExport;
			if (result != null) {
				if (ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail())) {
					return true;
				}
			}
			return false;
		}

		public DataComparisonGenerateReportAction(Object objectToExport) {
			super(objectToExport);
		}

		@Override
		public void setEnabled(boolean enabled) {
			// ANDs the requested state with isValid, so asking to enable never turns the action on
			// for a result whose detail has no file.
			super.setEnabled(enabled && isValid());
		}

		@Override
		public void run() {
			// The check is repeated here, so running while isValid is false does nothing even if
			// the action was enabled earlier.
			if (!isValid())
				return;
			super.run();
		}

		@Override
		protected Object getObjectToExport() {
			// The export wizard gets the converted partial result, not the stored
			// DataChangeJobResult.
			PartialResultsFactory factory = new PartialResultsFactory();
			IDataJobResult<?, ?> convertedResult = factory
					.createPartialDataJobResult((DataChangeJobResult) objectToExport);
			return convertedResult;
		}

	}

	class DataComparisonJobNewAction extends ChangeJobNewAction {
		public void run() {
			// The editor opener gets the selected source and target items and the current project,
			// and it is registered with setNewEditorAction before it runs.
			OpenDataComparisonEditor action = new OpenDataComparisonEditor(
					getSourceItem(), getTargetItems());
			action.setCurrentProject(this.getProject());
			this.setNewEditorAction(action);
			action.run();
		}

	}

	class DataComparisonJobOpenAction extends ChangeJobAction {
		public void run() {
			IChangeJob job = getChangeJob();
			// With no job selected, nothing opens.
			if(job != null) {
				OpenDataComparisonEditor action = new OpenDataComparisonEditor(
						job.getJobObject());
				action.run();
	    	}
		}
	}

	class DataComparisonJobRunAction extends ChangeJobAction {
		public void run() {
			// Open Editor
			IChangeJob job = getChangeJob();

			OpenDataComparisonEditor action = new OpenDataComparisonEditor(
					job.getJobObject());
			action.run();

			// Run Job
			ChangeEditor editor = (ChangeEditor) action.getOpenedEditor();
			// Looks up the compare action by its id in the opened editor's action service and
			// fires it with an event wrapping that editor; this depends on action.run() above
			// having already opened the editor.
			IAction compareAction = editor.getContentDesciptor()
					.getActionService().getAction(
							"com.lanronia.change.editor.action.compare");
			compareAction.runWithEvent(new ChangeEditorEvent(editor));

		}
	}

	class DataComparisonOpenResultAction extends ChangeJobAction {
		public void run() {

			// Get job and result
			IChangeJob job = getChangeJob();
			// The current result's object is cast to DataChangeJobResult and later passed to
			// OpenDataResultAction, after the job's editor is open.
			DataChangeJobResult result = (DataChangeJobResult) getCurrentResult()
					.getChangeJobResultObject();

			// Open Editor
			OpenDataComparisonEditor action = new OpenDataComparisonEditor(
					job.getJobObject());
			action.run();

			ChangeEditor editor = (ChangeEditor) action.getOpenedEditor();
			OpenDataResultAction openResultAction = new OpenDataResultAction(
					editor, result);
			openResultAction.runWithEvent(new ChangeEditorEvent(editor));
		}
	}

	/**
	 * View-report action, enabled only when there is a current result whose detail exists and has
	 * a file.
	 */
	class DataResultViewReportAction extends ChangeJobAction {
		@Override
		public void setEnabled(boolean enabled) {
			// A failure at any step (no current result, a null result object, a null detail, or no
			// file) leaves isValid false, and that overrides the requested enabled state.
			boolean isValid = getCurrentResult() != null;
			if (isValid) {
				DataChangeJobResult result = (DataChangeJobResult) getCurrentResult()
						.getChangeJobResultObject();
				if (result == null || result.getChangeJobResultDetail() == null
						|| !ChangeEMFUtil.objectHasFile(result
								.getChangeJobResultDetail()))
					isValid = false;
			}
			super.setEnabled(enabled && isValid);
		}

		public void run() {
			DataChangeJobResult result = (DataChangeJobResult) getCurrentResult()
					.getChangeJobResultObject();
			// Uses the same partial-result conversion as the export action, then shows it through
			// ViewDataComparisonReportAction.
			PartialResultsFactory factory = new PartialResultsFactory();
			IDataJobResult<?, ?> createPartialDataJobResult = factory
					.createPartialDataJobResult(result);
			ViewDataComparisonReportAction action = new ViewDataComparisonReportAction(
					createPartialDataJobResult);
			action.run();
		}
	}

	@Override
	protected ChangeJobAction createNewAction() {
		return new DataComparisonJobNewAction();
	}

	@Override
	protected ChangeJobAction createOpenAction() {
		return new DataComparisonJobOpenAction();
	}

	@Override
	protected ChangeJobAction createRunAction() {
		return new DataComparisonJobRunAction();
	}

	@Override
	protected ChangeJobAction createOpenResultAction() {
		return new DataComparisonOpenResultAction();
	}

	/**
	 * Creates OpenExportWizardAction for data comparison jobs
	 */
	@Override
	public OpenExportWizardAction createOpenExportWizardAction(
			IChangeJobResult result) {
		// Wraps the raw result object; the label comes from the shared jobs Messages class, not
		// this package's.
		OpenExportWizardAction action = new DataComparisonGenerateReportAction(
				result.getChangeJobResultObject());
		action.setText(com.lanronia.change.common.ui.jobs.Messages.JobNodeActionProvider_0);
		return action;
	}

	@Override
	protected ChangeJobAction createViewReportAction() {
		return new DataResultViewReportAction();
	}
}
