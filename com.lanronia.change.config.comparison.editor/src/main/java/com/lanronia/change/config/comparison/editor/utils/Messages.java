/*
 * Holds the error handler's localized strings, loaded through NLS from the messages bundle in this
 * package. The static block binds each public field to the bundle key of the same name when the
 * class is first used, and the private constructor prevents instances.
 */
package com.lanronia.change.config.comparison.editor.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.utils.messages"; //$NON-NLS-1$

    public static String ConfigComparisonErrorHeader;
    public static String SourceArchiveVersionMissing;
    public static String TargetArchiveVersionMissing;
    public static String ConfigArchiveVersionContentMissing;
    public static String ConfigComparisonResultsContentMissing;
    public static String ConfigArchiveRefinementTemplateMissing;
    
    static { NLS.initializeMessages(BUNDLE_NAME, Messages.class); }

    private Messages () {
        /* empty */
    }

}
