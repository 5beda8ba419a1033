/*
 * Describes a schema comparison notification and names its report file from the job name, the
 * result's run date and a running count.
 */
package com.lanronia.change.schema.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.schema.common.notification.SchemaNotificationInfo;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public class SchemaCompareNotificationInfo extends SchemaNotificationInfo
{
    /**
     * Constructor
     * @param job
     * @param result
     * @param reportTypeEnum
     * @param scriptFile
     * @param logFile
     */
    public SchemaCompareNotificationInfo(SchemaComparisonJob job, SchemaComparisonVersion result, NotificationReportTypeEnum reportTypeEnum, File scriptFile, File logFile)
    {
        super(job, (ChangeJobResult) result, reportTypeEnum, scriptFile, logFile);
    }
    
    
    /**
     * Builds the name as jobName_runDate_count. For example, job "Nightly" with a count reaching 7
     * gives "Nightly_<formatted run date>_7".
     */
    protected String getFileName()
    {
        SimpleDateFormat sdf = new SimpleDateFormat(Messages.SchemaCompareReportGenerator_SDF);
        String jobName = CommonUtils.escapeString(job.getName());
        
        // An escaped name that is null, empty or only whitespace is replaced by the localized
        // default job name.
        if (jobName == null || jobName.trim().length() == 0)
        {
            jobName = Messages.SchemaCompareReportGenerator_Job_Name;
        }

        StringBuffer buf = new StringBuffer();
        buf.append(jobName).append("_").append(sdf.format(result.getRunDate())).append("_"); //$NON-NLS-1$ //$NON-NLS-2$
        // The inherited counter is locked while it is incremented, so successive files from the
        // same job and run date still get distinct suffixes, such as 3 then 4.
        synchronized (number)
        {
            buf.append(number.incrementAndGet());
        }
        return buf.toString();
    }
}
