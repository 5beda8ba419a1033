/*
 * Holds the localized strings used by EnumResourceExtension for its names and folders. The static
 * block calls NLS.initializeMessages, which fills each public static String field from the bundle
 * entry whose key matches the field name.
 */
package com.lanronia.change.common.jobs.model;

import org.eclipse.osgi.util.NLS;

/**
 * Class for accessing the resource bundle for this package.
 */
public final class Messages extends NLS
{
    /**
     * Base name of the properties bundle; NLS looks for messages.properties and its locale
     * variants in this package.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.model.messages"; //$NON-NLS-1$

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages()
    {
    }

    public static String EnumResourceExtension_Version;

    public static String EnumResourceExtension_DataSource;

    public static String EnumResourceExtension_Schema;

    public static String EnumResourceExtension_SchemaCustomOption;

    public static String EnumResourceExtension_Config;

    public static String EnumResourceExtension_ConfigArchiveJob;

    public static String EnumResourceExtension_SchemaArchiveJob;

    public static String EnumResourceExtension_Standard;

    public static String EnumResourceExtension_Data;

    public static String EnumResourceExtension_DataComparisonJob;

    public static String EnumResourceExtension_SchemaComparisonJob;

    public static String EnumResourceExtension_ConfigComparisonJob;

    public static String EnumResourceExtension_ConfigStandard;

    public static String EnumResourceExtension_Job;

    public static String EnumResourceExtension_CustomOption;

    /**
     * Runs once when the class is first touched, so the fields are filled before any enum constant
     * reads them; renaming a field without its bundle key leaves that field without its text.
     */
    static
    {
        // initialize resource bundle
        initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
