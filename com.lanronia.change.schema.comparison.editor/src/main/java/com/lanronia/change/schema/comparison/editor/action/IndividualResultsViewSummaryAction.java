/*
 * Opens a dialog for the individual-results summary given at construction, and each run builds a
 * new dialog.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.schema.comparison.editor.individualresults.summary.IndividualResultsSummary;
import com.lanronia.change.schema.comparison.editor.individualresults.summary.IndividualResultsSummaryDialog;

import org.eclipse.jface.action.Action;

public class IndividualResultsViewSummaryAction extends Action {

	private IndividualResultsSummary summary;

	public IndividualResultsViewSummaryAction(IndividualResultsSummary summary){
		this.summary = summary;
	}

	@Override
	public void run() {
		IndividualResultsSummaryDialog dialog = new IndividualResultsSummaryDialog(summary);
		dialog.open();
	}


}
