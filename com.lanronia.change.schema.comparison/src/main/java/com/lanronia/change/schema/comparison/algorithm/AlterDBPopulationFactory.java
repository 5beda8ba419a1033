/*
 * Chooses how one side of a schema comparison is read: from a live database or from an archived
 * snapshot cached on disk. Both paths build a SchemaIterativeLegacyDependencyManager with the same
 * mapping, side flag, options, error sinks, byte-order flag and mapping index. Each then applies
 * the filters and wraps the manager with FactoryDependencyForwarder, keyed by the server
 * identifier or the cache identifier. An item that adapts to neither type yields null.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterDBPopulation;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.FactoryDependencyForwarder;
import com.lanronia.dbobject.facilities.dependencymanager.ObjectRootDependencyManager;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifierFactory;

import org.apache.commons.collections.IterableMap;

public final class AlterDBPopulationFactory
{
    private AlterDBPopulationFactory()
    {
        
    }
    
    /**
     * Builds an AlterDBPopulation for the source/target
     * 
     * @param item 
     * @param mapping
     * @param isSource
     * @param filters the filter conditions
     * @param options
     * @param errorContainer
     * @param errorManager
     * @param archiveSmallEndianOrdering
     * @param mappingIndex 
     * @return an AlterDBPopulation for the source/target or <code>null</code> if not supported
     */
    public static AlterDBPopulation buildAlterDBPopulationFactory(ChangeJobItem<?> item, IMappingManager<?> mapping,
            Boolean isSource, IterableMap filters, AlterOptionsManager options, IErrorContainer errorContainer,
            SchemaObserversManager errorManager, boolean archiveSmallEndianOrdering, int mappingIndex)
    {
        // The datasource check comes first, so an item that adapts to both types is treated as a
        // live database.
        if (item.adapt(ChangeJobDatasourceItem.class) != null)
        {
            // live database
            ChangeJobDatasourceItem datasource = (ChangeJobDatasourceItem)item.adapt(ChangeJobDatasourceItem.class);
            // The server identifier comes from the datasource, and the manager reads straight from
            // that server.
            ServerIdentifier server = (ServerIdentifier)datasource.adapt(ServerIdentifier.class);
                      
            ObjectRootDependencyManager iteratorManager = new SchemaIterativeLegacyDependencyManager(server, 
                    mapping, isSource, options, errorContainer, errorManager, archiveSmallEndianOrdering, mappingIndex);
            // Filters go onto the manager before it is wrapped, so the returned population already
            // has them. The value is passed through as given.
            iteratorManager.setFilters(filters);

            return FactoryDependencyForwarder.createDefaultWrapper(iteratorManager, server);
        }
        else if (item.adapt(SchemaArchiveVersion.class) != null)
        {
            
            // For archives the server identifier is adapted from the item itself rather than from
            // a datasource.
            ServerIdentifier server = (ServerIdentifier)item.adapt(ServerIdentifier.class);
            
            // archived data
            CacheIdentifier cacheIdentifier = SchemaArchiveUtils
                    .getStaticVersionFromDisk(item).getChangeJobResultDetail().getCacheIdentifier();

            // The job and project names stored in the archive's cache identifier locate the job's
            // result folder on disk.
            String jobWriteDirectory = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, cacheIdentifier
                    .getJobName(), cacheIdentifier.getProjectName());

            // Points the population at the named cache inside the job's result folder, under the
            // temporary cache directory.
            CachedPopulationIdentifier archiveIdentifier = CachedPopulationIdentifierFactory
                    .createPopulationIdentifier(server, jobWriteDirectory, ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY,
                            cacheIdentifier.getCacheName(), false);

            // The archive identifier takes the item's name as its alias before the manager is
            // built on it.
            archiveIdentifier.setAlias(item.getName());
            
            ObjectRootDependencyManager iteratorManager = new SchemaIterativeLegacyDependencyManager(
                    archiveIdentifier, mapping, isSource, options, errorContainer, errorManager,
                    archiveSmallEndianOrdering, mappingIndex);
            iteratorManager.setFilters(filters);

            return FactoryDependencyForwarder.createDefaultWrapper(iteratorManager, archiveIdentifier);
        }
        
        // Callers must handle null, which means the item was neither a datasource nor an archive
        // version.
        return null;
    }
}
