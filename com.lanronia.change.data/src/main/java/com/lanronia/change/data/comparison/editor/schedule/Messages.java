/*
 * Holds the localized strings used by the job populator; when the class loads,
 * NLS.initializeMessages fills each public static field from the schedule messages bundle by
 * matching the field name to a key.
 */
package com.lanronia.change.data.comparison.editor.schedule;

import org.eclipse.osgi.util.NLS;

/**
 * Messages used by the data comparison plugin.
 */
public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.schedule.messages"; //$NON-NLS-1$

	public static String DataComparisonJobPopulator_ComparisonJobs;
	public static String DataComparisonJobPopulator_DataJobs;
	public static String DataJobPopulator_DataJobsName;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
