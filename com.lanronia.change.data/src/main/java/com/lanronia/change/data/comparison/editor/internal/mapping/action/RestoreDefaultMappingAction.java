package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This action restores the default mapping. The associated job takes the existing mapping model and replaces it with
 * a fresh default mapping.
 */
public class RestoreDefaultMappingAction extends AbstractMappingPageAction
{
	/**
	 * Unique ID
	 */
	public static final String UNIQUE_ID = "RestoreDefaultMappingAction"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param mappingManager
	 *            mapping manager for the enclosing compare editor
	 * @param familyID
	 *            family ID of the job which is spawned when this action is run
	 * @param busyID
	 *            ID reported in the busy queue event when the action completes
	 */
	public RestoreDefaultMappingAction(IMappingManager mappingManager, Object familyID, long busyID, ChangeJob changeJob)
	{
		super(UNIQUE_ID, mappingManager, familyID, busyID, changeJob);
	}

	/**
	 * Display a warning (if there are existing mappings) that the mappings will be lost.
	 */
	@Override
	public void run()
	{
		MappingSpecification mapping = this.mappingManager.getModel().getMapping();
		// A confirmation is asked only when there is a mapping to lose. Restoring replaces it.
		if (mapping != null)
		{
			boolean okay;
			// openQuestion blocks until the user answers.
			okay = MessageDialog.openQuestion(Display.getDefault().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningTitle, com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningAssociations);
			if (okay)
			{
				super.run();
			}
			else
			{
				// Declining schedules no job, so the busy event is fired here to release waiters
				// on busyID.
				fireBusyQueueEvent();
			}
		}
		else
		{
			// Display.getCurrent() is null off the UI thread, so run() must be called on the UI
			// thread.
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_InfoTitle, com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_InfoNoMappingsText);
			fireBusyQueueEvent();
		}
	}

	/**
	 * Does the actual work of replacing the mapping. Shouldn't be called directly - it should be called via the
	 * <CODE>run()</CODE> method.
	 */
	@Override
	protected IStatus performInternal(IProgressMonitor monitor)
	{
		monitor.beginTask(com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_RestoreDefaultMappings, IProgressMonitor.UNKNOWN);
		// notifyResult reports success only when the restore completes and is not cancelled.
		boolean success = false;
		try
		{
			// There is no catch here. An exception escapes to the job.
			this.mappingManager.restoreDefaultMapping(monitor);

			if (monitor.isCanceled())
			{
				return Status.CANCEL_STATUS;
			}
			success = true;
			monitor.done();
		}
		finally
		{
			notifyResult(success);
		}
		return Status.OK_STATUS;
	}
}
