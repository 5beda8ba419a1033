/*
 * Holds the translated texts used by the schema job importer. NLS fills each public static String
 * field from the message bundle whose name matches the field.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    /**
     * Base name of the properties bundle that NLS reads when the class is initialized.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.importer.manager.messages"; //$NON-NLS-1$

    public static String SchemaImportableJobInfoManager_SchemaImportableJobInfoManager;

    public static String SchemaImportableJobInfoManager_SchemaJobs;

    public static String SchemaImportableJobInfoManager_ComparisonJobs;

    public static String SchemaImportableJobInfoManager_ArchiveJobs;

    public static String SchemaArchiveFileJobImporter_CannotImportJob;

    public static String SchemaArchiveFileJobImporter_CannotImportJobMessage;

    public static String SchemaCompareFileJobImporter_CannotImportJob;

    public static String SchemaCompareFileJobImporter_CannotImportJobMessage;

    public static String SchemaImportableJobInfoManager_MigrationJobs;

    public static String SchemaImportableJobInfoManager_0;

    public static String SchemaImportableJobInfoManager_1;

    public static String SchemaImportableJobInfoManager_2;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only the static fields are used, so the class is never instantiated.
     */
    private Messages() {
    }
}
