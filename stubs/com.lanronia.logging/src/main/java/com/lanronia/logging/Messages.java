/* Stand-in for the maker's logging library (com.lanronia.logging): its message texts. */
package com.lanronia.logging;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the logging library.
 */
public final class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.logging.messages"; //$NON-NLS-1$

    /** Start of the error reported by an appender that has no layout; its name follows. */
    public static String SQLLogAppender_0;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
