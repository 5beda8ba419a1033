/*
 * Builds a report in an Eclipse background job and shows it in a Swing viewer window. createReport
 * schedules the job, and when the job runs it asks the subclass for the exporter, hands it the
 * input, takes the filled JasperPrint and opens a ReportViewer titled with the report name. The
 * three abstract hooks are called from the job's own thread, not from the thread that called
 * createReport.
 */
package com.lanronia.change.common.ui.export;

import com.lanronia.change.export.impl.JasperExporter;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public abstract class AbstractViewReportJob 
{
    private Logger log = Logger.getLogger(AbstractViewReportJob.class);
    
    /**
     * Default constructor
     */
    public AbstractViewReportJob()
    {
        // EMPTY
    }
        
    /**
     * Creates and runs and asynchronous job to generate the report
     */
    public void createReport()
    {
        // The report name is bound into the localized template, and the result serves as both the
        // job name and the monitor task name.
        String jobName = Messages.bind(Messages.ViewReportListener_GENERATING, getJobReportName());
        
        Job generateReportJob = new Job(jobName)
        {
            @Override
            protected IStatus run(IProgressMonitor monitor) 
            {
                // The amount of work is not known in advance, so the monitor shows indeterminate
                // progress.
                monitor.beginTask(jobName, IProgressMonitor.UNKNOWN);
                
                JasperExporter jobExporter = getJobExporter();
                // The exporter receives the input before the print is requested from it.
                jobExporter.setInput(getJobInput());
                JasperPrint jasperPrint = jobExporter.getJasperPrint();
                
                try 
                {
                    ReportViewer rv = new ReportViewer(jasperPrint, getJobReportName());
                    rv.setVisible(true);
                } 
                catch (JRException e) 
                {
                    // A failure to open the viewer is only logged, and the job still returns OK.
                    log.error(e);
                }
                
                return Status.OK_STATUS;
            }
        };
        
        generateReportJob.setPriority(Job.SHORT);
        generateReportJob.schedule(1000);
    }
    
    /**
     * Returns the Input
     * @return Object
     */
    protected abstract Object getJobInput();
    
    /**
     * Returns the Exporter
     * @return JasperExporter
     */
    protected abstract JasperExporter getJobExporter();
    
    /**
     * Returns the report title for which the report 
     * is being generated.
     * @return String
     */
    protected abstract String getJobReportName();
}
