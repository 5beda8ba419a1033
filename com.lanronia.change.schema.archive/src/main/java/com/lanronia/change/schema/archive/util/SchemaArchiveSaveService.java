/*
 * Save service for schema archive jobs built on RefinementSaveService. save sets firstTimeSave
 * when the job has no EMF resource yet and clears it after the superclass save returns or fails.
 * saveChildren runs the superclass step and then, unless this is a save-as, takes three steps in
 * order: it saves the cache repositories, writes the inherited result version into the job's
 * resource, and offers to purge old versions. saveCache reads firstTimeSave, so a cache is moved
 * to the job's own result path only during such a first save.
 */
package com.lanronia.change.schema.archive.util;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.purge.PurgeVersionsAction;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.util.RefinementSaveService;
import com.lanronia.common.cache.manager.CommonCacheHandler;

import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Save service for schema archive jobs.
 */
public class SchemaArchiveSaveService extends RefinementSaveService<SchemaArchiveJob>
{
    /**
     * File extension for saved archive jobs, returned by getFileExtension.
     */
    private static final String REFINEMENT_EXTENSION = "sar";

    /**
     * True only inside a save call whose job had no resource; saveChildren called outside save
     * sees false.
     */
    private boolean firstTimeSave;

    public SchemaArchiveSaveService(IRefinementManager refinementManager)
    {
        super(refinementManager);
    }

    public String getNewFileName(String fileName)
    {
        return SchemaArchiveUtils.generateNewFilename(fileName);
    }

    /**
     * Static versions keep their detail out of the resource; only non-static versions have their
     * detail added as resource content. The asserts check their arguments only when assertions are
     * enabled.
     */
    protected void handleResultsObject(ChangeJobResult<?> refinementResult, Resource resource)
    {
        assert refinementResult != null;
        assert resource != null;

        SchemaArchiveVersion currentVersion = (SchemaArchiveVersion) refinementResult;
        if (!SchemaArchiveUtils.isStaticVersion(currentVersion))
        {
            resource.getContents().add(refinementResult.getChangeJobResultDetail());
        }
    }

    @Override
    public void save(final SchemaArchiveJob job, IProgressMonitor progressMonitor,
            boolean doingSaveAsOperation, boolean updateLastSuccessful) throws ChangeJobSaveException
    {
        // A job without an eResource has never been saved or loaded, so this is its first save.
        if (job.eResource() == null)
        {
            firstTimeSave = true;
        }
        try
        {
            super.save(job, progressMonitor, doingSaveAsOperation, updateLastSuccessful);
        }
        finally
        {
            // Cleared in finally so that a failed first save does not make a later save relocate
            // the cache.
            firstTimeSave = false;
        }
    }

    @Override
    public void saveChildren(Resource resource, SchemaArchiveJob changeJob, IProgressMonitor monitor,
            boolean doingSaveAsOperation) throws ChangeJobSaveException
    {
        super.saveChildren(resource, changeJob, monitor, doingSaveAsOperation);
        // Save-as skips the cache work, version writing and purge, and saves only the children
        // handled by the superclass.
        if (!doingSaveAsOperation)
        {
            saveCache(changeJob);

            try
            {
                // Writing the version and purging share one try, so a failed write skips the purge
                // and surfaces as a ChangeJobSaveException.
                SchemaArchiveUtils.saveSchemaArchiveVersionToResource(changeJob,
                        (SchemaArchiveVersion) result);
                purgeVersions(changeJob);
            }
            catch (IOException e)
            {
                throw new ChangeJobSaveException(e);
            }
        }
    }

    private void saveCache(SchemaArchiveJob changeJob)
    {
        // Without a result or detail, there is no cache to save or move.
        if (result != null && result.getChangeJobResultDetail() != null)
        {
            SchemaArchiveVersionDetail resultDetail = (SchemaArchiveVersionDetail) result
                    .getChangeJobResultDetail();

            // Both repositories are saved before any move, so the copied files hold the current
            // data.
            resultDetail.getArchiveRepository().save();
            resultDetail.getResultNodeRepository().save();

            // Moves the cache only on a first save whose job name differs from the one in the
            // cache identifier. For example, a cache made under job "A" in project "P" is copied
            // from A's result path to the path for the saved job's name and project.
            if (firstTimeSave
                    && !resultDetail.getCacheIdentifier().getJobName().equals(changeJob.getName()))
            {
                String currentDiskStorePath = ChangeJobSaveService.getFullResultPath(
                        SchemaResourceType.INSTANCE, resultDetail.getCacheIdentifier().getJobName(),
                        resultDetail.getCacheIdentifier().getProjectName());
                String newDiskStorePath = ChangeJobSaveService.getFullResultPath(
                        SchemaResourceType.INSTANCE, changeJob.getName(), changeJob.getProject());

                // Shutdown the cache manager to release the locks to disk store
                // files.
                // Need to shutdown manager before files can be copied and
                // deleted.
                Utils.shutdownCacheManager(currentDiskStorePath);

                // Copy files to their new location
                String currentCacheName = resultDetail.getCacheIdentifier().getCacheName();
                // The data cache and the index cache are copied separately under their own names
                // into the same new directory.
                ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath,
                        currentCacheName);

                String currentIndexCacheName = resultDetail.getCacheIdentifier().getIndexCacheName();
                ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath,
                        currentIndexCacheName);

                // Delete old cache files, since new ones have been copied over
                Utils.deleteCacheFiles(currentDiskStorePath, currentCacheName, resultDetail
                        .getCacheIdentifier().getIndexCacheName());

                // Create new cache handler for each cache and set it in it's
                // related repository.
                CommonCacheHandler newCacheHandler = new CommonCacheHandler(newDiskStorePath,
                        currentCacheName);
                // The new handlers keep the old cache names but point at the new directory, so
                // each repository keeps its own cache after the move.
                CommonCacheHandler newIdxCacheHandler = new CommonCacheHandler(newDiskStorePath,
                        currentIndexCacheName);
                resultDetail.getArchiveRepository().setCacheHandler(newCacheHandler);
                resultDetail.getResultNodeRepository().setCacheHandler(newIdxCacheHandler);

                // Update the cache identifier on the detail.
                resultDetail.setCacheIdentifier(ChangeJobSaveUtils.createCacheIdentifier(
                        currentCacheName, changeJob.getName(), changeJob.getProject()));
            }
        }
    }

    /**
     * Does nothing when the purge option is off. A command-line application purges without asking.
     * Otherwise syncExec blocks the saving thread until the user answers the dialog on the UI
     * thread, and the purge runs only after a yes.
     */
    private void purgeVersions(final SchemaArchiveJob refinementJob)
    {
        final PurgeVersionsAction purgeAction = new PurgeVersionsAction(refinementJob);

        if (!purgeAction.isOptionEnable())
        {
            return;
        }

        if (ApplicationUtils.isCommandlineApplication())
        {
            purgeAction.purge();
        } else
        {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    boolean remove = MessageDialog.openQuestion(null,
                            Messages.SchemaArchive_PurgeTitle, Messages.SchemaArchive_PurgeMsg);
                    if (remove)
                    {
                        purgeAction.purge();
                    }
                }
            });
        }
    }

    protected String getFileExtension()
    {
        return REFINEMENT_EXTENSION;
    }

    @Override
    protected String getProject(SchemaArchiveJob changeJob)
    {
        return changeJob.getProject();
    }

    @Override
    protected RefinementModel getRefinementModel(SchemaArchiveJob changeJob)
    {
        return changeJob.getNewrefinementModel();
    }
}
