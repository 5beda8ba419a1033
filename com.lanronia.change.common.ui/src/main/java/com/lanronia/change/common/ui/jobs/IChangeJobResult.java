package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.Date;

/**
 * Represents a change job result
 */
public interface IChangeJobResult {

	/**
	 * Gets the date when this result was created
	 * 
	 * @return the created date
	 */
	public Date getCreatedDate();

	/**
	 * Gets a display name
	 * 
	 * @return a string
	 */
	public abstract String getDisplayName();

	/**
	 * Gets the change job object
	 * 
	 * @return the object
	 */
	public abstract IChangeJob getChangeJob();

	/**
	 * Gets the underlying change job result.
	 * 
	 * @return the underlying result
	 */
	public abstract ChangeJobResult<?> getChangeJobResultObject();
}
