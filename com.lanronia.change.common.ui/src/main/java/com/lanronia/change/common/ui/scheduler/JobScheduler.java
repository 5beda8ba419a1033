/*
 * Registers a script with the task scheduler under a name taken from its path, then opens the
 * scheduler's dialog for that task, showing an error box if either step fails. One CMTaskScheduler
 * is shared by all instances, and a null path is kept as an empty string.
 */
package com.lanronia.change.common.ui.scheduler;

import com.lanronia.change.scheduler.CMTaskScheduler;

import org.eclipse.jface.dialogs.MessageDialog;

public class JobScheduler
{
	private static CMTaskScheduler msTaskScheduler = new CMTaskScheduler();
	private String scriptFullName = "";

	public JobScheduler(String scriptFullName)
	{
		if (scriptFullName != null)
			this.scriptFullName = scriptFullName;
	}

	public String getScheduledTaskName()
	{
		// With separator "/", "/jobs/run.sh" gives "run", and "/a.b/run" also gives "run" because
		// its dot comes before the last separator; if the dot or the separator is missing, the
		// whole string is returned.
		int indexOfExtension = scriptFullName.lastIndexOf('.');
		int indexOfFileName = scriptFullName
				.lastIndexOf(System.getProperty("file.separator"));

		if (indexOfExtension == -1 || indexOfFileName == -1)
			return scriptFullName;
		else if (indexOfExtension < indexOfFileName)
			return scriptFullName.substring(indexOfFileName + 1);
		else
			return scriptFullName.substring(indexOfFileName + 1,
					indexOfExtension);
	}

	public String getWorkingDirectory()
	{
		int indexOfFileName = scriptFullName
				.lastIndexOf(System.getProperty("file.separator"));

		if (indexOfFileName == -1)
			return scriptFullName;
		else
			return scriptFullName.substring(0, indexOfFileName);
	}

	public void scheduleJob()
	{
		boolean isJobScheduled = msTaskScheduler.scheduleJob(
				getScheduledTaskName(), scriptFullName, getWorkingDirectory());
		if (!isJobScheduled)
		{
			MessageDialog.openError(
					null,
					Messages.JobScheduler_3, Messages.JobScheduler_1); 
			return;
		}
		else
		{
			openJobSchedulerDialog();
		}
	}

	private void openJobSchedulerDialog()
	{
		if (!msTaskScheduler.openDialog(getScheduledTaskName()))
		{
			MessageDialog.openError(
					null,
					Messages.JobScheduler_3, Messages.JobScheduler_2);
			return;
		}
	}
}
