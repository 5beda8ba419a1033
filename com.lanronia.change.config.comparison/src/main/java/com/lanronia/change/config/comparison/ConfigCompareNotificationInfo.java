package com.lanronia.change.config.comparison;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.export.action.ExportAction;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Builds the report for a comparison result on first request and caches the file for later calls.
 */
public class ConfigCompareNotificationInfo extends AbstractNotificationInfo
{
	private static final Logger LOG = Logger.getLogger(ConfigCompareNotificationInfo.class);

	/** The number - we put a unique number on each report for uniqueness */
	private static AtomicInteger number = new AtomicInteger(0);
	
	private ComparisonResult result;
	private NotificationReportTypeEnum reportType = null;
	private File reportFile;
	
	/**
	 * @param result
	 * @param reportType
	 * @param scriptFile
	 * @param logFile
	 */
	public ConfigCompareNotificationInfo(ComparisonResult result, NotificationReportTypeEnum reportType, File scriptFile, File logFile)
	{
		super(scriptFile, logFile);
		this.result = result;
		this.reportType = reportType;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.notifications.api.INotificationInfo#getReport()
	 */
	public File getReport()
	{
		try
		{
			//early out
			if(result == null || reportType == null || reportType == NotificationReportTypeEnum.NONE)
			{
				// No report for a missing result, a missing type or NONE.
				return null;
			}

			//only one thread can create the file, just create the file once
			synchronized (this)
			{
				// Synchronized on this, so only the first caller exports; later calls get the
				// cached file.
				if(reportFile == null)
				{
					//get the file name
					File outputFile = getOutputFile(reportType);

					//schedule the report job to run
					ExportAction exportJob = new ExportAction(reportType, result, outputFile.getAbsolutePath());
					exportJob.setSystem(true);
					// Scheduled with a 20 ms delay and then joined, so this call blocks until the
					// export finishes.
					exportJob.schedule(20);

					//wait for the job to finish the report generation
					exportJob.join();

					//zip HTML reports
					if (reportType == NotificationReportTypeEnum.HTML)
					{
						// HTML output is replaced by its zip and marked as zipped.
						outputFile = createZipFile(outputFile);
						isReportZipped = true;
					}

					//cache it
					this.reportFile = outputFile;
					// The report is removed when the JVM exits.
					this.reportFile.deleteOnExit();
				}
				return reportFile;
			}
		}
		catch (InterruptedException e)
		{
			// When interrupted, reportFile stays unset, so a later call tries the export again.
			LOG.error(e.getLocalizedMessage(), e);
			return null;
		}
	}


	/**
	 * Get the output file for the passed properties.
	 * 
	 * @param reportType the type of report
	 * 
	 * @return the output file for the passed properties
	 */
	private File getOutputFile(NotificationReportTypeEnum reportType)
	{
		SimpleDateFormat format = new SimpleDateFormat(Messages.ConfigCompareNotificationInfo_SDF);
		String jobName = CommonUtils.escapeString(result.getChangeJobResultDetail().getConfigComparisonJob().getName());
		// A null or blank job name falls back to the default name.
		if (jobName == null || jobName.trim().length() == 0)
		{
			jobName = Messages.ConfigCompareReportGenerator_DefaultComparisonJobName;
		}
		
		/**
		 * We want a unique file name.
		 */
		String fileName = jobName + "_" + format.format(result.getRunDate());

		// Appending an incrementing number to the name keeps it unique.
		synchronized(number)
		{
			// The counter is shared by all instances and starts at 1, giving names like job_date_7
			// plus the extension.
			fileName = fileName + "_" + number.incrementAndGet();
		}
		
		if(reportType != null)
		{
			fileName += reportType.getExtension();
		}
		File file = new File(getBaseFile(), fileName);
		// A leftover file with the same name is removed before export.
		if (file.exists())
		{
			file.delete();
		}

		return file;
	}

}
