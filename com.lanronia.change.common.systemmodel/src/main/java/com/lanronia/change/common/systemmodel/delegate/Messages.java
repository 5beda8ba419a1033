package com.lanronia.change.common.systemmodel.delegate;

import org.eclipse.osgi.util.NLS;

/**
 * The Messages class is used to provide Message text from Messages.properties provided for string Internationalization
 *
 */

public class Messages extends NLS {
    /**
     * Resolves to the messages properties file in this package; NLS fills each public static
     * String field below from the key with the same name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.systemmodel.delegate.messages"; //$NON-NLS-1$

    private Messages() {
        // Do not instantiate
    }

    /**
     * Renaming a field here also requires renaming its key, including the odd casing of
     * EnumSystemManagerEvent_DeLete.
     */
    public static String SystemManager_CouldNotFindPopulator;
    public static String EnumSystemManagerEvent_refresh;
    public static String EnumSystemManagerEvent_move;
    public static String EnumSystemManagerEvent_Add;
    public static String EnumSystemManagerEvent_rename;
    public static String EnumSystemManagerEvent_DeLete;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
