/* Stand-in for the maker's database object library (com.lanronia.dbobject): the kinds of database
 * object (tables, views, procedures...) the object model describes. */
package com.lanronia.dbobject.generic;

/**
 * Database object types.
 */
public enum EnumObjectType {
	/** A database (catalog) of a catalog server. */
	DATABASE,
	/** A schema (owner) of a server or of a database. */
	SCHEMA
}
