package com.lanronia.change.schema.comparison.options;

/**
 * Constant definitions for plug-in preferences
 */
public final class SchemaComparisonPreferenceConstants {
    
    /**
     * Holds constants only; no instances.
     */
    private SchemaComparisonPreferenceConstants() {}

    /**
     * Base option name for options used in Schema Comparison.
     */
    public static final String SCHEMA_BASE = "com.lanronia.change.schema";
    
    /**
     * Base option name for options used in the DB2 synchronization process.
     */
    public static final String DB2 = SCHEMA_BASE + ".db2";

    /**
     * Base option name for options used in the MySQL synchronization process.
     */
    public static final String MYSQL = SCHEMA_BASE + ".mysql";

    /**
     * Base option name for options used in the OS/390 synchronization process.
     */
    public static final String OS390 = SCHEMA_BASE + ".os390";
    
    /**
     * Base option name for options used in the Oracle synchronization process.
     */
    public static final String ORACLE = SCHEMA_BASE + ".oracle";
    
    /**
     * Base option name for options used in the Sql Server synchronization process.
     */
    public static final String SQLSERVER = SCHEMA_BASE + ".sqlserver";
    
    /**
     * Base option name for options used in the Sybase synchronization process.
     */
    public static final String SYBASE = SCHEMA_BASE + ".sybase";
    
    /**
     * Base option name for options used in the Interbase synchronization process.
     */
    public static final String INTERBASE = SCHEMA_BASE + ".interbase";
    
    /**
     * Base option name for options used in the Firebird synchronization process.
     */
    public static final String FIREBIRD = SCHEMA_BASE + ".firebird";
    
    /**
     * Appended to a server base name, used to generate the option key for the enable dependency option.
     */
    public static final String PREF_ENABLE_DEPENDENCY_LINKING = ".enableDependencies";
}
