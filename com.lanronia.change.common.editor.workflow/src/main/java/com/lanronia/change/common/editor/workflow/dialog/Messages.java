package com.lanronia.change.common.editor.workflow.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Convenience class for centrally accessed strings.
 */
public class Messages extends NLS {
	
	/** The name of the messages bundle */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.workflow.dialog.messages"; //$NON-NLS-1$
	
	// Progress finish dialog messages
	public static String ProgressFinishDialog_DialogTitle;
	/**
	 * NLS fills each public static String from the bundle entry of the same name when the class
	 * loads; renaming a field needs the same rename of its key.
	 */
	public static String ProgressFinishDialog_RunSubText;
    public static String ProgressFinishDialog_RunTitle;
    public static String ProgressFinishDialog_ScriptTitle;
    public static String ProgressFinishDialog_ScriptSubTextDisabled;
    public static String ProgressFinishDialog_ScriptSubTextEnabled;
    public static String ProgressFinishDialog_ScheduleTitle;
    public static String ProgressFinishDialog_ScheduleSubTextEnabled;
    public static String ProgressFinishDialog_ScheduleSubTextDisabled;
    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// no accessible constructors
	}
}
