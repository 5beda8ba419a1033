/* Stand-in for the maker's utility library (com.lanronia.utils): where in a data source an object
 * lives - held by the server itself, by a database (catalog), or by an owner (schema). */
package com.lanronia.utils.objectlevel;

public enum EnumObjectLevel {
	SERVER,
	CATALOG,
	OWNER
}
