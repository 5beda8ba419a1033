/*
 * Date arrangement that buckets jobs by creation date and pairs it with creation-date groups, so
 * the order inside each bucket follows the same date.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.Date;

public class CreatedArrangement extends DateArrangement {

	@Override
	protected DateGroup createGroup(DateGroup.DateType datetype) {
		return new CreateGroup(datetype);
	}

	@Override
	protected Date getDate(IChangeJob item) {
		return item.getCreateDate();
	}

	@Override
	public String getName() {
		return Messages.CreatedArrangement_0;
	}
}
