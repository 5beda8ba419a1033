package com.lanronia.change.datasources.importer;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.talon.core.support.IETServerManagerProvider;

/**
 * Hands the framework the explorer's server manager, as the program's provider does.
 */
public class ExplorerServerManagerProvider implements IETServerManagerProvider {

	public ServerManager getServerManager() {
		return ETDatasourceManager.getInstance().getServerManager();
	}
}
