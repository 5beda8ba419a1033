/*
 * Builds notification infos that all share the one comparison result given at construction, so
 * every report type made for a run draws on the same data.
 */
package com.lanronia.change.config.comparison;

import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;

import java.io.File;

public class ConfigCompareNotificationInfoFactory implements INotificationInfoFactory
{
	private ComparisonResult result = null;
	
	public ConfigCompareNotificationInfoFactory(ComparisonResult result)
	{
		this.result = result;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.jobs.util.INotificationInfoFactory#createNotificationInfo(com.lanronia.change.notifications.api.NotificationReportTypeEnum, java.io.File, java.io.File)
	 */
	public INotificationInfo createNotificationInfo(NotificationReportTypeEnum reportType, File scriptFile, File logFile)
	{
		// Each call returns a new info object, and the report type and files pass straight
		// through. A null result makes that info's getReport return null.
		return new ConfigCompareNotificationInfo(result, reportType, scriptFile, logFile);
	}

}
