/*
 * Loads localized strings into the public static fields the first time the class is used.
 * NLS.initializeMessages reads the properties bundle named by BUNDLE_NAME and assigns each key to
 * the field with the same name. The history table's column providers and the tests then read these
 * fields directly.
 */
package com.lanronia.change.config.archive.editor.history.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * The bundle base name; NLS resolves it to a properties file through this class's class
     * loader.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.history.impl.messages"; //$NON-NLS-1$

    public static String ConfigArchiveHistoryColumn_STATUS_COLUMN;
    public static String ConfigArchiveHistoryColumn_VERSION_COLUMN;
    public static String ConfigArchiveHistoryColumn_RUN_COLUMN;
    public static String ConfigArchiveHistoryColumn_RUN_BY_COLUMN;
    public static String ConfigArchiveHistoryColumn_WORKBENCH_VALUE;
    public static String ConfigArchiveHistoryColumn_COMMANDLINE_VALUE;
    public static String ConfigArchiveHistoryColumn_FILE_COLUMN;
    public static String ConfigArchiveHistoryColumn_FILE_NOT_AVAILABLE_VALUE;
    public static String ConfigArchiveHistoryColumn_HOSTNAME_COLUMN;
    public static String ConfigArchiveHistoryColumnDescriptor_INVALID_COLUMN;
    public static String ConfigArchiveHistoryLabelProvider_FILE_NOT_FOUND;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is only a holder of static fields and is never instantiated.
     */
    private Messages() {
    }
}
