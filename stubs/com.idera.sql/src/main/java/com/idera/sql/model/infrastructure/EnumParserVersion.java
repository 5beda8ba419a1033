/* Stand-in for the maker's SQL parsing library (com.idera.sql): the SQL dialects (and versions)
 * the DDL parser reads. */
package com.idera.sql.model.infrastructure;

/**
 * Parser dialect versions.
 */
public enum EnumParserVersion {
    ORACLE_19
}
