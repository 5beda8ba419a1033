/*
 * Supplies localized strings for the archive code: when the class loads, NLS fills each public
 * static String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.archive;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    
    /**
     * Base name of the properties bundle that NLS loads, so it must match the resource's package
     * and file name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.archive.messages"; //$NON-NLS-1$
    
    public static String ArchiveUtils_CreateAndUseNewVersion;
    
    public static String ArchiveUtils_MostRecentVersion;
    
    public static String ArchiveUtils_SecondMostRecentVersion;

    public static String ArchiveUtils_VersionsNotLoaded;
    
    public static String ConfigUtil_ArchiveJobWithVersionDisplayNameFormat;
    
    public static String ConfigUtil_ArchiveJobVersionDisplayNameFormat;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Never instantiated; callers read the static fields.
     */
    private Messages() {
    }
}
