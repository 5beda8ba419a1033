package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.result.specification.api.impl.CacheElementNotFoundException;

import java.util.Collection;
import java.util.List;

/**
 * The cache handler is a simple key and value storage unit that is used as a
 * disk cache for comparison results and similar datatypes. The handler has
 * three phases of operation.
 * 
 * Active. This is the state at the start of the comparison operation. All
 * results are kept in cache. Datatypes are written in normally and can be read
 * active.
 * 
 * Lock. Once the compare is complete and the result is to be written to the
 * disk cache in the write phase, setLocked(true) must be called. Once it is
 * called, key/value pairs cannot be written out. They can still be
 * removed and read from the cache (unindexing).
 * 
 * Flush. Once setLocked(true) has been called, the cache can be flushed for
 * persistence.
 * 
 * Dispose Once the cache is fully read and is no longer necessary to be writen,
 * the dispose() method should be called. This will cleanup any resources used
 * by the write stage.
 * 
 * @param <K>
 *            Key
 * @param <T>
 *            Value
 */
public interface CollectionCacheHandler<K, T> {
    /**
     * write the key/value pair to the cache
     * 
     * @param key
     * @param value
     */
    public void write(K key, Collection<T> value);

    /**
     * Return the value for the specified key
     * 
     * @param key
     * @return
     * @throws CacheElementNotFoundException
     */
    public Collection<T> read(K key) throws CacheElementNotFoundException;

    /**
     * Return all key/value in the cache
     * 
     * @return
     */
    public Collection<T> readAll();

    /**
     * persist the items stored in memory to disk
     */
    public void flush();

    /**
     * delete all the cached elements.
     */
    public void dispose();

    /**
     * Delete the cached elements + the file. This should only be done under
     * places where disposing will have error. This will just delete any leftover files.
     */
    public void delete();
    
    /**
     * Return the size of the cache
     * 
     * @return
     */
    public int size();

    /**
     * Return the keys of the cache, if it is unlocked.
     * 
     * @return
     */
    public List<K> getKeys();

    /**
     * Cause the cache to be locked or made writable.
     * 
     * @param locked
     *            true to lock the cache, false to make it writable
     */
    public void setLocked(boolean locked);

}
