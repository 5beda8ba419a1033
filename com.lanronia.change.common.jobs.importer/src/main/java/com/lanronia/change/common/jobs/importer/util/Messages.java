package com.lanronia.change.common.jobs.importer.util;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used to provide locale specific strings for use in the Java UI.
 */
public final class Messages extends NLS
{
    /**
     * Names the messages properties file in this package. Each public static String field is
     * filled from the key with the same name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.importer.util.messages"; //$NON-NLS-1$

    /** Generic label for setting up all imported jobs */
    public static String ImportAllChangeJobs_SetupJobs;    
    
    /**
     * Runs once when the class loads, so the fields are set before first use.
     */
    static
    {
        // Initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    /**
    * Constructor. Prevents instantiation.
    */
    private Messages()
    {
    }
}
