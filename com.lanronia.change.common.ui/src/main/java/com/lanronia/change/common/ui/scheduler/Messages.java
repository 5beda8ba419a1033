/*
 * Loads the scheduler's localized texts: at class load NLS fills each public static String field
 * from the bundle entry whose key matches the field's name.
 */
package com.lanronia.change.common.ui.scheduler;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings file.
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.scheduler.messages"; //$NON-NLS-1$

    public static String JobScheduler_1;

    public static String JobScheduler_2;

    public static String JobScheduler_3;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
