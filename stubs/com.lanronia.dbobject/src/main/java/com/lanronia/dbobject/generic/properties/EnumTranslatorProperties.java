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
    DATABASE_IS_OFFLINE,
    /** Whether a database is being loaded (restored), so that it cannot be used. */
    DATABASE_FOR_LOAD,
    /** The check constraints of a table. */
    TABLE_CHECK_CONSTRAINTS,
    /** The foreign keys a table holds. */
    TABLE_FOREIGN_KEY_CONSTRAINTS,
    /** The logical (not enforced) primary keys of a table. */
    TABLE_LOGICAL_PRIMARY_KEY_CONSTRAINTS,
    /** The logical (not enforced) foreign keys of a table. */
    TABLE_LOGICAL_FOREIGN_KEY_CONSTRAINTS,
    /** The primary key of a table. */
    TABLE_PRIMARY_KEY_CONSTRAINTS,
    /** The unique keys of a table. */
    TABLE_UNIQUE_KEY_CONSTRAINTS,
    /** The name of the table a table is based on. */
    TABLE_BASE_TABLE_NAME,
    /** The columns of a table. */
    TABLE_COLUMNS,
    /** The data type of a column. */
    COLUMN_DATATYPE,
    /** Whether the server numbers a column's values itself. */
    COLUMN_IDENTITY_COLUMN,
    /** Whether the server computes a column's values. */
    COLUMN_COMPUTED,
    /** The columns of a primary key. */
    PRIMARY_KEY_INDEX_COLUMNS,
    /** The columns of a foreign key. */
    FOREIGN_KEY_FOREIGN_KEY_COLUMNS
}
