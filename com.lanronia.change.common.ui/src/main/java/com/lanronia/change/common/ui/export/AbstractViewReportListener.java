package com.lanronia.change.common.ui.export;

import com.lanronia.change.export.impl.JasperExporter;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

/**
 * Hyperlink listener that opens a report view on click; subclasses provide the exporter, input and
 * report name, and the anonymous job forwards to them.
 */
public abstract class AbstractViewReportListener extends HyperlinkAdapter 
{
    /**
     * Default constructor
     */
    public AbstractViewReportListener() 
    {
        // EMPTY
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
     */
    @Override
    public void linkActivated(HyperlinkEvent e) 
    {
        // When shouldNotGenerateReport is false, which is the default, the report job runs;
        // otherwise an informational dialog reports an empty report.
        if (!shouldNotGenerateReport()) 
        {
            AbstractViewReportJob viewReport = new AbstractViewReportJob() 
            {
                @Override
                protected JasperExporter getJobExporter() 
                {
                    return getExporter();
                }

                @Override
                protected Object getJobInput() 
                {
                    return getInput();
                }

                @Override
                protected String getJobReportName() 
                {
                    return getReportName();
                }
                
            };
            viewReport.createReport();
        }
        else 
        {
            // Display.getCurrent() is non-null only on the UI thread, which is where hyperlink
            // events are delivered.
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(), Messages.EmptyReportTitle, Messages.EmptyReportMessage);
        }
    }
    
    /**
     * Returns the Input
     * @return Object
     */
    public abstract Object getInput();
    
    /**
     * Returns the Exporter
     * @return JasperExporter
     */
    public abstract JasperExporter getExporter();
    
    /**
     * Returns the report title for which the report 
     * is being generated.
     * @return String
     */
    public abstract String getReportName();
    
    /**
     * Should the report be generated. Override this method
     * to determine whether the report should be generated.
     * By default this method will return false.
     * @return boolean
     */
    public boolean shouldNotGenerateReport() 
    {
        // This default lets every click generate a report.
        return false;
    }

}
