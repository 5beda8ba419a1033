package com.lanronia.change.schema.archive.util;

import org.eclipse.osgi.util.NLS;

/**
 * Localized log text and purge prompt strings, filled from the util messages bundle when the class
 * is first loaded.
 * Externalized messages for SchemaArchiveJob errors
 * 
 */
public final class Messages extends NLS
{

    private static final String BUNDLE_NAME  = "com.lanronia.change.schema.archive.util.messages"; //$NON-NLS-1$

    public static String        PurgeVersionStrategy_DeleteFile;

    public static String        SchemaArchive_PurgeTitle;

    public static String        SchemaArchive_PurgeMsg;

    /**
     * Bound with the job name in SchemaArchiveErrorHandler.getErrorHeader.
     */
    public static String SchemaArchiveErrorHeader;

    public static String SchemaArchiveVersionMissing;

    /**
     * Bound with the version string of the version whose content is missing.
     */
    public static String SchemaArchiveVersionContentMissing;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
        // static-utility class
    }

}
