/*
 * Lazily iterates over resources found in the Lucene index. It takes identifiers one at a time
 * from identifierIterator and searches for documents that match the job type, the project and the
 * current name. Each hit is turned into a resource by getResource, and hits that yield null are
 * passed over. hasNext looks one element ahead and caches the outcome, and next consumes that
 * cached element.
 */
package com.lanronia.change.common.jobs.exporter.model;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;

/**
 * An Iterator for resources.
 * 
 * @param <T> - The resource type
 * @param <S> - The supported identifier type to iterate on
 */
public abstract class ResourceIterator<T, S>
    implements Iterator<T> {

    private String project;
    private EnumJobType jobType;
    protected Iterator<S> identifierIterator;
    private Iterator<IndexSearcherResult> jobIterator;
    private IndexSearcher searcher;
    private Query mainQuery;

    private T job;
    /**
     * hasNextWasCalled marks that job and hasNext already hold the look-ahead outcome, so the
     * iterator does not advance again until next runs.
     */
    private boolean hasNextWasCalled;
    private boolean hasNext;

    public ResourceIterator(String project, EnumJobType jobType,
        Iterator<S> identifierIterator) {
        this.project = project;
        this.jobType = jobType;
        this.identifierIterator = identifierIterator;

        // Every iterator opens its own searcher on the shared index directory.
        this.searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
        // The type and project part of the query is built once and reused for every name.
        this.mainQuery = getMainQuery();
    }

    public boolean hasNext() {

        // Repeated hasNext calls return the cached answer without moving forward.
        if (hasNextWasCalled) {
            return hasNext;
        }

        if (jobIterator != null && jobIterator.hasNext()) {
            job = getResource(jobIterator.next()
                .getDocument());
            if (job != null) {
                hasNextWasCalled = true;
                hasNext = true;
                return hasNext;
            }

            // Hits that give no resource are skipped by recursion; a long run of such hits, or of
            // names with no hits, deepens the stack.
            return hasNext();
        }

        // When the current hits are used up, the next identifier starts a new search.
        if (identifierIterator.hasNext()) {
            String name = nextIdentifier();

            jobIterator = searcher.search(getQuery(name))
                .iterator();
            return hasNext();
        }

        hasNextWasCalled = true;
        hasNext = false;

        return hasNext;
    }

    public T next() {
        if (!hasNextWasCalled) {
            hasNext();
        }

        // The flag is cleared so that the next hasNext moves on. Calling next after the end throws
        // NoSuchElementException.
        hasNextWasCalled = false;

        if (hasNext) {
            return job;
        }

        throw new NoSuchElementException();
    }

    /**
     * remove has no effect.
     */
    public void remove() {
        // No code
    }

    abstract protected T getResource(Document document);

    abstract protected String nextIdentifier();

    private Query getMainQuery() {
        Query typeQuery = IndexQueryGenerator.generateTermQuery(
            EnumChangeJobDocumentFields.TYPE.toString(), jobType.toString());
        Query projQuery = IndexQueryGenerator.generateTermQuery(
            EnumChangeJobDocumentFields.PROJECT.toString(), project);
        return IndexQueryGenerator.generateANDQuery(new Query[] { typeQuery, projQuery });
    }

    private Query getQuery(String name) {
        Query nameQuery = IndexQueryGenerator.generateTermQuery(
            EnumChangeJobDocumentFields.NAME.toString(), name);
        // Matches documents that satisfy both the type and project query and this name.
        return IndexQueryGenerator.generateANDQuery(new Query[] { mainQuery, nameQuery });
    }
}
