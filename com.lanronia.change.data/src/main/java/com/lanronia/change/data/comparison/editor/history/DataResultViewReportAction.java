/*
 * Shows the comparison report for a result chosen in the history table, with enablement from the
 * base class, which requires the result's detail to have a file.
 */
package com.lanronia.change.data.comparison.editor.history;

import com.lanronia.change.data.comparison.editor.action.ViewDataComparisonReportAction;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.result.partial.common.PartialResultsFactory;
import com.lanronia.change.data.result.specification.api.IDataJobResult;

import org.eclipse.jface.viewers.TableViewer;

/**
 * View Report Action
 */
public class DataResultViewReportAction extends GenericHistoryDataComparisonAction
{

	/**
	 * @param viewer
	 */
	public DataResultViewReportAction(TableViewer viewer)
	{
		super(Messages.DataResultViewReportAction_viewReport, viewer);
	}

	/**
	 * Show the report
	 * @see com.lanronia.change.common.editor.page.history.GenericHistoryAction#runMenuAction(java.lang.Object)
	 */
	protected void runMenuAction(Object result)
	{
		DataChangeJobResult dataChangeJobResult = (DataChangeJobResult)result;
		PartialResultsFactory partialResultsFactory = new PartialResultsFactory();
		// As in the export action, the stored DataChangeJobResult is first turned into a partial
		// IDataJobResult, because the report action is constructed from that form rather than from
		// the stored result.
		IDataJobResult<?, ?> createPartialDataJobResult = partialResultsFactory.createPartialDataJobResult(dataChangeJobResult);
		ViewDataComparisonReportAction action = new ViewDataComparisonReportAction(createPartialDataJobResult);
		action.run();
	}

}
