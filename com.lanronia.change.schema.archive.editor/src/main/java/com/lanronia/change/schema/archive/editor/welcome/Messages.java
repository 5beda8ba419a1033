/*
 * Holds the welcome dialog's localized job-type name; the static block has NLS fill the public
 * field from the bundle key matching its name before first use.
 */
package com.lanronia.change.schema.archive.editor.welcome;

import org.eclipse.osgi.util.NLS;

public class Messages
{

    private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.welcome.messages"; //$NON-NLS-1$

    public static String SchemaArchiveJobTypeDescriptor_EWelcomeJobType;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
        // static utility class - can't initialize
    }

}
