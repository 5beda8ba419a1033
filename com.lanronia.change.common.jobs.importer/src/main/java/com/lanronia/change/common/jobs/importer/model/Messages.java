/*
 * Holds the localized version names and version labels for the importer model. The static block
 * runs NLS.initializeMessages when the class loads, which fills each public static String field
 * from the messages bundle entry whose key matches the field name. A field with no matching key is
 * not filled from the bundle, so a renamed field needs its bundle key renamed too.
 */
package com.lanronia.change.common.jobs.importer.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.importer.model.messages"; //$NON-NLS-1$

	/**
	 * A private constructor means the class is only used through its static fields.
	 */
	private Messages() {
	}

	public static String ApplicationVersion_ChangeManager4Name;
	public static String ApplicationVersion_ChangeManager5Name;
	public static String ApplicationVersion_ChangeManager51Name;
	public static String ApplicationVersion_ChangeManager55Name;
	public static String ApplicationVersion_ChangeManager56Name;
	public static String ApplicationVersion_ChangeManager60Name;
	public static String ApplicationVersion_ChangeManager61Name;
	public static String ApplicationVersion_ChangeManager62Name;
	public static String ApplicationVersion_ChangeManager63Name;
	public static String ApplicationVersion_ChangeManager165Name;
	public static String ApplicationVersion_ChangeManager166Name;
	public static String ApplicationVersion_ChangeManager170Name;
	public static String ApplicationVersion_ChangeManager171Name;
	public static String ApplicationVersion_Version_4_0;
	public static String ApplicationVersion_Version_5_0;
	public static String ApplicationVersion_Version_5_1;
	public static String ApplicationVersion_Version_5_5;
	public static String ApplicationVersion_Version_5_6;
	public static String ApplicationVersion_Version_6_0;
	public static String ApplicationVersion_Version_6_1;
	public static String ApplicationVersion_Version_6_2;
	public static String ApplicationVersion_Version_6_3;
	public static String ApplicationVersion_Version_16_5;
	public static String ApplicationVersion_Version_16_6;
	public static String ApplicationVersion_Version_17_0;
	public static String ApplicationVersion_Version_17_1;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
