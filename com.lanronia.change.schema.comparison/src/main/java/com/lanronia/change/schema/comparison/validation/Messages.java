/*
 * Holds localized validation message strings as public static fields that Eclipse NLS fills from a
 * properties bundle.
 */
package com.lanronia.change.schema.comparison.validation;

import org.eclipse.osgi.util.NLS;

/**
 * Messages
 */
public class Messages extends NLS {

    /**
     * Base name of the properties bundle; each public String field below needs a key of the same
     * name in it, because NLS matches fields to keys by name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.validation.messages"; //$NON-NLS-1$

    public static String SchemaComparisonValidationUtils_InvalidSource;

    public static String SchemaComparisonValidationUtils_InvalidTarget;

    public static String SchemaComparisonValidationUtils_MissingResourceSource;

    public static String SchemaComparisonValidationUtils_MissingResourceTarget;

    public static String SchemaComparisonValidationUtils_NewLine;

    private Messages() {

    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
