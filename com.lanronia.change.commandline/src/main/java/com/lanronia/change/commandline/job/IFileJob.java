package com.lanronia.change.commandline.job;

import com.lanronia.change.commandline.core.ICommandLineJobResult;

/**
 * Job for a file run.
 */
public interface IFileJob {

	/**
	 * Executes the file job.
	 * 
	 * @param outputDirectory the output directory for the result
	 * @return the results of the job
	 */
	public ICommandLineJobResult execute(String outputDirectory);
	
}
