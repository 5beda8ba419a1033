/*
 * Binds the node validator's dialog title and message to bundle keys of the same name in this
 * package through NLS, when the class is first used.
 */
package com.lanronia.change.config.comparison.editor.view;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.view.messages"; //$NON-NLS-1$

    public static String ConfigArchiveVersionNodeValidator_Message;
    public static String ConfigArchiveVersionNodeValidator_Title;
    
    static { NLS.initializeMessages(BUNDLE_NAME, Messages.class); }

    private Messages () {
        /* empty */
    }
}
