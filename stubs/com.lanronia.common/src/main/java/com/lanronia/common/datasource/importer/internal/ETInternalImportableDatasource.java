/* Stand-in for the maker's data source library (com.lanronia.common): an importable data source
 * that another server manager holds (for example the Windows registry's). */
package com.lanronia.common.datasource.importer.internal;

import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.utils.ETDatasourceImporterUtil;
import com.lanronia.dbconnection.JdbcDriver;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;

public class ETInternalImportableDatasource implements IETImportableDatasource {

	private final ServerIdentifier server;
	private String name;
	private JdbcDriver driver;
	private ServerFolder serverFolder;

	/**
	 * @param manager the manager that holds the server
	 * @param server the server to import
	 */
	public ETInternalImportableDatasource(ServerManager manager, ServerIdentifier server) {
		this.server = server;
		this.name = server.getName();
		this.serverFolder = manager.getServerFolder(server);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDriver(JdbcDriver driver) {
		this.driver = driver;
	}

	public ServerFolder getServerFolder() {
		return serverFolder;
	}

	public void setServerFolder(ServerFolder serverFolder) {
		this.serverFolder = serverFolder;
	}

	public ServerIdentifier createServerIdentifier() {
		return ETDatasourceImporterUtil.createServerIdentifier(name, server.getServerType(),
				server.getServerOptionList(), driver);
	}
}
