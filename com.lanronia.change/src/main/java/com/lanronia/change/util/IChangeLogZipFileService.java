package com.lanronia.change.util;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Service to get access to the zipped string log text for a specific repository and change.
 *
 */
public interface IChangeLogZipFileService {

	/**
	 * Gets the log content, as a zip file.
	 * 
	 * @param changeDate the change date.
	 * @param repositoryName the repository name.
	 * @return the zipped log string file.
	 * @throws IOException if the zip file can't be generated for any reason.
	 */
	File getZipLogFile(Date changeDate, String repositoryName) throws IOException;
}
