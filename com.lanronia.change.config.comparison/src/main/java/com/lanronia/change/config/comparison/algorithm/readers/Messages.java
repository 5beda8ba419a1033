/*
 * Holds localized strings for the comparison readers; the static block has NLS fill each public
 * static String field from the entry of the same name in the messages bundle.
 */
package com.lanronia.change.config.comparison.algorithm.readers;

import org.eclipse.osgi.util.NLS;

/**
 * Localized strings for the comparison item readers.
 */
public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.algorithm.readers.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

    public static String ArchiveJobVersionComparisonItemReader_ArchiveVersionEMFPath;
    public static String ComparisonItemReader_Property_Group;
}
