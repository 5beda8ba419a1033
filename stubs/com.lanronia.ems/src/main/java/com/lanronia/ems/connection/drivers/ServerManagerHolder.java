/* Stand-in for the maker's connection library (com.lanronia.ems): gives the connection layer the
 * program's server manager, the one that the framework's server manager provider hands out. */
package com.lanronia.ems.connection.drivers;

import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.talon.core.support.ETConfigurationManager;

public final class ServerManagerHolder {

	private ServerManagerHolder() {
	}

	/** @return the program's server manager, null when no provider is contributed */
	public static ServerManager getServerManager() {
		return ETConfigurationManager.getServerManager();
	}
}
