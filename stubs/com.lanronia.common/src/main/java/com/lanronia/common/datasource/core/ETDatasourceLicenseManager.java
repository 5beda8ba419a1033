/* Stand-in for the maker's data source library (com.lanronia.common): the data source platform
 * licences. Like the licence agent, it holds no activated product, so no platform is licensed. */
package com.lanronia.common.datasource.core;

import com.lanronia.dbconnection.EnumServerType;

public final class ETDatasourceLicenseManager {

	ETDatasourceLicenseManager() {
	}

	/** @return the server types that data sources may be of: none, no product being activated */
	public EnumServerType[] getLicensedPlatforms() {
		return new EnumServerType[0];
	}
}
