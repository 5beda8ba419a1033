package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.AbstractJobImporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * A default implementation of the {@link IJobImporter} interface for
 * jobs that are EMF based and are represented by EMF generated classes
 * and descend from the {@link ChangeJob} class.
 */
public class DefaultEMFJobImporter<T extends ChangeJob> extends AbstractJobImporter<T> {
	
	private static final Logger LOG = Logger.getLogger(DefaultEMFJobImporter.class);
	
	private IChangeJobSaveService<T> service = null;

	/**
	 * Public constructor
	 * @param service The save service for this importer
	 */
	public DefaultEMFJobImporter(IChangeJobSaveService<T> service) {
		this.service = service;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object importJob(IImportableJobInfo job) {
		// With T erased to ChangeJob, a result that is not a ChangeJob throws ClassCastException
		// here.
		T changeJob = (T) super.importJob(job);
		changeJob = processJob(changeJob);
		// The project is set after processJob, so it overrides any project the hook assigned.
		changeJob.setProject(job.getProject());
		
		try {
			// Save failures are logged and rethrown, so an unsaved job is never returned to the caller.
			service.save(changeJob, new NullProgressMonitor(), false, true);
		} catch (ChangeJobSaveException e) {
			LOG.error(e.getLocalizedMessage(), e);
			throw new IllegalStateException(e.getLocalizedMessage(), e);
		}
		
		return changeJob;
	}

	/**
	 * Result specific post processing 
	 * @param job The imported job to handle post processing for
	 * @return The input Job after post processing is complete
	 */
	protected T processJob(T job) {
		// Hook for subclasses; the default returns the job unchanged.
		return job;
	}

	/**
	 * Get the save service for this implementation
	 * @return The job save service for this implementation
	 */
	protected IChangeJobSaveService<T> getSaveService() {
		return service;
	}
}
