package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;

/**
 * Registered through the purge extension point; the factory keeps one strategy per job type.
 */
public interface IPurgeVersionStrategy {
	
	/**
	 * Delete the given version for the change job
	 */
	public void deleteVersion(ChangeJob changeJob, ChangeJobResult<?> version);
	
	/**
	 * Get the job type for which this strategy is for
	 */
	public EnumJobType getJobType();

}
