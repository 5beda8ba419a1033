/*
 * Holds the job and comparison result of one data comparison run. It passes both, with the report
 * type and the run's script and log files, to each new data notification info it makes. The result
 * may be null when the run failed before comparing; the info then gives no report.
 */
package com.lanronia.change.data.comparison;

import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;

import java.io.File;

/**
 * Makes the notification infos of a data comparison run: each carries the report of the run's
 * comparison result.
 */
public class DataCompareNotificationInfoFactory implements INotificationInfoFactory {

	private final DataComparisonJob job;
	private final IDataComparisonResult result;

	public DataCompareNotificationInfoFactory(DataComparisonJob job, IDataComparisonResult result) {
		this.job = job;
		this.result = result;
	}

	public INotificationInfo createNotificationInfo(NotificationReportTypeEnum reportType, File scriptFile, File logFile) {
		return new DataNotificationInfo(job, result, reportType, scriptFile, logFile);
	}
}
