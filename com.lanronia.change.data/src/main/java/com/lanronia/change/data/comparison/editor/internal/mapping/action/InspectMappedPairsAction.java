package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.MappingManagerUtil;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.MappingSpecificationTraversalUtility;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.Predicate;
import com.lanronia.ems.connection.ConnectException;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * This action inspects the associated source and target items for all mapped pairs in a mapping
 */
public class InspectMappedPairsAction extends AbstractMappingPageAction
{
	private static final Logger LOG = Logger.getLogger(InspectMappedPairsAction.class);

	/**
	 * Unique ID
	 */
	public static final String UNIQUE_ID = "InspectCheckedPairsAction"; //$NON-NLS-1$

	/* True if we inspect the checked pairs, and false if we inspect all pairs */
	private boolean onlyChecked;

	/**
	 * Constructor
	 * 
	 * @param mappingManager
	 *            the mapping manager associated with the enclosing compare editor
	 * @param familyID
	 *            family ID of job spawned by this action
	 * @param busyID
	 *            ID of this action for compare editor's job management
	 * @param onlyChecked
	 *            true if we inspect the checked pairs, false if we inspect all pairs
	 */
	public InspectMappedPairsAction(IMappingManager mappingManager, Object familyID, long busyID, ChangeJob changeJob, boolean onlyChecked)
	{
		super(UNIQUE_ID, mappingManager, familyID, busyID, changeJob);
		this.onlyChecked = onlyChecked;
	}

	/**
	 * Check for no mapping at all and ensures there's a mapping to inspect.
	 */
	@Override
	public void run()
	{
		// This check happens on the UI thread before scheduling. Display.getCurrent() is null on
		// other threads, so run() must be called on the UI thread.
		MappingSpecification mapping = this.mappingManager.getModel().getMapping();
		if (mapping != null)
		{
			super.run();
		}
		else
		{
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_InfoTitle, com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_InfoNoMappingsText);
			// No job runs here, so the busy event is fired directly to release listeners waiting
			// on busyID.
			fireBusyQueueEvent();
		}
	}

	/**
	 * This method does the work of inspecting pairs, i.e., it reinspects all included (or all associated) containers
	 * in the model.
	 */
	@Override
	protected IStatus performInternal(IProgressMonitor monitor)
	{
		final String inspectionMessage = (onlyChecked) ? com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_InspectingCheckedPairs : com.lanronia.change.data.comparison.editor.mapping.Messages.InspectMappedPairsAction_InspectAllMapped;
		monitor.beginTask(inspectionMessage, IProgressMonitor.UNKNOWN);

		// The mapping is read again on the worker thread, because run() checked it only at
		// scheduling time.
		MappingSpecification mapping = mappingManager.getModel().getMapping();

		boolean success = false;

		try
		{
			Predicate<AssociableAtomContainer> predicate;
			// With onlyChecked, only included containers are inspected. Otherwise every associated
			// container is inspected.
			if (onlyChecked)
			{
				predicate = MappingManagerUtil.getAllIncludedContainersPredicate();
			}
			else
			{
				predicate = MappingManagerUtil.getAllAssociatedContainersPredicate();
			}

			Collection<AssociableAtomContainer> atomContainers = MappingSpecificationTraversalUtility.getAtomContainersSatisfying(mapping, predicate);

			// if there are no atom containers, tell the user that there are no mapped pairs to inspect
			if (atomContainers.isEmpty())
			{
				// An empty result only schedules an information dialog. reinspectAll is still
				// called with the empty collection, and success becomes true.
				inspectionFailed();
			}
			this.mappingManager.reinspectAll(atomContainers, monitor);

			success = true;
		}
		catch (ConnectException e)
		{
			LOG.error(e.getLocalizedMessage(), e);
			success = false;
		}
		finally
		{			
			notifyResult(success);
		}

		return Status.OK_STATUS;
	}

	private void inspectionFailed()
	{
		// performInternal runs on a worker thread, so the dialog is posted as a UIJob. The job is
		// asynchronous, so the inspection goes on without waiting for the user.
		UIJob uiJob = new UIJob(com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_InspectionFailed)
		{

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_InspectionFailed, com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_SelectMappedPairsMessage);

				return Status.OK_STATUS;
			}

		};
		// INTERACTIVE lets the dialog come up ahead of queued work. As a system job it does not
		// show in the progress view.
		uiJob.setPriority(Job.INTERACTIVE);
		uiJob.setSystem(true);
		uiJob.schedule();
	}
}
