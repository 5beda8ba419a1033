/*
 * Loads the archive editor's localized texts from the messages bundle into the public static
 * fields below. NLS fills each field from the bundle key with the same name when the class is
 * first used.
 */
package com.lanronia.change.config.archive.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Strings
 * 
 */
public class Messages extends NLS
{
    /** Bundle name */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.messages"; //$NON-NLS-1$
    
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    private Messages() {
    }

    public static String ConfigArchiveManager_CaNotSave;
    public static String ConfigArchiveEditorFlowValidator_NameContainsInvalidCharacter;
    public static String ConfigArchiveManager_SaveFailedError;
    public static String ConfigArchiveEditorFlowValidator_SourceValidationErrorLabel;
    
}
