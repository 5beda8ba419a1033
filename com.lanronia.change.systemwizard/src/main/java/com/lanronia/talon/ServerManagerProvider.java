/*
 * Supplies a ServerManager through the IETServerManagerProvider interface by delegating to
 * ETDatasourceManager.getInstance(), keeping no state of its own.
 */
package com.lanronia.talon;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.talon.core.support.IETServerManagerProvider;

public class ServerManagerProvider implements IETServerManagerProvider {

	public ServerManagerProvider() {
	}
	
	public ServerManager getServerManager() {
		// The manager is fetched again on every call, never cached here.
		return ETDatasourceManager.getInstance().getServerManager();
	}
	
}
