package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;

import java.util.Collection;

import org.apache.lucene.document.Document;
import org.eclipse.swt.graphics.Image;

/**
 * A change job descriptor.
 */
public interface IChangeJobDescriptor {

	/**
	 * Gets a ChangeJob from the supplied document
	 * 
	 * @param document
	 *            a lucene document
	 * @return the change job
	 */
	public abstract IChangeJob getChangeJob(Document document);

	/**
	 * Gets a ChangeJob from the supplied job object.
	 * 
	 * @param job
	 *            the job object
	 * @return a change job; <code>null</code> if not found
	 */
	public abstract IChangeJob getChangeJob(ChangeJob job);

	/**
	 * Gets a change job populator with a given job id.
	 * 
	 * @return the populator or <code>null</code>
	 */
	public abstract IChangeJobPopulator getChangeJobPopulator(String jobIdentifier);

	/**
	 * Gets the list of populators.
	 * 
	 * @return the list of populators
	 */
	public abstract Collection<IChangeJobPopulator> getChangeJobPopulators();

	/**
	 * Gets an icon associated with this change job
	 * 
	 * @param jobId
	 *            the existing job type
	 * 
	 * @return the icon
	 */
	public abstract Image getIcon(String jobId);

	/**
	 * Gets an image associated with in change job result
	 * 
	 * @param jobId
	 *            the Jobid
	 * @param result
	 *            the result
	 * 
	 * @return the icon
	 */
	public abstract Image getResultIcon(String jobId, IChangeJobResult result);

	/**
	 * Gets an ActionProvider providing actions associated to actions the user can perform on a job node
	 * 
	 * @param jobId
	 *            the job id to use
	 * @return An action Provider
	 */
	public abstract ChangeJobActionProvider getActionProvider(String jobId);

	/**
	 * Gets a job result validator instance to be used that identifies if a job has been changed since it was run.
	 * 
	 * @param result
	 *            the change job result
	 * @return the validator or <code>null</code> if it's not available
	 */
	public abstract IChangeJobResultValidator getValidator(IChangeJobResult result);

}
