/*
 * Opens a stored data job result in its editor as a results page. The action is enabled only when
 * the result has a detail object that has a file, and run also needs a COMPARE_DATA licence. run
 * hands the work to a background job that checks the editor's state and raises its
 * opening-result-page flag, which blocks a second open. It may first prompt to save the current
 * unsaved result. The page itself is built on the UI thread through syncExec. When the user saves
 * first, SaveListener resumes the opening after the save job ends, and both paths lower the flag
 * again.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.dialog.SaveCurrentResultDialog;
import com.lanronia.change.common.editor.dialog.UnableToOpenResultDialog;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.change.data.comparison.editor.results.ResultsPageBuilder;
import com.lanronia.change.data.comparison.editor.results.ResultsPageComparisonBuilder;
import com.lanronia.change.data.comparison.editor.results.ResultsPageMigrationBuilder;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.result.partial.common.PartialResultsFactory;
import com.lanronia.change.data.result.specification.api.IDataJobResult;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

/**
 * A UI action that opens a Results Page for a data change job result in the editor.
 */
public class OpenDataResultAction extends Action {
	private static final Logger LOG = Logger.getLogger(OpenDataResultAction.class);
	/**
	 * Set once in the constructor and read later from the background job, the UI runnable and
	 * SaveListener.
	 */
	private ChangeEditor editor;
	private DataChangeJobResult result;

	/**
	 * Default constructor
	 * 
	 * @param editor
	 *            the editor
	 * @param result
	 *            the results
	 */
	public OpenDataResultAction(final ChangeEditor editor, final DataChangeJobResult result) {
		super();
		// These asserts only run when the JVM has assertions enabled, so a null argument otherwise
		// fails later, on first use.
		assert editor != null;
		assert result != null;

		this.editor = editor;
		this.result = result;
	}

