/*
 * Holds the localized strings for the results table and its controller. The static initializer
 * hands this class to NLS, which fills each public static String field from the bundle under the
 * key with the same name. Renaming a field without renaming its key leaves that field without its
 * intended text.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.table;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    /**
     * Base name of the properties bundle. NLS resolves the default file and the locale variants
     * from it.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.individualresults.table.messages"; //$NON-NLS-1$

    public static String ResultsTable_Alter;

    public static String ResultsTable_DeselectAll;

    public static String ResultsTable_DeselectAllInPage;

    public static String ResultsTable_ExtendedAlter;

    public static String ResultsTable_None;

    public static String ResultsTable_SelectAll;

    public static String ResultsTable_SelectAllInPage;

    public static String ResultsTable_SourceTargetDoNotMatch;

    public static String ResultsTable_SourceTargetMatch;

    public static String ResultsTable_SourceTargetMatchRecreateRequired;

    public static String ResultsTable_SourceOnly;

    public static String ResultsTable_TargetOnly;

    public static String ResultsTable_SourceOnlyIncompatible;

    public static String ResultsTable_SourceTargetDoNotMatchIncompatible;

    public static String ResultsTable_Name;

    public static String ResultsTable_Status;

    public static String ResultsTable_Action;

    public static String ResultsTable_Autosync;

    public static String ResultsTable_Success;

    public static String ResultsTable_ShowErrors;

    public static String ResultsTable_ErrorTitle;

    public static String ResultsTableController_OpenChangeScript;

    public static String ResultsTableController_OpenSourceDDL;

    public static String ResultsTableController_OpenTargetDDL;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields.
     */
    private Messages() {
    }
}
