package com.lanronia.change.data.result.sync.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Class used for internationalization and localization.
 * 
 * See the associated messages.properties file for actual localized strings.
 * 
 */
public class Messages extends NLS {

    private Messages() {
        // do nothing
    }

    /**
     * NLS fills each public static String from the bundle key with the same name. Renaming a field
     * needs a matching key in the properties file.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.result.sync.impl.messages"; //$NON-NLS-1$

    public static String AtomSyncResult_QualifiedTablePattern;

    public static String AtomSyncResult_RowMovementErrorMessage;

    public static String AtomSyncResult_TableSyncMessage;

    public static String TaskAborted;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
