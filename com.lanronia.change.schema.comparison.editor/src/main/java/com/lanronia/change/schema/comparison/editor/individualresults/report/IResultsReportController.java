package com.lanronia.change.schema.comparison.editor.individualresults.report;

import com.lanronia.change.schema.ui.results.filter.IResultsFilterContainer;

import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Interface for result report controller
 */
public interface IResultsReportController extends IResultsFilterContainer {

    /**
     * Creates a hyperlink listener that is used to export the results for a report section
     */
    IHyperlinkListener createExportResultsListener();
    
    /**
     * Creates a hyperlink listener that is used to export sync script for a report section
     */
    IHyperlinkListener createExportScriptListener(String project, String folder);
    
    /**
     * Creates a hyperlink listener that is used to generate sync script for a report section
     */
    IHyperlinkListener createGenerateScriptListener(String project, String folder);
    
    /**
     * Creates a hyperlink listener that is used to view the results summary for a report section
     */
    IHyperlinkListener createViewSummaryListener();
    

}
