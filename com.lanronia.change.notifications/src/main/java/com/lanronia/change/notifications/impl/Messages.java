/*
 * Supplies the log texts used by the notifier descriptor: NLS fills each public static String with
 * the value of the same-named key from the messages bundle when the class loads.
 */
package com.lanronia.change.notifications.impl;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("javadoc")
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.notifications.impl.messages"; //$NON-NLS-1$
    public static String DefaultNotifierDescriptor_0;
    public static String DefaultNotifierDescriptor_AbstactNotifier;
    public static String DefaultNotifierDescriptor_INotifierViewerContribution;
    public static String DefaultNotifierDescriptor_INotifierDefaults;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only the static fields are used, so no instance is ever needed.
     */
    private Messages() {
    }

}
