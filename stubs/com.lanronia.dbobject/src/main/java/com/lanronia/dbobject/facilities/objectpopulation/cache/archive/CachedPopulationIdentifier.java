/* Stand-in for the maker's database object library (com.lanronia.dbobject): a data source whose
 * objects are read from a cache (an archive) rather than from its server; it stands for the data
 * source it was made from. This stand-in keeps no caches: its populations read the server the
 * identifier names. */
package com.lanronia.dbobject.facilities.objectpopulation.cache.archive;

import com.lanronia.dbconnection.ServerIdentifier;

public class CachedPopulationIdentifier extends ServerIdentifier {

	public CachedPopulationIdentifier() {
	}

	/** @param server the data source stood for */
	CachedPopulationIdentifier(ServerIdentifier server) {
		super(server.getUniqueIdentifier(), server.getName(), server.getServerType(), server.getServerOptionList());
		setServerVersion(server.getServerVersion());
	}
}
