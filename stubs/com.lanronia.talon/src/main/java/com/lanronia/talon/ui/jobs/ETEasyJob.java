/* Stand-in for the maker's framework library (com.lanronia.talon): a background job of the
 * program's user interface whose work is one action: it runs the action, tells it when the job was
 * cancelled, and reports an error the action raises as the job's outcome. */
package com.lanronia.talon.ui.jobs;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ISchedulingRule;

public abstract class ETEasyJob extends ETJob {

	/**
	 * @param name the job's name, shown in the progress views
	 * @param rule the scheduling rule of the job; null for none
	 * @param family the family the job belongs to; null for none
	 * @param listener told of the job's changes; null for none
	 */
	public ETEasyJob(String name, ISchedulingRule rule, Object family, IJobChangeListener listener) {
		super(name, rule, family, listener);
	}

	/** Does the job's work. */
	public abstract void performAction(IProgressMonitor monitor) throws Exception;

	/** Told that the job was cancelled before or while it did its work. */
	public abstract void onActionCancelled();

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		try {
			performAction(monitor);
		} catch (Exception e) {
			return new Status(IStatus.ERROR, "com.lanronia.talon", e.getLocalizedMessage(), e); //$NON-NLS-1$
		}
		if (monitor != null && monitor.isCanceled()) {
			onActionCancelled();
			return Status.CANCEL_STATUS;
		}
		return Status.OK_STATUS;
	}
}
