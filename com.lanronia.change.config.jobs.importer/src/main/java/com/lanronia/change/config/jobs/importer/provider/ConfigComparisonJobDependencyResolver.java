/*
 * Reports which configuration standards and archive jobs a comparison job uses, so that they can
 * be carried along as its dependencies. A comparison depends on no other type itself, so
 * getDependentJobTypes and getDependencyNames return empty lists. For the CONFIG_STANDARD or
 * archive type, getAsDependencyNames loads the comparison's EMF ChangeJob from the info's Lucene
 * document. It then gathers the name of the source item and of each target item that supports the
 * requested type; isSupported filters the items and getName reads their names.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.AbstractEMFJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;

/**
 * The ConfigComparisonJobDependencyResolver class definition.
 * 
 *
 */
public class ConfigComparisonJobDependencyResolver extends AbstractEMFJobDependencyResolver {

    /**
     * Empty, so the base resolver never treats other document types as sources of dependencies for
     * a comparison.
     */
    @Override
    protected List<String> getDependentJobTypes() {
        return new ArrayList<String>();
    }

    @Override
    protected List<String> getDependencyNames(Document document, String resourceTypeName, String workspace) {

        // a comparison job resolves no dependency names of its own
        return new ArrayList<String>();
    }

    @Override
    protected List<String> getIsDependencyOfTypes() {
        // These are the two types that getAsDependencyNames can return names for; isSupported and
        // getName use the same strings.
        List<String> types = new ArrayList<String>();
        types.add("CONFIG_STANDARD");
        types.add(EnumJobType.CONFIG_ARCHIVE_LITERAL.toString());
        return types;
    }

    @Override
    protected List<String> getAsDependencyNames(IImportableJobInfo info, String type) {
        List<String> dependencies = new ArrayList<String>();

        // jobToImport must be a Lucene Document here, because any other object would fail this
        // cast.
        final Document document = (Document) info.getJobToImport();
        final ChangeJob emfJob = EMFImporterUtils.loadChangeJob(document, info.getWorkspace());
        // The source item is checked first, so its name comes before the target names; a null
        // source is skipped by isSupported.
        if (isSupported(emfJob.getSourceItem(), type)) {
            dependencies.add(getName(emfJob.getSourceItem(), type));
        }
        // Each target item is checked on its own, and two items with the same name add that name
        // twice.
        for (ChangeJobItem<?> target : emfJob.getTargetItems()) {
            if (isSupported(target, type)) {
                dependencies.add(getName(target, type));
            }
        }

        return dependencies;
    }

    /**
     * Determine whether the passed ChangeJobItem is for a configuration archive or configuration standard item.
     * @param item
     * @param type
     * @return
     */
    private boolean isSupported(ChangeJobItem<?> item, String type) {
        if (item != null) {
            final List<Class<?>> types = item.getSupportedTypes();
            // The item's supported types must match the requested type: an item that supports only
            // ConfigurationArchiveJob passes for the archive literal and fails for
            // CONFIG_STANDARD.
            if ((types.contains(ConfigurationStandard.class) && type.equals("CONFIG_STANDARD"))
                    || (types.contains(ConfigurationArchiveJob.class) && type
                            .equals(EnumJobType.CONFIG_ARCHIVE_LITERAL.toString()))) {
                return true;
            }
            else {
                return false;
            }

        }
        else {
            return false;
        }
    }

    /**
     * Get the name of the ChangeJobItem.
     * @param item
     * @param type
     * @return
     */
    private String getName(ChangeJobItem<?> item, String type) {
        // The type check is repeated here, so a call with a type that has no match returns the
        // empty name instead of casting.
        if (type.equals("CONFIG_STANDARD") && item.getSupportedTypes().contains(ConfigurationStandard.class)) {
            final ConfigurationStandard standard = (ConfigurationStandard) item.adapt(ConfigurationStandard.class);
            // An item whose standard cannot be resolved gives the empty name, which names no job.
            return standard != null ? standard.getName() : ""; //$NON-NLS-1$
        }
        else if (type.equals(EnumJobType.CONFIG_ARCHIVE_LITERAL.toString())
                && item.getSupportedTypes().contains(ConfigurationArchiveJob.class)) {
            // adapt is cast to the archive bean, and a null result gives the empty name.
            final ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) item
                    .adapt(ConfigurationArchiveJob.class);
            return archiveJob != null ? archiveJob.getName() : ""; //$NON-NLS-1$
        }
        // Any type other than the two that are handled also yields the empty name.
        return ""; //$NON-NLS-1$
    }
}
