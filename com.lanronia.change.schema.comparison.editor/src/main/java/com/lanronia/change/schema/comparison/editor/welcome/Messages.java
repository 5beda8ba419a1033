package com.lanronia.change.schema.comparison.editor.welcome;

import org.eclipse.osgi.util.NLS;

/**
 * Helper class to get NLSed messages.
 */
public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.welcome.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

    /**
     * Set by NLS from the bundle key of the same name; rename both together.
     */
    public static String EWelcomeJobType_SchemaComparison;

}
