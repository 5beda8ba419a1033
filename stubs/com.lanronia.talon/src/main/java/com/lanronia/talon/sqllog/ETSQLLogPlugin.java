/* Stand-in for the maker's platform library (com.lanronia.talon): owner of the SQL log. */
package com.lanronia.talon.sqllog;

/**
 * Holds the one SQL log of the process.
 */
public final class ETSQLLogPlugin {

    private static final ETSQLLogPlugin DEFAULT = new ETSQLLogPlugin();

    private final ETSQLLog sqlLog = new ETSQLLog();

    private ETSQLLogPlugin() {
    }

    /** @return the shared instance */
    public static ETSQLLogPlugin getDefault() {
        return DEFAULT;
    }

    /** @return the SQL log */
    public ETSQLLog getSQLLog() {
        return sqlLog;
    }
}
