/*
 * Produces the report file attached to a config archive notification. getReport exports the job
 * version through ExportAction in the requested report type, zips it when the type is HTML, and
 * caches the result so each instance exports at most once. getOutputFile names the file from the
 * job name, the version number and a counter shared by all instances.
 */
package com.lanronia.change.config.archive.job;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.export.action.ExportAction;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Notification info object for config archive
 */
public class ConfigArchiveNotificationInfo extends AbstractNotificationInfo {

	/** Job version */
	private ConfigurationArchiveJobVersion version;

	/** report type */
	private NotificationReportTypeEnum reportType = null;

	/** our logger */
	private static final Logger LOG = Logger.getLogger(ConfigArchiveNotificationInfo.class);

	/** atomic updates for number. */
	private static AtomicInteger number = new AtomicInteger(0);

	/** the actual report file */
	private File reportFile;

	/**
	 * Constructor
	 * 
	 * @param version
	 *            the version
	 * @param reportType
	 *            the report type
	 * @param scriptsFile
	 *            the scripts (DDL) file
	 * @param logFile
	 *            the log file
	 */
	public ConfigArchiveNotificationInfo(final ConfigurationArchiveJobVersion version, final NotificationReportTypeEnum reportType,
			final File scriptsFile, final File logFile) {
		// The scripts and log files go to the superclass; only the version and report type are
		// kept here to build the report.
		super(scriptsFile, logFile);
		this.version = version;
		this.reportType = reportType;
	}

	/**
	 * @see com.lanronia.change.notifications.api.INotificationInfo#getReport()
	 */
	@Override
	public File getReport() {
		// This local variable shadows the cached field of the same name and carries the result out
		// of the lock.
		File reportFile = null;
        try {
	
			// With no version, no report type or the type NONE there is nothing to export, so no
			// file is created.
			if (version == null || reportType == null || reportType == NotificationReportTypeEnum.NONE) {
				return null;
			}
	
	        // Locking on this instance makes concurrent callers wait for a single export; later
	        // calls reuse the cached file.
	        synchronized (this) {
	            if (this.reportFile == null) {
	                File outputFile = getOutputFile(reportType);
	                ExportAction exportJob = new ExportAction(reportType, version, outputFile.getAbsolutePath());
	                exportJob.setSystem(true);
	                // join blocks until the scheduled export finishes, so the file is complete
	                // before it is zipped or returned.
	                exportJob.schedule(20L);
	                exportJob.join();
	        
	                // Only HTML reports are wrapped into a zip file, and isReportZipped records
	                // that the returned file is the archive.
	                if (reportType == NotificationReportTypeEnum.HTML && outputFile != null) {
	        			outputFile = createZipFile(outputFile);
	        			isReportZipped = true;
	                }
	                this.reportFile = outputFile;
	                // The report is a temporary file that is removed when the JVM exits.
	                this.reportFile.deleteOnExit();
	            }
	            reportFile = this.reportFile;
	        }
	
	        return reportFile;

        } catch (InterruptedException e) {
			// An interrupted wait leaves the cached field empty, so a later call runs the export
			// again.
			LOG.error(e.getLocalizedMessage(), e);
			return null;
		}
	}

	/**
	 * Creates the output file.
	 * 
	 * @param reportType
	 *            the report type
	 * @return the file, doesn't actually exist
	 */
	private File getOutputFile(final NotificationReportTypeEnum reportType) {
		// A version not yet saved has no number, so the job's next free version number is used in
		// the name instead.
		Integer num = version.getVersionNumber();
		num = (num != null) ? num : ArchiveUtils.getNextAvailableVersionNumber(version.getConfigArchiveJob());
		String verString = Integer.toString(num);
		String jobName = CommonUtils.escapeString(version.getConfigArchiveJob().getName());
		if (jobName == null || jobName.trim().length() == 0) {
			jobName = Messages.ConfigArchiveReportGenerator_DefaultArchiveJobName; // use the default name
		}

		String fileName = jobName + "_" + verString; //$NON-NLS-1$
		// The counter is static, so the suffix keeps growing across all reports in the JVM; for
		// job Nightly, version 3 and a counter at 0, the name becomes Nightly_3_1 plus the type's
		// extension.
		synchronized (number) {
			fileName = fileName + "_" + number.incrementAndGet(); //$NON-NLS-1$
		}
		if (reportType != null) {
			fileName = fileName + reportType.getExtension();
		}
		File file = new File(getBaseFile(), fileName);
		// A leftover file with the same name is deleted so the export writes a fresh one.
		if (file.exists()) {
			file.delete();
		}

		return file;
	}
}
