/*
 * Holds one archive job version and passes it to every notification info it creates, together with
 * the report type, scripts file and log file of each request.
 */
package com.lanronia.change.config.archive.job;

import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;

import java.io.File;

/**
 * Creates notification info objects for config archive.
 */
public class ConfigArchiveNotificationInfoFactory implements INotificationInfoFactory {

	/** Job version */
	private ConfigurationArchiveJobVersion version = null;

	/**
	 * Constructor
	 * 
	 * @param version
	 *            the version
	 */
	public ConfigArchiveNotificationInfoFactory(final ConfigurationArchiveJobVersion version) {
		this.version = version;
	}
	
	/**
	 * Each call returns a new info object, so its cached report is not shared between calls; a
	 * null version makes that object's getReport return null.
	 */
	public INotificationInfo createNotificationInfo(final NotificationReportTypeEnum reportType, final File scriptFile, final File logFile) {
		return new ConfigArchiveNotificationInfo(version, reportType, scriptFile, logFile);
	}
}
