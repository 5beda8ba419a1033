/*
 * Opens the export wizard for one result chosen in the history table, inheriting the file-based
 * enablement of its base class.
 */
package com.lanronia.change.data.comparison.editor.history;

import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.result.partial.common.PartialResultsFactory;
import com.lanronia.change.data.result.specification.api.IDataJobResult;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Export Results Action
 */
public class DataResultExportResultsAction extends GenericHistoryDataComparisonAction
{

	/**
	 * @param viewer
	 */
	public DataResultExportResultsAction(TableViewer viewer)
	{
		super(Messages.DataResultExportResultsAction_ExportResults, viewer);
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.common.editor.page.history.GenericHistoryAction#runMenuAction(java.lang.Object)
	 */
	protected void runMenuAction(Object result)
	{
		// The object is cast without a check, so it must be a DataChangeJobResult; a new factory
		// wraps it as a partial IDataJobResult, which is the form the export wizard action takes.
		DataChangeJobResult dataChangeJobResult = (DataChangeJobResult)result;
		PartialResultsFactory partialResultsFactory = new PartialResultsFactory();
		IDataJobResult<?, ?> createPartialDataJobResult = partialResultsFactory.createPartialDataJobResult(dataChangeJobResult);
		new OpenExportWizardAction(createPartialDataJobResult).run();
	}
}
