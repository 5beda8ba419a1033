/*
 * Holds localized strings for the results summary table; the static block has NLS fill each public
 * static field from the bundle entry of the same name when the class loads. Several are patterns
 * that ResultsSummaryTableContentProvider fills with Messages.bind.
 */
package com.lanronia.change.schema.ui.editor.results.summary;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.editor.results.summary.messages"; //$NON-NLS-1$
    public static String Create_Time;
    public static String Datasource_Name;
    public static String Elapsed_Time;
    public static String Number_of_Errors;
    public static String Overall_Progress;
    public static String Start_Time;
    public static String EstimatedTimeLeft;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
