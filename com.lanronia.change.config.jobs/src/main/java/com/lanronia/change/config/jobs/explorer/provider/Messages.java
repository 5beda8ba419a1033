/*
 * Holds localized strings for this package; the static initializer has NLS give each public static
 * String field the bundle value whose key matches its name.
 */
package com.lanronia.change.config.jobs.explorer.provider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.explorer.provider.messages"; //$NON-NLS-1$   
	
    public static String ConfigFolderDecorator_Config;
    public static String ConfigComparisonJobsContentProvider_POPULATION_FAMILY_NAME;

	static 
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	private Messages() 
	{
		// Cannot create instance
	}
}
