package com.lanronia.change.common.systemmodel.handlers;

import org.eclipse.osgi.util.NLS;

/**
 * The Messages class is used to provide Message text from Messages.properties provided for string Internationalization
 *
 */

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.systemmodel.handlers.messages"; //$NON-NLS-1$

    private Messages() {
        // Do not instantiate
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * This field has no initializer because it is declared after the static block; adding "= null"
     * would overwrite the loaded text.
     */
    public static String DefaultRenameHandlerDescriptor_0;
}
