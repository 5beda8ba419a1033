/*
 * Date arrangement that buckets jobs by last-modified date and pairs it with last-modified groups,
 * so the order inside each bucket follows the same date.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.Date;

public class LastModifiedArrangement extends DateArrangement {

	@Override
	protected Date getDate(IChangeJob item) {
		return item.getLastModifiedDate();
	}

	@Override
	public String getName() {
		return Messages.LastModifiedArrangement_0;
	}

	@Override
	protected DateGroup createGroup(DateGroup.DateType datetype) {
		return new LastModifiedGroup(datetype);
	}

}
