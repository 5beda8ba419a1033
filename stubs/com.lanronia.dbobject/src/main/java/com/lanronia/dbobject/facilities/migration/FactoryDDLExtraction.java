/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the DDL
 * extraction for a server. */
package com.lanronia.dbobject.facilities.migration;

import com.lanronia.dbconnection.ServerIdentifier;

public final class FactoryDDLExtraction {

	private FactoryDDLExtraction() {
	}

	/**
	 * @param serverId the server whose DDL is to be extracted
	 * @return a new extraction with default options
	 */
	public static DDLExtraction create(ServerIdentifier serverId) {
		return new DDLExtraction(serverId);
	}

	/**
	 * @param serverId the server whose objects a cache (an archive) holds
	 * @return a new extraction of the DDL of cached objects, with default options
	 */
	public static CacheDDLExtraction createCacheDDLExtraction(ServerIdentifier serverId) {
		return new CacheDDLExtraction(serverId);
	}
}
