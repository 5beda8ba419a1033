package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.util.CMJobStructure;

/**
 * Turns a legacy job into an XML file the import reader can parse. generateCommand builds the
 * command line, and generate runs it and returns the XML location.
 */
public interface ICMJobFileGenerator {
	/********************************************************************************************************************
	 * Generates the command from the job structure
	 * 
	 * @param structure
	 *            - the structure containing job information
	 * @return - the command to be executed
	 ********************************************************************************************************************/
	public String generateCommand(CMJobStructure structure);

	/******************************************************************************************************************
	 * Generates the XML job file needed to import a Change Manager job by invoking the appropriate Change Manager
	 * command line syntax
	 * 
	 * @param structure
	 *            - the object containing job information
	 ******************************************************************************************************************/
	public String generate(CMJobStructure structure) throws XMLGenerationException;
}
