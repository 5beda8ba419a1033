package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.ui.results.summary.ResultsSummary;
import com.lanronia.change.schema.ui.results.summary.ResultsSummaryDialog;

import org.eclipse.jface.action.Action;

/**
 * Opens the summary of archive results
 */
public class ResultsViewSummaryAction extends Action {

	private ResultsSummary<ResultNode> summary;
	
	/**
	 * Create the action using an existing result
	 * 
	 * @param summary Must not be null.
	 */
	public ResultsViewSummaryAction(ResultsSummary<ResultNode> summary) {
		// The summary is stored without a check, so a null reaches the dialog unchanged.
		this.summary = summary;
	}
	
	/**
	 * Open archive summary
	 */
	public void run() {
		// A new dialog is built on every run from the same summary object.
		ResultsSummaryDialog<ResultNode> dialog = new ResultsSummaryDialog<ResultNode>(summary);
		dialog.open();
	}
}
