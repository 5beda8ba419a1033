package com.lanronia.change.schema.mapping;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Data sources registered with the program's data source manager (its store lies in the workspace
 * the build names, under target/).
 */
final class TestSources {

	private TestSources() {
	}

	/** @return an item of a new data source of that type, with those connection settings */
	static ChangeJobDatasourceItem datasource(EnumServerType type, ServerOptionList options) {
		String uid = "uid-" + System.nanoTime();
		try {
			ETDatasourceManager.getInstance().getServerManager()
					.addServer(new ServerIdentifier(uid, "ds" + uid.substring(4), type, options), null);
		} catch (DuplicateNameException e) {
			throw new IllegalStateException(e);
		}
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	/**
	 * @return an item of a new data source of that type on this machine's PostgreSQL server (system
	 *         properties backend.pg.url, backend.db.user, backend.db.password; by default database,
	 *         user and password "backend" on localhost), which stands in for a server of the type
	 */
	static ChangeJobDatasourceItem postgres(EnumServerType type) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
		return datasource(type, options);
	}

	/** Runs the statements on the item's server, in order. */
	static void execute(ChangeJobDatasourceItem item, String... statements) throws SQLException {
		try (Statement statement = ChangeEMFUtil.getServerId(item).getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}
}
