/*
 * Resolves which configuration archive jobs are referenced by standard and comparison documents,
 * for the shared EMF dependency resolver. Archives are never reported as depending on other jobs,
 * so both "is dependency of" hooks return empty lists. For a document whose type is
 * CONFIG_STANDARD or the compare literal, getDependencyNames loads the EMF model from the document
 * and workspace and collects the archive names that model refers to.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.AbstractEMFJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;

/**
 * The ConfigArchiveJobDependencyResolver class definition.
 * 
 *
 */
public class ConfigArchiveJobDependencyResolver extends AbstractEMFJobDependencyResolver {

    @Override
    protected List<String> getIsDependencyOfTypes() {
        return new ArrayList<String>();
    }

    @Override
    protected List<String> getAsDependencyNames(IImportableJobInfo info, String resourceTypeName) {
        // an archive job is not resolved as a dependency of other jobs
        return new ArrayList<String>();
    }

    /**
     * Tells the base resolver which document types may refer to an archive, so only those two
     * types reach getDependencyNames.
     */
    @Override
    protected List<String> getDependentJobTypes() {
        List<String> types = new ArrayList<String>();
        types.add("CONFIG_STANDARD"); //$NON-NLS-1$
        types.add(EnumJobType.CONFIG_COMPARE_LITERAL.toString());
        return types;
    }

    @Override
    protected List<String> getDependencyNames(Document document, String type, String workspace) {
        // The standard type is compared as a plain string, while the compare type uses the enum's
        // toString; any other type gives an empty list.
        if (type.equals("CONFIG_STANDARD")) { //$NON-NLS-1$
            return resolveStandard(document, workspace);
        }
        else if (type.equals(EnumJobType.CONFIG_COMPARE_LITERAL.toString())) {
            return resolveComparison(document, workspace);
        }
        else {
            return new ArrayList<String>();
        }

    }

    /**
     * Resolve the dependant archives of the standard document.
     * @param document
     * @param workspace
     * @return
     */
    private List<String> resolveStandard(Document document, String workspace) {
        final ConfigurationStandard emfStandard = ConfigEMFImporterUtils.loadConfigurationStandard(document, workspace);
        // A standard that cannot be loaded yields no archive names and does not raise an error.
        if (emfStandard != null) {
            return ConfigEMFImporterUtils.getArchiveDependencies(emfStandard);
        }
        else {
            return new ArrayList<String>();
        }
    }

    /**
     * Resolve the dependant archive of the comparison document.
     * @param document
     * @param workspace
     * @return
     */
    private List<String> resolveComparison(Document document, String workspace) {
        // Only the items of the comparison that are ConfigurationArchiveJob are named as
        // dependencies.
        final ChangeJob changeJob = EMFImporterUtils.loadChangeJob(document, workspace);
        return EMFImporterUtils.getDependencyNames(changeJob, ConfigurationArchiveJob.class);
    }
}
