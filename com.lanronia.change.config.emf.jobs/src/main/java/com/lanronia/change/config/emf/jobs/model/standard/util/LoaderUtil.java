package com.lanronia.change.config.emf.jobs.model.standard.util;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.common.ui.util.DocumentUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Helper class to locate archive jobs and standards based on certain attributes.
 */
public final class LoaderUtil {

    /** The logger for this class. */
    private static final Logger LOG = Logger.getLogger(LoaderUtil.class);

    /** Prevents instantiation. */
    private LoaderUtil() {
    }

    /**
     * Returns all existing archives.
     *
     * @return a list of archive job objects.
     */
    public static List<ConfigurationArchiveJob> getArchiveJobs() {
        // A null project adds no project term, so archives from every project are returned.
        return getArchiveJobs(null);
    }

    /**
     * Returns all existing archives for a given project.
     *
     * @param project
     *            the project name or null if there is no project association.
     * @return a list of archive job objects.
     */
    public static List<ConfigurationArchiveJob> getArchiveJobs(String project) {
        List<ConfigurationArchiveJob> jobs = new LinkedList<>();
        Collection<Document> documents = getDocuments(project, EnumJobType.CONFIG_ARCHIVE_LITERAL, null);
        for (Document document : documents) {
            ConfigurationArchiveJob job = getArchiveJob(document);
            // Documents that fail the type or validity check in getArchiveJob come back as null
            // and are left out, so the list never holds null.
            if (job != null) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    /**
     * Tries to locate a given archive job associated to a given project (project parameter can be null).
     *
     * @param project
     *            the project name or null if there is no project association.
     * @param archiveJobName
     *            the name of the given archive
     * @return the job instance or null if none found.
     */
    public static ConfigurationArchiveJob getArchiveJob(String project, String archiveJobName) {
        // The type term is always applied; the name term is added only because the name is
        // non-null.
        Collection<Document> documents = getDocuments(project, EnumJobType.CONFIG_ARCHIVE_LITERAL, archiveJobName);
        if (!documents.isEmpty()) {
            // Only the first hit in the searcher's result order is used. With a null project,
            // equal names in several projects resolve to whichever comes first.
            return getArchiveJob(documents.iterator().next());
        }
        return null;
    }

    /**
     * Returns true if an archive exist for a given project (project parameter can be null).
     *
     * @param project
     *            the project name or null if there is no project association.
     * @param archiveJobName
     *            the name of the given archive
     * @return true if documents exist.
     */
    public static boolean archiveExist(String project, String archiveJobName) {
        // Checks the index only and does not build a job object, so a hit here can still give null
        // from getArchiveJob.
        return !getDocuments(project, EnumJobType.CONFIG_ARCHIVE_LITERAL, archiveJobName).isEmpty();
    }

    /**
     * Returns all existing standards.
     *
     * @return a list of standard objects.
     */
    public static List<ConfigurationStandard> getStandards() {
        return getStandards(null);
    }

    /**
     * Returns all existing standards for a given project.
     *
     * @param project
     *            the project name or null if there is no project association.
     * @return a list of standard objects.
     */
    public static List<ConfigurationStandard> getStandards(String project) {
        List<ConfigurationStandard> jobs = new LinkedList<>();
        // A null name adds no name term, so every standard of the project is loaded.
        Collection<Document> documents = getDocuments(project, EnumJobType.CONFIG_STANDARD_LITERAL, null);
        for (Document document : documents) {
            ConfigurationStandard standard = getStandard(document);
            // Standards whose file fails to parse, or whose document fails the type check, are
            // null and skipped.
            if (standard != null) {
                jobs.add(standard);
            }
        }
        return jobs;
    }

    /**
     * Tries to locate a given standard associated with a name and with a given project. Project can be null to locate
     * the first occurrence of the given archive standard.
     *
     * @param project
     *            the project name or null if there is no project association.
     * @param name
     *            the name/reference of the given archive standard job.
     * @return a standard object instance or null if not found.
     */
    public static ConfigurationStandard getStandard(String project, String name) {
        Collection<Document> documents = getDocuments(project, EnumJobType.CONFIG_STANDARD_LITERAL, name);
        if (!documents.isEmpty()) {
            return getStandard(documents.iterator().next());
        }
        return null;
    }

    /**
     * Returns all document instances for a given set of criteria.
     *
     * @param project
     *            the project name or null if there is no project association.
     * @param type
     *            the type of document.
     * @param name
     *            the name of the searched document.
     * @return the list document set.
     */
    private static Collection<Document> getDocuments(String project, EnumJobType type, String name) {
        Collection<Document> documents = new LinkedList<Document>();
        // The TYPE term is always present. A non-null project or name is ANDed on top, one term
        // each. With both set, the query is (TYPE AND PROJECT) AND NAME.
        Query query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(),
                type.toString());
        if (project != null) {
            final Query projQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(),
                    project);
            query = IndexQueryGenerator.generateANDQuery(new Query[] { query, projQuery });
        }
        if (name != null) {
            final Query nameQuery = IndexQueryGenerator.generateTermQuery(
                    EnumChangeJobDocumentFields.NAME.toString(), name);
            query = IndexQueryGenerator.generateANDQuery(new Query[] { query, nameQuery });
        }

        // A new searcher is made on each call over the directory held by the shared IndexManager.
        IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
        List<IndexSearcherResult> results = searcher.search(query);
        for (IndexSearcherResult result : results) {
            Document document = result.getDocument();
            // Results without a document are dropped, so callers only see non-null documents.
            if (document != null) {
                documents.add(document);
            }
        }
        return documents;
    }

