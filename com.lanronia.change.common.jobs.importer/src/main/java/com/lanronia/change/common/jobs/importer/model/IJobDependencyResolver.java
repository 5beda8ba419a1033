package com.lanronia.change.common.jobs.importer.model;

import java.util.Set;

/**
 * A class that resolves the dependencies for a job
 * 
 */
public interface IJobDependencyResolver {
	
	/**
	 * Returns the dependencies that are required as part of this job.
	 * 
	 * @param selectedContainer
	 * @param allImportableContainers
	 * @return
	 */
	public Set<IImportableJobInfo> resolveRequiredDependencies(IImportableJobInfo selectedContainer, Set<IImportableJobInfo> allImportableContainers);

	/**
	 * Returns the dependencies that are required as another job's dependency.
	 * 
	 * @param selectedContainer
	 * @param allImportableContainers
	 * @return
	 */
	public Set<IImportableJobInfo> resolveRequiredAsDependecy(IImportableJobInfo selectedContainer, Set<IImportableJobInfo> allImportableContainers);
}
