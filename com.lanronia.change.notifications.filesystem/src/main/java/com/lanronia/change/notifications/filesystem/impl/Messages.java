/*
 * Holds the plug-in's localized UI strings. The static initializer has Eclipse NLS load the
 * messages bundle and assign each public static String field the value whose key equals the
 * field's name, so renaming a field requires renaming its key in the bundle.
 * FileSystemNotifier_CopyFailed is prefixed to the exception text logged when a target directory
 * cannot be created.
 */
package com.lanronia.change.notifications.filesystem.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.notifications.filesystem.impl.messages"; //$NON-NLS-1$

    public static String FileSystemNotifier_CopyFailed;

    public static String FileSystemNotifierViewerContribution_Browse;

    public static String FileSystemNotifierViewerContribution_LogDir;

    public static String FileSystemNotifierViewerContribution_PleaseSelectDir;

    public static String FileSystemNotifierViewerContribution_ReportDir;

    public static String FileSystemNotifierViewerContribution_ScriptDir;

    public static String FileSystemNotifierViewerContribution_ShowPreferencePage;

    public static String FileSystemPreferencePage_EnableNotifier;

    public static String FileSystemPreferencePage_RestoreDefaultsMessage;

    public static String FileSystemPreferencePage_RestoreDefaultsTitle;

    public static String FileSystemPreferencePage_SetsDefault;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances; the strings are only read through the static fields.
     */
    private Messages() {
    }
}
