/*
 * Loads the localized strings for the results report controller from the bundle named below into
 * the public static fields, matching each field name to a bundle key, when the class is first
 * used.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.report;

import org.eclipse.osgi.util.NLS;

/**
 * Strings externalizer.
 */
public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.individualresults.report.messages"; //$NON-NLS-1$

    public static String ResultsReportController_ExportFailed;
    public static String ResultsReportController_ExportSyncScript;
    public static String ResultsReportController_FileExists;
    public static String ResultsReportController_SchemaComparisonReport;

    static {
        initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
        // Nothing to do
    }

}
