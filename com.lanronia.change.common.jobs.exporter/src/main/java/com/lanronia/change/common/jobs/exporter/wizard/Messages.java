/*
 * Holds the export wizard's localized strings. When the class loads, NLS fills each public static
 * field from the entry of the same name in the messages bundle.
 */
package com.lanronia.change.common.jobs.exporter.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.exporter.wizard.messages"; //$NON-NLS-1$

	/**
	 * Never instantiated; only the static fields are read.
	 */
	private Messages() {
	}
	
	/**
	 * Each field name must match a key in the bundle, or the field will not get that entry's text.
	 */
	public static String ExportJobs_WizardName;
	public static String ExportJobs_TreeJobsDescription;
	public static String ExportJobs_TreeJobsPageName;
	public static String ExportJobs_TreeJobsTitle;
	public static String JobsDependenciesWizardPage_Description;
	public static String JobsDependenciesWizardPage_Title;
	public static String JobsTreeWizardPage_Progress;
	public static String TreeJobsSelectionPage_Browse;
	public static String TreeJobsSelectionPage_Destination;
	public static String TreeJobsSelectionPage_SelectValidDestination;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
