/* Stand-in for the maker's database object library (com.lanronia.dbobject): an option set on a
 * database (as Sybase's and SQL Server's "quoted identifier"), on or off. */
package com.lanronia.dbobject.generic;

public interface DatabaseOption {

	String getName();

	boolean isEnabled();
}
