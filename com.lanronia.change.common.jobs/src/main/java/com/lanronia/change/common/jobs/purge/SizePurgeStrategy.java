package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Strategy that keeps X mb of versions from the newest to the oldest, deletes the rest.
 * 
 *
 */
public class SizePurgeStrategy extends AbstractPurgeStrategy {
	
	/**
	 * Maximum size in MB to keep. > 0 if it should purge.
	 */
	private long maximumSize;
	
	/**
	 * Number of bytes in a mb.
	 */
	private static final long ONE_MB_IN_BYTES = 1024 * 1024; 
	
	/**
	 * Instantiates a new SizePurgeStrategy with the given size
	 * to keep the version list under.
	 * 
	 * @param maximumSize MB to keep. > 0 if it should purge.
	 */
	public SizePurgeStrategy(long maximumSize) {
		this.maximumSize = maximumSize;
	}
	
	@Override
	public void purgeJob(ChangeJob changeJob) {
		if (!shouldPurge()) {
			return;
		}
		
		// Sorted on a copy, newest first, so deleting from the job's list does not disturb the
		// loop. Results without a run date compare equal and are skipped below.
		List<ChangeJobResult> results = new ArrayList<ChangeJobResult>(changeJob.getResults());
		//Sort in reverse.
		Collections.sort(results, new Comparator<ChangeJobResult>() {
			public int compare(ChangeJobResult o1, ChangeJobResult o2) {
				if (o1.getRunDate() != null && o2.getRunDate() != null) {
					return o2.getRunDate().compareTo(o1.getRunDate());
				} else {
					return 0;
				}
			};			
		});
		
		long sumSizes = 0;
		ChangeJobResult<?> lastJobResult = null;
		for (ChangeJobResult<?> jobResult : results) {
			if (jobResult.getRunDate() != null) {
				// The check comes before adding, so the version that crosses the limit is still
				// counted. Example: limit 1 MB, sizes 0.6 and 0.6 MB: both added, total 1.2 MB.
				if (sumSizes <= (maximumSize * ONE_MB_IN_BYTES)) {
					String fileName = getArchiveFileName(jobResult);
					if(fileName != null) {
						sumSizes += new File(fileName).length();
					}
					lastJobResult = jobResult;
				} else {
					deleteVersion(changeJob, jobResult);
				}
			}
		}
		// When the counted total ends above the limit, the last counted result, the one that
		// crossed the limit, is deleted as well.
		if (sumSizes > (maximumSize * ONE_MB_IN_BYTES)) {
			deleteVersion(changeJob, lastJobResult);
		}
		
	}

	@Override
	public boolean shouldPurge() {
		if (maximumSize > 0) {
			return true;
		} else {
			return false;
		}
	}

}
