/*
 * Holds the localized strings for the DDL extract wizard and its page; the static block fills each
 * public static field from the messages bundle entry whose key equals the field name.
 */
package com.lanronia.change.schema.archive.editor.extract;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.extract.messages"; //$NON-NLS-1$

    public static String ExtractDDLArchiveWizardPage_ExtractTitle;
    public static String ExtractDDLArchiveWizardPage_ExtractWindowTitle;
    public static String ExtractDDLArchiveWizardPage_Description;
    public static String ExtractDDLArchiveWizardPage_MultipleFiles;
    public static String ExtractDDLArchiveWizardPage_OneFile;
    
    public static String ExtractDDLArchiveWizard_ExtractDDLJobName;
    public static String ExtractDDLArchiveWizard_ExtractDDLError;
    public static String ExtractDDLArchiveWizard_ExtractDDLErrorMessage;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the holder is never instantiated; only its static fields are used.
     */
    private Messages() {
    }
}
