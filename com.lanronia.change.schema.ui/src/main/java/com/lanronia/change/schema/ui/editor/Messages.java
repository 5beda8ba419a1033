/*
 * Holds the localized title and message that the schema editor shows for an invalid archive,
 * loaded from the editor messages bundle when the class is first used.
 */
package com.lanronia.change.schema.ui.editor;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.editor.messages"; //$NON-NLS-1$
    public static String SchemaEditorItemViewerContribution_InvalidArchiveMessage;
    public static String SchemaEditorItemViewerContribution_InvalidArchiveTitle;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
