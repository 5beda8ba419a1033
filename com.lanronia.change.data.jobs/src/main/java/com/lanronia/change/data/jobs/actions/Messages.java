package com.lanronia.change.data.jobs.actions;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used to provide Messages and NLS support for change tool UI components 
 */
public class Messages extends NLS
{
    /**
     * Base name of the properties file whose entries NLS copies into this class's public static
     * String fields by field name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.jobs.actions.messages"; //$NON-NLS-1$

    /** Id of the action group for data jobs */
    protected static final String CHANGE_DATA_JOB_GROUP = "GROUP_OPEN";
    /** Id of the execute job action */
    protected static final String CHANGE_DATA_EXECUTE_JOB_ID = "EXECUTE_JOB_ID";
    /** Id of the open job action */
    protected static final String CHANGE_DATA_OPEN_JOB_ID = "EXECUTE_JOB_ID";
    
    /** The title of the deletion confirm dialog */
    public static String CONFIRM_DELETION_TITLE;

    private Messages()
    {
    }

    /**
     * Runs once at class load, so CONFIRM_DELETION_TITLE is set before any caller reads it.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
