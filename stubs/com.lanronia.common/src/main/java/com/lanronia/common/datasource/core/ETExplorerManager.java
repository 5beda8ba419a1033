/* Stand-in for the maker's data source library (com.lanronia.common): the data source explorer;
 * it shows the data sources that ETDatasourceManager holds. */
package com.lanronia.common.datasource.core;

import com.lanronia.dbconnection.manager.ServerManager;

public final class ETExplorerManager {

	private static final ETExplorerManager INSTANCE = new ETExplorerManager();

	private ETExplorerManager() {
	}

	public static ETExplorerManager getInstance() {
		return INSTANCE;
	}

	/** @return the server manager of the program's data sources */
	public ServerManager getServerManager() {
		return ETDatasourceManager.getInstance().getServerManager();
	}
}
