/*
 * Supplies the automatic purge option's display name and description, which NLS loads from a
 * properties bundle into static fields at class load.
 */
package com.lanronia.change.common.jobs.model.options.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.model.options.impl.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a bundle key exactly.
     */
    public static String AutomaticPurgeOptionImpl_Description;
    public static String AutomaticPurgeOptionImpl_DisplayName;

    static {
        initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
