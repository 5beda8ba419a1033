package com.lanronia.change.commandline.core;

/**
 * Anything other than SUCCESS, including a null status, makes the whole run fail.
 */
public enum CommandLineJobStatus {
	/**
	 * Indicates the job was successful
	 */
	SUCCESS, 
	
	/**
	 * Indicates the job has failed
	 */
	FAILED
}
