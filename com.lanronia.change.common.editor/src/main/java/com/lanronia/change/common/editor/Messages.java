/*
 * Holds localized UI strings for the change editor. Its static initializer hands this class to
 * NLS, which fills each public static String field from the messages bundle by matching the field
 * name to a key.
 */
package com.lanronia.change.common.editor;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Bundle base name in this package; the trailing marker comment keeps NLS tooling from
     * flagging the literal as untranslated.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.messages"; //$NON-NLS-1$

    /**
     * Field names must equal the bundle keys exactly; renaming one without its key leaves it
     * holding NLS's missing-message text.
     */
    public static String ChangeEditor_CorruptedFileError;
    public static String ChangeEditor_Error;
    public static String ChangeEditor_Name;
    public static String ChangeEditor_OpenWithTextEditor;
    public static String ChangeEditor_ProblemsOpening;
    public static String ChangeEditor_Saving;
    public static String ChangeEditor_UnableToSaveJob;
    public static String ChangeEditor_UpdateDirtyState;
    public static String ChangeEditorBasePage_ComparisonFailure;
    public static String ChangeEditor_ConfirmJobCancelTitle;
    public static String ChangeEditor_ConfirmJobCancelMessage;
    public static String ChangeEditor_CantSaveJobWhileRunning;
    public static String ChangeEditor_UnableToSaveTitle;

    public static String Duplicate_Name;
    public static String Invalid_Job_Title;
    public static String Job_Fix_Message;

    public static String SavingJobsWorkbenchCloseDialog_Cancel;
    public static String SavingJobsWorkbenchCloseDialog_Description;
    public static String SavingJobsWorkbenchCloseDialog_ForceQuit;
    public static String SavingJobsWorkbenchCloseDialog_SavingJobs;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
