package com.lanronia.change.commandline.job;

import java.util.Set;

/**
 * Provides the jobs to be run.
 * 
 */
public interface IJobObjectProvider<T> {

	/**
	 * A Set, so jobs that are equal to each other run once.
	 */
	public Set<T> getAllJobs();

}
