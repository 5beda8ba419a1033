/* Stand-in for the maker's data source library (com.lanronia.common): an importable data source
 * read from an outside source; its name is its DatasourceName setting. */
package com.lanronia.common.datasource.importer.external;

import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.utils.ETDatasourceImporterUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.JdbcDriver;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerOptionList;

public class ETExternalImportableDatasource implements IETImportableDatasource {

	private final ServerOptionList serverOptionList = new ServerOptionList();
	private EnumServerType serverType = EnumServerType.JDBC;
	private JdbcDriver driver;
	private ServerFolder serverFolder;

	public String getName() {
		return (String) serverOptionList.getServerOption(ServerOptionList.DATASOURCE_NAME).getValue();
	}

	public void setName(String name) {
		serverOptionList.setCustomOption(ServerOptionList.DATASOURCE_NAME, name);
	}

	public EnumServerType getServerType() {
		return serverType;
	}

	public void setServerType(EnumServerType serverType) {
		this.serverType = serverType;
	}

	public void setDriver(JdbcDriver driver) {
		this.driver = driver;
	}

	public ServerOptionList getServerOptionList() {
		return serverOptionList;
	}

	public ServerFolder getServerFolder() {
		return serverFolder;
	}

	public void setServerFolder(ServerFolder serverFolder) {
		this.serverFolder = serverFolder;
	}

	public ServerIdentifier createServerIdentifier() {
		return ETDatasourceImporterUtil.createServerIdentifier(getName(), serverType, serverOptionList, driver);
	}
}
