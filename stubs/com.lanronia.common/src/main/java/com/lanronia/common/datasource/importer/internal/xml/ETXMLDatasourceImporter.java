/* Stand-in for the maker's data source library (com.lanronia.common): offers the data sources of a
 * server manager (read from exported definitions) for import. */
package com.lanronia.common.datasource.importer.internal.xml;

import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.ServerOption;

import java.util.ArrayList;
import java.util.Collection;

public class ETXMLDatasourceImporter implements IETDatasourceImporter {

	private final ServerManager serverManager;

	/**
	 * @param serverManager the manager holding the exported data sources
	 */
	public ETXMLDatasourceImporter(ServerManager serverManager) {
		this.serverManager = serverManager;
	}

	/**
	 * @return one importable data source, with the same name, type, settings and folder, per
	 *         server
	 */
	public Collection<IETImportableDatasource> getDiscovered() {
		Collection<IETImportableDatasource> discovered = new ArrayList<IETImportableDatasource>();
		for (Object element : serverManager.getAllServers()) {
			ServerIdentifier server = (ServerIdentifier) element;
			ETXMLImportableDatasource datasource = new ETXMLImportableDatasource();
			if (server.getServerOptionList() != null) {
				for (ServerOption option : server.getServerOptionList().getServerOptions()) {
					datasource.getServerOptionList().setCustomOption(option.getName(), option.getValue());
				}
			}
			datasource.setName(server.getName());
			datasource.setServerType(server.getServerType());
			datasource.setServerFolder(serverManager.getServerFolder(server));
			discovered.add(datasource);
		}
		return discovered;
	}
}
