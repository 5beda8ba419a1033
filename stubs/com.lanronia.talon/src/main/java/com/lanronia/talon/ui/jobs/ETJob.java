/* Stand-in for the maker's framework library (com.lanronia.talon): a background job of the
 * program's user interface that belongs to a family (an editor, a page...), so the jobs of one
 * family can be found, waited for or cancelled together. */
package com.lanronia.talon.ui.jobs;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;

public abstract class ETJob extends Job {

	private final Object family;

	/**
	 * @param name the job's name, shown in the progress views
	 * @param rule the scheduling rule of the job; null for none
	 * @param family the family the job belongs to; null for none
	 * @param listener told of the job's changes; null for none
	 */
	public ETJob(String name, ISchedulingRule rule, Object family, IJobChangeListener listener) {
		super(name);
		this.family = family;
		setRule(rule);
		if (listener != null) {
			addJobChangeListener(listener);
		}
	}

	@Override
	public boolean belongsTo(Object family) {
		return this.family != null && this.family.equals(family);
	}
}
