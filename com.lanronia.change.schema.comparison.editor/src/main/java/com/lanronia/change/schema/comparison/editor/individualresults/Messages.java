/*
 * Holds the localized strings of the individual results page as public static fields. NLS fills
 * these fields once, when the class is initialized, from the properties bundle named by
 * BUNDLE_NAME. Each field name is also its lookup key, so renaming a field means renaming its key
 * in the bundle too.
 */
package com.lanronia.change.schema.comparison.editor.individualresults;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.individualresults.messages"; //$NON-NLS-1$

    /**
     * The class only holds static strings and is never instantiated.
     */
    private Messages()
    {
    }
    
    public static String IndividualResultsPage_ComparedObjectsTitle;    
    public static String IndividualResultsPage_GenerateReport;
    public static String IndividualResultsPage_ExportSyncScript;
    public static String IndividualResultsPage_FilterTextToolTip;
    public static String IndividualResultsPage_GenSyncScript;    
    public static String IndividualResultsPage_PageNumberToolTip;    

    public static String IndividualResultsPage_ResolutionOptions;
    public static String IndividualResultsPage_ResolutionOptions_Alters;
    public static String IndividualResultsPage_ResolutionOptions_Creates;
    public static String IndividualResultsPage_ResolutionOptions_Drops;
    public static String IndividualResultsPage_ResolutionOptions_ExtendedAlters;
    public static String IndividualResultsPage_ResolutionOptions_Incompatible;
    public static String IndividualResultsPage_ResolutionOptions_Unchanged;
    public static String IndividualResultsPage_ResolutionOptions_SelectedOjectCount;
    public static String IndividualResultsPage_ResolutionOptions_TotalObjectCount;
    
    public static String IndividualResultsPage_TabName;

    public static String IndividualResultsPage_FirstLink;
    public static String IndividualResultsPage_BackLink;
    public static String IndividualResultsPage_NextLink;
    public static String IndividualResultsPage_LastLink;

    public static String IndividualResultsPage_ScriptTab;
    public static String IndividualResultsPage_SourceDDL;
    public static String IndividualResultsPage_TargetDDL;
    public static String IndividualResultsPage_OpenScript;

    public static String IndividualResultsPage_ViewDiff;
    public static String IndividualResultsPage_ViewDetails;
    public static String IndividualResultsPage_ViewObjectsSummary;
    public static String IndividualResultsPage_ObjectDetails;

    /**
     * IndividualResultsPageUtil.getEditorName uses this string as a pattern and binds the server
     * name into it.
     */
    public static String IndividualResultsUtil_AlterDDLFor;


    /**
     * Runs after the field declarations above. NLS assigns each public static String field by
     * reflection, using the field's name as the key.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
