package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.schema.jobs.importer.CMImportListener;

import java.util.List;

/**
 *
 * Provies all the Job Import profile sensitive interactions with Change Manager
 * 
 */
public interface IChangeManagerApplication {
	/******************************************************************************************************************
	 * Gets the location of the Change Manager executable
	 * 
	 * @return - the executable location
	 ******************************************************************************************************************/
	public String getApplicationPath();

	/**
	 * Returns every job the installed Change Manager lists, or an empty list when none can be
	 * found.
	 */
	public List<CMJobStructure> getAllJobs();

	/**
	 * The generator receives this application so it can ask for the executable path.
	 */
	public ICMJobFileGenerator createJobFileGenerator();

	ICMJobImportFileReader createJobImportFileReader(CMImportListener listener);
}
