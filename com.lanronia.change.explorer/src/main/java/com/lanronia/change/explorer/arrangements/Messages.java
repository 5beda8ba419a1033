/*
 * Holds the localized labels for arrangement and group names. When the class loads,
 * NLS.initializeMessages fills each public static String field from the messages bundle in this
 * package, matching each field to the key with the same name. A renamed field therefore needs its
 * key renamed too.
 */
package com.lanronia.change.explorer.arrangements;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.explorer.arrangements.messages"; //$NON-NLS-1$
	public static String CreatedArrangement_0;
	public static String DateGroup_0;
	public static String DateGroup_1;
	public static String DateGroup_2;
	public static String DateGroup_3;
	public static String DateGroup_4;
	public static String DateGroup_5;
	public static String DateGroup_6;
	public static String DateGroup_7;
	public static String DBMSArrangement_0;
	public static String LastModifiedArrangement_0;
	public static String LastRunArrangement_0;
	public static String NameArrangement_0;
	public static String SourceArrangement_0;
	public static String SourceGroup_0;
	public static String TypeArrangement_0;
	public static String Project_Arrangement_Name;
	public static String JobModelArrangement_ModelArrangement;
	public static String JobTypeArrangement_TypeArrangement;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
