/*
 * Refreshes the mapping manager's data for one target root as a page action with a progress
 * monitor. A failure is logged and returned as an error status instead of escaping the method.
 */
package com.lanronia.change.common.mapping.ui.page.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.mapping.model.IMappingManager;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RefreshDBOwnersAction extends AbstractMappingPageAction {

	public final static String UNIQUE_ID = "RefreshDBOwnersAction";
	
	private static final Logger LOG = Logger.getLogger(RefreshDBOwnersAction.class);
	
	public RefreshDBOwnersAction(IMappingManager mappingManager, String targetRootId, Object familyID, long busyID, ChangeJob changeJob) {
		super(UNIQUE_ID, targetRootId, mappingManager, familyID, busyID, changeJob);
	}

	@Override
	protected IStatus performInternal(IProgressMonitor monitor) {
		boolean success = false;
		
		try {
			monitor.beginTask(com.lanronia.change.common.mapping.ui.page.Messages.MappingPage_RefreshDBandOwnersLabel,
					IProgressMonitor.UNKNOWN);
			
			// Any exception from this call is logged with its stack trace and returned as an ERROR
			// status that carries the exception.
			mappingManager.update(targetRootId);
			
			success = true;
		} catch (Exception e) {
			// The localized message is logged together with the stack trace.
			LOG.error(e.getLocalizedMessage(), e);			
			success = false;
			return new Status(IStatus.ERROR, "com.lanronia.change.common.mapping.ui", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			// Runs on both paths, including the early return in the catch block, so the page is
			// always told the outcome: false on failure and true otherwise.
			notifyResult(success);
		}
		
		return Status.OK_STATUS;
	}

}
