/*
 * Purge strategy for schema archive jobs. deleteVersion first removes the disk cache files of a
 * static version, found through the cache identifier on the version's detail. If the job holds the
 * version, it then removes it and records its deleted-result identity once. Last, it deletes the
 * version's archive file when one exists. getJobType links the strategy to the schema archive job
 * type.
 */
package com.lanronia.change.schema.archive.util;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.purge.IPurgeVersionStrategy;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

import java.io.File;

import org.apache.log4j.Logger;

public class PurgeVersionStrategy implements IPurgeVersionStrategy
{
    private static final Logger LOG = Logger.getLogger(PurgeVersionStrategy.class);

    public void deleteVersion(ChangeJob changeJob, ChangeJobResult<?> currentVersion)
    {
        // Missing input ends the call silently, and nothing is deleted.
        if (changeJob == null || changeJob.getResults() == null || currentVersion == null)
        {
            return;
        }

        // The cast requires a SchemaArchiveVersion. Cache and file cleanup runs even when the
        // version was not in the job's results; the cache is found from the version's detail,
        // which is read while the version is still in the job.
        SchemaArchiveVersion version = (SchemaArchiveVersion) currentVersion;
        // Only static versions with a detail have cache files removed here. The path comes from
        // the job and project names in the cache identifier, not from changeJob, so it points to
        // wherever the cache was last saved.
        if (version.getChangeJobResultDetail() != null
                && SchemaArchiveUtils.isStaticVersion(version))
        {
            CacheIdentifier cacheIdentifier = version.getChangeJobResultDetail()
                    .getCacheIdentifier();
            if (cacheIdentifier != null)
            {
                String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
                        cacheIdentifier.getJobName(), cacheIdentifier.getProjectName());
                Utils.deleteCacheFiles(path, cacheIdentifier.getCacheName(),
                        cacheIdentifier.getIndexCacheName());
            }
        }

        if (changeJob.getResults().contains(currentVersion))
        {
            changeJob.getResults().remove(currentVersion);
            Object versionDeleteId = changeJob.generateDeletedResultIdentity(currentVersion);
            // Keeps the deleted-identities list free of duplicates when the same version is purged
            // twice.
            if (!changeJob.getDeletedResultsIdentities().contains(versionDeleteId))
            {
                changeJob.getDeletedResultsIdentities().add(versionDeleteId);
            }
        }

        // A null name means the version has no archive file, so only the cache and result entries
        // are cleaned up.
        String fileName = SchemaArchiveUtils.getArchiveFileName(version);
        if (fileName != null)
        {
            File f = new File(fileName);
            if (f.exists())
            {
                try
                {
                    // Only a SecurityException is caught; it is logged and the purge carries on.
                    f.delete();
                    if (LOG.isInfoEnabled())
                    {
                        LOG.info(Messages.bind(Messages.PurgeVersionStrategy_DeleteFile, fileName));
                    }
                }
                catch (SecurityException e)
                {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        }

    }

    public EnumJobType getJobType()
    {
        return EnumJobType.SCHEMA_ARCHIVE_LITERAL;
    }

}
