/*
 * Holds the localized strings for the schema archive history page: its labels, context-menu
 * actions, remove confirmation and refresh job names. When the class loads, NLS fills each public
 * static field from the bundle key of the same name.
 */
package com.lanronia.change.schema.archive.editor.history;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.history.messages"; //$NON-NLS-1$

    public static String SchemaArchiveHistoryPage_InstructionMessage;
    public static String SchemaArchiveHistoryPage_ArchiveJobLabel;
    public static String SchemaArchiveHistoryPage_OpenActionLabel;

    public static String SchemaArchiveHistoryPage_RemoveLabel;
    public static String SchemaArchiveHistoryPage_MessageBoxRemoveTitle;
    public static String SchemaArchiveHistoryPage_MessageBoxRemoveText;
    public static String SchemaArchiveHistoryPage_ViewReport;
    public static String SchemaArchiveHistoryPage_ExportActionLabel;
    public static String SchemaArchiveHistoryPage_RemoveSchemaArchive;
    public static String SchemaArchiveHistoryPage_ArchiveHistoryRefreshLabel;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor, since the class only holds static fields.
     */
    private Messages() {
    }
}
