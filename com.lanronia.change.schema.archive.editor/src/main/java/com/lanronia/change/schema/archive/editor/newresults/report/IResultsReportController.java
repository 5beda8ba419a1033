/*
 * Declares the three hyperlink listeners that a results report page needs: view summary, export
 * results and extract DDL.
 */
package com.lanronia.change.schema.archive.editor.newresults.report;

import org.eclipse.ui.forms.events.IHyperlinkListener;

public interface IResultsReportController {

	public IHyperlinkListener createViewSummaryListener();

	public IHyperlinkListener createExportResultsListener();

	public IHyperlinkListener createExtractDDLListener();
}
