/*
 * Holds the localized strings used for save file names and failure messages; the static block
 * fills each public String field from the messages bundle by matching field names to keys.
 */
package com.lanronia.change.config.comparison.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Nls lookup class for properties file strings file.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.messages"; //$NON-NLS-1$
    public static String ConfigComparisonJobSaveAssistant_RefinementsFilePath;
    public static String ConfigComparisonJobSaveAssistant_ResultsFilePath;
    public static String ConfigComparisonJobSaveAssistant_SaveFailedExceptionMessage;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only static fields are used, so no instances are needed.
     */
    private Messages() {
    }

}
