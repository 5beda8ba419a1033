/*
 * Static helpers shared by schema job importers. They resolve a job item from either a datasource
 * id or a named archive job and version, map server type names to enum values, trim refinement
 * lists, and re-link object identifiers to instances already cached. Archive lookups search the
 * job index for schema archive documents and load the job each one describes. A requested version
 * falls back to the result numbered -1 when there is no exact match.
 */
package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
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

/**
 *
 * Common utilities that are used for multiple Schema job importers
 * 
 */
public final class SchemaJobImporterUtils {
	private SchemaJobImporterUtils() {

	}

	/**
	 * A null archiveJob means a database item built from the server registered under uniqueId;
	 * otherwise an archive item is built for that job and version. Returns null when no server has
	 * that id, and any exception during the lookup is rethrown as ETRuntimeException naming
	 * uniqueId.
	 */
	public static ChangeJobItem<?> getJobItem(String uniqueId, String archiveJob, Integer version,
			CMImportListener listener) {
		if (archiveJob == null) {
			// database
			try {
				ServerIdentifier s = ETDatasourceManager.getInstance().getServerManager().getServer(uniqueId);
				ChangeJobDatasourceItem source = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();

				if (s == null) {
					return null;
				}
				source.setUniqueIdentifier(s.getUniqueIdentifier());

				return (ChangeJobItem<?>) source;
			} catch (Exception e) {
				throw new ETRuntimeException(com.lanronia.change.schema.jobs.importer.jobs.Messages.bind(
						com.lanronia.change.schema.jobs.importer.jobs.Messages.AbstractSchemaJobImporter_NoDatasourceForIdMessage,
						uniqueId), e);
			}
		}
		// Archive
		return resolveArchiveItem(archiveJob, version, listener);
	}

