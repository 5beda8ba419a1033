/*
 * Holds the localized strings for the standard editor's error checking; NLS fills each public
 * static field from the bundle named by BUNDLE_NAME when the class loads, matching each field to
 * the key with its name.
 */
package com.lanronia.change.config.standard.editor.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Messages.
 */
public final class Messages extends NLS
{

    private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.utils.messages"; //$NON-NLS-1$

    public static String ConfigStandardErrorHeader;

    public static String SourceDataSourceMissing;

    public static String ConfigArchiveVersionMissing;

    public static String ConfigStandardMissing;

    public static String ConfigArchiveVersionContentMissing;

    public static String ConfigStandardRefinementTemplateMissing;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
