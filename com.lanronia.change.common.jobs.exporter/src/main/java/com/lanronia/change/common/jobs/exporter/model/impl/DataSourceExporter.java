/*
 * Hands each data source name in the identifier set to the explorer's server manager, which
 * exports that data source into the location. The manager is fetched once, before the loop, and
 * each name is first resolved to a server identifier through the datasource manager singleton.
 */
package com.lanronia.change.common.jobs.exporter.model.impl;

import com.lanronia.change.common.jobs.exporter.model.AbstractExporter;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerManager;

public class DataSourceExporter extends AbstractExporter<HashSetImportableIdentifier> {

	@Override
	public void export() {
		ServerManager manager = ETExplorerManager.getInstance().getServerManager();
		for (String identifier : this.identifier) {	
			// The identifier comes from a lookup by name. What an unknown name yields is decided
			// by ETDatasourceManager.
			ServerIdentifier serverIdentifier = ETDatasourceManager.getInstance().getServerIdentifier(identifier);			
			manager.exportDatasource(serverIdentifier, location, manager);
		}
	}

	@Override
	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.DSD;
	}

}
