/*
 * Holds localized strings for the default email template and its display name, which the NLS
 * library fills from a properties bundle when the class loads.
 */
package com.lanronia.change.notifications.email.manager;

import org.eclipse.osgi.util.NLS;

public class Messages
    extends NLS
{
    /**
     * NLS matches each bundle key to a public static field of the same name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.notifications.email.manager.messages";

    public static String EmailTemplateManager_DefaultBody;
    
    public static String EmailTemplateManager_DefaultDisplayName;
    
    public static String EmailTemplateManager_DefaultID;

    public static String EmailTemplateManager_DefaultSubject;

    /**
     * Runs once at class load, so the fields are set before first use.
     */
    static
    {
        // Initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

    /**
     * Constructor
     */
    private Messages()
    {
        // Private constructor to prevent instantiation.
    }
}
