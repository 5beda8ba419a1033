/*
 * Extends the shared results manager contract with the controllers that the archive results page
 * adds: report, summary and DDL extract.
 */
package com.lanronia.change.schema.archive.editor.newresults;

import com.lanronia.change.schema.archive.editor.newresults.ddlExtract.DDLController;
import com.lanronia.change.schema.archive.editor.newresults.report.IResultsReportController;
import com.lanronia.change.schema.archive.editor.newresults.summary.ArchiveSummaryTableContentProvider;
import com.lanronia.change.schema.archive.editor.newresults.summary.SummarySectionController;
import com.lanronia.change.schema.ui.results.IResultsManager;

/**
 * ArchiveResultsManager implements this with getters that create each controller on first call and
 * return that same instance afterwards, so the summary content provider is used only on the first
 * call.
 */
public interface IArchiveResultsManager extends IResultsManager {

	/**
	 * Get report controller
	 */
	public IResultsReportController getReportController();
	
	/**
	 * Get summary controller
	 */
	public SummarySectionController getSummaryController(ArchiveSummaryTableContentProvider contentProvider);
	
	
	/**
	 * Get DDL controller
	 */
	public DDLController getDDLController();
}
