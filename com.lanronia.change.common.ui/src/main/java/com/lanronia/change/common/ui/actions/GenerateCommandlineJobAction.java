package com.lanronia.change.common.ui.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.scheduler.JobScheduler;
import com.lanronia.change.common.ui.scripts.CommandlineScriptWizard;
import com.lanronia.change.common.ui.scripts.IJobListItem;
import com.lanronia.change.common.ui.scripts.model.impl.DefaultChangeScriptGenerator;
import com.lanronia.change.common.ui.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Validates all jobs, then opens one command-line script wizard covering all of them.
 */
public class GenerateCommandlineJobAction 
{
	private List<ChangeJob> jobs = null;
	
	public GenerateCommandlineJobAction(ChangeJob job)
	{
		List<ChangeJob> jobList = new ArrayList<ChangeJob>(1);
		jobList.add(job);
		setJobs(jobList);
	}
	
	public GenerateCommandlineJobAction(List<ChangeJob> jobs)
	{
		setJobs(jobs);
	}

	public void setJobs(List<ChangeJob> jobs) 
	{
		this.jobs = jobs;
	}

	public void run() 
	{

		if (jobs != null)
		{
			// Determine if there is something to open for each selected job
			boolean continueWithWizard = true;
			// Once any job fails, the target check is skipped for the remaining jobs, but missing
			// sources are still reported, so several dialogs can appear. The wizard opens only if
			// every job passes.
			for (ChangeJob currentJob : jobs)
			{
				// If no source the job is not runnable, so do not run it
                if (currentJob.getSourceItem() == null)
                {
                    continueWithWizard = false;
                    openNoSourceMessageDialog(currentJob);
                }
                
                // If no target the job is not runnable, so do not run it
                if (continueWithWizard)
                {
                    if (currentJob.getTargetItems().size() == 0)
                    {
                        // But Config and Schema Archive jobs need to be scheduled 
                        if (currentJob.getJobType() != EnumJobType.CONFIG_ARCHIVE_LITERAL &&
                            currentJob.getJobType() != EnumJobType.SCHEMA_ARCHIVE_LITERAL)
                        {
                            continueWithWizard = false;
                            openNoTargetMessageDialog(currentJob);
                        }
                    }
                }
			}

            // If arrived here then there are jobs to schedule
            if (continueWithWizard)
                showMessageDialog();
			
			return;
		}

	}
	

	/**
	 * Display a message dialog that no source is specified
	 * @param job
	 */
	protected void openNoSourceMessageDialog(ChangeJob job)
	{
		MessageDialog.openInformation(null, Messages.GenerateCommandlineJobAction_Information, NLS.bind(
				Messages.CommonUIActions_PleaseSpecifyASourceForTheJob, job.getName()));
	}

	/**
	 * Display a message dialog that no target is specified
	 * @param job
	 */
	protected void openNoTargetMessageDialog(ChangeJob job)
	{
		MessageDialog.openInformation(null, Messages.GenerateCommandlineJobAction_Information, NLS.bind(
				Messages.CommonUIActions_PleaseSpecifyATargetForTheJob, job.getName()));

	}
	
	/**
	 * Open the command line script wizard for the jobs and schedule the generated script if requested
	 */
	protected void showMessageDialog()
	{
	    
		// All jobs go into one generator, so a single script is written for the whole selection.
		List<IJobListItem> jobItems = CommonUtil.getJobs(jobs);
		DefaultChangeScriptGenerator generator = new DefaultChangeScriptGenerator(jobItems);
		final CommandlineScriptWizard wizard = new CommandlineScriptWizard(generator);
		
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// Minimum size is 300 wide by 350 high, in pixels.
		dialog.setMinimumPageSize(300, 350);
		if (dialog.open() == WizardDialog.OK)
		{
			// Scheduling requires both OK and the wizard's schedule option. It uses the location
			// the generator wrote to.
			if (wizard.isScheduleEnabled())
			{
				JobScheduler jobScheduler = new JobScheduler(generator.getOutputLocation());
				jobScheduler.scheduleJob();
			}
		}
	}



}
