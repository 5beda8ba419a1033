package com.lanronia.change.schema.newrefinements.ui.action;

import org.eclipse.osgi.util.NLS;

/**
 * External strings in this package
 */
public class Messages extends NLS
{
	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.ui.action.messages"; //$NON-NLS-1$

	/** Opening the editor */
	public static String AbstractSelectedObjectsAction_OpeningJob;

	/** The label of the remember choice toggle */
	public static String AbstractSelectedObjectsAction_RememberChoice;

	/** Ask to run the job */
	public static String AbstractSelectedObjectsAction_RunMessage;

	/** The text for the job when running */
	public static String AbstractSelectedObjectsAction_RunningJob;

	/** The title for ask to run the job */
	public static String AbstractSelectedObjectsAction_RunTitle;

	/** The title of the target selection dialog */
	public static String AbstractSelectedObjectsAction_SelectTargetTitle;

	/**
	 * Runs at class load and fills the public static fields from the properties bundle by matching
	 * field names to keys, so renaming a field needs the key renamed too.
	 */
	static
	{
		// initialize resource bundle
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Instantiates a new messages.
	 */
	private Messages()
	{

	}
}
