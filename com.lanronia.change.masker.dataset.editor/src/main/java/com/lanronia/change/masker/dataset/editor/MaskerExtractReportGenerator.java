/*
 * Produces the notification report file for a dataset job run. getReport picks an output file in
 * the base directory, named from the job name and the run's start time. It then runs an
 * ExportAction and waits for it to finish, and replaces HTML output with a zip file. It returns
 * null when there is no result, no type or type NONE, or when the wait is interrupted.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.export.action.ExportAction;
import com.lanronia.change.masker.dataset.editor.report.DataMaskerResult;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;

import java.io.File;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

public class MaskerExtractReportGenerator extends AbstractNotificationInfo {
	private static final Logger LOG = Logger.getLogger(MaskerExtractReportGenerator.class);

	private DataSetJob job = null;
	private DataMaskerResult result = null;
	private NotificationReportTypeEnum reportType = null;

	public MaskerExtractReportGenerator(DataSetJob dsJob, DataMaskerResult dmResult, NotificationReportTypeEnum rType, File scriptFile, File logFile) {
		super(scriptFile, logFile);	
		this.job = dsJob;
		this.result = dmResult;
		this.reportType = rType;
	}
	
	@Override
	public File getReport() {
		try {
			// No result, no type or NONE means no report, and no export is started.
			if (result == null || reportType == null || reportType == NotificationReportTypeEnum.NONE) {
				return null;
			}
			File outputFile = getOutputFile(reportType);
			ExportAction exportJob = new ExportAction(reportType, result, outputFile.getAbsolutePath());
			exportJob.setSystem(true);
			// Scheduled as a system job with a 20 ms delay. join then blocks until the export
			// finishes, so the file is written before it is returned.
			exportJob.schedule(20);
			exportJob.join();
			if (reportType == NotificationReportTypeEnum.HTML) {
				// HTML output is replaced by the zip from createZipFile, and the inherited
				// isReportZipped flag records that.
				outputFile = createZipFile(outputFile);
				isReportZipped = true;
			}
			return outputFile;
		} catch (InterruptedException e) {
			// An interrupt while waiting in join is logged, and null is returned.
			LOG.error(e.getLocalizedMessage(), e);
		}		
		return null;
	}
	
	private File getOutputFile(NotificationReportTypeEnum reportType) {
		SimpleDateFormat format = new SimpleDateFormat(Messages.MaskerExtractReportGenerator_SDF);
		String jobName = job.getName();
		// A null or blank job name falls back to the Data_Masker_Job message.
		if (jobName == null || jobName.trim().length() == 0){
			jobName = Messages.Data_Masker_Job;
		}
		// For example, a job named Payroll gives Payroll_, then the start time formatted with the
		// MaskerExtractReportGenerator_SDF pattern, then the report type's extension.
		String fileName = jobName + "_" + format.format(result.getStartTime()); //$NON-NLS-1$
		if (reportType != null) {
			fileName += reportType.getExtension();
		}
		File file = new File(getBaseFile(), fileName);
		// Any older file with the same name is removed before the export writes it.
		if (file.exists()) {
			file.delete();
		}
		return file;
	}

}
