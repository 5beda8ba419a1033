/*
 * Loads localized texts for the archive model classes into the public static fields when the class
 * initializes.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Each field below is filled from the key of the same name in this bundle.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.archive.impl.messages"; //$NON-NLS-1$

    public static String DDLArchiveOptionDescription;

    public static String DDLExtractArchiveOptionName;

    public static String IncludeDependenciesOptionDescription;

    public static String IncludeDependenciesOptionName;

	public static String ChangeJobSchemaArchiveItemImpl_ArchiveJobVersionPattern;
    
    public static String ChangeJobSchemaArchiveItemImpl_UnknownVersionLabel;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