    /**
     * Transforms a given document into an archive job.
     *
     * @param document
     *            the document instance.
     * @return the archive job instance.
     */
    private static ConfigurationArchiveJob getArchiveJob(Document document) {
        // The document's own TYPE field is checked again, apart from the query, before a job
        // object is built from it.
        if (supports(document, EnumJobType.CONFIG_ARCHIVE_LITERAL)) {
            DefaultChangeJob<ConfigurationArchiveJob> changeJob = new DefaultChangeJob<>(document);
            return (ConfigurationArchiveJob) changeJob.getJobObject();
        }
        return null;
    }

    /**
     * Transforms a given document into a standard instance.
     *
     * @param document
     *            the document instances.
     * @return the standard instance.
     */
    @SuppressWarnings("unchecked")
    private static ConfigurationStandard getStandard(Document document) {
        if (supports(document, EnumJobType.CONFIG_STANDARD_LITERAL)) {
            DefaultChangeJob<ChangeJob> changeJob = new DefaultChangeJob<>(document);
            try {
                // The standard is read from the job file through EMF, not from the index fields.
                Resource resource = ChangeEMFUtil.getResource(changeJob.getJobFilePath(null), true);
                // The first root object of the resource is taken as the standard. An empty
                // resource makes get(0) throw, and it is not caught here.
                return (ConfigurationStandard) resource.getContents().get(0);
            } catch (MalformedXMLException exception) {
                // Malformed XML is logged and the method falls through to return null, so the
                // listing methods skip that standard.
                LOG.error(exception.getMessage(), exception);
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Simple utility function to check whether an object instance matches a given change job type.
     *
     * @param object
     *            the object instance.
     * @param type
     *            the type of the change job.
     * @return true if supports, false otherwise.
     */
    private static boolean supports(Object object, EnumJobType type) {
        // A ChangeJob is matched by comparing its enum job type by identity.
        if (object instanceof ChangeJob) {
            if (((ChangeJob) object).getJobType() == type) {
                return true;
            }
            return false;
        } else if (object instanceof Document && DocumentUtil.isValidDocument((Document) object)) {
            // A document must first pass isValidDocument. A missing TYPE field counts as no match,
            // and the value is compared to the enum's string form.
            String documentType = ((Document) object).get(EnumChangeJobDocumentFields.TYPE.toString());
            if (documentType != null && documentType.equals(type.toString())) {
                return true;
            }
            return false;
        } else {
            // Any other object, null included, never matches.
            return false;
        }
    }
}
