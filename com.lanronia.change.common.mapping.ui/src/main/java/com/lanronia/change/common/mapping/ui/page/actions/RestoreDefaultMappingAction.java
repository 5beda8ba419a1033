package com.lanronia.change.common.mapping.ui.page.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.mapping.model.IMappingManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class RestoreDefaultMappingAction extends AbstractMappingPageAction {

	public final static String UNIQUE_ID = "RestoreDefaultMappingAction";

	/**
	 * Creates a RestoreDefaultMappingAction object
	 * 
	 * @param mappingManager
	 *            Mapping manager associated with the mapping
	 */
	public RestoreDefaultMappingAction(IMappingManager mappingManager, String targetRootId, Object familyID, long busyID, ChangeJob changeJob) {
		super(UNIQUE_ID, targetRootId, mappingManager, familyID, busyID, changeJob);
	}

	@Override
	public void run() {
		if (mappingManager.getMappingModel().getMappingContainer() != null) {
			
			// The user confirms before existing associations are replaced. On refusal the busy
			// event is fired here, since super.run() is not called.
			final boolean okay = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
					com.lanronia.change.common.mapping.ui.page.Messages.MappingPage_WarningTitle,
					com.lanronia.change.common.mapping.ui.page.Messages.MappingPage_WarningAssociations);
			if (okay) {
				super.run();
			} else {
				fireBusyQueueEvent();
			}
		} else {
			// With no mapping container there is nothing to restore, so the user is only informed.
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					com.lanronia.change.common.mapping.ui.page.Messages.MappingPage_InfoTitle,
					com.lanronia.change.common.mapping.ui.page.Messages.MappingPage_InfoNoMappingsText);
			fireBusyQueueEvent();
		}
	}

	/**
	 * {@inheritDoc} Restores the default mapping
	 */
	@Override
	protected IStatus performInternal(IProgressMonitor monitor) {
		monitor.beginTask(com.lanronia.change.common.mapping.ui.page.Messages.MappingPage_RestoredefaultMappingLabel,
				IProgressMonitor.UNKNOWN);

		// notifyResult reports success only when the restore completes and is not cancelled.
		boolean success = false;
		try {
			// restore the mapping model
			mappingManager.getMappingModel().restoreDefaultMapping(targetRootId);

			// Can we continue performing the operation
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			// On the cancel path this is skipped, but the base run() ends the monitor anyway.
			success = true;
			monitor.done();
		} finally {
			// Notify the page that the action is completed
			notifyResult(success);
		}

		return Status.OK_STATUS;
	}

}
