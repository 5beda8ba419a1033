/*
 * Loads the jobs tree strings from the messages bundle into the public static fields through NLS,
 * matching each field to the bundle key with the same name.
 */
package com.lanronia.change.common.ui.jobs.tree;

import org.eclipse.osgi.util.NLS;

/**
 * Exposes the messages used in this bundle.
 * 
 */
public class Messages extends NLS {
    /**
     * The properties file at this path must define each field name as a key.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.jobs.tree.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

    public static String JobsTree_DuplicatedByFileName;
    public static String JobsTree_DuplicatedByName;
    public static String JobsTree_DuplicatedByNameAndFileName;
}
