/* Stand-in for the maker's data source library (com.lanronia.common): the managers of the disk
 * caches that comparisons and extractions open, one per cache directory. */
package com.lanronia.common.cache.manager;

import java.util.HashMap;
import java.util.Map;

public final class CommonCacheManager {

	/** Open managers, by cache directory. */
	private static final Map<String, CommonCacheManager> MANAGERS = new HashMap<String, CommonCacheManager>();

	private CommonCacheManager() {
	}

	/** Shuts down every open cache manager. */
	public static synchronized void shutdownAll() {
		MANAGERS.clear();
	}
}
