package com.lanronia.change.rcp.actions;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private Messages() {
	}
    
    /**
     * Field names must match keys in this bundle. NLS assigns them in the static block below when
     * the class is first used.
     */
    private static final String BUNDLE = "com.lanronia.change.rcp.actions.messages";

    /**
     * Title of the message shown when no scheduler is available
     */
    public static String ScheduleTasksDelegateAction_NoScheduler_Title;    

    /**
     * Indicates that no scheduler is available
     */
    public static String ScheduleTasksDelegateAction_NoScheduler;

    public static String WorkspaceVersionSelectionDialog_ChooseVersion;
    public static String WorkspaceVersionSelectionDialog_NewerVersion;
    public static String WorkspaceVersionSelectionDialog_NoteLabel;    

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE, Messages.class);
    }
}
