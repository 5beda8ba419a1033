package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This action refreshes the set of available databases and owners.
 */
public class RefreshDBOwnersAction extends AbstractMappingPageAction
{
	/**
	 * Unique ID
	 */
	public static final String UNIQUE_ID = "RefreshDBOwnersAction"; //$NON-NLS-1$

	private static final Logger LOG = Logger.getLogger(RefreshDBOwnersAction.class);

	/**
	 * Constructor
	 * 
	 * @param mappingManager
	 *            the mapping manager associated with the enclosing compare editor
	 * @param familyID
	 *            family ID of job spawned by this action
	 * @param busyID
	 *            ID of this action for compare editor's job management
	 */
	public RefreshDBOwnersAction(IMappingManager mappingManager, Object familyID, long busyID, ChangeJob changeJob)
	{
		super(UNIQUE_ID, mappingManager, familyID, busyID, changeJob);
	}

	@Override
	protected IStatus performInternal(IProgressMonitor monitor)
	{
		monitor.beginTask(com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_RefreshDatabases, IProgressMonitor.UNKNOWN);

		boolean success = false;
		try
		{
			// There is no cancel check, so a cancelled refresh that returns normally counts as
			// success.
			this.mappingManager.refreshDatabasesAndOwners(monitor);
			success = true;
		}
		catch (Exception e)
		{
			LOG.error(e.getLocalizedMessage(), e);
			success = false;
			return new Status(IStatus.ERROR, "com.lanronia.change.data", e.getLocalizedMessage(), e); //$NON-NLS-1$
		}
		finally
		{
			notifyResult(success);
		}

		return Status.OK_STATUS;
	}
}
