package com.lanronia.change.logging.services;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/** The result of the log location analysis.
 */
public class LogsLocationServiceResult
{
	/** path of the logs */
	private List<String> logsPath = new LinkedList<String>();



	/**get Path to the log files.
	 * @return the list of log file paths.
	 */
	public List<String> getLogsPath()
	{
		// Returns the live list; callers may add to it directly.
		return logsPath;
	}

	/** Get all of the log files which exists.
	 * @return non null (can be an empty list).
	 */
	public List<File> getLogFiles()
	{
		List<File> ret = new LinkedList<File>();
		for (String currentLogFilePath : logsPath)
		{
			File file = new File(currentLogFilePath);
			// Existence is checked on each call, and missing paths are skipped without notice.
			if(file.exists())
			{
				ret.add(file);
			}
		}
		return ret ;
	}

	/** Set the log file path.
	 * @param logsPath non null
	 */
	public void setLogsPath(List<String> logsPath)
	{
		// Replaces the list by reference without copying it.
		this.logsPath = logsPath;
	}

}
