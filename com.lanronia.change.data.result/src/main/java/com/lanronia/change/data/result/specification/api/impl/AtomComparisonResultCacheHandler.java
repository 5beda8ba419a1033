package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Handler class for dealing with cache for the rows result objects for each
 * atom
 * 
 */
public class AtomComparisonResultCacheHandler implements
    CollectionCacheHandler<Integer, IRowComparisonResult> {

    private String cacheName;
    /**
     * Created on demand and reset to null after dispose or delete. A later call then gets a fresh
     * handler from the manager under the same cache name.
     */
    private ICommonCacheHandler atomCacheHandler;

    /**
     * Set by the iterators while they read, so that dispose and delete do nothing in the meantime.
     */
    private boolean locked;

    /**
     * Creates a handler for a cache with the required cacheName
     * 
     * @param cacheName
     *            the name of the cache
     */
    public AtomComparisonResultCacheHandler(String cacheName) {
        this.cacheName = cacheName;
    }

    /**
     * @param key
     *            cache key.
     * 
     * @return a collection of row comparison results
     * 
     * @throws CacheElementNotFoundException
     */
    @Override
    public synchronized Collection<IRowComparisonResult> read(Integer key) throws CacheElementNotFoundException {
        // A missing entry (null) is reported as CacheElementNotFoundException rather than
        // returned.
        Object object = ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(getAtomCacheHandler())).read(key);
        if (object != null) {
            return (Collection<IRowComparisonResult>) object;
        } else {
            throw new CacheElementNotFoundException();
        }
    }

    /**
     * read all cache entries
     * 
     * @return a collection of row comparison objects
     */
    @Override
    public synchronized Collection<IRowComparisonResult> readAll() {
        Collection<IRowComparisonResult> results = new ArrayList<IRowComparisonResult>();
        // Keys are visited in ascending order, so groups come back in the order they were written.
        // Missing entries are skipped silently.
        for (Integer key : getKeys()) {
            Object object = ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(getAtomCacheHandler())).read(key);
            if (object != null) {
                results.addAll((Collection<IRowComparisonResult>) object);
            }
        }

        return results;
    }

    /**
     * Writes the results for this cacheName
     * 
     * @param key
     *            the key of the result
     * @param savedObject
     *            a group of row comparison results
     */
    @Override
    public synchronized void write(Integer key, Collection<IRowComparisonResult> savedObject) {
        getAtomCacheHandler().write(key, savedObject);
    }

    /**
     * Flushes the cached results and disposes the handler
     */
    @Override
    public synchronized void flush() {
        getAtomCacheHandler().flush();
        // Flushing ends this handler's use of the underlying cache handler. Any later call
        // recreates one through getAtomCacheHandler.
        dispose();
    }

    /**
     * Cleans up the entries and the object itself
     */
    @Override
    public synchronized void dispose() {
        // While locked, nothing is disposed and the cache name is not registered as removed.
        if (!locked) {
            AtomResultCacheManager.getInstance().addRemovedCache(cacheName);
            getAtomCacheHandler().dispose();
            atomCacheHandler = null;
        }
    }

    /**
     * Forces elimination of the cache file which holds the comparison results
     * for this cacheName
     */
    @Override
    public synchronized void delete() {
        if (!locked) {
            AtomResultCacheManager.getInstance().deleteCache(cacheName);
            atomCacheHandler = null;
        }
    }

    /**
     * Gets the number of groups of results that are under this cacheName
     * 
     * @return the number of groups
     */
    @Override
    public synchronized int size() {
        return ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(getAtomCacheHandler())).getSize();
    }

    /**
     * Gets the keys for the cache
     * 
     * @return a sorted list of the keys of the comparison groups
     */
    @Override
    public synchronized List<Integer> getKeys() {
        List<Integer> keys = ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(getAtomCacheHandler())).getKeys();
        // Sorts the list returned by the underlying handler in place.
        Collections.sort(keys);
        return keys;
    }

    /**
     * Lock the cache from deletion (true) or reverse it (false)
     */
    @Override
    public synchronized void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Create the cache handler if one does not exist
     */
    private ICommonCacheHandler getAtomCacheHandler() {
        if (atomCacheHandler == null) {
            atomCacheHandler = AtomResultCacheManager.getInstance().createAtomCacheHandler(cacheName);
        }
        return atomCacheHandler;
    }
}
