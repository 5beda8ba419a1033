package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.talon.ui.jobs.ETJob;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Abstract base class for actions on the mapping page. Subclasses override performInternal, which is where
 * long running work happens. Implementations of performInternal should call notifyResult as the last operation based on
 * the result of their work.
 */
public abstract class AbstractMappingPageAction extends Action
{

	protected Object familyID;
	protected long busyID;
	protected IMappingManager mappingManager;
	protected ChangeJob changeJob;
	private ETJob job;

	private static final Logger LOG = Logger.getLogger(AbstractMappingPageAction.class);

	/**
	 * Constructor
	 * 
	 * @param id
	 *            id of action
	 * @param mappingManager
	 *            mapping manager associated with the enclosing compare editor
	 * @param familyID
	 *            family id of the job which comes into existence when this action runs
	 * @param busyID
	 *            id reported in the busy queue event when the action completes
	 * @param changeJob
	 *            change job that describes the comparison
	 */
	public AbstractMappingPageAction(String id, IMappingManager mappingManager, Object familyID, long busyID, ChangeJob changeJob)
	{
		setId(id);
		this.mappingManager = mappingManager;
		this.familyID = familyID;
		this.busyID = busyID;
		this.changeJob = changeJob;
		// The job is built once per action and reused. Per Eclipse Job scheduling, calling run()
		// while the job is still running makes it run again after the current run ends.
		createJob();
	}

	/**
	 * Fires the busy queue property change event carrying the busyID of this action.
	 */
	protected void fireBusyQueueEvent()
	{
		// Listeners tell which action finished by the new value, busyID. The old value is always
		// -1.
		firePropertyChange(new PropertyChangeEvent(this, "busy_queue_property", new Long(-1L), new Long(busyID)));
	}

	/**
	 * Run the action
	 */
	@Override
	public void run()
	{
		// SHORT priority runs ahead of LONG and BUILD jobs but behind INTERACTIVE ones.
		job.setPriority(Job.SHORT);
		job.schedule();
	}

	private void disconnectDatasources()
	{
		List<ChangeJobItem<?>> datasources = new ArrayList<ChangeJobItem<?>>();
		datasources.add(changeJob.getSourceItem());
		datasources.addAll(changeJob.getTargetItems());
	}

	/**
	 * Returns the ETJob for this action
	 * 
	 * @return the ETJob for this action
	 */
	public Job getJob()
	{
		return job;
	}

	private void createJob()
	{
		// familyID is handed to ETJob as the family of this job.
		job = new ETJob(Messages.AbstractMappingPageAction_JobName, null, familyID, null)
		{
			public IStatus run(IProgressMonitor monitor)
			{
				IStatus status = Status.OK_STATUS;
				try
				{
					// If performInternal throws, the exception escapes run(), but the finally
					// block still fires the busy event. Listeners waiting on busyID are released
					// on success, failure and cancel alike.
					status = performInternal(monitor);
				}
				finally
				{
					disconnectDatasources();
					fireBusyQueueEvent();
					// This may repeat a done() the subclass already made.
					monitor.done();
				}
				return status;
			}
		};

	}

	/**
	 * 
	 * @param monitor
	 *            progress monitor
	 * @return the status of the action
	 */
	protected abstract IStatus performInternal(IProgressMonitor monitor);

}
