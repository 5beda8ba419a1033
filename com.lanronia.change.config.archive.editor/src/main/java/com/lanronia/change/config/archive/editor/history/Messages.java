/*
 * Holds the localized texts of the history package. The static initializer has Eclipse NLS fill
 * each public static String field from the key of the same name in the named bundle. The fields
 * are filled when the class is first loaded.
 */
package com.lanronia.change.config.archive.editor.history;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.history.messages"; //$NON-NLS-1$

    /**
     * Never instantiated; only the static fields are read.
     */
    private Messages()
    {
    }

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Each field name must match a key in the bundle for its text to be filled.
     */
    public static String ConfigArchiveHistoryPage_MessageBoxRemoveMessage;
    public static String ConfigArchiveHistoryPage_MessageBoxRemoveText;
    public static String ConfigArchiveHistoryPage_ArchiveJobLabel;
    public static String ConfigArchiveHistoryPage_InstructionMessage;
    public static String ConfigArchiveHistoryPage_OpenActionLabel;
    public static String ConfigArchiveHistoryPage_RemoveLabel;
    public static String ConfigArchiveHistoryPage_ExportActionLabel;
    public static String ConfigArchiveHistoryPage_ArchiveHistoryRefreshLabel;
    public static String ConfigArchiveHistoryPage_ViewReport;
    public static String ConfigArchiveHistoryPage_RemoveComparisonVersions;
}
