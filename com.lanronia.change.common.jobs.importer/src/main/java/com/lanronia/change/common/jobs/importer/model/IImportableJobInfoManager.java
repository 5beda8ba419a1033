package com.lanronia.change.common.jobs.importer.model;

import java.io.File;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface that is responsible for the retrival of the initial information of
 * a job.
 * 
 */
public interface IImportableJobInfoManager {

	/**
	 * Method responsible to retrieve the jobs.
	 * 
	 * @param workspace
	 * @return
	 */
	public Set<IImportableJobInfoContainer> getImportableJobs(File workspace);

	/**
	 * Method responsible to import the jobs and to update his IImportableJobInfo.
	 * 
	 * @param jobsToImport
	 * @param monitor
	 */
	public void importJobs(Set<IImportableJobInfo> jobsToImport, IProgressMonitor monitor);

	/**
	 * Method responsible to resolve the dependencies of a specific job.
	 * 
	 * @param selectedJob
	 * @param resolveAll
	 *            if true the method will return all dependencies (resolving
	 *            recursively the dependencies of each dependency), if false
	 *            only the non-imported dependencies of the selectedJob will be
	 *            return.
	 * 
	 * @return
	 */
	public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo selectedJob, boolean resolveAll);
	
	/**
	 * Method responsible to obtain the title of the Job Type handle by a specific manager.
	 * 
	 * @return
	 */
	String getJobTypeTitle();
	
	/**
	 * Returns the ChangeManager version that this importer will run under.
	 * 
	 * @return
	 */
	ApplicationVersion getApplicableVersion();
	
	/**
	 * Indicates whether the manager needs a workspace.
	 * 
	 * @return
	 */
	boolean requiresEclipseWorkspace();
}
