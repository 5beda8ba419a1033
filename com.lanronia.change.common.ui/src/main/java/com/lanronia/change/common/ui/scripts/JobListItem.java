package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.actions.schedule.ICommandExtractor;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.scripts.model.generators.CommandLineArgument;

import org.eclipse.swt.graphics.Image;

/**
 * <p>This class wraps a job and an extractor to make the two a single entity</p>
 */
public class JobListItem implements IJobListItem
{

    /**
     * Each item pairs one job with one extractor; the report and store-results state lives in the
     * extractor.
     */
    private IChangeJob job = null;
    private ICommandExtractor extractor = null;

    /**
     * Instantiate a new JobListItem.
     *
     * @param job
     *            The job, can not be null
     * @param extractor extractor to use to extract this job
     */
    public JobListItem(IChangeJob job, ICommandExtractor extractor) {

        // These checks run only when Java assertions are enabled.
        assert (job != null);
        assert (extractor != null);
        this.job = job;
        this.extractor = extractor;
    }

    /**
     * {@inheritDoc}
     */
    public Image getImage() {
        // The icon is looked up by job identifier on every call.
        return ChangeJobDescriptorFactory.createChangeJobDescriptor().getIcon(job.getJobIdentifier());
    }

    /**
     * {@inheritDoc}
     */
    public String getJobName() {
        return job.getName();
    }

    /**
     * {@inheritDoc}
     */
    public String getType() {
        return job.getType();
    }

    /**
     * Checks if the job supports the given report type
     *
     * @param type
     *            the type to check for support
     * @return true if the job supports this report
     */
    public boolean isSupportedType(ReportType type) {
        return extractor.isSupportedType(type);
    }

    /**
     * Checks if the given report type is selected for this job
     *
     * @param type
     *            the type to check
     * @return true if the given report type is selected for this job, false otherwise
     */
    public boolean isSelected(ReportType type) {
        return extractor.isEnabled(type);
    }

    /**
     * {@inheritDoc}
     */
    public void setStoreResults(boolean value) {
        this.extractor.setStoreResults(value);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isStoreResultsSelected() {
        return extractor.isStoreResultsSelected();
    }

    /**
     * {@inheritDoc}
     */
    public void setIsSelected(ReportType type, boolean selected) {
        // true adds the type to the extractor, false removes it.
        if (selected) {
            extractor.addReportType(type);
        } else {
            extractor.removeReportType(type);
        }
    }

    /**
     * {@inheritDoc}
     */
    public CommandLineArgument[] getExtractionArguments() {
        return extractor.extract();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isReporting() {
        return extractor.isReporting();
    }

    /**
     * {@inheritDoc}
     */
    public void setReportDirectory(String reportDirectory) {
        extractor.setReportDirectory(reportDirectory);
    }

    /**
     * {@inheritDoc}
     */
    public String getReportDirectory() {
        return extractor.getReportDirectory();
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Hashes by job file path while equals compares jobs, so equal jobs must share a file path
        // for hash-based collections to find them.
        return job.getJobFilePath().hashCode();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // The exact class match excludes subclasses; the extractor is not compared, so two items
        // wrapping the same job are equal.
        if ((obj != null) && (obj.getClass() == JobListItem.class)) {
            JobListItem jli = (JobListItem) obj;
            return jli.job.equals(job);
        }
        return false;
    }
}
