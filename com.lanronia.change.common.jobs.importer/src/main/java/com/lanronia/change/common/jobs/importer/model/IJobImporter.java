package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.Map;

/**
 * Interface responsible to obtain the ExportableJob from the IImportableJobInfo
 * and import the ExportableJob.
 * 
 */
public interface IJobImporter {

	/**
	 * Method responsible for importer the job (ChangeJob, RefactorJob, ...)
	 * represented by the ImportableJobInfo.
	 * 
	 * @param job
	 * @return
	 */
	public Object importJob(IImportableJobInfo job);

	/**
	 * Return the resource extension of the imported resource.
	 * 
	 * @return
	 */
	public EnumResourceExtension getResourceExtension();

	/**
	 * Returns the list of identifiers (Map) that have been succesfully imported.
	 * 
	 * @return
	 */
	public Map<String, String> getImportedIdentifier();

	/**
	 * Set the dependencies of the job being imported. It should contains the resource extension with the list 
	 * of identifiers that have been succesfully imported, e.g: (*.spf, [snapshotName1, snapshotName2...]).
	 * 
	 * @param dependencies
	 */
	public void setImportedDependencies(Map<EnumResourceExtension, Map<String, String>> dependencies);

}
