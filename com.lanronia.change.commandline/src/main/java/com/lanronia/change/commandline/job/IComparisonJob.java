package com.lanronia.change.commandline.job;

import com.lanronia.change.commandline.core.ICommandLineJobResult;

/**
 * Job for a comparison run.
 */
public interface IComparisonJob {

	/**
	 * Executes the comparison job.
	 * 
	 * @param dbId the dbId of the repository
	 * @param outputDirectory the output directory for the result
	 * @param archiveLabels an array with archive labels
	 * @return the results of the job
	 */
	public ICommandLineJobResult execute(Integer dbId, String outputDirectory, String[] archiveLabels);
	
}