	/**
	 * @param archiveJob
	 *            - the lower case name of the archive job
	 * @param version
	 *            - the requested archive version
	 * @return - the archive item for the matching job
	 */
	private static ChangeJobItem<?> resolveArchiveItem(String archiveJob, Integer version, CMImportListener listener) {
		// Only the stored name is lower-cased before comparison, so archiveJob must already be
		// lower case. When no name matches, the method throws instead of returning null.
		Query jobQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(),
				EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());

		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		// Hits are checked in the order the searcher returns them, so if two names are equal
		// ignoring case, the first hit wins.
		List<IndexSearcherResult> hits = searcher.search(jobQuery);
		for (IndexSearcherResult iSearcherResult : hits) {
			Document doc = iSearcherResult.getDocument();
			String jobName = doc.get(EnumChangeJobDocumentFields.NAME.toString());
			if (jobName != null && jobName.toLowerCase().equals(archiveJob)) {
				return createArchiveItem(doc, version, listener);
			}
		}
		throw new ETRuntimeException(com.lanronia.change.schema.jobs.importer.jobs.Messages.bind(
				com.lanronia.change.schema.jobs.importer.jobs.Messages.SchemaJobImporterUtils_MissingArchiveJobMessage,
				archiveJob));
	}

	/**
	 * Returns null if the descriptor yields no job. Otherwise the first result whose number equals
	 * version is used, or else the last result numbered -1; in the fallback case a present
	 * listener is told. With results 3, -1 and 5, version 5 returns result 5, while version 7
	 * gives the -1 result and a listener call.
	 */
	private static ChangeJobItem<?> createArchiveItem(Document document, Integer version, CMImportListener listener) {
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		IChangeJob job = descriptor.getChangeJob(document);
		if (job != null) {
			SchemaArchiveJob archive = (SchemaArchiveJob) job.getJobObject();
			ChangeJobSchemaArchiveItem item = SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
			SchemaArchiveVersion mostRecentVersion = null;
			for (ChangeJobResult<?> result : archive.getResults()) {
				SchemaArchiveVersion archiveVersion = (SchemaArchiveVersion) result;
				if (archiveVersion.getVersionNumber().equals(version)) {
					item.setSchemaArchiveVersion(archiveVersion);
					return (ChangeJobItem<?>) item;
				}
				if (archiveVersion.getVersionNumber().equals(-1)) {
					mostRecentVersion = archiveVersion;
				}
			}
			// If the version is not returned report mismatch
			item.setSchemaArchiveVersion(mostRecentVersion);
			if (listener != null) {
				listener.mostRecentVersionUsed(archive.getName(), version);
			}
			return (ChangeJobItem<?>) item;
		}
		return null;
	}

	/**
	 * Matching is exact and case-sensitive, so "oracle" does not map to ORACLE; any name other
	 * than the four shown throws ETRuntimeException with that name in its message.
	 */
	public static EnumServerType resolveServerType(String serverType) {
		assert serverType != null;

		if (serverType.equals("SQLServer")) { //$NON-NLS-1$
			return EnumServerType.SQLSERVER;
		} else if (serverType.equals("Sybase")) { //$NON-NLS-1$
			return EnumServerType.SYBASE;
		} else if (serverType.equals("DB2")) { //$NON-NLS-1$
			return EnumServerType.DB2;
		} else if (serverType.equals("Oracle")) { //$NON-NLS-1$
			return EnumServerType.ORACLE;
		}
		throw new ETRuntimeException(com.lanronia.change.schema.jobs.importer.jobs.Messages.bind(
				com.lanronia.change.schema.jobs.importer.jobs.Messages.AbstractSchemaJobImporter_NoServerTypeMessage,
				serverType));
	}

	/**
	 * Empties both lists only when hints holds exactly one refinement and that refinement has the
	 * given type. With zero hints, two or more hints, or one hint of another type, nothing
	 * changes. Both lists must be non-null.
	 */
	public static void clearForType(EnumRefinementType type, List<Refinement> hints, List<Refinement> exclusions) {
		assert type != null;

		if (hints.size() == 1) {
			Refinement hint = hints.get(0);
			if (hint.getType() == type) {
				hints.clear();
				exclusions.clear();
			}
		}
	}

	/**
	 * Points the refinement at an equal identifier already in the cache, so equal identifiers
	 * share one instance; if none is equal, an ancestor is re-linked instead. A refinement with no
	 * identifier is left alone, and neither method adds to the cache.
	 */
	public static void updateIdentifierCache(Refinement refinement, List<ObjectIdentifier> objectCache) {
		// try to preserve the references back to the object identifiers that have already been generated
		if (refinement.getObjectIdentifier() != null) {
			for (ObjectIdentifier id : objectCache) {
				if (refinement.getObjectIdentifier().equals(id)) {
					refinement.setObjectIdentifier(id);
					return;
				}
			}
			updateParentCache(refinement.getObjectIdentifier(), objectCache);
		}
	}

	/**
	 * Walks up from id and re-links the first ancestor it can. For example, id C has parent B,
	 * which is not cached, and grandparent A, which equals a cached entry. The recursion sets B's
	 * parent to that cached instance and stops, leaving C pointing at the original B.
	 */
	private static void updateParentCache(ObjectIdentifier id, List<ObjectIdentifier> objectCache) {
		ObjectIdentifier parent = id.getParent();
		if (parent != null) {
			for (ObjectIdentifier identifier : objectCache) {
				if (identifier.equals(parent)) {
					id.setParent(identifier);
					return;
				}
			}
			if (parent.getParent() != null) {
				updateParentCache(parent, objectCache);
			}
		}
	}

	/******************************************************************************************************************
	 * Get's the matching archive version if the archive version already exists
	 * 
	 * @param version
	 *            - the archive version to match
	 * @return - the matching version, the most recent version if none matches, or null if the archive job is not found
	 ******************************************************************************************************************/
	public static SchemaArchiveVersion getMatchingArchiveVersion(SchemaArchiveVersion version) {
		// The archive job is looked up by the name of the version's parent job, so the version
		// must have a parent job.
		String name = version.getParentJob().getName();
		Document document = EMFImporterUtils.getMatchingDocument(name, EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());

		Integer versionId = version.getVersionNumber();
		if (document != null) {
			SchemaArchiveJob job = (SchemaArchiveJob) EMFImporterUtils.loadChangeJob(document);
			SchemaArchiveVersion curVersion;
			SchemaArchiveVersion mostRecentVersion = null;
			for (ChangeJobResult<?> result : job.getResults()) {
				curVersion = (SchemaArchiveVersion) result;
				// The last result numbered -1 becomes the fallback, and an exact match returns at
				// once. With results 2, -1 and 4, versionId 4 returns result 4, while versionId 9
				// returns the -1 result.
				if (curVersion.getVersionNumber().intValue() == -1) {
					mostRecentVersion = curVersion;
				}
				if (curVersion.getVersionNumber().equals(versionId)) {
					return curVersion;
				}
			}
			return mostRecentVersion;
		}
		return null;
	}
}
