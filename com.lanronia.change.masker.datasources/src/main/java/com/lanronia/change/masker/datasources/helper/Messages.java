package com.lanronia.change.masker.datasources.helper;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    /**
     * Base name of the properties bundle whose keys fill the static fields below.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.masker.datasources.helper.messages"; //$NON-NLS-1$
    /**
     * Filled from the bundle key of the same name.
     */
    public static String label_na;
    
    /**
    * This class constructor.
    */
    private Messages() {
    }

    static {
        // load message values from bundle file
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
