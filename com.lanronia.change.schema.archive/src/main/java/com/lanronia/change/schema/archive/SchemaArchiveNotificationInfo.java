/*
 * Names report files for archive notifications. The constructor hands every argument to the shared
 * notification base. getFileName joins the job name, a version and the next value of the inherited
 * counter.
 */
package com.lanronia.change.schema.archive;

import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.schema.common.notification.SchemaNotificationInfo;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SchemaArchiveNotificationInfo extends SchemaNotificationInfo {

	public SchemaArchiveNotificationInfo(SchemaArchiveJob job,
			SchemaArchiveVersion result, NotificationReportTypeEnum reportType,
			File scriptFile, File logFile) {
		super(job, result, reportType, scriptFile, logFile);
	}

	@Override
	protected String getFileName() {
		String jobName = CommonUtils.escapeString(job.getName());
		if (jobName == null || jobName.trim().length() == 0) {
			jobName = Messages.SchemaArchiveReportGenerator_JobName;
		}
		StringBuffer fileName = new StringBuffer();
		fileName.append(jobName).append("_").append(
				getVersionNumber()).append("_");
		synchronized (number) {
			fileName.append(number.incrementAndGet());
		}
		return fileName.toString();
	}

	/**
	 * Prefers the version stored on the result, then the job's next available number. Only when
	 * both are null does it use the current date in the bundle's date pattern.
	 */
	private String getVersionNumber() {
		Integer versionNumber = ((SchemaArchiveVersion) result)
				.getVersionNumber();
		if (versionNumber == null) {
			versionNumber = SchemaArchiveUtils
					.getNextAvailableVersionNumber(job);
		}
		if (versionNumber != null) {
			return Integer.toString(versionNumber);
		}
		SimpleDateFormat format = new SimpleDateFormat(
				Messages.SchemaArchiveReportGenerator_SDF);
		return format.format(new Date());
	}
}
