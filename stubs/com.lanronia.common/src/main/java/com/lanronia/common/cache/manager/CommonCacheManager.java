/* Stand-in for the maker's data source library (com.lanronia.common): the managers of the disk
 * caches that comparisons and extractions open, one per cache directory; each knows the caches
 * open in its directory. */
package com.lanronia.common.cache.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CommonCacheManager {

	/** Open managers, by cache directory. */
	private static final Map<String, CommonCacheManager> MANAGERS = new HashMap<String, CommonCacheManager>();

	/** Names of the caches open in this manager's directory. */
	private final Set<String> openCaches = new HashSet<String>();

	private CommonCacheManager() {
	}

	/** Shuts down every open cache manager, writing and closing every open cache. */
	public static synchronized void shutdownAll() {
		MANAGERS.clear();
		CommonCacheHandler.closeStores(null);
	}

	/**
	 * Shuts down the manager of that directory, closing the caches open in it; the caches kept or
	 * worked on in that directory are written and closed.
	 */
	public static synchronized void shutdownManager(String cacheDirectory) {
		MANAGERS.remove(cacheDirectory);
		CommonCacheHandler.closeStores(cacheDirectory);
	}

	/** Closes every cache open in that directory and deletes their files. */
	public static synchronized void deleteCaches(String cacheDirectory) {
		CommonCacheManager manager = MANAGERS.get(cacheDirectory);
		if (manager != null) {
			for (String cacheName : new HashSet<String>(manager.openCaches)) {
				deleteCache(cacheDirectory, cacheName);
			}
		}
	}

	/** Closes the cache of that name in that directory and deletes its files. */
	public static synchronized void deleteCache(String cacheDirectory, String cacheName) {
		new CommonCacheHandler(cacheDirectory, cacheName).delete();
	}

	/** @return whether the cache of that name is open in that directory */
	public static synchronized boolean isOpen(String cacheDirectory, String cacheName) {
		CommonCacheManager manager = MANAGERS.get(cacheDirectory);
		return manager != null && manager.openCaches.contains(cacheName);
	}

	static synchronized void open(String cacheDirectory, String cacheName) {
		CommonCacheManager manager = MANAGERS.get(cacheDirectory);
		if (manager == null) {
			manager = new CommonCacheManager();
			MANAGERS.put(cacheDirectory, manager);
		}
		manager.openCaches.add(cacheName);
	}

	static synchronized void close(String cacheDirectory, String cacheName) {
		CommonCacheManager manager = MANAGERS.get(cacheDirectory);
		if (manager != null) {
			manager.openCaches.remove(cacheName);
		}
	}
}
