package com.lanronia.change.common.jobs.importer.model.impl.comparison;

import com.lanronia.change.common.jobs.importer.model.AbstractJobImporter;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This abstract class is used by all comparison job importers for the importer
 * process.
 */
public abstract class ComparisonJobImporter extends AbstractJobImporter<ChangeJob> {
    private static final Logger LOG = Logger.getLogger(ComparisonJobImporter.class);

    /**
     * Only 4.0.x jobs are converted. Any other version returns null and nothing is saved.
     */
    @Override
    public Object importJob(IImportableJobInfo job) {
        ChangeJob change = null;
        if (job.getVersion() == ApplicationVersion.CM_4_0_X) {
            change = importFrom40(job);
        }

        if (change == null) {
            return null;
        }

        try {
            change.setProject(job.getProject());
            // A save failure is logged and null is returned to the caller.
            getSaveService().save(change, new NullProgressMonitor(), false, saveChildren());
        } catch (ChangeJobSaveException e) {
            LOG.error(e.getLocalizedMessage(), e);
            return null;
        }
        return change;
    }

    private ChangeJob importFrom40(IImportableJobInfo job) {
        Comparison comparison = (Comparison) job.getJobToImport();
        // Subclasses may return a different comparison, and the returned one is used from here on.
        comparison = completeEmsJob(comparison);

        ChangeJob change = createChangeJob();
        //change job import name may not conflict with other files in the repository
        String name = job.getName();
        change.setName(generateName(getResourceVerifier(job.getProject()), name));
        change.setComplianceJob(comparison.getIsCompliance());
        change.setCreationDate(comparison.getCreateDate());
        change.setRunDate(comparison.getLastComparisonDate());

        ComparisonItem comparisonItem = comparison.getComparisonItem();
        // Items that getItem cannot map are skipped rather than failing the import, so a job may
        // end up with no source or targets.
        ChangeJobItem<?> sourceItem = getItem(job.getProject(), comparisonItem);
        if (sourceItem != null) {
            change.setSourceItem(sourceItem);
        }
        for (ComparisonItem item : comparison.getComparisonItems()) {
            ChangeJobItem<?> targetItem = getItem(job.getProject(), item);
            if (targetItem != null) {
                change.getTargetItems().add(targetItem);
            }
        }
        change.setDescription(comparison.getDescription());
        // The project is set here and again in importJob just before saving.
        change.setProject(job.getProject());
        // Runs last so subclasses see the fully populated change job.
        completeJob(comparison, change);
        return change;
    }

    /**
     * The comparison importer by default does not save the children.
     */
    protected boolean saveChildren() {
        return false;
    }

    protected abstract ChangeJob createChangeJob();

    protected abstract Comparison completeEmsJob(Comparison comparison);

    protected abstract IChangeJobSaveService getSaveService();

    protected abstract void completeJob(Comparison comparison, ChangeJob change);

    /**
     * Retrieves the right change job item from the comparison item
     *
     * @param project the project of the comparison
     * @param comparisonItem the comparison item
     *
     * @return the found item
     */
    protected ChangeJobItem<?> getItem(String project, ComparisonItem comparisonItem) {
        if (comparisonItem != null) {
            // Only item type 1 is mapped, to a system item. Any other type gives null, and the
            // caller drops it.
            if (comparisonItem.getItemType() == 1) {
                return CommonJobImporterUtility.getSystemItem(comparisonItem.getSystemId());
            }
        }
        return null;
    }
}
