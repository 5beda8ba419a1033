/*
 * Loads localized texts into the public static fields when the class initializes; the cache
 * utility uses the first as its results folder name and the rest as log warnings.
 */
package com.lanronia.change.data.result.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.data.result.util.messages"; //$NON-NLS-1$
    public static String ComparisonResultCacheUtil_0;
    public static String ComparisonResultCacheUtil_1;
    public static String ComparisonResultCacheUtil_2;
    public static String ComparisonResultCacheUtil_3;

    static {
        // Each field is filled from the bundle key matching its name.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
