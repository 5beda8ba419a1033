/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the identifiers
 * of data sources whose objects are read from an archive's cache. */
package com.lanronia.dbobject.facilities.objectpopulation.cache.archive;

import com.lanronia.dbconnection.ServerIdentifier;

public final class CachedPopulationIdentifierFactory {

	private CachedPopulationIdentifierFactory() {
	}

	/**
	 * @param server the data source the archive was taken of
	 * @param cacheStore the directory of the archive's cache
	 * @param temporaryDirectory where a copy of the cache may be kept while it is read; not used here
	 * @param cacheName the name of the archive's cache
	 * @param cached whether objects already read may be reused; this stand-in reads them each time
	 * @return the identifier whose populations read the archive
	 */
	public static CachedPopulationIdentifier createPopulationIdentifier(ServerIdentifier server, String cacheStore,
			String temporaryDirectory, String cacheName, boolean cached) {
		return new CachedPopulationIdentifier(server, cacheStore, cacheName);
	}

	/**
	 * @param server the data source the archive was taken of
	 * @param cacheStore the directory of the archive's cache; null for none, to read the server
	 * @param cacheName the name of the archive's cache; null for none
	 * @param cached whether objects already read may be reused; this stand-in reads them each time
	 * @return the identifier whose populations read the archive
	 */
	public static CachedPopulationIdentifier createPopulationIdentifier(ServerIdentifier server, String cacheStore,
			String cacheName, boolean cached) {
		return new CachedPopulationIdentifier(server, cacheStore, cacheName);
	}
}
