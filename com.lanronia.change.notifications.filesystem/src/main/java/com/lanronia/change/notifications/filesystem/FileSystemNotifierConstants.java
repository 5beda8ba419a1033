/*
 * Defines the string keys the filesystem notifier shares across the plug-in. The file.* keys name
 * the report, log and script directory entries in a notifier's property map: the viewer
 * contribution writes them and FileSystemNotifier reads them when copying. The
 * filesystem.default.* keys name preference-store entries that Activator seeds and
 * FileSystemNotifierDefaults reads to build the default property map, so these values and
 * Activator's literal strings must stay identical.
 */
package com.lanronia.change.notifications.filesystem;

/**
 * <p>FileSystemNotifierConstants class.</p>
 */
public final class FileSystemNotifierConstants {
    
    /**
     * Constant <code>FILE_REPORT="file.report"</code>
     */
    public static final String FILE_REPORT = "file.report";
    /**
     * Constant <code>FILE_LOG="file.log"</code>
     */
    public static final String FILE_LOG = "file.log";
    /**
     * Constant <code>FILE_DDL="file.ddl"</code>
     */
    public static final String FILE_DDL = "file.ddl";

    /**
     * Constant <code>PREF_DEFAULT_ENABLED="filesystem.default.enbabled"</code>
     */
    public static final String PREF_DEFAULT_ENABLED = "filesystem.default.enbabled";
    
    /**
     * Constant <code>PREF_DEFAULT_REPORT_DIR="filesystem.default.reportdir"</code>
     */
    public static final String PREF_DEFAULT_REPORT_DIR = "filesystem.default.reportdir";
    /**
     * Constant <code>PREF_DEFAULT_LOG_DIR="filesystem.default.logdir"</code>
     */
    public static final String PREF_DEFAULT_LOG_DIR = "filesystem.default.logdir";
    /**
     * Constant <code>PREF_DEFAULT_SCRIPT_DIR="filesystem.default.scriptdir"</code>
     */
    public static final String PREF_DEFAULT_SCRIPT_DIR = "filesystem.default.scriptdir";

    private FileSystemNotifierConstants() {
        // Utility class not intended to be instantiated
    }
    
}
