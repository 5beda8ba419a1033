/*
 * Localized strings for this package. The static initializer loads the bundle and assigns each
 * public static String field the value of the key with the same name. A field name must therefore
 * match its key exactly, and renaming one without the other leaves that field with the NLS
 * placeholder text instead of the message.
 */
package com.lanronia.change.config.archive.editor.action;

import org.eclipse.osgi.util.NLS;

/**
 * for property access
 * 
 * 
 */
public class Messages extends NLS
{

    /**
     * Resolved as messages.properties in this package, plus locale-specific variants that NLS
     * picks by the current locale.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.action.messages"; //$NON-NLS-1$

    public static String CreateConfigArchiveVersionAction_CreatingArchiveJob;

    public static String OpenConfigArchiveEditorAction_ErrorDialogTitle;

    public static String OpenConfigArchiveEditorAction_ErrorMsg;

    public static String OpenConfigArchiveVersionAction_LoadingArchiveJobVersionLabel;

    public static String OpenConfigArchiveVersionAction_LoadingArchiveVersionErrorTitle;

    public static String OpenConfigArchiveVersionAction_LoadingVersionLabel;

    public static String OpenConfigArchiveVersionAction_OpenArchiveErrorDialogMessage;

    public static String OpenConfigArchiveVersionAction_OpenArchiveErrorDialogTitle;

    public static String OpenConfigArchiveVersionAction_OpenVersionsPageLabel;

    public static String OpenConfigArchiveVersionAction_ShowHistoryError;

    public static String CreateConfigArchiveAction_CreateJobName;

    public static String CreateConfigArchiveJobAction_InvalidArchiveLicense;

    public static String OpenConfigArchiveAction_OpenJobName;

    public static String OpenConfigArchiveJobAction_InvalidArchiveLicense;

    public static String ArchiveVersionAction_CreateArchiveJobLabel;

    public static String CreateConfigArchiveVersionAction_InvalidArchiveJob;
    
    public static String CreateConfigArchiveVersionAction_RUN_VERIFICATION_FAILED_MESSAGE;
    
    public static String ViewConfigArchiveReportAction_ReportName;

	public static String ArchiveVersionAction_VailidationFailedTitle;
	
	public static String ErrorOpeningEditorWithReason;

    public static String Cancel_Title;

    public static String Cancel_Message;
    
    /**
     * Runs once when the class is loaded, so every field is filled before any code reads it.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor prevents instances; only the static fields are used.
     */
    private Messages()
    {
    }
}
