/*
 * Shows a PDF report for a data comparison result. run builds an AbstractViewReportJob whose hooks
 * supply a DataComparisonPDFExporter, the results passed to the constructor and a localized report
 * name, and then calls createReport.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.ui.export.AbstractViewReportJob;
import com.lanronia.change.data.export.result.overview.DataComparisonPDFExporter;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.export.impl.JasperExporter;

import org.eclipse.jface.action.Action;

/**
 * An action that displays a Data comparison report.
 *
 */
public class ViewDataComparisonReportAction extends Action {
	private final IDataJobResult<?, ?> results;

	/**
	 * The default constructor
	 * @param results the results to display
	 */
	public ViewDataComparisonReportAction(IDataJobResult<?, ?> results) {
		super();
		
		this.results = results;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {		
		// A new anonymous job is built on every run, so each call makes a fresh report from the
		// same results object.
		AbstractViewReportJob viewReport = new AbstractViewReportJob() {

			/** {@inheritDoc} */
			@Override
			protected JasperExporter getJobExporter() {
				return new DataComparisonPDFExporter();
			}

			/** {@inheritDoc} */
			@Override
			protected Object getJobInput() {
				return results;
			}

			/** {@inheritDoc} */
			@Override
			protected String getJobReportName() {
				return Messages.ViewDataComparisonReportAction_DataComparisonReportOverview;
			}
			
		};
		
		viewReport.createReport();
	}	
}
