/*
 * Binds each public static String field to the entry with the same key in the readers messages
 * bundle when the class loads; the private constructor prevents instances.
 */
package com.lanronia.change.config.propertysource.readers;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Messages class, containing translatable strings
 * 
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.readers.messages"; //$NON-NLS-1$

    public static String CompositeSourceReader_ILLEGAL_METHOD_LABEL;

    public static String DefaultStaticSourceReader_SyncNotSupportedMessage;

    public static String Sync_Is_Not_Suported;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
