/*
 * Holds the script generator's localized strings in public static fields. When the class
 * initializes, NLS fills each field from the bundle key with the same name. Callers use the raw
 * value or format it with Messages.bind, for example inserting the script file name into a
 * location error.
 */
package com.lanronia.change.common.ui.scripts.model.impl;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Message bundle
 *
 */
public class Messages extends NLS {

    /**
     * Base name of the messages properties bundle, resolved from this package.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.scripts.model.impl.messages"; //$NON-NLS-1$

    //properties keys
    
    public static String DefaultChangeScriptGenerator_RFAILED_SAVE_ATTEMPT_ERROR_LABEL;

    public static String DefaultChangeScriptGenerator_INVALID_LOCATION_ERROR_LABEL;

    public static String DefaultChangeScriptGenerator_EMPTY_REPORT_DIRECTORY_LABEL;
    public static String DefaultChangeScriptGenerator_EMPTY_LOCATION_ERROR_LABEL;
    public static String DefaultChangeScriptGenerator_NO_REPORT_TYPE_ERROR_LABEL;
    public static String DefaultChangeScriptGenerator_EXECUTION_PERMISSION_ERROR;
    public static String DefaultChangeScriptGenerator_BatchTag;
    public static String DefaultChangeScriptGenerator_BATCH_FILE_EXTENSION;
    public static String DefaultChangeScriptGenerator_OUTPUT_REPORT_OPTION;
    public static String DefaultChangeScriptGenerator_CHANGE_BASE_COMMAND;
    public static String DefaultChangeScriptGenerator_CMBExtension;
    public static String DefaultChangeScriptGenerator_ErrorOneJobMinimum;
    public static String DefaultChangeScriptGenerator_ErrorRequireReportDirs;
    public static String AutoChangeScriptGenerator_CmdLine_FileNameEnd;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; only its static fields are used.
     */
    private Messages() {
    }
}
