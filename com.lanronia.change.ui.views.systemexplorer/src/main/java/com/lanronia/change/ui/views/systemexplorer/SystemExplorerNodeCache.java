package com.lanronia.change.ui.views.systemexplorer;

import com.lanronia.change.common.systemmodel.model.IContainer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the container objects of the system explorer's caches, one list per
 * {@link ExplorerCacheEnum}, shared by the whole explorer.
 */
public final class SystemExplorerNodeCache {

	private static final SystemExplorerNodeCache INSTANCE = new SystemExplorerNodeCache();

	private final Map<ExplorerCacheEnum, List<IContainer>> containerObjects = new EnumMap<ExplorerCacheEnum, List<IContainer>>(
			ExplorerCacheEnum.class);

	private SystemExplorerNodeCache() {
		for (ExplorerCacheEnum cache : ExplorerCacheEnum.values()) {
			containerObjects.put(cache, new ArrayList<IContainer>());
		}
	}

	public static SystemExplorerNodeCache getInstance() {
		return INSTANCE;
	}

	/**
	 * Empties the given cache.
	 * 
	 * @param cache
	 *            the cache to empty
	 */
	public synchronized void clearContainerObjects(ExplorerCacheEnum cache) {
		containerObjects.get(cache).clear();
	}
}
