/*
 * Date bucket that orders its jobs newest first by last-modified date. The arguments are swapped
 * in compare to get the descending order.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.Comparator;

public class LastModifiedGroup extends DateGroup {

	public LastModifiedGroup(DateType type) {
		super(type);
	}

	@Override
	public Comparator<IChangeJob> getComparator() {
		return new Comparator<IChangeJob>() {

			@Override
			public int compare(IChangeJob o1, IChangeJob o2) {
				return o2.getLastModifiedDate().compareTo(o1.getLastModifiedDate());
			}
		};
	}
}
