package com.lanronia.change.common.jobs.importer.model;

/**
 * Interface that will represent the job to be imported.
 * 
 */
public interface IImportableJobInfo {

	public String getName();

	public void setName(String name);

	public ApplicationVersion getVersion();

	/**
	 * The container's job type picks the manager that resolves this job's dependencies and the
	 * resource extension they are grouped under.
	 */
	public IImportableJobInfoContainer getContainer();

	void setConteiner(IImportableJobInfoContainer container);

	/**
	 * Object to be imported (ChangeJob, RefactorableJob, ...)
	 */
	public Object getJobToImport();

	/**
	 * Default setter for the property
	 * 
	 * @param job
	 */
	public void setJobToImport(Object job);

	/**
	 * Object that has been imported (SynchJob, PublishJob, ...)
	 */
	public Object getImportedJob();

	/**
	 * Default setter for the property
	 */
	public void setImportedJob(Object importedJob);

	/**
	 * Set the project name. Use by the job importers in order to import the job
	 * into the right project.
	 * 
	 * @param project
	 */
	public void setProject(String project);
	
	/**
	 * ImportJobsDependencyManager sets this to its own project name on every dependency it
	 * resolves.
	 */
	public String getProject();

	/**
	 * Set the workspace (location of the .org). Use by the job importers in
	 * order to access directly to the .org file of the job to be imported.
	 * 
	 * @param workspace
	 */
	public void setWorkspace(String workspace);
	
	public String getWorkspace();

}
