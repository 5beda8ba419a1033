/*
 * Base for mapping page actions whose work runs off the UI thread. run schedules a short-priority
 * job in the given family, and that job calls the subclass's performInternal. Whether
 * performInternal returns or throws, the job then fires a busy-queue property event carrying
 * busyID and ends the monitor.
 */
package com.lanronia.change.common.mapping.ui.page.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.talon.ui.jobs.ETJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.util.PropertyChangeEvent;

public abstract class AbstractMappingPageAction extends Action {

	protected long busyID;
	protected IMappingManager mappingManager;
	protected final String targetRootId;
	protected Object familyID;
	private ChangeJob changeJob;
	
	public AbstractMappingPageAction(String id, String targetRootId, IMappingManager mappingManager, Object familyID, long busyId, ChangeJob changeJob) {
		super();
		this.targetRootId = targetRootId;
		setId(id);
		this.mappingManager = mappingManager;
		this.busyID = busyId;
		this.familyID = familyID;
		this.changeJob = changeJob;
	}

	protected void fireBusyQueueEvent() {
		// The old value is always -1 and the new value is busyID, so listeners can tell which busy
		// entry has finished. Subclasses also call this directly when they skip the job, so the
		// busy entry still gets cleared.
		firePropertyChange(new PropertyChangeEvent(this, "busy_queue_property", new Long(-1), new Long(busyID))); //$NON-NLS-1$
	}

	public void run() {
		final ETJob job = new ETJob(Messages.AbstractMappingPageAction_JobName, null, familyID, null) {

			@Override
			public IStatus run(IProgressMonitor monitor) {
				IStatus status = Status.OK_STATUS;
				
				try {
					status = performInternal(monitor);					
				} finally {
					fireBusyQueueEvent();
					monitor.done();
				}
				
				return status;
			}

		};

		job.setPriority(Job.SHORT);
		job.schedule();
	}

	/**
	 * Runs on the job's thread, not the UI thread, and its status becomes the job's result.
	 */
	protected abstract IStatus performInternal(IProgressMonitor monitor);

}
