/*
 * Localized labels for the population package. NLS loads them from the Messages bundle into these
 * static fields when the class first loads.
 */
package com.lanronia.change.config.archive.explorer.model.population;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.explorer.model.population.Messages"; //$NON-NLS-1$

	public static String ConfigArchiveNodePopulation_VersionLabel;
	public static String ConfigArchiveNode_UnableToFindPopulationForObject;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
