/* Stand-in for the maker's data source library (com.lanronia.common): helpers of the data source
 * importers. */
package com.lanronia.common.datasource.importer.utils;

import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.exceptions.KnownDriverNotFoundException;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.JdbcDriver;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ETDatasourceImporterUtil {

	/** The setting that names a data source's JDBC driver class. */
	public static final String JDBC_DRIVER_CLASS = "JDBCDriverClass"; //$NON-NLS-1$

	private ETDatasourceImporterUtil() {
	}

	/**
	 * @return the JDBC driver the explorer knows for that kind of server
	 * @throws KnownDriverNotFoundException when it knows none
	 */
	public static JdbcDriver getDriver(EnumServerType serverType) throws KnownDriverNotFoundException {
		JdbcDriver driver = ETExplorerManager.getInstance().getServerManager().getJdbcDriverManager()
				.getDriver(serverType);
		if (driver == null) {
			throw new KnownDriverNotFoundException(serverType);
		}
		return driver;
	}

	/**
	 * @return the data sources whose name no data source of the explorer has yet
	 */
	public static IETImportableDatasource[] filterDatasources(IETImportableDatasource[] datasources) {
		ServerManager manager = ETExplorerManager.getInstance().getServerManager();
		List<IETImportableDatasource> result = new ArrayList<IETImportableDatasource>();
		for (IETImportableDatasource datasource : datasources) {
			if (manager.getServer(datasource.getName()) == null) {
				result.add(datasource);
			}
		}
		return result.toArray(new IETImportableDatasource[0]);
	}

	/**
	 * @return a new server under a new unique id; its settings are a copy of options with the name,
	 *         and with the driver's class where they name none
	 */
	public static ServerIdentifier createServerIdentifier(String name, EnumServerType serverType,
			ServerOptionList options, JdbcDriver driver) {
		ServerOptionList copy = options.copy();
		copy.setCustomOption(ServerOptionList.DATASOURCE_NAME, name);
		if (driver != null && copy.getServerOption(JDBC_DRIVER_CLASS) == null) {
			copy.setCustomOption(JDBC_DRIVER_CLASS, driver.getClassName());
		}
		return new ServerIdentifier(UUID.randomUUID().toString(), name, serverType, copy);
	}
}
