/*
 * These tests cover the indexing path from job files to search hits. Each test writes files to a
 * temporary folder, and IndexPopulatorImpl turns each file into a Lucene document. The documents
 * go into an in-memory directory, and IndexSearcherImpl searches it with queries built by
 * IndexQueryGenerator. The tests check finding a job by name, the rules of the generated queries,
 * which files the populator routes by extension, how many hits a search returns and hit ids.
 * JobEntryCreator builds the documents, so the name and uri fields it stores are the ones the
 * queries search.
 */
package com.lanronia.change.common.index;

import static com.lanronia.change.common.index.search.IndexQueryGenerator.generateANDQuery;
import static com.lanronia.change.common.index.search.IndexQueryGenerator.generateNOTQuery;
import static com.lanronia.change.common.index.search.IndexQueryGenerator.generateORQuery;
import static com.lanronia.change.common.index.search.IndexQueryGenerator.generateRegexQuery;
import static com.lanronia.change.common.index.search.IndexQueryGenerator.generateTermQuery;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.index.indexer.IndexEntryCreator;
import com.lanronia.change.common.index.internal.IndexPopulatorImpl;
import com.lanronia.change.common.index.internal.search.IndexSearcherImpl;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.lucene.analysis.core.KeywordAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.store.Directory;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job files are routed to index entry creators through the indexEntry extension point (see the
 * test plugin.xml), written to a Lucene index and searched by name.
 */
public class JobIndexTest {

    /**
     * The smallest XMI document with no content objects. It still loads as a resource, so the
     * creator is given a resource that is not null; the "no xml" content below fails to load.
     */
    private static final String JOB_XMI = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"/>\n";

    /** Index entry creator of the test's job files: the job name is the file name. */
    public static class JobEntryCreator implements IndexEntryCreator {
        @Override
        public void init(String extension) {
        }

        @Override
        public Set<Document> reindex(IProject project) {
            return null;
        }

