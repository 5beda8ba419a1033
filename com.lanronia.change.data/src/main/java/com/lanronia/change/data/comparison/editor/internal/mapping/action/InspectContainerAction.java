package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Inspects a single associable atom container and updates the mapping model with the result.
 */
public class InspectContainerAction extends AbstractMappingPageAction
{

	/**
	 * Unique ID
	 */
	public static final String UNIQUE_ID = "InspectContainerAction"; //$NON-NLS-1$
	/**
	 * The container is fixed at construction, so every run inspects the same container.
	 */
	private AssociableAtomContainer container;

	/**
	 * Constructor
	 * 
	 * @param mappingManager
	 *            the mapping manager associated with the enclosing compare editor
	 * @param container
	 *            the container that this action will update when its job is evaluated
	 * @param familyID
	 *            family ID of job spawned by this action
	 * @param busyID
	 *            ID of this action for compare editor's job management
	 */
	public InspectContainerAction(IMappingManager mappingManager, AssociableAtomContainer container, Object familyID, long busyID, ChangeJob changeJob)
	{
		super(UNIQUE_ID, mappingManager, familyID, busyID, changeJob);
		this.container = container;
	}

	/**
	 * This method does the work of the action in a worker thread. The work consists of updating the given container
	 * through the mapping manager.
	 */
	@Override
	protected IStatus performInternal(IProgressMonitor monitor)
	{
		monitor.beginTask(com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_InspectingDatabasePair, IProgressMonitor.UNKNOWN);
		boolean success = false;
		try
		{
			// There is no catch here. An exception from updateContainer escapes to the job, and
			// the finally block reports an unsuccessful result.
			this.mappingManager.updateContainer(container, monitor);
			// Cancel returns CANCEL_STATUS and reports an unsuccessful result.
			if (monitor.isCanceled())
			{
				return Status.CANCEL_STATUS;
			}
			monitor.done();
			success = true;
		}
		finally
		{
			notifyResult(success);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Get the container that will be updated by this action
	 * 
	 * @return the container
	 */
	public AssociableAtomContainer getContainer()
	{
		return container;
	}

}
