package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.util.CMJobStructure;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Produces the XML form of a legacy job by running the Change Manager executable, and reports
 * where the XML was written.
 */
public class DefaultXMLJobFileGenerator implements ICMJobFileGenerator {
	private IChangeManagerApplication application = null;

	public DefaultXMLJobFileGenerator(IChangeManagerApplication application) {
		this.application = application;
	}

	/******************************************************************************************************************
	 * Gets the location of a file generated from a Change Manager BPX job file
	 * 
	 * @param structure
	 *            - the structure to pull the BPX file location from
	 * @return - the location of the generated XML file
	 ******************************************************************************************************************/
	public static String getFileLocation(CMJobStructure structure) {
		// The XML sits beside JOB_FILE with the same base name, e.g. "C:\jobs\nightly.bpx" gives
		// "C:\jobs\nightly.xml". A path with no dot makes substring throw.
		assert structure != null && structure.getProperty(CMJobStructure.JobProperty.JOB_FILE) != null;
		String path = structure.getProperty(CMJobStructure.JobProperty.JOB_FILE);
		int lastDot = path.lastIndexOf('.');
		return new StringBuilder(path.substring(0, lastDot)).append(".xml").toString();
	}

	@Override
	public String generateCommand(CMJobStructure structure) {
		String appPath = application.getApplicationPath();
		// The command is the message pattern filled with the executable path and the job name.
		return Messages.bind(Messages.DefaultXMLFileGenerator_DefaultImortJobCommandPattern, appPath, structure
				.getProperty(CMJobStructure.JobProperty.JOB_NAME));
	}

	/******************************************************************************************************************
	 * Generates the XML job file needed to import a Change Manager job by invoking the appropriate Change Manager
	 * command line syntax
	 * 
	 * @param structure
	 *            - the object containing job information
	 ******************************************************************************************************************/
	@Override
	public String generate(CMJobStructure structure) throws XMLGenerationException {
		String command = generateCommand(structure);
		try {
			Process process = invokeCommand(command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			try {
				// Drain the process output
				while (reader.readLine() != null) {
				}
				int returnCode = process.waitFor();
				if (returnCode != -1) {

					throw new XMLGenerationException(Messages.bind(
							Messages.DefaultXMLJobFileGenerator_ExecutionFailedMessage, command));
				}
			} finally {
				reader.close();
				process.getErrorStream().close();
				process.getOutputStream().close();
			}
		} catch (Exception e) {
			// This catches every exception from the block above, including the
			// XMLGenerationException thrown there. Callers therefore see the I/O message with the
			// cause attached.
			throw new XMLGenerationException(Messages.DefaultXMLJobFileGenerator_IOExceptionOccurredMessage, e);
		}

		// Success is judged by the XML file existing at the derived location.
		String location = getFileLocation(structure);
		if (!isValidLocation(location)) {
			throw new XMLGenerationException(Messages.bind(Messages.DefaultXMLJobFileGenerator_MissingXMLErrorMessage,
					structure.getProperty(CMJobStructure.JobProperty.JOB_NAME)));
		}
		return location;
	}

	/**
	 * @param location
	 *            - the location of the XML file
	 * @return - true if the file exists
	 */
	private boolean isValidLocation(String location) {
		// Verify the xml file
		if (location != null) {
			File file = new File(location);
			return file.exists();
		}
		return false;
	}

	/******************************************************************************************************************
	 * Invokes the mini command line program needed to generate the XML job file
	 * 
	 * @param command
	 *            - the program and arguments ot be executed
	 * @return - the process representing execution of the given program arguments
	 ******************************************************************************************************************/
	protected Process invokeCommand(String command) throws IOException {
		try {
			Process process = Runtime.getRuntime().exec(command);
			return process;
		} catch (IOException e) {
			throw e;
		}// END catch
	}
}
