package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.dialog.SaveCurrentResultDialog;
import com.lanronia.change.common.editor.dialog.UnableToOpenResultDialog;
import com.lanronia.change.config.comparison.editor.results.ConfigCompareResultsPage;
import com.lanronia.change.config.comparison.editor.results.model.ConfigComparisonResultsPageModelFactory;
import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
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
 * Action which will open an existing comparison result in a new tab in the Configuration Comparison Editor.
 * 
 */
public class OpenConfigCompareResultAction extends Action {

	/**
	 * Both fields are non-null, as the constructor asserts.
	 */
	private ChangeEditor editor = null;
	private ComparisonResult result = null;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            An Editor with a Configuration Comparison
	 * @param result
	 *            The Result to open in the UI
	 */
	public OpenConfigCompareResultAction(ChangeEditor editor, ComparisonResult result) {
		Assert.isNotNull(editor);
		Assert.isNotNull(result);

		this.editor = editor;
		this.result = result;
	}

	/**
	 * Run the Action
	 */
	@Override
	public void run() {
		// Loading runs in a background Job, and all UI work is handed to UIJobs scheduled from it.
		Job job = new Job(Messages.OpenConfigCompareResultAction_LoadingResultsData) {

			@Override
			public IStatus run(IProgressMonitor monitor) {
				openComparisonInEditor();
				return Status.OK_STATUS;
			}
		};
		// Not a system job, so the loading is shown to the user as progress.
		job.setSystem(false);
		job.schedule();
	}

	/**
	 * Open the comparison result in the Editor.
	 */
	private void openComparisonInEditor() {
		// A running comparison, or an open already in progress, refuses this request and leaves
		// the opening flag unchanged.
		if (editor.isComparisonJobRunning()) {
			showJobRunningMessage();
			return;
		}
		if (editor.isOpeningResultPage()) {
			UnableToOpenResultDialog.showDialog();
			return;
		}

		// Set before the save prompt, so later requests are refused until
		// ComparisonResultPagePopulator, or a failed page contribution, clears it.
		editor.setOpeningResultPage(true);

		if (editor.isUnsavedVersionOpen()) {
			SaveCurrentResultDialog confirmDialog = new SaveCurrentResultDialog(editor);
			if (confirmDialog.shouldSaveCurrentResult()) {
				confirmDialog.addListener(new SaveListener());
				// When saving, the page is opened by SaveListener once the save job is done, not
				// here.
				confirmDialog.saveCurrentResult();
				return;
			}
		}
		openResultPage();
	}

	private void openResultPage() {
		// Cleared before populating, so the populator stores null as the current comparison result
		// unless the flag is set again before it runs.
		editor.setUnsavedVersionOpen(false);

		CompareResultsPageContributer contributer = new CompareResultsPageContributer(editor);
		contributer.schedule();
		try {
			// Blocks this background thread until the UI job has found or added the page, so
			// getResultsPage is read after it is set.
			contributer.join();
		} catch (InterruptedException e) {
			throw new ETRuntimeException(Messages.OpenConfigCompareResultAction_TabOpeningError, e);
		}
		// Cancel status means addPage failed, and then no results are loaded.
		if (((Object) contributer.getResult()).equals(Status.OK_STATUS)) {
			UIJob resultPopulator = new ComparisonResultPagePopulator(editor, contributer.getResultsPage(), result);
			resultPopulator.setSystem(true);
			resultPopulator.schedule();
		} else {
			editor.setOpeningResultPage(false);
		}
	}

	/**
	 * Show a message that the CompareJob is currently running
	 */
	private static void showJobRunningMessage() {
		// The error dialog goes through a UIJob because this is called from the background loading
		// job.
		UIJob job = new UIJob(Messages.OpenConfigCompareResultAction_ShowResultHistoryErrorTitle) {

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						Messages.OpenConfigCompareResultAction_OpenResultErrorMessage,
						Messages.OpenConfigCompareResultAction_JobRunningErrorMessage);
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}

	/**
	 * UI Job which will fill the Results tab with the given comparison result.
	 */
	private static class ComparisonResultPagePopulator extends UIJob {

		private ChangeEditor editor = null;
		private ConfigCompareResultsPage page = null;
		private ComparisonResult result = null;

		/**
		 * Constructor
		 * 
		 * @param editor
		 *            The ChangeEditor
		 * @param page
		 *            The results page
		 * @param result
		 *            The ComparisonResult to show
		 */
		public ComparisonResultPagePopulator(ChangeEditor editor, ConfigCompareResultsPage page, ComparisonResult result) {
			super(Messages.OpenConfigCompareResultAction_LoadingResultsData);
			this.editor = editor;
			this.page = page;
			this.result = result;
		}

		/**
		 * Activate the Results tab and set its results model
		 */
		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {

			// The tab is activated first, then given a model built from the result.
			editor.setActivePage(page.getId());

			IConfigComparisonResultsModel model = ConfigComparisonResultsPageModelFactory.createConfigComparisonResultsModel(
					ComparisonResult.class, result);
			model.setComparisonResult(result);
			page.setConfigComparisonResultsModel(model);

			ConfigComparisonJob job = ((ConfigComparisonJob) editor.getChangeJob());
			job.setCurrentComparisonResult((editor.isUnsavedVersionOpen() ? result : null));
			// Clears the flag set in openComparisonInEditor, so the next open request is accepted.
			editor.setOpeningResultPage(false);
			return Status.OK_STATUS;
		}
	}

	/**
	 * UI job that will contribute the Results page onto the UI, if it does not exist currently.
	 */
	private static class CompareResultsPageContributer extends UIJob {

		private ConfigCompareResultsPage page = null;
		private ChangeEditor editor = null;

		/**
		 * Constructor
		 * 
		 * @param editor
		 *            The ChangeEditor
		 */
		public CompareResultsPageContributer(ChangeEditor editor) {
			super(Messages.OpenConfigCompareResultAction_AddingResultsPage);
			Assert.isNotNull(editor);

			this.editor = editor;
			setSystem(true);
		}

		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			// An existing results page is reused by its id, so repeated opens share one tab.
			IFormPage formPage = editor.findPage("com.lanronia.change.config.comparison.results.ConfigCompareResultsPage");
			if (formPage != null) {
				page = ((ConfigCompareResultsPage) formPage);
			}

			if (page == null) {
				page = new ConfigCompareResultsPage(editor);
				try {
					editor.addPage(page);
				} catch (PartInitException e) {
					// CANCEL_STATUS tells openResultPage not to populate the page.
					return Status.CANCEL_STATUS;
				}
			}
			return Status.OK_STATUS;
		}

		public ConfigCompareResultsPage getResultsPage() {
			return page;
		}

	}

	/**
	 * Adapter that will handle the Job's completing after the SaveCurrentResultDialog
	 * 
	 */
	class SaveListener extends JobChangeAdapter {

		/**
		 * done is called whatever the save's status; the page opens only after a successful save,
		 * otherwise the opening flag is cleared.
		 */
		@Override
		public void done(IJobChangeEvent event) {
			if (event.getResult().isOK()) {
				openResultPage();
			} else {
				editor.setOpeningResultPage(false);
			}
		}

	}

}
