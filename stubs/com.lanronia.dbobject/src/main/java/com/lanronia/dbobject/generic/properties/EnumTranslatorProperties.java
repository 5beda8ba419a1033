/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of a
 * database object that a translator reads from the catalog, each with the code that custom options
 * keep for it and the name it is shown under. */
package com.lanronia.dbobject.generic.properties;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Object properties read by translators.
 */
public enum EnumTranslatorProperties {
    /** The schema part of an object's identifier. */
    IDENTIFIER_SCHEMA(1, "Schema"), //$NON-NLS-1$
    /** The parent part of an object's identifier. */
    IDENTIFIER_PARENT(2, "Parent"), //$NON-NLS-1$
    /** The catalog part of an object's identifier. */
    IDENTIFIER_CATALOG(3, "Catalog"), //$NON-NLS-1$
    /** The name part of an object's identifier. */
    IDENTIFIER_NAME(4, "Name"), //$NON-NLS-1$
    /** Where a function comes from (e.g. made by the system for a type). */
    FUNCTION_ORIGIN(5, "Origin"), //$NON-NLS-1$
    /** Whether an index was made by a user rather than by the server. */
    INDEX_IS_USER_DEFINED(6, "User Defined"), //$NON-NLS-1$
    /** Whether a database is offline. */
    DATABASE_IS_OFFLINE(7, "Offline"), //$NON-NLS-1$
    /** Whether a database is being loaded (restored), so that it cannot be used. */
    DATABASE_FOR_LOAD(8, "For Load"), //$NON-NLS-1$
    /** The check constraints of a table. */
    TABLE_CHECK_CONSTRAINTS(9, "Check Constraints"), //$NON-NLS-1$
    /** The foreign keys a table holds. */
    TABLE_FOREIGN_KEY_CONSTRAINTS(10, "Foreign Keys"), //$NON-NLS-1$
    /** The logical (not enforced) primary keys of a table. */
    TABLE_LOGICAL_PRIMARY_KEY_CONSTRAINTS(11, "Logical Primary Keys"), //$NON-NLS-1$
    /** The logical (not enforced) foreign keys of a table. */
    TABLE_LOGICAL_FOREIGN_KEY_CONSTRAINTS(12, "Logical Foreign Keys"), //$NON-NLS-1$
    /** The primary key of a table. */
    TABLE_PRIMARY_KEY_CONSTRAINTS(13, "Primary Key"), //$NON-NLS-1$
    /** The unique keys of a table. */
    TABLE_UNIQUE_KEY_CONSTRAINTS(14, "Unique Keys"), //$NON-NLS-1$
    /** The columns of a foreign key and those of the key it refers to. */
    FOREIGN_KEY_COLUMNS(15, "Foreign Key Columns"), //$NON-NLS-1$
    /** The options set on a database. */
    DATABASE_OPTIONS(16, "Options"), //$NON-NLS-1$
    /** The name of the table a table is based on. */
    TABLE_BASE_TABLE_NAME(17, "Base Table Name"), //$NON-NLS-1$
    /** The columns of a table. */
    TABLE_COLUMNS(18, "Columns"), //$NON-NLS-1$
    /** The data type of a column. */
    COLUMN_DATATYPE(19, "Data Type"), //$NON-NLS-1$
    /** Whether the server numbers a column's values itself. */
    COLUMN_IDENTITY_COLUMN(20, "Identity Column"), //$NON-NLS-1$
    /** Whether the server computes a column's values. */
    COLUMN_COMPUTED(21, "Computed"), //$NON-NLS-1$
    /** The columns of a primary key. */
    PRIMARY_KEY_INDEX_COLUMNS(22, "Primary Key Columns"); //$NON-NLS-1$

    private final int id;
    private final String displayName;

    EnumTranslatorProperties(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /** @return the code of the property */
    public int getId() {
        return id;
    }

    /** @return the name the property is shown under */
    public String getDisplayName() {
        return displayName;
    }

    /** @return the name the property is shown under for objects of that server; the same for every server here */
    public String getDisplayName(ServerIdentifier serverId) {
        return displayName;
    }
}
