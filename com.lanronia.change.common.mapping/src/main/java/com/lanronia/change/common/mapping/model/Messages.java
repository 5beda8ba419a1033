/*
 * Exposes the localized strings of the messages bundle as static fields; when the class loads, NLS
 * fills each field from the bundle key of the same name.
 */
package com.lanronia.change.common.mapping.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.mapping.model.messages"; //$NON-NLS-1$

    private Messages() {
    }

    public static String MappingSourceNotSet;
    public static String MappingNodeNotFound;
    public static String FullNameNode;
    
	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
	
}
