package com.lanronia.change.common.startdialog.jobs;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.startdialog.WelcomeDialogImageRegistry;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * <code>WelcomeJobs</code> serve as a data transfer (dto) object that wraps an
 * <code>IChangeJob</code> and exposes its information for display.
 * 
 */
public class WelcomeJob {

    /**
     * Every getter reads from this job on each call; nothing is cached.
     */
    private IChangeJob job;

    /**
     * Constructs a <code>WelcomeJob</code>.
     * 
     * @param job
     *            the job for which this WelcomeJob will contain necessary information.
     */
    WelcomeJob(IChangeJob job) {
        this.job = job;
    }

    /**
     * Gets the job name.
     * 
     * @return the job name.
     */
    public String getJobName() {
        return job.getName();
    }

    /**
     * Gets the type of job, such as Schema Compare, Data Archive, etc.
     * 
     * @return the job type.
     */
    public String getJobType() {
        return job.getType();
    }

    /**
     * Gets the date the job was last edited.
     * 
     * @return the last edited date.
     */
    public Date getLastEdited() {
        return job.getLastModifiedDate();
    }

    /**
     * Gets the date the job was last run.
     * 
     * @return the last run date.
     */
    public Date getRunDate() {
        return job.getLastRun();
    }

    /**
     * Gets how the job was last run (from the command-line or the Eclipse Workbench).
     * 
     * @return the means by which it was run.
     */
    public String getRunBy() {
        ChangeJobResult<?> r = getChangeJobResult();
        // Any other run type, including null, falls through to the Unknown text.
        if (r.getRunType() == RunType.COMMANDLINE) {
            return Messages.WelcomeJob_CommandLine;
        } else if (r.getRunType() == RunType.WORKBENCH) {
            return Messages.WelcomeJob_Workbench;
        } else {
            return Messages.WelcomeJob_Unknown;
        }
    }

    /*
     * Returns the result object of the job's most recently created result.
     */
    private ChangeJobResult<?> getChangeJobResult() {
        // The job needs at least one result, or results.get(-1) below throws
        // IndexOutOfBoundsException.
        List<IChangeJobResult> results = job.getChangeJobResults();
        // Sorts the returned list in place by created date, ascending, with null dates last.
        Collections.sort(results, new Comparator<IChangeJobResult>() {
            @Override
            public int compare(IChangeJobResult o1, IChangeJobResult o2) {
                return WelcomeJobListBuilder.compareDates(o1.getCreatedDate(), o2
                        .getCreatedDate());
            }
        });

        // Takes the newest dated result, skipping the null-dated results sorted to the end. If no
        // result has a created date, the last element is taken.
        int i = results.size() - 1;
        while (i > 0 && results.get(i).getCreatedDate() == null) {
            i--;
        }
        return results.get(i).getChangeJobResultObject();
    }

    /**
     * Gets the host on which the job ran.
     * 
     * @return the host on which the job ran.
     */
    public String getHost() {
        ChangeJobResult<?> r = getChangeJobResult();
        return r.getHostName();
    }

    /**
     * Gets the percent matched index for compare jobs that have been run.
     * 
     * @return the percent matched for compare jobs, -1.0 otherwise.
     */
    public double getCompareIndex() {
        // Only the three compare job types carry a percent matched. Each call re-sorts the
        // results.
        if (job.getJobObject().getJobType() == EnumJobType.CONFIG_COMPARE_LITERAL
                || job.getJobObject().getJobType() == EnumJobType.DATA_COMPARE_LITERAL
                || job.getJobObject().getJobType() == EnumJobType.SCHEMA_COMPARE_LITERAL) {
            return getChangeJobResult().getPercentMatched();
        }
        // -1.0 marks a job that is not a compare job, since no real percentage is negative.
        return -1.0;
    }

    /**
     * Gets the WelcomeDialogImageRegistry image associated with this job type.
     * 
     * @return the image associated with this job type, null if no image exists.
     */
    public Image getImage() {
        // Only these five job types have an image; every other type falls through to null.
        if (job.getJobObject().getJobType() == EnumJobType.CONFIG_COMPARE_LITERAL) {
            return WelcomeDialogImageRegistry.IMG_CONFIG_COMPARE.getImage();
        } else if (job.getJobObject().getJobType() == EnumJobType.CONFIG_ARCHIVE_LITERAL) {
            return WelcomeDialogImageRegistry.IMG_CONFIG_ARCHIVE.getImage();
        } else if (job.getJobObject().getJobType() == EnumJobType.SCHEMA_COMPARE_LITERAL) {
            return WelcomeDialogImageRegistry.IMG_SCHEMA_COMPARE.getImage();
        } else if (job.getJobObject().getJobType() == EnumJobType.SCHEMA_ARCHIVE_LITERAL) {
            return WelcomeDialogImageRegistry.IMG_SCHEMA_ARCHIVE.getImage();
        } else if (job.getJobObject().getJobType() == EnumJobType.DATA_COMPARE_LITERAL) {
            return WelcomeDialogImageRegistry.IMG_DATA_COMPARE.getImage();
        }
        return null;
    }

    /**
     * Gets the IChangeJob associated with this WelcomeJob.
     * 
     * @return the associated job.
     */
    public IChangeJob getJob() {
        return job;
    }

}
