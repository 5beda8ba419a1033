package com.lanronia.change.common.ui.licensing.datasources.model;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

/**
 * Interface used as an abstraction of a product specific data source model object.
 * 
 */
public interface IDatasourceLicenseModel
{

	/**
	 * A method to determine which data sources are available for use.
	 * 
	 * @return a List<ServerIdentifier> of the data sources known to this model
	 */
	List<ServerIdentifier> getDatasources();

	/**
	 * A method to determine if the given product data source is licensed.
	 * 
	 * @param datasource
	 *            the data source identifier for the data source
	 * @return true if the data source is licensed.
	 */
	boolean isLicensed( ServerIdentifier datasource );

	/**
	 * A method to update the licensed status of a particular data source.
	 * 
	 * @param datasource
	 *            the data source to update
	 * @param licensed
	 *            whether or not the data source should be licensed
	 */
	void setLicensed( ServerIdentifier datasource, boolean licensed );

	/**
	 * A method query the model to determine if the data source's license status can be updated.
	 * This method will return false where the data source should not be licensed or what ever
	 * reason.
	 * 
	 * @param datasource
	 *            the data source to check
	 * @return true if the data source can be licensed or unlicensed.
	 */
	boolean canUpdateLicense( ServerIdentifier datasource );

	/**
	 * A method that exposes all of the platforms that are licensed for products.
	 * 
	 * @return a List<EnumServerType> of the currently licensed platform types
	 */
	List<EnumServerType> getLicensedPlatforms();

	/**
	 * Method to get a potentially new total number of licenses.
	 * 
	 * @param type
	 *            the platform to check
	 * @return the total number of licenses for the platform
	 */
	int getLicenseCount( EnumServerType type );

	/**
	 * Method to calculate the number of available licenses for a given data source type.
	 * 
	 * @param type
	 *            the platform to check
	 * @return the number of licenses still available for the platform
	 */
	int getAvailableLicenseCount( EnumServerType type );

	/**
	 * Method to get the currently used number of licenses for a given EnumServerType.
	 * 
	 * @param type
	 *            the platform to check
	 * @return a int indicating total number of licenses being used for this platform
	 */
	int getUsedLicenseCount( EnumServerType type );

	/**
	 * Method used to signal that the model can part with its accumulated changes.
	 */
	void commit();

	/**
	 * Method to register interest in changes to this product data source model.
	 * 
	 * @param listener
	 *            an implementation of IDatasourceLicenseModelListener
	 */
	void addDatasourceLicenseModelListener( IDatasourceLicenseModelListener listener );

	/**
	 * Method to remove interest in changes to this product data source model.
	 * 
	 * @param listener
	 *            an implementation of IDatasourceLicenseModelListener
	 */
	void removeDatasourceLicenseModelListener( IDatasourceLicenseModelListener listener );
	
}
