package com.lanronia.change.schema.archive.editor.newresults;

import com.lanronia.change.schema.archive.editor.newresults.ddlExtract.DDLController;
import com.lanronia.change.schema.archive.editor.newresults.report.IResultsReportController;
import com.lanronia.change.schema.archive.editor.newresults.report.ResultsReportController;
import com.lanronia.change.schema.archive.editor.newresults.summary.ArchiveSummaryTableContentProvider;
import com.lanronia.change.schema.archive.editor.newresults.summary.SummarySectionController;
import com.lanronia.change.schema.archive.editor.newresults.table.ResultsTableController;
import com.lanronia.change.schema.archive.editor.newresults.tree.ResultsTreeController;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.ui.results.ResultsManager;
import com.lanronia.change.schema.ui.results.filter.IResultsTypeFilterController;
import com.lanronia.change.schema.ui.results.filter.ResultTypeFilterEvent;
import com.lanronia.change.schema.ui.results.table.CommonResultsTableController;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeController;

/**
 * This is our class for the backing manager class for the archive editor's results page
 *
 */
public class ArchiveResultsManager extends ResultsManager implements
		IArchiveResultsManager {

	private IResultsReportController reportController;

	private SummarySectionController summaryController;

	private DDLController ddlController;

	/**
	 * Create and initialize the manager with the given version
	 * 
	 * @param version the archive's version to display
	 */
	public ArchiveResultsManager(SchemaArchiveVersion version) {
		super(version);
	}

	/**
	 * Get the archive's version
	 */
	public SchemaArchiveVersion getVersion() {
		// The constructor hands a SchemaArchiveVersion to the superclass, and this cast relies on
		// that.
		return (SchemaArchiveVersion) version;
	}

	/**
	 * Get the report controller
	 */
	public IResultsReportController getReportController() {
		// Each controller here is created on first request, bound to this manager and reused after
		// that.
		if (reportController == null) {
			reportController = new ResultsReportController(this);
		}

		return reportController;
	}

	/**
	 * Get the summary section controller
	 */
	public SummarySectionController getSummaryController(ArchiveSummaryTableContentProvider contentProvider) {
		// Only the first call's content provider is used; later calls return the cached controller
		// and ignore their argument.
		if (summaryController == null) {
			summaryController = new SummarySectionController(getVersion(),contentProvider);
		}

		return summaryController;
	}

	/**
	 * Get the results tree controller
	 */
	public CommonResultsTreeController getResultsTreeController() {
		if (treeController == null) {
			treeController = new ResultsTreeController(this);
		}

		// The cast relies on treeController having been created as a ResultsTreeController.
		return (ResultsTreeController) treeController;
	}

	@Override
	/**
	 * Get the results type filter controller
	 */
	public IResultsTypeFilterController getResultsTypeFilterController() {
		if (typeFilterController == null) {
			// The archive variant ignores check-state changes.
			typeFilterController = new ArchiveResultsTypeFilterController(this);
		}

		return typeFilterController;
	}

	/**
	 * Get the results table controller
	 */
	public CommonResultsTableController getResultsTableController() {
		if (tableController == null) {
			tableController = new ResultsTableController(this);
		}

		return tableController;
	}

	/**
	 * Get the DDL controller
	 */
	public DDLController getDDLController() {
		if (ddlController == null) {
			ddlController = new DDLController(this);
		}

		return ddlController;
	}

	/**
	 * The getters create the tree and table controllers if they don't exist yet, so both always
	 * receive the filter.
	 */
	public void notifyResultTypeFilterChanged(ResultTypeFilterEvent event) {
		// Update the tree
		getResultsTreeController().updateResultTypeFilter(event);
		// Update the table
		getResultsTableController().updateResultTypeFilter(event);
	}

	/**
	 * The same name pattern goes to both views so they stay in step.
	 */
	public void notifyResultNameFilterChanged(String namePattern) {
		// Update the tree
		getResultsTreeController().updateResultNameFilter(namePattern);
		// Update the table
		getResultsTableController().updateResultNameFilter(namePattern);
	}

	/**
	 * When the table selection changes, we need to notify the DDL extact to update
	 * accordingly
	 */
	public void notifyTableSelectionChanged(Object resultId) {
		// Update the DDL
		getDDLController().notifyDDLChanged(resultId);
	}
}
