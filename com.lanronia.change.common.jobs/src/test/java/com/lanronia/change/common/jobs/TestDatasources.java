package com.lanronia.change.common.jobs;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerOptionList;

/**
 * Registers data sources with the program's data source manager (its store lies in the workspace
 * the build names, under target/).
 */
public final class TestDatasources {

	private TestDatasources() {
	}

	/** @return the data source of that unique id, registered under the alias when it is new */
	public static ServerIdentifier register(String uniqueIdentifier, String alias, EnumServerType type) {
		ServerIdentifier known = ETDatasourceManager.getInstance().getServerIdentifier(uniqueIdentifier);
		if (known != null) {
			return known;
		}
		ServerIdentifier server = new ServerIdentifier(uniqueIdentifier, alias, type, new ServerOptionList());
		try {
			ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		} catch (DuplicateNameException e) {
			throw new IllegalStateException(e);
		}
		return server;
	}
}
