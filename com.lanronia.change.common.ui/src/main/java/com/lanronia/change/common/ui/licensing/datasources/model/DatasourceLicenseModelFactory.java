package com.lanronia.change.common.ui.licensing.datasources.model;

import com.lanronia.change.common.licensing.datasources.DatasourceLicensingManager;

import org.apache.log4j.Logger;

/**
 * Class to instantiate the proper IDatasourceLicenseModel that will serve a new LicenseManager
 * class.
 * 
 */
public final class DatasourceLicenseModelFactory
{

	/**
	 * The logger category is this literal name, not the class's own package, so log configuration
	 * has to target this string.
	 */
	private static final Logger LOG = Logger.getLogger( "com.lanronia.eap.datasources.model.DatasourceLicenseModelFactory" );

	/**
	 * Only the static factory method is meant to be used, so there are no instances.
	 */
	private DatasourceLicenseModelFactory()
	{

	}

	/**
	 * Method to determine the correct IDatasourceLicenseModel to use for the given LicenseManager.
	 * 
	 * @param manager
	 *            a LicenseManager instance
	 * @return IDatasourceLicenseModel instance to be used
	 */
	public static IDatasourceLicenseModel getDatasourceLicenseModel( final DatasourceLicensingManager manager )
	{
		// Try to determine if an EAP data source style data source is being used.
		if ( manager.getDatasources() != null )
		{
			LOG.debug( "A product data source model has been found." );
			return new EAPDatasourceLicenseModel( manager );
		}
		LOG.debug( "No data source license model has been found." );
		return null;

	}
}
