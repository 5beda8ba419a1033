package com.lanronia.change.commandline.job;

import com.lanronia.change.commandline.core.ICommandLineJobResult;

/**
 * Job for an archive run.
 */
public interface IArchiveJob {

	/**
	 * Executes the archive job.
	 * 
	 * @param dbId the dbId of the repository
	 * @param outputDirectory the output directory for the result
	 * @param archiveLabels an array with the name and comment of the archive
	 * @return the results of the job
	 */
	public ICommandLineJobResult execute(Integer dbId, String outputDirectory, String[] archiveLabels);
	
}
