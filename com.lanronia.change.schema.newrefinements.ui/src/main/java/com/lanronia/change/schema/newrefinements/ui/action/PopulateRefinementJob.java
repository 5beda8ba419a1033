/*
 * Defers IRefinementManager.populate to a background ETJob. Each run call builds a new job
 * labelled with the page's initialize-refinements message, passes familyId through to the ETJob
 * constructor and schedules it, returning before population happens.
 */
package com.lanronia.change.schema.newrefinements.ui.action;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.talon.ui.jobs.ETJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Schedules a job that populates the refinements
 */
public class PopulateRefinementJob implements Runnable
{
	private IRefinementManager refinementManager;
	private Object familyId;

	public PopulateRefinementJob(IRefinementManager refinementManager, Object familyId)
	{
		this.refinementManager = refinementManager;
		this.familyId = familyId;
	}

	@Override
	public void run()
	{
		ETJob populateJob = new ETJob(
			com.lanronia.change.schema.newrefinements.ui.page.Messages.SchemaNewRefinementsPage_InitializeRefinements,
			null, familyId, null)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				// The job reports OK status whatever populate did, unless populate throws.
				PopulateRefinementJob.this.refinementManager.populate();
				return Status.OK_STATUS;
			}
		};
		populateJob.schedule();

	}

}
