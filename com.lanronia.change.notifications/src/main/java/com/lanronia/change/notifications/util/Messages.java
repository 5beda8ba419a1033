/*
 * Supplies the day, hour, minute and second unit texts appended after each number when durations
 * are formatted; NLS fills each field from the same-named bundle key at class load.
 */
package com.lanronia.change.notifications.util;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("javadoc")
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.notifications.util.messages"; //$NON-NLS-1$
    public static String FormatUtil_Days;
    public static String FormatUtil_Hours;
    public static String FormatUtil_Minutes;
    public static String FormatUtil_Seconds;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

}
