/*
 * Builds the results page for an automatic synchronization (migration) run, using the same base as
 * the comparison page. It supplies auto-sync labels for the summary and progress text and a
 * results table model without a row-click listener. When the run is done it marks the summary
 * finished and hides the resolution section, because this page offers no choice of direction.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.data.comparison.editor.composites.ktable.ResultsSummaryMigrationModel;
import com.lanronia.change.data.comparison.editor.composites.ktable.ResultsSummaryModel;
import com.lanronia.change.data.comparison.editor.results.table.ResultsMigrationTableModel;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.util.TimeFormat;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableDefaultModel;

public class ResultsPageMigrationBuilder extends
		ResultsPageBuilder<IDataSyncResult> {
	public ResultsPageMigrationBuilder(ChangeEditor editor) {
		super(editor);
	}

	@Override
	protected ResultsSummaryModel createSummarySectionModel() {
		return new ResultsSummaryMigrationModel(
				Messages.ResultsPage_Progress, new Integer(0),
				Messages.Data_AutoSync_Progress,
				Messages.Data_AutoSync_RemainingProgress, Messages
						.bind(Messages.ResultsPage_ElapsedTime,
								TimeFormat.formatElapsed(0L)), "");

	}

	@Override
	protected KTableDefaultModel createResultTableModel(KTable table,
			IDataSyncResult result) {
		// The null listener means clicking a row opens no per-container results page.
		return new ResultsMigrationTableModel(table, result, null);
	} 

	@Override
	protected String getRowProgressString() {
		return new StringBuilder(String.valueOf(Messages.Data_AutoSync_Progress))
				.append(
						Messages.bind(Messages.ResultsPage_rows, results
								.getNumberOfRowsCompleted())).toString();
	}

	@Override
	protected void setStatus(boolean done) {
		ResultsSummaryModel model = (ResultsSummaryModel) summaryTable
				.getModel();
		// Unlike the comparison page, the summary is not given matched or unmatched counts; it is
		// only marked done.
		if (done) {
			// set the time the results were obtained
			this.setSummaryTimestamp(results.getComparisonTime());
			model.setDone(true);
			// Both direction buttons are cleared and the section is hidden, so no resolution can
			// be started from a sync result.
			sourceToTarget.setSelection(false);
			targetToSource.setSelection(false);
			sectionResolution.setVisible(false);
			reportComposite.setVisible(true);
		} else {
			model.setDone(false);
		}
		summaryTable.redraw();
	}
	
	protected String getSummarySectionTitle() {
		return Messages.AutoSynchronizationSummary;
	}

	protected String getResultsSectionTitle() {
		return Messages.AutoSynchronizationResults;
	}

	/**
	 * Reports completed rows as rows moved, not as rows compared.
	 */
	protected String getCompleteRowCountMessage() {
		return Messages.bind(Messages.ResultsPageMigrationBuilder_CompleteRowsMoved, results
						.getNumberOfRowsCompleted());
	}
	
	protected String getRemainingRowsString() {
	    return new StringBuilder(String.valueOf(Messages.Data_AutoSync_RemainingProgress))
	    .append(Messages.bind(Messages.ResultsPage_rows, getRemainingRows()))
	    .toString();
	}	
}
