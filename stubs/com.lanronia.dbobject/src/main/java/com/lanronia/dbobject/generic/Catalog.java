/* Stand-in for the maker's database object library (com.lanronia.dbobject): a catalog of a server,
 * which may hold the database object that describes it. */
package com.lanronia.dbobject.generic;

public interface Catalog extends ObjectRoot {

	/** @return the database object of this catalog, or null */
	ObjectRoot getDatabase();

	void setDatabase(ObjectRoot database);
}
