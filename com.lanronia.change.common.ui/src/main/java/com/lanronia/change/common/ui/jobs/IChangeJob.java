package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;

import java.util.Date;
import java.util.List;

/**
 * Represents a change job
 */
public interface IChangeJob {

	/**
	 * The display name for this event
	 * 
	 * @return the display name
	 */
	public abstract String getName();

	/**
	 * Gets if this object is a compliance job.
	 * 
	 * @return true if this is compliance job
	 */
	public abstract boolean isComplianceJob();

	/**
	 * Gets the type of job -- for example, a PowerDesigner plugin may have a job type "sql"
	 * 
	 * @return the type
	 */
	public abstract String getType();

	/**
	 * The job identifier
	 * 
	 * @return the job identifier
	 */
	public abstract String getJobIdentifier();

	/**
	 * The path to the job file
	 * 
	 * @return the path to the job file
	 */
	public abstract String getJobFilePath();

	/**
	 * The path to the job file assuming that the workspace could have changed
	 * 
	 * @param workspace
	 *            the workspace
	 * 
	 * @return the file path
	 */
	public abstract String getJobFilePath(String workspace);

	/**
	 * Gets the project name this job belongs to
	 * 
	 * @return the project name
	 */
	public abstract String getProject();

	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	public abstract String getDescription();

	/**
	 * Gets the name and type of sources entering the change job
	 * 
	 * @return a list of sources; a modifiable list will be returned
	 */
	public abstract List<IChangeJobSource> getJobSources();

	/**
	 * The date when this job was run
	 * 
	 * @return the date
	 */
	public abstract Date getLastRun();

	/**
	 * The create date
	 * 
	 * @return the date when this job was created
	 */
	public abstract Date getCreateDate();

	/**
	 * The last modified date
	 * 
	 * @return the last modified date
	 */
	public abstract Date getLastModifiedDate();

	/**
	 * Gets the job object
	 * 
	 * @return the job object
	 */
	public abstract ChangeJob getJobObject();

	/**
	 * Gets the job object using the supplied workspace as the reference workspace
	 * 
	 * @return the job object
	 */
	public abstract ChangeJob getJobObject(String workspace);

	/**
	 * Gets the job object using the supplied workspace as the reference workspace
	 * @param workspace the reference workspace
	 * @param includeGenericSuffixes true if the path name should include generic suffixes
	 * @return the job object
	 */
	public abstract ChangeJob getJobObject(String workspace, boolean includeGenericSuffixes);

	/**
	 * Gets a list of change job results
	 * 
	 * @return the list of results; never <code>null</code>
	 */
	public abstract List<IChangeJobResult> getChangeJobResults();

	/**
	 * Equals for this object.
	 * 
	 * @param object
	 *            the other object
	 * @return true if the objects are equal
	 */
	@Override
	public abstract boolean equals(Object object);

	/**
	 * Hashcode for this object
	 * 
	 * @return the hashcode
	 */
	@Override
	public abstract int hashCode();

}
