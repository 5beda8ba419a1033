package com.lanronia.change.commandline.core;

/**
 * Interface all jobs executed from command line must implement.
 *
 */
public interface ICommandLineJob {
	/**
	 * Set parameters required for job.
	 * Usually called after job is instantiated.
	 * @param params command line arguments (and values) for the job.
	 * @throws JobParseException 
	 */
	void setParameters(String[] params) throws JobParseException;
	
	/**
	 * Executes the job.
	 * @return result of job execution.
	 */
	ICommandLineJobResult execute();
}
