/*
 * Holds localized strings for this package; NLS fills each public static String field from the
 * bundle entry whose key equals the field's name.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.explorer.model.population.messages"; //$NON-NLS-1$
	
    public static String ConfigComparisonJobsNodePopulationFactory_POPULATION_FAILED_ERR_MSG;
    
	static 
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	private Messages() 
	{
		// Cannot create instance
	}
}
