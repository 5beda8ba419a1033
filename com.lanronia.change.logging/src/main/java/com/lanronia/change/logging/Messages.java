package com.lanronia.change.logging;

import org.eclipse.osgi.util.NLS;

/** Class in charge of messages management. */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.logging.messages"; //$NON-NLS-1$
    
    /** Error while initializing log. */
    public static String InitError;

    static
    {
        // Fills each public String field from the bundle key with the same name, so a field and
        // its key must be renamed together.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
