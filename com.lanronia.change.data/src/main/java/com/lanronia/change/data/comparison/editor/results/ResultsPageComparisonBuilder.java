/*
 * Builds the results page for a data comparison run, on top of the shared results-page base. When
 * a run finishes, setStatus puts the matched and unmatched row counts into the summary model, then
 * updateStatusView enables the direction buttons that the result allows. The "generate SQL" link
 * locks the results, checks them with a DuplicateRowValidator, and schedules a background job that
 * writes the sync script, unlocks the results and redraws the table. Clicking a row in the results
 * table goes through ShowDatabaseResults to open or reuse a DatabaseResultsPage for that atom
 * container. setResult must run before such a page opens, because the page uses the
 * comparisonOptions it stores.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.action.DataSyncScriptUICallback;
import com.lanronia.change.data.comparison.editor.composites.ktable.ResultsSummaryCompareModel;
import com.lanronia.change.data.comparison.editor.composites.ktable.ResultsSummaryModel;
import com.lanronia.change.data.comparison.editor.results.table.ResultsCompareTableModel;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.resolution.options.ResolutionOptionsUtil;
import com.lanronia.change.data.resolution.scriptgen.DataSyncScriptsManager;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.talon.ui.jobs.ETJob;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableDefaultModel;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.progress.UIJob;

public class ResultsPageComparisonBuilder extends
		ResultsPageBuilder<IDataComparisonResult> {

	private static final Logger LOG = Logger.getLogger(ResultsPageComparisonBuilder.class);
	/**
	 * Set once in the constructor from the editor's job; both the script manager and the callback
	 * use it.
	 */
	private DataComparisonJob comparisonJob;
	/**
	 * Created by openDatabaseResultsPage and set back to null by clearResults after the page is
	 * removed.
	 */
	private DatabaseResultsPage dbResultsPage;
	/**
	 * Read again on every setResult and passed to each new DatabaseResultsPage.
	 */
	private ComparisonOptions comparisonOptions;
	private ImageHyperlink genSQLLink;
	/**
	 * Replaced on each link click; generateSQLScript reads the most recent instance.
	 */
	private DuplicateRowValidator duplicateRowValidator;
	
	public ResultsPageComparisonBuilder(ChangeEditor editor) {
		super(editor);
		// Throws ClassCastException if the editor's job is not a DataComparisonJob.
		comparisonJob = (DataComparisonJob) (editor.getChangeJob());
	}

	public void createResolutionSection(IManagedForm managedForm,
			Composite formBody) {
		super.createResolutionSection(managedForm, formBody);
		// Link directly to generating a SQL Script when resolving
		// differences
		Composite linkComp = managedForm.getToolkit()
				.createComposite(resolutionComp);
		// Two columns of unequal width, 20 pixels apart.
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 20;
		linkComp.setLayout(layout);
		linkComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		genSQLLink = managedForm.getToolkit().createImageHyperlink(linkComp,
				SWT.WRAP);
		genSQLLink.setText(Messages.ResultsPage_GenerateSQL);
		genSQLLink.setImage(DataEditorImageRegistry
				.getImage(DataEditorImageRegistry.ICON_RESOLVE));
		genSQLLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				// The lock is taken before validation and stays on until the script job's finally
				// block, or until validation fails just below.
				results.setLocked(true);
				// generateSQLScript reads excludeDuplicateRows() from this validator when it
				// schedules the job, so a later click does not change a queued or running job.
				duplicateRowValidator = new DuplicateRowValidator(sourceToTarget
						.getSelection() ? IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET
						: IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE);
				if (duplicateRowValidator.validateScriptGeneration(results)) {
					generateSQLScript();
				} else {
					results.setLocked(false);
				}
			}

		});
	}
	
	protected void createResultsSection(IManagedForm managedForm, Composite formBody) {
		super.createResultsSection(managedForm, formBody);
	}
	
	@Override
	public void setResult(IDataComparisonResult results, boolean isSaved) {
		super.setResult(results, isSaved);
		
		// Read from the editor's current job each time, not from the result, so options edited on
		// the job are picked up.
		this.comparisonOptions = CompareOptionsUtil.getComparisonOptions((DataComparisonJob) editor
				.getChangeJob());
		
	}

	protected String getCompleteRowCountMessage() {
		return Messages.bind(Messages.ResultsPage_totalrow, results.getNumberOfRowsCompleted());
	}
	
	protected String getRowProgressString() {
		return new StringBuilder(String.valueOf(Messages.ResultsPage_ComparisonProgress))
		.append(Messages.bind(Messages.ResultsPage_rows, results.getNumberOfRowsCompleted()))
		.toString();
		
	}
	
	/**
	 * Clear the result tab and remove the database results page, if open.
	 */
	public void clearResults() {
		if (dbResultsPage != null) {
			try {
				editor.removePage(dbResultsPage.getIndex());
			} catch (Exception e) {
				// ignore, page might not exist
			}
			dbResultsPage = null;
		}
		super.clearResults();
	}
	
	@Override
	protected void setStatus(boolean done) {
		ResultsSummaryModel model = (ResultsSummaryModel) summaryTable.getModel();
		// update the table model data with the end results
		if (done && results != null) {
			// update the display
			IDataComparisonResult dataResults =  results;
			// Counts only completed rows, so for example 1000 completed and 940 matched gives 60
			// not matched.
			int rowsNotMatched = dataResults.getNumberOfRowsCompleted()
					- dataResults.getNumberOfRowsMatched();
			model.setEndResults(dataResults.getNumberOfRowsMatched(),
					rowsNotMatched);
		}
		// Runs even when done is false or there are no results, so the resolution controls and
		// redraw still happen.
		this.updateStatusView(done);
	}
	
	protected void updateStatusView(boolean done) {
		ResultsSummaryModel model = (ResultsSummaryModel) summaryTable.getModel();
		if (done) {
			// set the time the results were obtained
			this.setSummaryTimestamp(results.getComparisonTime());

			// Both buttons are cleared first so that only the selection made by the matching case
			// below stays on.
			sourceToTarget.setSelection(false);
			targetToSource.setSelection(false);

			// BOTH selects source-to-target by default. NEITHER hides the section and leaves the
			// enabled states as they were.
			switch (results.getAtomContainerResolutionDirections()) {
			case ONLY_SOURCE_TO_TARGET:
				sourceToTarget.setEnabled(true);
				targetToSource.setEnabled(false);
				sourceToTarget.setSelection(true);
				sectionResolution.setVisible(true);
				break;
			case ONLY_TARGET_TO_SOURCE:
				targetToSource.setEnabled(true);
				sourceToTarget.setEnabled(false);
				targetToSource.setSelection(true);
				sectionResolution.setVisible(true);
				break;
			case BOTH:
				sourceToTarget.setEnabled(true);
				targetToSource.setEnabled(true);
				sourceToTarget.setSelection(true);
				sectionResolution.setVisible(true);
				break;
			case NEITHER:
				sectionResolution.setVisible(false);
				break;
			default:
				break;
			}
			reportComposite.setVisible(true);
		} else {
			model.setDone(false);
		}
		summaryTable.redraw();
	}
	
	private void generateSQLScript() {
		// The direction and the duplicate-row flag are captured in finals here, so later UI
		// changes do not affect a job that is queued or running.
		final IRowComparisonResult.ResolveDirection direction = sourceToTarget.getSelection() ? IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET
				: IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE;
		final boolean excludeDuplicateRows = duplicateRowValidator.excludeDuplicateRows();
		// Run a job that generates the sync script
		ETJob job = new ETJob(Messages.ResultsPage_16, null, editor, null) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {

				try {
					DataSyncScriptsManager managerScripts = new DataSyncScriptsManager(
							comparisonJob, results, true);
					DataSyncScriptUICallback callBack = new DataSyncScriptUICallback(
							comparisonJob);

					managerScripts.generateSyncScriptWithHeader(callBack,
							false, monitor,
							ResolutionOptionsUtil.getResolutionOptions(comparisonJob),
							excludeDuplicateRows,
							direction);
				} finally {
					// The unlock sits in finally so an exception during generation does not leave
					// the results locked; in that case the redraw job below is not scheduled.
					results.setLocked(false);
				}
				// The redraw runs on the UI thread through a UIJob, because this job runs on a
				// background thread.
				UIJob uiJob = new UIJob(Messages.ResultsPage_18) {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						// The editor may have closed while the script was being generated.
						if (!resultsTable.isDisposed()) {
							resultsTable.redraw();
						}
						return Status.OK_STATUS;
					}
				};
				uiJob.setPriority(UIJob.SHORT);
				// Marked as a system job, so the platform progress UI does not show it to the
				// user.
				uiJob.setSystem(true);
				uiJob.schedule();
				return Status.OK_STATUS;
			}
		};
		job.setPriority(UIJob.SHORT);
		job.schedule();
	}
	
	@Override
	protected ResultsSummaryModel createSummarySectionModel() {
	return new ResultsSummaryCompareModel(
				Messages.ResultsPage_Progress, new Integer(0),
				Messages.ResultsPage_ComparisonProgress,
				Messages.ResultsPage_ComparisonRemainingRowsProgress, Messages
						.bind(Messages.ResultsPage_ElapsedTime,
						TimeFormat.formatElapsed(0L)), "");				
	}	
	
	private void openDatabaseResultsPage(IAtomContainerComparisonResult comparisonResult) {
		// A new page is built only when the editor has no page with this id; otherwise the
		// instance already stored in dbResultsPage is reused.
		if (editor.findPage("com.lanronia.change.data.comparison.editor.results.DatabaseResultsPage") == null) {
			dbResultsPage = new DatabaseResultsPage(editor, results,
					comparisonOptions, isSavedResult);
			try {
				editor.addPage(dbResultsPage);
			} catch (PartInitException e) {
				// If addPage fails, the error is logged and the code still activates the page and
				// passes it the result.
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		// Set the selected atom container when opening the DatabaseResultsPage
		editor.setActivePage("com.lanronia.change.data.comparison.editor.results.DatabaseResultsPage");
		// Called on every notification, so clicking another container on an open page switches
		// what it shows.
		dbResultsPage.setResult(comparisonResult);
	}
	
	/**
	 * Connects the results table model to openDatabaseResultsPage for the container that the user
	 * picked.
	 */
	class ShowDatabaseResults implements IViewListener<IAtomContainerComparisonResult> {
		@Override
		public void notifyView(
				IAtomContainerComparisonResult comparisonResult) {
			openDatabaseResultsPage(comparisonResult);
		}
	}
	
	@Override
	protected KTableDefaultModel createResultTableModel(KTable table, IDataComparisonResult results) {
		// With no results, the table model gets a null listener and no database page can be opened
		// from it.
		IViewListener<IAtomContainerComparisonResult> viewResultsListener = null;
		if (results != null) {
			viewResultsListener = new ShowDatabaseResults();
		}
		return new ResultsCompareTableModel(table, results, viewResultsListener);
	}
	
		protected String getSummarySectionTitle() {
			return Messages.ResultsPage_Summary;
		}
		protected String getResultsSectionTitle() {
			return Messages.ResultsPage_Results;
			}
		
		protected String getRemainingRowsString() {
		    // getRemainingRows comes from the base class; the label and count are joined with no
		    // separator.
		    return new StringBuilder(String.valueOf(Messages.ResultsPage_ComparisonRemainingRowsProgress))
		    .append(Messages.bind(Messages.ResultsPage_rows, getRemainingRows()))
		    .toString();
		}
}
