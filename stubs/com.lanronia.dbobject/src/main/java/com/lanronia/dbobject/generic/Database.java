/* Stand-in for the maker's database object library (com.lanronia.dbobject): a database of a server,
 * with the states that keep it from being read: offline, or being loaded. */
package com.lanronia.dbobject.generic;

public interface Database extends ObjectRoot {

	/** @return whether the database is offline; false when the server does not tell */
	boolean isOffline();

	/** @return whether the database is being loaded (restored); false when the server does not tell */
	boolean isForLoad();
}
