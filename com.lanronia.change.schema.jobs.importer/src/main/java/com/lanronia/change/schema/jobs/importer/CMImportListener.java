package com.lanronia.change.schema.jobs.importer;

/**
 * CMImportJob calls currentJobChanged before each job file is read. It calls importFinised once
 * after both passes, even when cancelled.
 */
public interface CMImportListener {
	
	/**
	 * Called when a version needed by a job was not found in the archive and the next most recent
	 * one was used.
	 * 
	 * @param schemaName
	 * 					the schema of the version that could not be found
	 * @param version
	 * 					the version that could not be found
	 */
	void mostRecentVersionUsed(final String schemaName, int version);

	/**
	 * Indicates when the import has finished.
	 */
	void importFinised();
	
	/**
	 * Name of the job that was recently updated
	 * @param newJobName
	 */
	void currentJobChanged(final String newJobName);

	/**
	 * Called when a job can not be imported
	 * @param jobName
	 * @param message
	 */
	void jobCantBeImported(String jobName, String message);

}
