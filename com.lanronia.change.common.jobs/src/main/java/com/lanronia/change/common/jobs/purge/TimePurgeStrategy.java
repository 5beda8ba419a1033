package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Purges versions that are
 * older than a given number of days.
 * 
 *
 */
public class TimePurgeStrategy extends AbstractPurgeStrategy {
	
	/**
	 * Number of days old to keep versions, > 0 if it
	 * should purge. If <= 0, then no purging should be done. 
	 */
	private long numberOfDays;
	
	/**
	 * Number of milliseconds in an hour.
	 */
	private static final long ONE_HOUR_IN_MILLIS = 60 * 60 * 1000;
	
	/**
	 * Instantiates a new TimePurgeStrategy that will purge any job
	 * older than the number of given of days.
	 * 
	 * @param numberOfDays Number of days old to keep. Anything > 0 will
	 * 		delete versions, <= 0 it will not.
	 */
	public TimePurgeStrategy(long numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	@Override
	public void purgeJob(ChangeJob changeJob) {
		if (!shouldPurge()) {
			return;
		}
		
		Date currentDate = new Date();
		// Candidates are gathered first and deleted afterwards, since deletion removes them from
		// the list being iterated.
		List<ChangeJobResult<?>> versions = new ArrayList<ChangeJobResult<?>>();
		for (Iterator<?> iterator = changeJob.getResults().iterator(); iterator
				.hasNext();) {
			ChangeJobResult<?> jobResult = (ChangeJobResult<?>) iterator.next();
			// A version exactly numberOfDays old is purged. Example with 7 days: a run 7 days ago
			// is deleted; 6 days 23 hours counts as 6 and is kept.
			if (jobResult.getRunDate() != null && daysBetween(jobResult.getRunDate(), currentDate) >= numberOfDays) {
				versions.add(jobResult);
			}
		}
		
		for (ChangeJobResult<?> version : versions) {
			deleteVersion(changeJob, version);
		}
	}
	
	/**
	 * Get the number of whole days between the two dates.
	 * A difference shorter than a full day counts as 0 days.
	 * 
	 * @param d1 First date
	 * @param d2 Second date
	 * @return The number of days difference between the dates
	 */
	private long daysBetween(Date d1, Date d2) {
		// Long division truncates toward zero; a run date in the future gives zero or a negative
		// count.
		return ((d2.getTime() - d1.getTime()) / ONE_HOUR_IN_MILLIS / 24);
	}

	@Override
	public boolean shouldPurge() {
		if (numberOfDays > 0) {
			return true;
		} else {
			return false;
		}
	}

}
