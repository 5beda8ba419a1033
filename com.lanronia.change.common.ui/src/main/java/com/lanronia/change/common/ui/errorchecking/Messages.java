/*
 * Holds localized strings for the error handlers; NLS.initializeMessages fills each public static
 * String field, when the class loads, from the bundle entry of the same name.
 */
package com.lanronia.change.common.ui.errorchecking;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.errorchecking.messages"; //$NON-NLS-1$

    private Messages() {}

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Bound by createErrorMessage with three arguments: parent, child, then feature.
     */
    public static String ErrorHandler_LogError;
    public static String ErrorHandler_SourceDatasourceError;
    public static String ErrorHandler_TargetDatasourceError;
    public static String ErrorHandler_MostRecentVersion;
    public static String ErrorHandler_SecondMostRecentVersion;
}
