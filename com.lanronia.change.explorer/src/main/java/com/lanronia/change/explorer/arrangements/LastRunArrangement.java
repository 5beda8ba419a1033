/*
 * Date arrangement that buckets jobs by their last run and pairs it with last-run groups. Jobs
 * with no run date fall into the never bucket.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.Date;

public class LastRunArrangement extends DateArrangement {

	@Override
	public String getName() {
		return Messages.LastRunArrangement_0;
	}

	@Override
	protected Date getDate(IChangeJob item) {
		return item.getLastRun();
	}

	@Override
	protected DateGroup createGroup(DateGroup.DateType datetype) {
		return new LastRunGroup(datetype);
	}

}
