package com.lanronia.change.schema.comparison.customoptions.ui.explorer.provider;

import org.eclipse.osgi.util.NLS;

/**
 * The custom options messages
 * 
 *
 */
public final class Messages extends NLS {
    /**
     * NLS loads this properties bundle and assigns each key to the public static field with the
     * same name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.customoptions.ui.explorer.provider.messages"; //$NON-NLS-1$

    
    /**
     * Name of the folder in the custom options explorer
     */
    public static String CustomOptionExplorerFolderName;
    
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    
    private Messages() {
    }

}
