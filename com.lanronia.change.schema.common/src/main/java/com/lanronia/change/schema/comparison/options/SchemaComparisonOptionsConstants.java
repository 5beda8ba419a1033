package com.lanronia.change.schema.comparison.options;

/**
 * Constants used for the comparison options.
 * 
 */
public final class SchemaComparisonOptionsConstants {

    /**
     * Ignore permission differences option ID
     */
    public static final String SCHEMA_COMPARE_IGNORE_PERMISSIONS = "IgnoreObjectPermissions"; //$NON-NLS-1$
    /**
     * For DDL/Extract option category ID
     */
    public static final String DDL_OPTION_CATEGORY_ID = "SCHEMA_COMPARISON_DDL_EXTRACT_CATEGORY_NAME"; //$NON-NLS-1$

    /**
     * Synchronization option category ID.
     */
    public static final String SYNCRONIZATION_OPTION_CATEGORY_ID = "SYNCRONIZATION_OPTION_CATEGORY_NAME"; //$NON-NLS-1$

    /**
     * Custom option category ID
     */
    public static final String SCHEMA_COMPARE_CUSTOM_OPTION_CATEGORY_ID = "SCHEMA_COMPARE_CUSTOM_OPTION_CATEGORY_NAME";

    /**
     * Constructor
     */
    private SchemaComparisonOptionsConstants() {
    }
}