        @Override
        public Document createDocument(Resource resource) {
            // A file that could not be loaded reaches here as null. Returning null makes index()
            // skip the file, and the populator test expects null for it.
            if (resource == null) {
                return null;
            }
            Document document = new Document();
            // The name is the URI's last segment without its extension, so ".../WeeklyData.job"
            // gives "WeeklyData". A StringField is not split into words, so the whole name is one
            // term.
            document.add(new StringField("name", resource.getURI().trimFileExtension().lastSegment(), Field.Store.YES));
            document.add(new StringField("uri", resource.getURI().toString(), Field.Store.YES));
            return document;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IndexPopulator populator;
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty index.
     */
    private Directory directory = new ByteBuffersDirectory();

    @Before
    public void setUp() {
        // The test registry is loaded before the populator is built, because routing to creators
        // goes through the extension point.
        TestRegistry.get();
        populator = new IndexPopulatorImpl();
    }

    private File file(String name, String content) throws IOException {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Each call opens its own writer, and closing it commits the documents. Files that give no
     * document are skipped, for example readme.txt.
     */
    private void index(File... files) throws IOException {
        try (IndexWriter writer = new IndexWriter(directory, new IndexWriterConfig(new KeywordAnalyzer()))) {
            for (File file : files) {
                Document document = populator.createDocument(file);
                if (document != null) {
                    writer.addDocument(document);
                }
            }
        }
    }

    /**
     * The names are sorted, so the assertions do not depend on the order of the hits.
     */
    private List<String> names(Query query) {
        List<String> names = new ArrayList<String>();
        for (IndexSearcherResult result : new IndexSearcherImpl(directory).search(query)) {
            names.add(result.getDocument().get("name"));
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void indexedJobIsFoundByName() throws IOException {
        index(file("NightlySchema.job", JOB_XMI), file("WeeklyData.job", JOB_XMI), file("readme.txt", "text"));

        List<IndexSearcherResult> hits = new IndexSearcherImpl(directory).search(generateTermQuery("name", "WeeklyData"));

        assertEquals(1, hits.size());
        assertTrue(hits.get(0).getDocument().get("uri").endsWith("/WeeklyData.job"));
    }

    @Test
    public void queryGeneratorRules() throws IOException {
        index(file("Nightly.job", JOB_XMI), file("Nightly_1.job", JOB_XMI), file("Nightly_2.job", JOB_XMI),
                file("Weekly.job", JOB_XMI));
        Query weekly = generateTermQuery("name", "Weekly");
        Query nightly1 = generateTermQuery("name", "Nightly_1");

        // a regexp has to match the whole term
        assertEquals(asList("Nightly", "Nightly_1", "Nightly_2"), names(generateRegexQuery("name", "Nightly(_[0-9]+)?")));
        // "Night" is not found because a regular expression must match the whole term "Nightly",
        // not just its start.
        assertEquals(emptyList(), names(generateRegexQuery("name", "Night")));
        assertEquals(asList("Nightly_1", "Weekly"), names(generateORQuery(weekly, nightly1)));
        // Both sub-queries are term queries on the same single-valued field, so no document can
        // match both, and the AND query finds nothing.
        assertEquals(emptyList(), names(generateANDQuery(weekly, nightly1)));
        // An AND query can combine fields: here a name term and a regular expression on the uri.
        assertEquals(asList("Weekly"), names(generateANDQuery(weekly, generateRegexQuery("uri", ".*/Weekly\\.job"))));
        // NOT on its own, and a combination without sub-queries, match nothing
        assertEquals(emptyList(), names(generateNOTQuery(weekly)));
        assertEquals(emptyList(), names(generateORQuery()));
    }

    @Test
    public void populatorRoutesFilesByExactExtension() throws IOException {
        assertNotNull(populator.createDocument(file("a.job", JOB_XMI)));
        // Extensions are matched exactly: ".JOB" differs in case, "c.job.bak" ends in "bak", and
        // "job" has no extension.
        assertNull(populator.createDocument(file("b.JOB", JOB_XMI)));
        assertNull(populator.createDocument(file("c.job.bak", JOB_XMI)));
        assertNull(populator.createDocument(file("job", JOB_XMI)));
        // a creator that cannot be loaded is left out; a file that does not load reaches the
        // creator as a null resource
        assertNull(populator.createDocument(file("d.broken", JOB_XMI)));
        // The ".job" extension is known, but the content does not parse, so the creator gets null.
        assertNull(populator.createDocument(file("e.job", "no xml")));
    }

    @Test
    public void searcherHitsAndErrors() throws IOException {
        // a directory without an index gives no hits and no exception
        assertTrue(new IndexSearcherImpl(new ByteBuffersDirectory()).search(new MatchAllDocsQuery()).isEmpty());

        // Files Job0 to Job24 all match the query below, yet the search returns only 20 of them.
        File[] jobs = new File[25];
        for (int i = 0; i < jobs.length; i++) {
            jobs[i] = file("Job" + i + ".job", JOB_XMI);
        }
        index(jobs);
        IndexSearcher searcher = new IndexSearcherImpl(directory);
        assertEquals(20, searcher.search(generateRegexQuery("name", "Job[0-9]+")).size());

        // a hit's id names its document, so hits of two searches can be matched
        List<IndexSearcherResult> byUri = searcher.search(generateRegexQuery("uri", ".*/Job7\\.job"));
        // The OR query matches Job3 and Job7; byUri holds the single Job7 hit.
        List<IndexSearcherResult> byName = searcher.search(generateORQuery(generateTermQuery("name", "Job3"),
                generateTermQuery("name", "Job7")));
        assertEquals(2, byName.size());
        for (IndexSearcherResult hit : byName) {
            // For Job7 both sides are true and for Job3 both are false, so the ids are equal only
            // for the same document.
            assertEquals(hit.getDocument().get("name").equals("Job7"), hit.getId() == byUri.get(0).getId());
        }
    }
}
