/*
 * Walks the row batches of one cache handler in key order 0 to size-1, returning one batch per
 * next call. Callers call hasNext before each next: it locks the handler so that dispose and
 * delete are ignored meanwhile, and once the index reaches size it unlocks and disposes the
 * handler.
 */
package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Iterator for the cache
 * 
 */
public class AtomComparisonResultCacheIterator implements
    Iterator<Collection<IRowComparisonResult>> {

    private static final Logger LOG = Logger.getLogger(AtomComparisonResultCacheIterator.class);

    private CollectionCacheHandler<Integer, IRowComparisonResult> cacheHandler;
    /**
     * Next key to read; it matches the 0-based keys the writer assigns from the cache size.
     */
    private int index = 0;

    /**
     * Create an iterator from the cache handler
     * @param cacheHandler 
     */
    public AtomComparisonResultCacheIterator(CollectionCacheHandler<Integer, IRowComparisonResult> cacheHandler) {
        this.cacheHandler = cacheHandler;
    }

    /**
     * Has more elements?
     * 
     * @return true/false
     */
    @Override
    public boolean hasNext() {
        cacheHandler.setLocked(true);
        boolean hasNext = index < cacheHandler.size();
        if (!hasNext) {
            cacheHandler.setLocked(false);
            cacheHandler.dispose();
        }
        return hasNext;
    }

    /**
     * Get next elements
     * 
     * @return a Collection object
     */
    @Override
    public Collection<IRowComparisonResult> next() {
        Collection<IRowComparisonResult> rowComparisonResults = null;
        try {

            rowComparisonResults = cacheHandler.read(new Integer(index));
            index++;

        } catch (CacheElementNotFoundException e) {
            // On a missing key null is returned and index is not advanced, so the next call tries
            // the same key again.
            LOG.error(Messages.AtomComparisonResultCacheIterator_0, e);
        }
        return rowComparisonResults;
    }

    /**
     * Removal is not supported
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Cleans up the iterator
     */
    public void dispose() {
        // Lets callers that stop early release the lock and dispose the handler.
        cacheHandler.setLocked(false);
        cacheHandler.dispose();
    }

}
