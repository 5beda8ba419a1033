/*
 * Holds the localized strings for this package; the static block fills each public field from the
 * bundle whose key has the same name.
 */
package com.lanronia.change.config.jobs.importer.provider;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Translation handle for NLS
 */
public class Messages extends NLS {
    /**
     * NLS resolves this base name to locale-specific properties files.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.importer.provider.messages"; //$NON-NLS-1$
    public static String ConfigCompareImportableJobInfoManager_ChangeManager5Path;
    public static String ConfigEMFCompareImportableJobInfoManager_StandardCycleDetectedMessage;
    public static String ConfigImportableJobInfoManager_ConfigArchiveJobs;
    public static String ConfigImportableJobInfoManager_ConfigComparisonJobs;
    public static String ConfigImportableJobInfoManager_ConfigJobs;
    public static String ConfigImportableJobInfoManager_ConfigStandardJobs;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields.
     */
    private Messages () {
    }
}
