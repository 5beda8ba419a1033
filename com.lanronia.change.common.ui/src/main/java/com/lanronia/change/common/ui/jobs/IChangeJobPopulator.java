package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;

import java.util.Collection;
import java.util.List;

import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IProject;

/**
 * A change job populator
 */
public interface IChangeJobPopulator {

	/**
	 * Gets the name of this populator
	 * 
	 * @return the name
	 */
	public abstract String getName();

	/**
	 * Gets the change job results associated with a change job.
	 * 
	 * @param changeJob
	 *            the models to serve
	 * @return the list of change job results.
	 * 
	 */
	public abstract List<IChangeJobResult> getChangeJobResults(IChangeJob changeJob);

	/**
	 * Gets the unique id for the job model
	 * 
	 * @return the job model identifier
	 */
	public abstract String getJobIdentifier();

	/**
	 * A unique identifier for this type of job model. This id is intrinsic to the job model such as com.lanronia.change.common.mdb
	 * 
	 * @return the unique job type identifier for the job model
	 */
	public abstract String getJobType();

	/**
	 * The unique identifier for the model
	 * 
	 * @return the unique identifier for the model
	 * 
	 */
	public abstract String getJobModel();

	/**
	 * Determines if the supplied object is supported by this job populator.
	 * 
	 * @param object
	 *            the object
	 * @return true if this job populator supports the supplied object
	 */
	public abstract boolean supports(Object object);

	/**
	 * Creates a change job from a job object
	 * 
	 * @param object
	 *            the job object
	 * @return a new change job object
	 */
	public abstract IChangeJob getChangeJob(ChangeJob object);

	/**
	 * Creates a change job from a document
	 * 
	 * @param document
	 *            the job document
	 * @return a new change job object
	 */
	public abstract IChangeJob getChangeJob(Document document);

	/**
	 * Gets all change jobs for this populator. This method should be used sparingly because it has the potential of being expensive.
	 * 
	 * @return all change jobs
	 */
	public abstract Collection<IChangeJob> getChangeJobs();

	/**
	 * Gets all the change jobs that belong to a project
	 * 
	 * @param project
	 *            the project
	 * @return the change jobs
	 */
	public abstract Collection<IChangeJob> getChangeJobs(IProject project);

	/**
	 * Gets the maximum number of supported targets. This parameter is used to determine if a change job should appear in a comparison job context.
	 * 
	 * @return the maximum number of targets
	 */
	public abstract int getMaxTargets();

	/**
	 * Gets if this job is licensed.
	 * 
	 * @return true if this job is licensed,
	 */
	public abstract boolean isJobLicensed();
}
