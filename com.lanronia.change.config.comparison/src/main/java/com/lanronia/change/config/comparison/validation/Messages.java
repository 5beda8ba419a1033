package com.lanronia.change.config.comparison.validation;

import org.eclipse.osgi.util.NLS;

/**
 * The model validator messages file for the Configuration Comparison project.
 * 
 */
public class Messages extends NLS {
    /**
     * Must match the messages properties file in this package. Each public static String is filled
     * from the key with the same name, so renaming a field requires renaming its key.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.validation.messages"; //$NON-NLS-1$

    /**
     * The error message given when no valid Configuration Archive job version is selected for comparison.
     */
    public static String ConfigurationComparisonValidationUtils_InvalidConfigurationArchiveVersion;

    /**
     * The error message given when no static version is specified for the most recent version of a configuration
     * archive job.
     */
    public static String ConfigurationComparisonValidationUtils_MostRecentNoStaticVersion;

    /**
     * The error message given when no static version is specified for the second most recent version of a configuration
     * archive job.
     */
    public static String ConfigurationComparisonValidationUtils_SecondMostRecentNoStaticVersion;

    /**
     * The error message given when no file is associated with a {@link ConfigurationArchiveJobVersion}.
     */
    public static String ConfigurationComparisonValidationUtils_ConfigurationArchiveVersionMissingFile;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is only used through its static message fields.
     */
    private Messages() {
    }
}
