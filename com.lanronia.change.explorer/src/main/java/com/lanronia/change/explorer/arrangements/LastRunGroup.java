/*
 * Supplies a date group whose comparator orders jobs by their last run time.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.Comparator;

public class LastRunGroup extends DateGroup {

	public LastRunGroup(DateType type) {
		super(type);
	}

	@Override
	public Comparator<IChangeJob> getComparator() {
		return new Comparator<IChangeJob>() {

			@Override
			public int compare(IChangeJob o1, IChangeJob o2) {
				// The arguments are swapped so the most recent run sorts first.
				if (o1.getLastRun() == null || o2.getLastRun() == null) {
					// Jobs that have no last run sort after the others: a null o1 against a set o2
					// gives 1, the reverse gives -1, and two nulls tie.
					return o1.getLastRun() == null ? (o2.getLastRun() == null ? 0 : 1) : -1;
				}
				return o2.getLastRun().compareTo(o1.getLastRun());
			}
		};
	}
}
