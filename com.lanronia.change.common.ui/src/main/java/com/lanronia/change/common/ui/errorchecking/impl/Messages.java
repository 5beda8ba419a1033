/*
 * Holds the localized dialog title and closing prompt for ErrorCheckerImpl; NLS fills both fields
 * from the bundle when the class loads.
 */
package com.lanronia.change.common.ui.errorchecking.impl;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.errorchecking.impl.messages"; //$NON-NLS-1$

    private Messages() {}

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    public static String ErrorCheckerImpl_ErrorTitle;
    public static String ErrorCheckerImpl_FixErrors;
}
