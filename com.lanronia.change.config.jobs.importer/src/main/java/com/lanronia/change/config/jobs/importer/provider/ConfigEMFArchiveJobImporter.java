/*
 * Imports an EMF ChangeJob through DefaultEMFJobImporter, merges the archive plugin's default
 * options into it, and refreshes the project's config resource folder. The base importJob calls
 * the processJob hook, which replaces the job's options model with the merged one. After a
 * successful import, importJob refreshes the config folder of the job's project so that the
 * workspace shows the new files. A null result from the base importer is passed straight back, and
 * no refresh takes place.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.DefaultEMFJobImporter;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.config.archive.ConfigArchivePlugin;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.projects.ProjectsManager;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * The ConfigEMFArchiveJobImporter class definition.
 * 
 *
 */
public class ConfigEMFArchiveJobImporter<T extends ChangeJob> extends DefaultEMFJobImporter<T> {

    private static final Logger LOG = Logger.getLogger(ConfigEMFArchiveJobImporter.class);
    /**
     * Constructor
     * 
     * @param service
     */
    public ConfigEMFArchiveJobImporter(IChangeJobSaveService<T> service) {
        super(service);
    }

    @Override
    public Object importJob(IImportableJobInfo job) {
        // The base import result is cast to ChangeJob, so any other non-null type would fail here.
        ChangeJob archiveJob = (ChangeJob) super.importJob(job);

        // Without an imported job there is no project to refresh, so null goes back to the caller.
        if (archiveJob == null) {
            return null;
        }
        final ProjectsManager manager = new ProjectsManager(archiveJob.getProject());
        try {
            // The refresh covers the full depth of the folder; a CoreException is only logged and
            // the imported job is still returned.
            manager.getFolder(ConfigResourceType.INSTANCE).refreshLocal(IResource.DEPTH_INFINITE, null);
        }
        catch (CoreException exception) {
            LOG.error(exception.getLocalizedMessage(), exception);
        }

        return archiveJob;
    }

    @Override
    protected T processJob(T job) {
        // The same instance is returned after its options are changed in place.
        importOptions(job);
        return job;
    }

    /**
     * Merges the job's options with the archive plugin's options model.
     * @param job
     */
    private void importOptions(T job) {
        // The job's own options model and the plugin's default model go into mergeOptionsModel,
        // and the result replaces the job's model.
        final OptionsModel model = EMFImporterUtils.mergeOptionsModel(job.getOptionsModel(), ConfigArchivePlugin
                .getDefault().getOptionsModel());

        job.setOptionsModel(model);
    }
}
