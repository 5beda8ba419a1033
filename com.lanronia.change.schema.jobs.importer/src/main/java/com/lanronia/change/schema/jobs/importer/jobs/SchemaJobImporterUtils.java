/*
 * Helpers used while importing schema jobs. getJobItem turns a job source into a job item: with no
 * archive job name it looks up a datasource by its unique id. Otherwise it searches the job index
 * for schema archive jobs, matches one by name, and picks the requested version or falls back to
 * the version numbered -1, telling the listener. Further helpers map server type strings to enum
 * values and clear refinement lists when a lone hint covers a type. Another swaps refinement
 * identifiers for equal ones already held in a cache, so equal objects share one instance.
 */
package com.lanronia.change.schema.jobs.importer.jobs;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Iterator;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;

public final class SchemaJobImporterUtils
{

    private SchemaJobImporterUtils()
    {}

    public static ChangeJobItem<?> getJobItem(String uniqueId,
            String archiveJob,
            Integer version,
            CMImportListener listener)
    {
        // A null archive name means the source is a datasource; any non-null name goes to the
        // index search.
        if (archiveJob == null)
        {
            try
            {
                ServerIdentifier s =
                        ETDatasourceManager.getInstance().getServerManager()
                                .getServer(uniqueId);
                ChangeJobDatasourceItem source =
                        ChangeJobFactory.eINSTANCE
                                .createChangeJobDatasourceItem();
                // Only the server's unique identifier is stored on the new item, not the server
                // object.
                source.setUniqueIdentifier(s.getUniqueIdentifier());

                return source;
            }
            catch (Exception e)
            {
                // Any exception from the lookup or from reading the server's identifier is
                // rethrown with the id in the message.
                throw new ETRuntimeException(Messages.bind(Messages.AbstractSchemaJobImporter_NoDatasourceForIdMessage,
                                                           uniqueId),
                                             e);
            }
        }
        else
        {
            return resolveArchiveItem(archiveJob,
                                      version,
                                      listener);
        }
    }

    private static ChangeJobItem<?> resolveArchiveItem(String archiveJob,
            Integer version,
            CMImportListener listener)
    {
        Query jobQuery = IndexQueryGenerator
                .generateTermQuery(EnumChangeJobDocumentFields.TYPE
                        .toString(),
                        EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());
        IndexSearcher searcher =
                IndexFactory.createSearcher(IndexManager.INSTANCE
                        .getDirectory());
        // All indexed schema archive jobs are fetched; the name filter is applied below in memory.
        List<IndexSearcherResult> results = searcher.search(jobQuery);

        Iterator<IndexSearcherResult> iter = results.iterator();
        while (iter.hasNext())
        {
            Document doc = iter.next().getDocument();
            String jobName = doc.get(EnumChangeJobDocumentFields.NAME.toString());
            // Only the indexed name is lowercased, so archiveJob must already be lowercase to
            // match: an indexed 'Nightly' matches 'nightly' but not 'Nightly'.
            if ((jobName != null) && (jobName.toLowerCase().equals(archiveJob)))
            {
                // The first matching document wins, even if later documents share the name.
                return createArchiveItem(doc,
                                         version,
                                         listener);
            }
        }

        // Reached when no indexed archive job has the requested name.
        throw new ETRuntimeException(Messages.bind(Messages.SchemaJobImporterUtils_MissingArchiveJobMessage,
                                                   archiveJob));
    }

    private static ChangeJobItem<?> createArchiveItem(Document document,
            Integer version,
            CMImportListener listener)
    {
        IChangeJobDescriptor descriptor =
                ChangeJobDescriptorFactory.createChangeJobDescriptor();
        IChangeJob job = descriptor.getChangeJob(document);
        // If the descriptor yields no job for the document, null is returned instead of an item.
        if (job != null) {
            SchemaArchiveJob archive = (SchemaArchiveJob) job.getJobObject();
            ChangeJobSchemaArchiveItem item = 
            SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
            SchemaArchiveVersion mostRecentVersion = null;
            for (ChangeJobResult<?> result : archive.getResults())
            {
                SchemaArchiveVersion archiveVersion = (SchemaArchiveVersion)result;
                
                // Integer.equals compares values, so a null version never matches and always falls
                // through to the fallback.
                if (archiveVersion.getVersionNumber().equals(version))
                {
                    item.setSchemaArchiveVersion(archiveVersion);
                    return item;
                }
                else if (archiveVersion.getVersionNumber().equals(-1)) {
                    mostRecentVersion = archiveVersion;
                }
            }
           
            // version not found... use most recent
            item.setSchemaArchiveVersion(mostRecentVersion);
            // If no result is numbered -1, the item is returned with a null version. For example,
            // asking for 7 when the archive holds 1, 2 and -1 yields the -1 version and reports 7
            // to the listener.
            if (listener != null) {
                listener.mostRecentVersionUsed(archive.getName(), version);
            }
            return item;
        }

        return null;
    }

    public static EnumServerType resolveServerType(String serverType)
    {
        // Matching is exact and case-sensitive, so 'sqlserver' raises the exception below; the
        // assertion checks null only when assertions are enabled.
        assert (serverType != null);
        if (serverType.equals("SQLServer"))
        {
            return EnumServerType.SQLSERVER;
        }
        else if (serverType.equals("Sybase"))
        {
            return EnumServerType.SYBASE;
        }
        else if (serverType.equals("DB2"))
        {
            return EnumServerType.DB2;
        }
        else if (serverType.equals("Oracle"))
        {
            return EnumServerType.ORACLE;
        }

        throw new ETRuntimeException(Messages.bind(Messages.AbstractSchemaJobImporter_NoServerTypeMessage,
                                                   serverType));
    }

    public static void clearForType(EnumRefinementType refinementType,
            List<Refinement> hints,
            List<Refinement> exclusions)
    {
        assert (refinementType != null);
        // Acts only when hints holds exactly one refinement of the given type: hints [h] with h of
        // refinementType empties both lists, while [h, h2] leaves both untouched.
        if ((hints.size() == 1) && (hints.get(0).getType() == refinementType))
        {
            hints.clear();
            exclusions.clear();
        }
    }

    public static void updateIdentifierCache(Refinement refinement,
            List<ObjectIdentifier> objectCache)
    {
        // Refinements without an identifier are left alone.
        if (refinement.getObjectIdentifier() != null)
        {
            for (ObjectIdentifier identifier : objectCache)
            {
                // On an equal cached identifier the refinement is pointed at the cached instance,
                // and the parent chain is left as is.
                if (refinement.getObjectIdentifier().equals(identifier))
                {
                    refinement.setObjectIdentifier(identifier);
                    return;
                }
            }
            // With no equal identifier cached, the refinement keeps its own identifier, but its
            // ancestors are matched against the cache.
            updateParentCache(refinement.getObjectIdentifier(),
                              objectCache);
        }
    }

    private static void updateParentCache(ObjectIdentifier id,
            List<ObjectIdentifier> objectCache)
    {
        ObjectIdentifier parent = id.getParent();
        if (parent != null)
        {
            for (ObjectIdentifier identifier : objectCache)
            {
                // The first equal cached entry replaces the parent link and the walk stops there,
                // so higher ancestors are not visited.
                if (identifier.equals(parent))
                {
                    id.setParent(identifier);
                    return;
                }
            }
            // Otherwise recursion climbs one level, stopping once an ancestor has no parent; the
            // cache itself is never added to.
            if (parent.getParent() != null)
                updateParentCache(parent,
                                  objectCache);
        }
    }

}
