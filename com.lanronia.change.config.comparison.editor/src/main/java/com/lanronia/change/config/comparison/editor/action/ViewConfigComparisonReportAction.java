package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.ui.export.AbstractViewReportJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.export.comparison.ComparisonPDFExporter;
import com.lanronia.change.export.impl.JasperExporter;

import org.eclipse.jface.action.Action;

/**
 * Action used to show a {@link ComparisonResult} as a PDF report
 */
public class ViewConfigComparisonReportAction extends Action
{

    /**
     * The input of the {@link ViewConfigComparisonReportAction}
     */
    private ComparisonResult input;

    /**
     * Constructor
     *
     * @param input - the {@link ComparisonResult} input.
     */
    public ViewConfigComparisonReportAction(final ComparisonResult input)
    {
        // Stored as given; the report job reads it through getJobInput.
        this.input = input;
    }

    /**
     * Runs the Action by delegating to an AbstractViewReportJob
     *
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run()
    {
        // The anonymous job supplies only the input, the exporter and the report name.
        // AbstractViewReportJob builds the report.
        AbstractViewReportJob viewReport = new AbstractViewReportJob()
        {

            @Override
            protected Object getJobInput()
            {
                return ViewConfigComparisonReportAction.this.input;
            }

            @Override
            protected JasperExporter getJobExporter()
            {
                // A new ComparisonPDFExporter is returned on every call, so no exporter state is
                // shared between reports.
                return new ComparisonPDFExporter();
            }

            @Override
            protected String getJobReportName()
            {
                return Messages.ViewConfigComparisonReportAction_ReportName;
            }
        };

        viewReport.createReport();
    }
}
