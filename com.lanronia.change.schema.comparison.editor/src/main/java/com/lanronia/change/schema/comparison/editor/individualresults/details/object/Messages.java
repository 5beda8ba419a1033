/*
 * Supplies the localized text for the object details views; loading the class runs
 * NLS.initializeMessages, which fills each public static String field from the bundle key of the
 * same name.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import org.eclipse.osgi.util.NLS;

/**
 * NLS supported Messages.
 */
public final class Messages extends NLS {

	/**
	 * Base name of the properties bundle, and each field below must match a key in it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.individualresults.details.object.messages"; //$NON-NLS-1$

	public static String Details_ViewDiff;

	public static String Details_SourceDDL;

	public static String Details_TargetDDL;

	public static String Details_RecreateTitle;

	public static String Details_RecreateMessage;

	public static String Details_Name;

	public static String Details_Type;

	public static String Details_Existence;

	public static String Details_Action;

	public static String Details_SourceOnly;

	public static String Details_TargetOnly;

	public static String Details_ObjectDetails;

	public static String Details_SourceTarget;

	public static String Details_Alter;

	public static String Details_ExtendedAlter;

	public static String Details_ViewDetails;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class is used only through its static fields.
	 */
	private Messages() {
	}
}
