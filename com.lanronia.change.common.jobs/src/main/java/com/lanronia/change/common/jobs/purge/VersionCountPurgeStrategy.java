package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Purges versions (oldest to newest) from the version history,
 * so a maximum of X versions remain.
 * 
 *
 */
public class VersionCountPurgeStrategy extends AbstractPurgeStrategy {
	
	/**
	 * Number of versions to keep, null
	 * if no value should be used.
	 */
	private Integer versionCount;

	/**
	 * Instantiates a new VersionCountPurgeStrategy to keep
	 * the number of given versions.
	 * 
	 * @param versionCount Number of versions to keep, should be null
	 * 		if no value is desired
	 */
	public VersionCountPurgeStrategy(Integer versionCount) {
		this.versionCount = versionCount;
	}
	
	@Override
	public void purgeJob(ChangeJob changeJob) {
		if (!shouldPurge()) {
			return;
		}		
		
		// Only dated results count toward the limit, and only they can be deleted.
		List<ChangeJobResult<?>> validResults = getValidResults(changeJob);
		
		// Number of oldest versions to drop. Example: 10 dated results, keep 3: index 7, so the 7
		// oldest go. A negative count gives a negative index and nothing is removed.
		int index = validResults.size() - this.versionCount;
		if (index > 0) {
			// Oldest first, so the first index entries are the ones deleted. Deletion walks this
			// separate list, leaving the job's list free to change.
			sort(validResults);
			for (int i = 0; i < index; i++) {
				deleteVersion(changeJob, validResults.get(i));
			}
		}
		
	}

	@Override
	public boolean shouldPurge() {
		// Zero still counts as set and removes every dated version.
		if (versionCount != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * ChangeJob info might be null (i.e. run date)
	 * 
	 * @param changeJob The change job
	 * @return The results that have a run date
	 */
	private List<ChangeJobResult<?>> getValidResults(ChangeJob changeJob) {
		List<ChangeJobResult<?>> results = new LinkedList<ChangeJobResult<?>>();
		
		for (Iterator<?> iterator = changeJob.getResults().iterator(); iterator
				.hasNext();) {
			ChangeJobResult<?> result = (ChangeJobResult<?>) iterator.next();
			if (isResultValid(result)) {
				results.add(result);
			}
		}
		
		return results;
	}

	/**
	 * Sort from least to greatest
	 */
	private void sort(List<ChangeJobResult<?>> results) {
		Collections.sort(results, new Comparator<ChangeJobResult<?>>() {
			public int compare(ChangeJobResult<?> o1, ChangeJobResult<?> o2) {
				if (o1.getRunDate() != null && o2.getRunDate() != null) {
					return o1.getRunDate().compareTo(o2.getRunDate());
				} else {
					return 0;
				}
			}
			
		});
	}
	
	/**
	 * Whether the result has all data needed.
	 * 
	 * @param result The result to check
	 * @return True if the result is valid
	 */
	private boolean isResultValid(ChangeJobResult<?> result) {
		if (result.getRunDate() != null) {
			return true;
		} else {
			return false;
		}
	}
}
