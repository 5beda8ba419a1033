package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.schema.jobs.importer.CMImportListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Locates the installed Change Manager with "reg query" on current-user keys, and lists jobs from
 * its job ini file.
 */
public class LegacyChangeManagerApplication implements IChangeManagerApplication {
	private static final Logger LOG = Logger.getLogger(LegacyChangeManagerApplication.class);

	private static final String INI_FILE_NAME = "CHMGRJOB.ini"; //$NON-NLS-1$

	private static final String REGQUERYUTIL = "reg query "; //$NON-NLS-1$

	private static final String REGSTRTOKEN = "REG_SZ"; //$NON-NLS-1$

	/**
	 * KEYPATH opens a double quote that each command closes after its subkey, so the key path with
	 * spaces stays one argument.
	 */
	private static final String KEYPATH = "\"HKCU\\Software\\Lanronia\\Lanronia Change Manager"; //$NON-NLS-1$

	private static final String CM_PATH_CMD = REGQUERYUTIL + KEYPATH + "\\4.0.0\\Schema"; //$NON-NLS-1$

	private static final String CMCMDPATHCMD = REGQUERYUTIL + KEYPATH + "\\4.0.0\\Baseline Archive\" /v \"Job Agent\""; //$NON-NLS-1$

	@Override
	public String getApplicationPath() {
		String cmdPath = runCmd(CMCMDPATHCMD);
		return cmdPath;
	}

	@Override
	public List<CMJobStructure> getAllJobs() {
		List<CMJobStructure> jobs = new ArrayList<CMJobStructure>();
		String jobLocation = null;
		try {
			String token = "\" /v \"Job Directory\""; //$NON-NLS-1$
			String cmd = CM_PATH_CMD + token;
			jobLocation = runCmd(cmd);
		} catch (Exception e) {
			return jobs;
		}
		if (jobLocation != null) {
			jobs.addAll(parseCMIniFile(jobLocation));
		}
		return jobs;
	}

	/**
	 * @param jobLocation
	 *            - the directory containing the job ini file
	 * @return - the jobs read from the ini file
	 */
	private List<CMJobStructure> parseCMIniFile(String jobLocation) {

		List<CMJobStructure> jobs = new ArrayList<CMJobStructure>();
		// A trailing backslash is ensured so that "C:\Jobs" gives "C:\Jobs\CHMGRJOB.ini".
		if (!jobLocation.endsWith("\\")) { //$NON-NLS-1$
			jobLocation = jobLocation + "\\"; //$NON-NLS-1$
		}
		String strPath = jobLocation + INI_FILE_NAME;
		try {
			// Create a FileInputStream
			FileInputStream fstream = new FileInputStream(strPath);
			InputStreamReader reader = new InputStreamReader(fstream);
			BufferedReader in = new BufferedReader(reader);
			CMJobStructure job = readOneJob(in);
			while (job != null) {
				jobs.add(job);
				job = readOneJob(in);
			}
			fstream.close();
		} catch (Exception e) {// Catch exception if any
			LOG.error(e.getMessage(), e);
		}

		return jobs;
	}

	/**
	 * @param in
	 *            - the reader positioned at the start of a job entry
	 * @return - the job read, or null if there are no more jobs
	 */
	private CMJobStructure readOneJob(BufferedReader in) {
		// Each entry is a nickname line followed by one key=value line per JobProperty, in enum
		// order. Reordering the enum changes which value lands in which property.
		CMJobStructure job = new CMJobStructure();
		try {
			// first line is job nickname
			String line = in.readLine();
			for (CMJobStructure.JobProperty prop : CMJobStructure.JobProperty.values()) {
				line = in.readLine();

				// null or blank line, there is no more
				if (line == null || line.length() == 0) {
					return null;
				}

				// key = ...
				String value = line.substring(line.indexOf('=') + 1);

				job.addProperty(prop, value);
			}
			return job;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * @param cmd
	 *            - the registry query command to run
	 * @return - the queried string value, or null if none was found
	 */
	private String runCmd(String cmd) {
		try {
			Process process = Runtime.getRuntime().exec(cmd);
			// Output is read on a separate thread while waitFor blocks, so a full pipe cannot
			// stall reg. join makes the whole text available.
			StreamReader reader = new StreamReader(process.getInputStream());

			reader.start();
			process.waitFor();
			reader.join();

			String result = reader.getResult();
			// The value is the text after the first REG_SZ, trimmed. Missing output or any failure
			// gives null.
			int index = result.indexOf(REGSTRTOKEN);

			if (index == -1) {
				return null;
			} // END if

			return result.substring(index + REGSTRTOKEN.length()).trim();
		} catch (final Exception e) {
			return null;
		} // END catch
	}

	@Override
	public ICMJobFileGenerator createJobFileGenerator() {
		return new DefaultXMLJobFileGenerator(this);
	}

	@Override
	public ICMJobImportFileReader createJobImportFileReader(CMImportListener listener) {
		return new CMJobImportFileReader(listener);
	}

}
