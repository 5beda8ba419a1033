package com.lanronia.change.schema.jobs.comparison;

import org.eclipse.osgi.util.NLS;

/**
 * Manages references to strings in this plugin.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.comparison.messages"; //$NON-NLS-1$

	public static String SchemaComparisonJobPopulator_ComparisonJobsLabel;
	public static String SchemaComparisonJobPopulator_SchemaJobsLabel;

	/**
	 * NLS fills each public static String field from the bundle key of the same name, so a renamed
	 * field needs a renamed key.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
