/*
 * Holds the localized strings used by the explorer's content, label and decorator providers. NLS
 * fills each public static String field when the class loads, taking the key from the field name
 * in the messages bundle, so renaming a field means renaming its key too.
 */
package com.lanronia.change.jobs.explorer.provider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.jobs.explorer.provider.messages"; //$NON-NLS-1$
	
	// Strings for change jobs content and label providers
	public static String ChangeComparisonJobsContentProvider_0;
	public static String ChangeComparisonJobsContentProvider_2;
	public static String ChangeJobsContentProvider_0;
	public static String ChangeJobsContentProvider_2;
	public static String ChangeJobsLabelProvider_Jobs;
	public static String ChangeJobsLabelProvider_Standards;
	
	public static String CMProjectNodes_DataMasking;
	public static String CMProjectNodes_CustomOptions;
	
	public static String FolderDecorator_SyncScripts;
	public static String FolderDecorator_Bats;
	
	
	static {
		// Runs once, at class initialization, before any field can be read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
