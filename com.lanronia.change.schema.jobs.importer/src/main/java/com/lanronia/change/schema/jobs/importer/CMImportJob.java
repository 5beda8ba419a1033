/*
 * Imports a list of job structures in two passes: every job whose type is Capture is processed
 * first, then every Migrate or Compare job, so captures run before the others whatever their order
 * in the list, and jobs of any other type are skipped. For each processed job the application's
 * generator writes a job file and returns its path, and an import file reader then reads that
 * file, reporting through the optional listener. A cancelled monitor stops the passes, the
 * listener is told the import finished after both passes even when cancelled, and the result is
 * ERROR if any processed job failed.
 */
package com.lanronia.change.schema.jobs.importer;

import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.schema.jobs.importer.utils.ICMJobFileGenerator;
import com.lanronia.change.schema.jobs.importer.utils.ICMJobImportFileReader;
import com.lanronia.change.schema.jobs.importer.utils.IChangeManagerApplication;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CMImportJob {
	
	private static final Logger LOG = Logger.getLogger(CMImportJob.class);
	
	private List<CMJobStructure> jobs = null;
	
	private IChangeManagerApplication application = null;
	
	private CMImportListener listener = null;
	
	/**
	 * Creates a new CMImportJob.
	 * 
	 * @param jobs
	 * 			a list of job structures
	 * @param application
	 * 			the application
	 * @param listener
	 * 			an optional import listener
	 */
	public CMImportJob(final List<CMJobStructure> jobs,
			final IChangeManagerApplication application, final CMImportListener listener) {
		super();
		
		this.jobs = jobs;
		this.application = application;		
		this.listener = listener;
	}
	
	/**
	 * Imports the jobs.
	 * 
	 * @param monitor
	 * 				the progress monitor to use
	 * @return the status
	 */
	public IStatus importJobs(final IProgressMonitor monitor) {
		boolean allJobsImportedCorrectly = true;
		
		// first do all captures
		for(final CMJobStructure job : jobs) {
			if(monitor.isCanceled())
				break;
			
			final String jobType = job.getProperty(CMJobStructure.JobProperty.JOB_TYPE);			
			final boolean supportedType = jobType.equalsIgnoreCase("Capture");
			
			if(supportedType) {
				// The non-short-circuit &= still runs processJob after an earlier failure, so one
				// bad job does not stop the rest from being imported.
				allJobsImportedCorrectly &= processJob(job, monitor);
			}
		}
		
		// then the comparisons and migrations
		for(final CMJobStructure job : jobs) {
			if(monitor.isCanceled())
				break;
			
			final String jobType = job.getProperty(CMJobStructure.JobProperty.JOB_TYPE);			
			final boolean supportedType = jobType.equalsIgnoreCase("Migrate") ||
				jobType.equalsIgnoreCase("Compare");
			
			if(supportedType) {
				allJobsImportedCorrectly &= processJob(job, monitor);
			}
		}		
		
		if(listener != null) {
			listener.importFinised();
		}
		
		if(allJobsImportedCorrectly) {
			return Status.OK_STATUS;
		} else {
			return new Status(IStatus.ERROR, "com.lanronia.change.schema.jobs.importer", Messages.CMImportJob_0);
		}
	}
	
	/**
	 * Returns false, after logging, for a null path or any Throwable, and reports one unit of work
	 * to the monitor whether the job succeeds or not.
	 */
	private boolean processJob(final CMJobStructure job, final IProgressMonitor monitor) {
		try {
			final ICMJobFileGenerator generator = application.createJobFileGenerator();
			final String path = generator.generate(job);
			
			if(path == null)
				return false;
			
			if(listener != null) {
				listener.currentJobChanged(job.getProperty(CMJobStructure.JobProperty.JOB_NAME));
			}
			
			final ICMJobImportFileReader reader = application.createJobImportFileReader(listener);
			reader.readJobXMLFile(path, job, monitor);
			
		} catch (Throwable e) {
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		} finally {
			monitor.worked(1);
		}
		
		return true;
	}

}
