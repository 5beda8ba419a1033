/*
 * Loads the one localized job type name used by the welcome descriptor from its messages bundle at
 * class load.
 */
package com.lanronia.change.data.comparison.welcome;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.welcome.messages"; //$NON-NLS-1$

    public static String DataComparisonJobTypeDescriptor_EWelcomeJobType;

    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
