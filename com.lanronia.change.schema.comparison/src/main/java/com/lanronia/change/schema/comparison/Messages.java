/*
 * Localized strings that NLS fills from the messages bundle when this class loads. Each public
 * static field is matched by name to a bundle key.
 */
package com.lanronia.change.schema.comparison;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.messages"; //$NON-NLS-1$

    public static String SchemaCompareReportGenerator_Job_Name;
    public static String SchemaCompareReportGenerator_SDF;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
