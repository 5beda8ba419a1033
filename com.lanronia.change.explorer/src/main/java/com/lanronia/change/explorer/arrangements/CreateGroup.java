/*
 * Date bucket whose jobs are ordered newest first by creation date.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.Comparator;

public class CreateGroup extends DateGroup {

	public CreateGroup(DateType type) {
		super(type);
	}
	
	public Comparator<IChangeJob> getComparator() {
		return new Comparator<IChangeJob>() {

			@Override
			public int compare(IChangeJob o1, IChangeJob o2) {
				// The arguments are swapped so that later dates sort earlier.
				return o2.getCreateDate().compareTo(o1.getCreateDate());
			}
		};
	}
}
