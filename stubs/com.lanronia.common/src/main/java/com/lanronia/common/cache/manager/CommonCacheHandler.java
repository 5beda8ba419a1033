/* Stand-in for the maker's data source library (com.lanronia.common): one disk cache - the files
 * named after it (the name, or the name and an extension) in its cache directory. Made, the cache is
 * open in its directory's manager until it is disposed of or deleted. */
package com.lanronia.common.cache.manager;

import java.io.File;

public class CommonCacheHandler {

	private final String cacheStore;
	private final String cacheName;

	/**
	 * @param cacheStore the directory of the cache
	 * @param cacheName the name of the cache
	 */
	public CommonCacheHandler(String cacheStore, String cacheName) {
		this.cacheStore = cacheStore;
		this.cacheName = cacheName;
		CommonCacheManager.open(cacheStore, cacheName);
	}

	/** Closes the cache, keeping its files. */
	public void dispose() {
		CommonCacheManager.close(cacheStore, cacheName);
	}

	/** Closes the cache and deletes its files. */
	public void delete() {
		dispose();
		File[] files = new File(cacheStore).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().equals(cacheName) || file.getName().startsWith(cacheName + ".")) { //$NON-NLS-1$
					file.delete();
				}
			}
		}
	}
}
