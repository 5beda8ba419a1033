/* Stand-in for the maker's connection library (com.lanronia.ems): the product's licence check
 * for connecting to a database platform. */
package com.lanronia.ems.connection;

import com.lanronia.dbconnection.EnumServerType;

public interface ICMLicensePlatformActivator {

	/**
	 * @param type the server type about to be connected to
	 * @return whether a licence for that platform could be taken
	 */
	boolean acquirePlatformLicense(EnumServerType type);
}
