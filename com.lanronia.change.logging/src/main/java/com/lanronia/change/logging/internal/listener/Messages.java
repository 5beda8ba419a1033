package com.lanronia.change.logging.internal.listener;

import org.eclipse.osgi.util.NLS;

/** Class in charge of messages management. */
public class Messages extends NLS
{
    /**
     * Base name of the properties bundle for this package.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.logging.internal.listener.messages"; //$NON-NLS-1$

    /** Licence exception. */
    public static String ChangeLicenseListener_0;
    /** Licence exception message. */
    public static String ChangeLicenseListener_3;

    /** Name of job to open error dialog. */
    public static String ChangeLogListener_1;
    /** Name of job to show errors. */
    public static String ChangeLogListener_2;

    static
    {
        // Fields are filled by matching key names, so renaming a field requires renaming its key
        // in the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
