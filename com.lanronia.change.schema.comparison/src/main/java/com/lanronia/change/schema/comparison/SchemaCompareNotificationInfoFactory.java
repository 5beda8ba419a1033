/*
 * Holds one comparison job and its result version so the notification framework can later create
 * SchemaCompareNotificationInfo objects. The report type, script file and log file are supplied
 * when each one is created.
 */
package com.lanronia.change.schema.comparison;

import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import java.io.File;

public class SchemaCompareNotificationInfoFactory implements INotificationInfoFactory
{
    private SchemaComparisonJob job         = null;
    private SchemaComparisonVersion result  = null;

    /**
     * Constructor
     * @param job
     * @param result
     */
    public SchemaCompareNotificationInfoFactory(SchemaComparisonJob job, SchemaComparisonVersion result)
    {
        this.job = job;
        this.result = result;
    }
    
    /**
     * @see com.lanronia.change.common.jobs.util.INotificationInfoFactory#createNotificationInfo(com.lanronia.change.notifications.api.NotificationReportTypeEnum, java.io.File, java.io.File)
     */
    public INotificationInfo createNotificationInfo(NotificationReportTypeEnum reportTypeEnum, File scriptFile,
                                                    File logFile)
    {
        // Each call returns a new info object built on the same stored job and result. Whatever
        // the constructor received, null included, is passed on unchanged.
        return new SchemaCompareNotificationInfo(job, result, reportTypeEnum, scriptFile, logFile);
    }
}
