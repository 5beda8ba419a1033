package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Class to handle the callback from the ComparisonFramework when a Synchronization or Comparison is executed.
 * Also handles the update of the elapsed time within the ResultsPage
 *
 */
class ComparisonCallBack implements IComparisonCallback {
	
	private long startTime;
	private ResultsPage resultsPage;	

	private static final Logger LOG = Logger.getLogger(ComparisonCallBack.class);
	
	/**
	 * Refreshes the elapsed time about once a second until cancelled. An interrupt only cuts the
	 * current sleep short.
	 */
	private Job elapsedTimeJob = new Job(Messages.DataCompareAction_15) {
		public IStatus run(IProgressMonitor monitor) 
		{
			while(!monitor.isCanceled())
			{
				resultsPage.updateElapsedTime(System.currentTimeMillis() - startTime);
				try 
				{
					Thread.sleep(1000);
				} catch (InterruptedException e) 
				{
				}
			}
	        return Status.OK_STATUS;
	    }
	};
	
	public ComparisonCallBack(ResultsPage resultsPage) 
	{
		this.resultsPage = resultsPage;
	}
	
	/**
	 * Stops the elapsed time job and logs the messages.
	 * @param messages A <code>List</code> of the messages.
	 */
	@Override
	public void afterCompare(List<Status> messages) 
	{
		// cancel only raises the monitor's flag. The loop stops at its next check, so one more
		// update can still happen.
		elapsedTimeJob.cancel();
		logMessages(messages);
	}

	@Override
	public void beforeCompare() 
	{
		// startTime is set before the job is scheduled, so the first update measures from the
		// start of the compare.
		startTime = System.currentTimeMillis();
		
		elapsedTimeJob.setPriority(Job.SHORT);
		elapsedTimeJob.setSystem(true);
		elapsedTimeJob.schedule();
	}

	/**
	 * Progress events are ignored.
	 */
	@Override
	public void notifyProgress(IComparisonEvent event) {
	}

	/**
	 * Logs any messages passed back from the comparisonFramework to the log file based on the severity levels
	 * @param messages The list of <code>Status</code> messages that have been created during the synch/compare.
	 */
	private void logMessages(List<Status> messages)
	{
		// A null list is allowed. Statuses with a severity other than INFO, WARNING or ERROR are
		// not logged.
		if(messages != null)
		{
			for(Status status:messages)
			{
				if(status.getSeverity() == IStatus.INFO)
					LOG.info(status.getMessage(),status.getException());
				
				if(status.getSeverity() == IStatus.WARNING)
					LOG.warn(status.getMessage(),status.getException());
				
				if(status.getSeverity() == IStatus.ERROR)
					LOG.error(status.getMessage(),status.getException());
			}
		}
	}
}
