package com.lanronia.change.common.editor.workflow.progress.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the progress feedback for the user to decide if the page is completed and ready
 * for moving forward.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.workflow.progress.ui.messages"; //$NON-NLS-1$

    /**
     * Field names must match the keys in the messages bundle exactly, because NLS fills each
     * public static String field by name.
     */
    public static String ProgressCanvas_FunishButton;

    public static String ProgressCanvas_BackButton;

    public static String ProgressCanvas_NextButton;

    public static String ProgressCanvas_StepMessageFormat;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
