/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of a
 * database object that a translator reads from the catalog. */
package com.lanronia.dbobject.generic.properties;

/**
 * Object properties read by translators.
 */
public enum EnumTranslatorProperties {
    /** The schema part of an object's identifier. */
    IDENTIFIER_SCHEMA,
    /** The parent part of an object's identifier. */
    IDENTIFIER_PARENT,
    /** The catalog part of an object's identifier. */
    IDENTIFIER_CATALOG,
    /** The name part of an object's identifier. */
    IDENTIFIER_NAME,
    /** Where a function comes from (e.g. made by the system for a type). */
    FUNCTION_ORIGIN,
    /** Whether an index was made by a user rather than by the server. */
    INDEX_IS_USER_DEFINED,
    /** Whether a database is offline. */
    DATABASE_IS_OFFLINE
}
