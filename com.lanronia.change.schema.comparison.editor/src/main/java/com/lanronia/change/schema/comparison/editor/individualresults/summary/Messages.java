/*
 * Holds the localized labels for the individual results summary and its dialog; the static block
 * fills each public field from the bundle entry with the same key when the class is loaded.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.summary;

import org.eclipse.osgi.util.NLS;

/**
 * Strings externalizer.
 * 
 *
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.individualresults.summary.messages"; //$NON-NLS-1$
    
    public static  String IndividualResultsSummary_Alters;
    public static  String IndividualResultsSummary_Creates;
    public static  String IndividualResultsSummary_Drops;
    public static  String IndividualResultsSummary_Extended;
    public static  String IndividualResultsSummary_Incompatible;
    public static  String IndividualResultsSummary_Match;
    
    /**
     * Title of the dialog's group; the fields above are the alter-type labels chosen in
     * IndividualResultsSummary.
     */
    public static  String IndividualResultsSummaryDialog_SelectedObjectActions;
   
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private  Messages() {
        // Nothing to do
    }
    
    
}
