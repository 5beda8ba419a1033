package com.lanronia.change.logging.ui.dialog;

import org.eclipse.osgi.util.NLS;

/** Message bundle. */
public class Messages extends NLS
{
    /**
     * Base name of the properties bundle; each public field below is filled from the key with the
     * same name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.logging.ui.dialog.messages"; //$NON-NLS-1$
    /** Title of the dialog. */
    public static String SqlErrorDialog_9;
    /** Label for error details. */
    public static String SqlErrorDialog_Details;
    /** Label for error message. */
    public static String SqlErrorDialog_ErrorMessage;
    /** Label for errors. */
    public static String SqlErrorDialog_Errors;
    /** Label for SQL error code. */
    public static String SqlErrorDialog_SqlErrorCode;
    /** Label for SQL error message. */
    public static String SqlErrorDialog_SqlMessage;
    /** Label for SQL state code. */
    public static String SqlErrorDialog_SqlState;
    /** Label for stack trace. */
    public static String SqlErrorDialog_StackTrace;
    /** Label for time of crash. */
    public static String SqlErrorDialog_Time;

    static
    {
        // Runs at class load, before any field is read, so the labels are set when
        // createDialogArea uses them.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
