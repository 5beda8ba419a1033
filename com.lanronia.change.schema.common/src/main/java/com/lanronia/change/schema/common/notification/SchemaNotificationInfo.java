/*
 * Builds, at most once per instance, a zipped report of a change job result for a notification.
 * getReport returns null when there is no result or the report type is null or NONE. Otherwise it
 * asks the subclass for a file name, recreates a directory of that name under the base file, runs
 * an export action into it, waits for it to finish and zips the directory. The zip is cached in
 * reportFile under the instance lock.
 */
package com.lanronia.change.schema.common.notification;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.export.action.ExportIteratorAction;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public abstract class SchemaNotificationInfo extends AbstractNotificationInfo {
	private static final Logger LOG = Logger.getLogger(SchemaNotificationInfo.class);
	
	protected static final String UNDERSPACE = "_";
	
	protected ChangeJob job;
	
	protected ChangeJobResult<?> result;
	
	private NotificationReportTypeEnum reportType;
	
	private File reportFile;
	
	/**
	 * Static, so a single counter is shared by every instance of every subclass.
	 */
	protected static AtomicInteger number = new AtomicInteger(0);
	
	public SchemaNotificationInfo(ChangeJob job, ChangeJobResult<?> result, NotificationReportTypeEnum reportType, File scriptFile, File logFile) {
		super(scriptFile, logFile);
		this.job = job;
		this.result = result;
		this.reportType = reportType;
	}
	
	/**
	 * @return the zipped report, if any
	 */
	public File getReport() {
	   try {
			if ((result == null) || (reportType == null) || (reportType == NotificationReportTypeEnum.NONE)) {
			   return null;
			}
			// Locking on the instance makes concurrent callers wait for the first export, so the
			// export runs once and all callers get the same zip.
			synchronized (this) {
			   if (reportFile == null) {
			      String fileName = getFileName();
			      File outputDirectory = getOutputDirectory(fileName);
			      ExportIteratorAction exportJob = new ExportIteratorAction(reportType, result, getOutputFilePath(outputDirectory, fileName));
			      exportJob.setSystem(true);
			      exportJob.schedule(20);
			      // join blocks until the export is done, so the directory is complete before it
			      // is zipped.
			      exportJob.join();
			      reportFile = CommonUtils.zipFile(outputDirectory);
			      isReportZipped = true;
			      reportFile.deleteOnExit();
			   }
			   return reportFile;
			}
		} catch (InterruptedException e) {
			LOG.error(e.getLocalizedMessage(), e);
			// Restores the interrupt flag so callers still see the interrupt; reportFile stays
			// null, so a later call starts the export again.
			Thread.currentThread().interrupt();
		}
		return null;
	}
	
	protected abstract String getFileName();
	
	private File getOutputDirectory(final String fileName) {
		final File directory = new File(getBaseFile(), fileName);
		// Deleting first keeps files from an earlier export out of the new zip.
		deleteDirectory(directory);
		directory.mkdirs();
		return directory;		
	}
	
	private String getOutputFilePath(final File directory, final String fileName) {
		final StringBuffer path = new StringBuffer();
		// For example directory /base/r1 and file name r1 give /base/r1/r1 followed by the report
		// type's extension.
		path.append(directory.getAbsolutePath()).append(File.separator).append(fileName).append(reportType.getExtension());
		return path.toString();
	}
}
