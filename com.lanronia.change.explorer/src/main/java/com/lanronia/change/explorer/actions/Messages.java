/*
 * Binds each static String field to the key of the same name in the actions message bundle through
 * NLS.
 */
package com.lanronia.change.explorer.actions;

import org.eclipse.osgi.util.NLS;

/**
 * Messages
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.explorer.actions.messages"; //$NON-NLS-1$

	public static String DeleteComparisonAction_ActionName;
	public static String DeleteConfirmation;
	public static String DeleteConfirmationMessage;
	public static String RenameAction_ActionName;

	public static String DeleteComparisonAction_DialogTitleConfirmDelete;

	public static String DeleteComparisonAction_DialogTextConfirmDelete;

	static {
		// Runs in the static initializer so the fields hold their text before any action reads
		// them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// nothing to do
	}

	public static String GenerateComparisonScriptAction_GENERATE_COMMAND_LINE_LABEL;
	public static String ScheduleJobAction_SCHEDULE_JOB;
}
