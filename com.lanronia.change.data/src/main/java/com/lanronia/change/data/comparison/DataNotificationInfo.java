package com.lanronia.change.data.comparison;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.export.action.ExportAction;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * What a notification of a data comparison or synchronization run carries: the report of the
 * run's result, exported in the notification's report type on first request and kept for later
 * calls, with the script and log files of the run.
 */
public class DataNotificationInfo extends AbstractNotificationInfo {

	private static final Logger LOG = Logger.getLogger(DataNotificationInfo.class);

	/** Makes the report names unique. */
	private static final AtomicInteger NUMBER = new AtomicInteger(0);

	private final DataComparisonJob job;
	private final Object result;
	private final NotificationReportTypeEnum reportType;
	private File reportFile;

	/**
	 * @param job the job that ran
	 * @param result the result of the run, as its report exporters take it
	 * @param reportType the report type of the notification
	 */
	public DataNotificationInfo(DataComparisonJob job, Object result, NotificationReportTypeEnum reportType, File scriptFile,
			File logFile) {
		super(scriptFile, logFile);
		this.job = job;
		this.result = result;
		this.reportType = reportType;
	}

	/**
	 * @return the report; null without a result or report type (or NONE), or when the export was
	 *         interrupted. HTML reports are zipped with their files.
	 */
	public File getReport() {
		if (result == null || reportType == null || reportType == NotificationReportTypeEnum.NONE) {
			return null;
		}
		synchronized (this) {
			if (reportFile == null) {
				File outputFile = getOutputFile();
				ExportAction exportJob = new ExportAction(reportType, result, outputFile.getAbsolutePath());
				exportJob.setSystem(true);
				exportJob.schedule();
				try {
					exportJob.join();
				} catch (InterruptedException e) {
					LOG.error(e.getLocalizedMessage(), e);
					return null;
				}
				if (reportType == NotificationReportTypeEnum.HTML) {
					outputFile = createZipFile(outputFile);
					isReportZipped = true;
				}
				reportFile = outputFile;
				reportFile.deleteOnExit();
			}
			return reportFile;
		}
	}

	/**
	 * @return a new file in the reports folder named after the job, the time and a number, with
	 *         the extension of the report type
	 */
	private File getOutputFile() {
		String name = CommonUtils.escapeString(job.getName()) + "_" //$NON-NLS-1$
				+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + NUMBER.incrementAndGet() //$NON-NLS-1$ //$NON-NLS-2$
				+ reportType.getExtension();
		File file = new File(getBaseFile(), name);
		if (file.exists()) {
			file.delete();
		}
		return file;
	}
}
