/*
 * Fixed names for the schema archive option categories and options. The default options model uses
 * them as names, and they are joined as "category.option" to form preference-store keys, so a
 * changed value no longer finds settings stored under the old key.
 */
package com.lanronia.change.schema.archive.options;

public final class SchemaArchiveOptionsConstants
{
    // The option category and item names.
   
    public final static String SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME = "SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME";  //$NON-NLS-1$

    public final static String SCHEMA_ARCHIVE_INCLUDE_OBJECTS_CATEGORY_NAME = "SCHEMA_ARCHIVE_INCLUDE_OBJECTS_CATEGORY_NAME";  //$NON-NLS-1$

    public final static String SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME = "SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME";  //$NON-NLS-1$

    public final static String SCHEMA_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME = "SCHEMA_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME"; //$NON-NLS-1$

    private SchemaArchiveOptionsConstants()
    {
    }
}
