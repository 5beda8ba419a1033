/*
 * Holds the localized display names of the schema archive option categories. The static block has
 * NLS fill each public String field from the options bundle, matching the field name to a key in
 * that bundle.
 */
package com.lanronia.change.schema.archive.options;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.options.messages"; //$NON-NLS-1$

    public static String       SchemaArchive_AutomaticPurgeCategoryName;

    public static String       SchemaArchive_IncludeObjectsCategoryName;

    public static String       SCHEMA_ARCHIVE_DDL_CATEGORY_NAME;
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }

}
