/*
 * Supplies the preference page text: NLS fills the public static String field from the same-named
 * key in this package's messages bundle when the class loads.
 */
package com.lanronia.change.notifications.preference;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("javadoc")
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.notifications.preference.messages"; //$NON-NLS-1$
    public static String NotificationsBasePreferencePage_BaseMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

}
