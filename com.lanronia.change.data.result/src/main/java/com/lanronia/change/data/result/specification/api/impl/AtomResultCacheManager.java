package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.result.util.ComparisonResultCacheUtil;
import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.CommonCacheManager;
import com.lanronia.common.cache.manager.ICommonCacheHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Manager to provide access to the result caches associated to comparison atoms. It's also responsible
 * to delete the temporal atom caches after a comparison has finished.
 *
 */
public class AtomResultCacheManager {

	/**
	 * All atom caches share this one directory, read once when the singleton is built.
	 */
	private String cacheDir = ComparisonResultCacheUtil.getCacheDirectory();

	/**
	 * Names only accumulate here, with duplicates stored once. They are deleted from disk only at
	 * shutdown.
	 */
	private Set<String> removedCaches = new HashSet<String>();

	/**
	 * Created eagerly when the class loads.
	 */
	private static AtomResultCacheManager instance = new AtomResultCacheManager();

	public static AtomResultCacheManager getInstance() {
		return instance;
	}

	/**
	 * Creates a cache handlers which stores on disk
	 * {@link AtomComparisonResult} objects
	 *
	 * @param cacheName
	 *            name of the cache
	 * @return Object which let access to the specified cache
	 */
	public ICommonCacheHandler createAtomCacheHandler(String cacheName) {
		return new CommonCacheHandler(cacheDir, cacheName, 1);
	}

	/**
	 * Closes the cache manager and all temporal atom caches
	 */
	public void shutdown() {
		// Every cache is deleted before the manager for this directory is shut down.
		CommonCacheManager.deleteCaches(cacheDir);
		deleteRemovedCaches();
		CommonCacheManager.shutdownManager(cacheDir);
	}

	/**
	 * Removes all the removed caches from the disk
	 */
	private void deleteRemovedCaches() {
		for (String item : removedCaches) {
			CommonCacheManager.deleteCache(cacheDir, item);
		}
	}

	/**
	 * Deletes the specified cache from the disk
	 *
	 * @param cacheName
	 *            of the cache to delete
	 */
	public void deleteCache(String cacheName) {
		CommonCacheManager.deleteCache(cacheDir, cacheName);
	}

	/**
	 * Adds a result cache to the list of removed caches
	 *
	 * @param cacheName
	 *            of the removed cache
	 */
	public void addRemovedCache(String cacheName) {
		// Deletion is postponed until shutdown; deleteCache removes a cache right away.
		removedCaches.add(cacheName);
	}

}
