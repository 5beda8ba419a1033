/* Stand-in for the maker's utility library (com.lanronia.utils): where in a data source an object
 * lives - held by the server itself, by a database (catalog), or by an owner (schema); each with
 * its code (0, 1, 2). */
package com.lanronia.utils.objectlevel;

public enum EnumObjectLevel {
	SERVER,
	CATALOG,
	OWNER;

	/** @return the code of the level: 0 for the server, 1 for a catalog, 2 for an owner */
	public int getValue() {
		return ordinal();
	}
}
