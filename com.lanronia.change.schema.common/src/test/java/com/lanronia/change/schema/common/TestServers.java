package com.lanronia.change.schema.common;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Data sources on this machine's PostgreSQL and MariaDB servers (system properties backend.pg.url,
 * backend.mariadb.url, backend.db.user, backend.db.password; by default database, user and
 * password "backend" on localhost), and a scratch schema on them.
 */
public final class TestServers {

	private TestServers() {
	}

	public static ServerIdentifier postgres() {
		return server("org.postgresql.Driver", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
	}

	public static ServerIdentifier mariadb() {
		return server("org.mariadb.jdbc.Driver", System.getProperty("backend.mariadb.url", "jdbc:mariadb://localhost:3306/backend"));
	}

	/** @return a PostgreSQL data source on a port nothing listens on */
	public static ServerIdentifier unreachable() {
		return server("org.postgresql.Driver", "jdbc:postgresql://localhost:1/backend?connectTimeout=2");
	}

	private static ServerIdentifier server(String driver, String url) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", driver);
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
		return new ServerIdentifier("uid-" + System.nanoTime(), "test", EnumServerType.JDBC, options);
	}

	/** Runs the statements on the server, in order. */
	public static void execute(ServerIdentifier server, String... statements) throws SQLException {
		Connection connection = server.getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/** @return a name for a scratch schema that no other run uses */
	public static String scratchName() {
		return "scratch_" + Long.toString(System.nanoTime(), 36);
	}
}
