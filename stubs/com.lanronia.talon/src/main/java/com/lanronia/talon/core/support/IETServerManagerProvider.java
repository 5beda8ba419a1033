/* Stand-in for the maker's framework library (com.lanronia.talon): hands the framework the
 * program's server manager. Contributed through the extension point
 * com.lanronia.talon.serverManagerProvider (element provider, attribute class). */
package com.lanronia.talon.core.support;

import com.lanronia.dbconnection.manager.ServerManager;

public interface IETServerManagerProvider {

	ServerManager getServerManager();
}
