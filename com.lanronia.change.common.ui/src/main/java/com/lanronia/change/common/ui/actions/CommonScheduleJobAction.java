package com.lanronia.change.common.ui.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.scheduler.JobScheduler;
import com.lanronia.change.common.ui.scripts.model.impl.AutoChangeScriptGenerator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;

/**
 * Checks each job for a source and targets, then asks per job whether to generate its script and
 * schedule it.
 */
public class CommonScheduleJobAction
{

    private List<IChangeJob> jobs = null;
    
    /**
     * Native method. A call fails unless its native library has been loaded.
     */
    public native int scheduleJob(String scriptFile, String jobName);
    
    /**
     * Primarily used when launching action from editor
     * @param job
     */
    public CommonScheduleJobAction(IChangeJob job)
    {
        // Wraps a single job in a list so run handles both constructors alike.
        List<IChangeJob> jobList = new ArrayList<IChangeJob>(1);
        jobList.add(job);
        setJobs(jobList);
    }
    
    /**
     * Primarily used when launching action from context menu (selection might be > 1 job)
     * @param jobs
     */
    public CommonScheduleJobAction(List<IChangeJob> jobs)
    {
        setJobs(jobs);
    }
    
    
    public void setJobs(List<IChangeJob> jobs)
    {
        // The list is kept as given, not copied.
        this.jobs = jobs;
    }

    
    public void run()
    {

        // A null list does nothing. Each job is handled on its own, so a dialog for one job does
        // not stop the next.
        if (jobs != null)
        {
            for (IChangeJob currentIJob : jobs)
            {
                ChangeJob currentJob = currentIJob.getJobObject();
                
                // If no source the job is not runnable, so do not run it
                if (currentJob.getSourceItem() == null)
                {
                    // A job without a source is skipped. A job without targets is also skipped,
                    // except archive jobs, which run with only a source.
                    openNoSourceMessageDialog(currentIJob);
                    continue;

                } else if (currentJob.getTargetItems().isEmpty() && 
                        		  // But Config and Schema Archive jobs need to be scheduled 
                        		  (currentJob.getJobType() != EnumJobType.CONFIG_ARCHIVE_LITERAL &&
                        	       currentJob.getJobType() != EnumJobType.SCHEMA_ARCHIVE_LITERAL))        	
                {
                    openNoTargetMessageDialog(currentIJob);
                    continue;
                }
                openConfirmSchedulingMessageDialog(currentIJob);
            }
            return;
        }

    }


    /**
     * Open a 'schedule immediate' confirm dialog box to ask user consent
     * @param job
     */
    protected void openConfirmSchedulingMessageDialog(IChangeJob job)
    {
    	
        // Uses a null parent shell. Declining leaves the job unscheduled and generates nothing.
        boolean status = MessageDialog.openConfirm(null, Messages.CommonScheduleJobAction_0, NLS.bind(Messages.CommonScheduleJobAction_1, job.getName()));
        if (status)
        {
            // Generate script 
            AutoChangeScriptGenerator changeScriptGenerator = new AutoChangeScriptGenerator(job);
            // The generated script's path is what gets scheduled.
            String scriptFullName = changeScriptGenerator.generateScript();
            
         
            JobScheduler jobScheduler = new JobScheduler(scriptFullName);
            jobScheduler.scheduleJob();
            
        }
    }

    /**
     * Display a message dialog that no source is specified
     * @param job
     */
    protected void openNoSourceMessageDialog(IChangeJob job)
    {
        MessageDialog.openInformation(null, Messages.CommonScheduleJobActionAction_Information, NLS.bind(
                Messages.CommonUIActions_PleaseSpecifyASourceForTheJob, job.getName()));

    }    
    
    
 
    
    /**
     * Display a message dialog that no target is specified
     * @param job
     */
    protected void openNoTargetMessageDialog(IChangeJob job)
    {
        MessageDialog.openInformation(null, Messages.CommonScheduleJobActionAction_Information, NLS.bind(
                Messages.CommonUIActions_PleaseSpecifyATargetForTheJob, job.getName()));

    }


}
