package com.lanronia.change.config.propertysource.helpers;

import com.lanronia.change.config.propertysource.api.IConnectionService;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Null connection service
 *  
 */
public class NullConnectionService implements IConnectionService {


	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConnectionService#resolveConnection(com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
	 */
	public Connection resolveConnection(IDatasourceIdentifier type)
			throws SQLException, AcquireLicenseException {
		// returns a null connection
		return null;
	}

}