	/**
	 * Setting the enable state of the action
	 * @param enabled the enable flag.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		//just make sure all paramters are fine.
		boolean isValid = result != null;
		// A result counts as valid only if it has a detail and that detail has a file. The
		// caller's flag is ANDed with this, so setEnabled(true) with a null detail still disables
		// the action.
		if (result != null) {
			if (result.getChangeJobResultDetail() == null) {
				isValid = false;
			} else if (!ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail())) {
				isValid = false;
			}
		}
		
		super.setEnabled(enabled && isValid);
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		if (!ConfigLicenseManager.isJobLicensed(EFeature.COMPARE_DATA)) {
			return;
		}
		
		// Repeats the validity test of setEnabled, so a run with no detail or no file does
		// nothing.
		if (result.getChangeJobResultDetail() == null || !(ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail()))) {
			return;
		}
		
		Job job = new Job(Messages.OpenDataResultAction_OpenJobName) {
			/** {@inheritDoc} */
			@Override
			public IStatus run(final IProgressMonitor monitor) {
				openResultInEditor();
		
				// The status is OK whatever happened, because failures are shown in dialogs or
				// logged rather than returned.
				return Status.OK_STATUS;			
			}
		};
		
		// A non-system job shows up in the workbench progress views while the result is being
		// opened.
		job.setSystem(false);
		job.schedule();
	}

	/**
	 * Method that opens the result in an editor
	 */
	private void openResultInEditor() {
		// When this returns early, the opening flag has not been raised yet, so nothing needs to
		// be reset.
		if (editor.isComparisonJobRunning()) {
			showJobRunningMessage();
			return;
		}
		
		// Guards against overlapping opens: a second run while the first is still in progress only
		// shows a dialog.
		if (editor.isOpeningResultPage()) {
			UnableToOpenResultDialog.showDialog();
			return;
		}
		
		// Raised before the save prompt. It is lowered in openResultPage's finally block, or by
		// SaveListener when the save fails.
		editor.setOpeningResultPage(true);
		
		DataChangeEditorManager manager = (DataChangeEditorManager) editor.getContentDesciptor()
				.getEditorManager();
		if (manager.getCurrentUnsavedResult() != null) {
			SaveCurrentResultDialog confirmDialog = new SaveCurrentResultDialog(editor);
			// Saving finishes asynchronously, so SaveListener opens the page afterwards, and this
			// return keeps it from being opened twice. If the user declines, the code falls
			// through and openResultPage discards the unsaved result.
			if (confirmDialog.shouldSaveCurrentResult()) {
				confirmDialog.addListener(new SaveListener());
				confirmDialog.saveCurrentResult();
				return;
			}
		}

		openResultPage();
	}

	/**
	 * Open results page.
	 */
	private void openResultPage() {
		// syncExec builds the page on the UI thread and blocks this background job until that is
		// done.
		Display.getDefault().syncExec(new Runnable() {
			
			/** {@inheritDoc} */
			@Override
			public void run() {
				closeOpenResultPages();
				DataChangeEditorManager manager = (DataChangeEditorManager) editor.getContentDesciptor()
						.getEditorManager();
				manager.setCurrentUnsavedResult(null);
				editor.setUnsavedVersionOpen(false);
		
				ResultsPageBuilder<?> builder = null;
				
				// A MIGRATION result gets the migration builder. Any other job type, null
				// included, gets the comparison builder.
				if (result.getJobType() == DataJobType.MIGRATION) {
					builder = new ResultsPageMigrationBuilder(editor);
				} else {
					builder = new ResultsPageComparisonBuilder(editor);
				}
				
				@SuppressWarnings({ "rawtypes", "unchecked" })
				ResultsPage rp = new ResultsPage(editor, builder);

				try {
					editor.addPage(rp);
					editor.setActivePage(rp.getId());				
					
					// The editor's job is attached as parent only when the result has none, so an
					// existing parent is kept.
					if (result.getParentJob() == null) {
						result.setParentJob(editor.getChangeJob());				
					}
				
					IDataJobResult<?, ?> resultObj = new PartialResultsFactory().createPartialDataJobResult(result);
					rp.setResult(resultObj, true);		
				} catch (PartInitException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}  finally {
					// Runs even when adding the page throws PartInitException, so a failure does
					// not leave later opens blocked.
					editor.setOpeningResultPage(false);
				}
			}
		});	
	}
	

	/**
	 * Removes the database results page first, and only when a results page exists.
	 * resultsPage.getIndex() is read after that removal, so it uses the shifted position.
	 */
	private void closeOpenResultPages() {
		IFormPage page = editor.findPage("com.lanronia.change.data.comparison.editor.results.ResultsPage"); //$NON-NLS-1$
		if (page != null) {
			ResultsPage<?> resultsPage = (ResultsPage<?>) page;
			IFormPage dbPage = editor.findPage("com.lanronia.change.data.comparison.editor.results.DatabaseResultsPage"); //$NON-NLS-1$
			if (dbPage != null) {
				editor.removePage(dbPage.getIndex());
			}
			editor.removePage(resultsPage.getIndex());
		}
	}
	
	/**
	 * Shows the error message indicating the job is already running
	 */
	private static void showJobRunningMessage() {
		// openResultInEditor runs in a background job, so the error dialog is posted to the UI
		// thread through a UIJob.
		UIJob job = new UIJob(Messages.OpenDataResultAction_OpenErrorJobName) {
			
			/** {@inheritDoc} */
			@Override
			public IStatus runInUIThread(final IProgressMonitor monitor) {
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						Messages.OpenDataResultAction_OpenErrorTitle, Messages.OpenDataResultAction_OpenErrorMessage);
				
				return Status.OK_STATUS;
			}
		};
		
		job.setSystem(true);
		job.schedule();
	}
	
	/**
	 * Listener for after the results have been saved.
	 */
	class SaveListener extends JobChangeAdapter {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void done(IJobChangeEvent event) {
			// If the save failed, the flag is lowered here, because openResultPage, which would
			// lower it, is not called.
			if (event.getResult().isOK()) {
				openResultPage();
			} else {
				editor.setOpeningResultPage(false);
			}
		}
	}
}
