/*
 * Message strings for the database results pages. NLS.initializeMessages in the static block fills
 * each public static field from the bundle entry whose key matches the field name, once, when the
 * class is first used.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle that supplies the field values.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.results.db.messages"; //$NON-NLS-1$

    public static String DBResultsPage_PageNameDBResults;
    public static String DBResultsPage_TopSectionTitle;
    public static String DBResultsPage_SubTitle;
    public static String DBResultsPage_TitleResultsOverview;
    public static String DBResultsPage_GenerateScript;
    
    public static String AtomTypeLabel_TableToolTip;
    public static String AtomTypeLabel_ViewToolTip;

    /**
     * These three take one argument. ResultsOverviewContentProvider and
     * ResultsOverviewTableDescriptor fill it with a database name (_0, _1) or a system name (_2)
     * to build column headers.
     */
    public static String TableDescriptor_0;
    public static String TableDescriptor_1;
    public static String TableDescriptor_2;

    public static String TableDescriptor_Matched;

    public static String TableDescriptor_Different;

    public static String DBResultsPage_AtomIdentifier;

    public static String DBResultsPage_TitleSelectedTable;

    public static String DBResultsPage_ToolTipSyncToTarget;

    public static String DBResultsPage_ToolTipDoNotSync;

    public static String DBResultsPage_ToolTipSyncToSource;

    public static String DBResultsPage_ErrorLoadingData;

    public static String DBResultsPage_LoadingTableData;

    public static String DBResultsPage_SelectAll;



    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only the static fields are used, so no instance is needed.
     */
    private Messages() {
    }
}
