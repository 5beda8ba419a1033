/* Stand-in for the maker's database object library (com.lanronia.dbobject): a data source whose
 * objects are read from a cache (an archive) rather than from its server; it stands for the data
 * source it was made from. Populations read the objects the archive's cache keeps; an identifier
 * made without a cache reads the server it names. */
package com.lanronia.dbobject.facilities.objectpopulation.cache.archive;

import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.ServerIdentifier;

public class CachedPopulationIdentifier extends ServerIdentifier {

	private String cacheStore;
	private String cacheName;

	public CachedPopulationIdentifier() {
	}

	/** @param server the data source stood for */
	CachedPopulationIdentifier(ServerIdentifier server) {
		super(server.getUniqueIdentifier(), server.getName(), server.getServerType(), server.getServerOptionList());
		setServerVersion(server.getServerVersion());
	}

	/**
	 * @param server the data source stood for
	 * @param cacheStore the directory of the archive's cache
	 * @param cacheName the name of the archive's cache
	 */
	CachedPopulationIdentifier(ServerIdentifier server, String cacheStore, String cacheName) {
		this(server);
		this.cacheStore = cacheStore;
		this.cacheName = cacheName;
	}

	/** @return the archive's cache, whose entries are the objects under their identifiers; null for none */
	public ICommonCacheHandler getCache() {
		return cacheStore == null || cacheName == null ? null : new CommonCacheHandler(cacheStore, cacheName);
	}
}
