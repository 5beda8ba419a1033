/*
 * Loads localized strings for the preferences page; NLS fills each public static String field from
 * the messages bundle entry whose key matches the field name.
 */
package com.lanronia.change.schema.archive.editor.options.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.options.preferences.messages"; //$NON-NLS-1$
    public static String SchemaArchiveOptionsPreferencePage_PageDescription;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
        // static utility class - can't initialize
    }
}
