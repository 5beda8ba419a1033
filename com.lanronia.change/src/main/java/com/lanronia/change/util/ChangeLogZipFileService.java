/*
 * Builds a zip archive in the system temp directory from the log files that LogsLocationService
 * reports. Each file is first passed through LogUtil.truncateLogFile with the given start date.
 * Any result that reads as empty gets a placeholder message written into it, so every log still
 * appears in the archive. The files returned by truncation are deleted once zipped. The method
 * returns null when the service lists no log files.
 */
package com.lanronia.change.util;

import com.lanronia.change.logging.services.LogsLocationService;
import com.lanronia.change.logging.services.LogsLocationServiceResult;
import com.lanronia.change.logging.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A service that retrieves Change logs from a configured location, truncates and zip the files and return it to the caller
 * */
public class ChangeLogZipFileService implements IChangeLogZipFileService {

	private static final String ZIP_EXTENSION = ".zip"; // $NON-NLS-1$
	private static final String TEMP_DIR = System.getProperty("java.io.tmpdir"); // $NON-NLS-1$
	private static Logger log = Logger.getLogger(ChangeLogZipFileService.class);

	public static final String NO_FILE_CONTENT_MESSAGE = Messages.ChangeLogZipFileService_NoLogContentForThisFile;

	@Override
	public File getZipLogFile(final Date fromDate, final String zipLogFileName) throws IOException {
		File result = null;
		String outputFileName = zipLogFileName;
		// The check ignores case, so "logs.ZIP" is kept as is while "logs" becomes "logs.zip".
		if (!outputFileName.toLowerCase().endsWith(ZIP_EXTENSION)) {
			outputFileName = outputFileName + ZIP_EXTENSION;
		}
		final File zipFile = new File(TEMP_DIR, outputFileName);
		LogsLocationService service = getLogsLocationService();

		LogsLocationServiceResult logResult = service.getLogsPath();
		List<File> logFiles = logResult.getLogFiles();

		List<File> filteredLogFiles = new ArrayList<File>();
		for (File f : logFiles) {
			File truncatedFile = LogUtil.truncateLogFile(f, fromDate);
			// Emptiness means a null first line; the FileWriter then overwrites the file with the
			// placeholder text.
			if (isFileEmpty(truncatedFile)){
				FileWriter fw = new FileWriter(truncatedFile);
				fw.append(NO_FILE_CONTENT_MESSAGE);
				fw.close();
			}
			filteredLogFiles.add(truncatedFile);
		}

		// With no log files, no zip is created and result stays null.
		if (!filteredLogFiles.isEmpty()) {
			result = ZipUtil.zip(zipFile, filteredLogFiles);

			// delete it from temp logs
			for (File sourceF : filteredLogFiles) {
				sourceF.delete();
			}

		}

		return result;
	}

	/**
	 * Protected factory so a subclass can supply its own LogsLocationService.
	 */
	protected LogsLocationService getLogsLocationService() {
		return new LogsLocationService();
	}
	
	private Boolean isFileEmpty(File f){
		BufferedReader input = null;
		try {
			input = new BufferedReader(new FileReader(f));
			String line = input.readLine();
			// A file whose first line is blank still counts as non-empty, because readLine returns
			// "" rather than null.
			return line==null;
		} catch (IOException ioe) {
			log.error(ioe.getMessage(), ioe);
			// A read failure is logged and the file is treated as non-empty, so it is zipped
			// without the placeholder.
			return false;
		} finally {
			if (input != null)
			try {
				input.close();
			} catch (IOException ioe) {
				log.error(ioe.getMessage(), ioe);
			}
		}
	}

}
