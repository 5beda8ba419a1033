package com.lanronia.change.notifications.api;

import java.io.File;

/**
 * Read-only view of a finished job's outputs handed to notifiers. The script and log may be null.
 */
public interface INotificationInfo {

	/**
	 * Returns job report
	 * 
	 * @return job report
	 */
	File getReport();

	/**
	 * Returns true, if report was zipped
	 * 
	 * @return true, if report was zipped
	 */
	boolean isReportZipped();

	/**
	 * Returns script or <code>null</code> if none.
	 * 
	 * @return script or <code>null</code> if none.
	 */
	File getScript();

	/**
	 * Returns log or <code>null</code> if none.
	 * 
	 * @return log or <code>null</code> if none.
	 */
	File getLog();
}
