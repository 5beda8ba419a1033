/*
 * Captures one archive job and one version. Later notification requests supply only a report type
 * and the script and log files, and each one yields a new archive notification info bound to that
 * job and version.
 */
package com.lanronia.change.schema.archive;

import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

import java.io.File;

public class SchemaArchiveNotificationInfoFactory implements INotificationInfoFactory{
	
	private SchemaArchiveVersion version = null;
	
	private SchemaArchiveJob archiveJob = null;
	
	public SchemaArchiveNotificationInfoFactory(final SchemaArchiveJob archiveJob, final SchemaArchiveVersion version){
		this.version = version;
		this.archiveJob = archiveJob;
	}

	/**
	 * Returns a fresh info on each call, sharing the captured job and version.
	 */
	@Override
	public INotificationInfo createNotificationInfo(
			NotificationReportTypeEnum reportType, File scriptFile, File logFile) {
		return new SchemaArchiveNotificationInfo(archiveJob, version, reportType, scriptFile, logFile);
	}

}
