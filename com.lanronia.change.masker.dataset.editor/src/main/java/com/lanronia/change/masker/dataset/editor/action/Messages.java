/*
 * Holds the localized strings of the action package, which NLS fills from the messages bundle when
 * the class loads; each public static field takes the value of the bundle key with the same name.
 */
package com.lanronia.change.masker.dataset.editor.action;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.dataset.editor.action.messages"; //$NON-NLS-1$

    public static String DataSetJobName;
    public static String DataMaskingAction_NoSource;
    public static String DataMaskingAction_NoTarget;    
    public static String DataMaskingAction_Extract;
    public static String DataMaskingAction_ErrorInRun;
    public static String Job_Succes;
    public static String Job_Failure;
    public static String DataMaskingAction_Notify;
    public static String CancelDataMaskingAction_CancelExtractTitle;
    public static String CancelDataMaskingAction_CancelExtractConfirmation;
    
    public static String Masker_Job;
    public static String Confirm_ClearTarget;
    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only carries static fields.
	 */
	private Messages() {
	}
}
