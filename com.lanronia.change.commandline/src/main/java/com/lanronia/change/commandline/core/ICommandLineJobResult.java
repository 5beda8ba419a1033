package com.lanronia.change.commandline.core;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Interface for results of command line job run.
 *
 */
public interface ICommandLineJobResult {
	/**
	 * Job result description
	 * @return result description
	 */
	String getResultDescription();
	
	/**
	 * Status of result
	 * @return result status
	 */
	CommandLineJobStatus getStatus();
	
	/**
	 * List of errors
	 * @return list of error (only applies if there is a error)
	 */
	List<String> getErrors();
	
	/**
	 * Job results nested under this result 
	 * @return nested job results
	 */
	List<ICommandLineJobResult> getNestedJobResults();
	
	/**
	 * Get the name of job result is for.
	 * @return name of job
	 */
	String getJobName();
	
	/**
	 * Optional result object representing result of job.
	 * @return result object.
	 */
	Object getResultObject();
	
	/**
	 * Instructs the result to perform necessary clean-up (free resources, remove files, etc)
	 */
	void dispose();
	
	/**
	 * Any specific metadata (aka properties) associated with job that was run 
	 * @return map of metadata
	 */
	Map<String, String> getJobMetadata();
	
	/**
	 * File resulting from generating DDL
	 * 
	 * @return null if not generated
	 */
	File getDDLOutputFile();
	
	/**
	 * Job this result belongs to. DefaultCommandLineJobResult returns null unless one is set.
	 */
	ChangeJob getJob();
	
	/**
	 * Factory for notification details about this result, also null in DefaultCommandLineJobResult
	 * unless set.
	 */
	INotificationInfoFactory getNotificationInfoFactory();
}
