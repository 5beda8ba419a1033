package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.Iterator;

/**
 * Iterator over results for an atom
 * 
 */
public class AtomComparisonResultsIterator implements Iterator<IRowComparisonResult> {

    private AtomComparisonResultCacheIterator cacheIterator;

    private Iterator<IRowComparisonResult> currentIterator;

    /**
     * Creates a new atoms comparison results iterator
     * 
     * @param cacheHandler
     *            the cache handler
     */
    public AtomComparisonResultsIterator(CollectionCacheHandler<Integer, IRowComparisonResult> cacheHandler) {

        // The first group is loaded eagerly. Calling hasNext on the cache iterator locks the
        // handler.
        cacheIterator = new AtomComparisonResultCacheIterator(cacheHandler);
        while (!hasNext() && cacheIterator.hasNext()) {
            currentIterator = cacheIterator.next().iterator();
        }

        // With nothing to iterate, the lock is released and the cache disposed straight away.
        if (!hasNext()) {
            cacheHandler.setLocked(false);
            cacheHandler.dispose();
        }
    }

    /**
     * has more elements?
     * 
     * @return true/false
     */
    @Override
    public boolean hasNext() {
        if ((currentIterator != null) && currentIterator.hasNext()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the next element in the iterator
     * 
     * @return a IRowComparisonResult object
     */
    @Override
    public IRowComparisonResult next() {

        IRowComparisonResult next = currentIterator.next();

        // On reaching the end of a group, the next group is loaded at once, so hasNext only has to
        // check the current group's iterator.
        while (!hasNext() && (currentIterator != null)) {
            if (cacheIterator.hasNext()) {
                currentIterator = cacheIterator.next().iterator();
            } else {
                currentIterator = null;
            }
        }
        return next;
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
        // For callers that stop early: releases the lock and disposes the cache handler.
        cacheIterator.dispose();
    }
}
