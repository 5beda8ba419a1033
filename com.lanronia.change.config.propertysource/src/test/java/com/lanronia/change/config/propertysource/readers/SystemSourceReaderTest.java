/*
 * Runs the property source machinery against a live PostgreSQL server registered as a generic JDBC
 * data source. It first lists and reads the server's settings through DefaultSystemSourceReader,
 * then stores the results in an archive and reads them back through
 * ArchivedConfigurationPropertySource. The server() helper builds a fresh ServerIdentifier for a
 * URL, and show() queries the server directly so that the values the reader reports can be checked
 * against it. A second test points at a closed port to see how connection failures surface from
 * DefaultConnectionService.
 */
package com.lanronia.change.config.propertysource.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDBMSVersion;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.descriptor.ArchivedConfigurationPropertySource;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.ConfigurationPropertyResultHelper;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.helpers.DefaultDatasourceIdentifier;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration of a data source on this machine's PostgreSQL server (system properties
 * backend.pg.url, backend.db.user, backend.db.password; by default database, user and password
 * "backend" on localhost), read by the property sources the contribution point names, kept in an
 * archive and read back from it.
 */
public class SystemSourceReaderTest {

	/**
	 * Each of the three connection settings can be overridden by a system property; the defaults
	 * target a local server on the standard port 5432.
	 */
	private static final String URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	private static final String USER = System.getProperty("backend.db.user", "backend");
	private static final String PASSWORD = System.getProperty("backend.db.password", "backend");
	/**
	 * Source identifier passed to the reader, the archived source and the descriptor, each of
	 * which uses it to find the settings property source.
	 */
	private static final String SETTINGS = "com.lanronia.change.config.propertysource.tests.pgsettings";

	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void readsTheSettingsOfADataSourceAndKeepsThemInAnArchive() throws Exception {
		ServerIdentifier server = server(URL);
		DefaultConnectionService service = new DefaultConnectionService();
		IPropertySourceDescriptor descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);
		DefaultSystemSourceReader reader = new DefaultSystemSourceReader(server, descriptor, service);

		Set<IConfigurationPropertySource> sources = reader.getAvailablePropertySources();
		// Exactly one property source is available for this JDBC server, and its display name is
		// Server settings.
		assertEquals(1, sources.size());
		assertEquals("Server settings", sources.iterator().next().getDisplayName());
		IConfigurationProperty maxConnections = reader.getConfigurationProperty("max_connections", SETTINGS);
		assertEquals(ConfigurationPropertyType.NUMERIC, maxConnections.getPropertyType());
		assertEquals("Server settings", maxConnections.getSourceDisplayName());
		assertTrue(reader.getAvailableProperties().contains(maxConnections));

		Set<IConfigurationPropertyResult> results = reader.getPropertyResults(Collections.singleton(maxConnections));
		IConfigurationPropertyResult result = results.iterator().next();
		assertTrue(result.exists());
		// The expected value comes from current_setting on a separate connection, while the source
		// reads pg_settings.setting; for max_connections the two must match.
		assertEquals(show("max_connections"), result.getValue());

		// an archive keeps the value and the type, so the archived property compares as a number
		ConfigurationPropertyArchive archive = ConfigurationPropertyResultHelper.createConfigurationPropertyArchive(descriptor, results);
		ArchiveConfigurationProperty archived = archive.getArchiveProperties().get(0);
		assertEquals("Server settings", archived.getSourceName());
		// The archived source is built from the stored properties alone and is given the same
		// display name and source identifier, so the live property maxConnections can look up its
		// archived value.
		ArchivedConfigurationPropertySource fromArchive = new ArchivedConfigurationPropertySource(archive.getArchiveProperties());
		fromArchive.init(service, "Server settings", SETTINGS);
		// No data source identifier is passed, because the archived source answers from its stored
		// properties.
		IConfigurationPropertyResult read = fromArchive.extract(Collections.singleton(maxConnections), null).iterator().next();
		assertEquals(result.getValue(), read.getValue());
		assertEquals(ConfigurationPropertyType.NUMERIC, read.getConfigurationProperty().getPropertyType());

		IDBMSVersion version = new DefaultDatasourceIdentifier(server).getDatabaseVersion();
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD)) {
			// Compares the major version that DefaultDatasourceIdentifier reports with the one the
			// driver's metadata gives on a direct connection.
			assertEquals(connection.getMetaData().getDatabaseMajorVersion(), version.getMajor());
		}
	}

	@Test
	public void aServerThatCannotBeReachedGivesTheDriversError() throws SQLException {
		DefaultConnectionService service = new DefaultConnectionService();
		DefaultDatasourceIdentifier identifier = new DefaultDatasourceIdentifier(
				server("jdbc:postgresql://localhost:1/backend?connectTimeout=2"));
		// This identifier is registered before it is resolved, whereas the later check resolves
		// one that was never registered.
		service.registerDatasource(identifier, identifier.getServerIdentifier());
		try {
			service.resolveConnection(identifier);
			fail("connected to a closed port");
		} catch (SQLException e) {
			// the connection check opens the connection; the driver's refusal reaches the caller
		}
		// An identifier that was never registered with this service resolves to null rather than
		// throwing.
		assertNull(service.resolveConnection(new DefaultDatasourceIdentifier(server(URL))));
		// The failed connection does not keep a new descriptor from finding the settings source.
		assertNotNull(PropertySourceDescriptorFactory.createPropertySourceDescriptor(service)
				.getConfigurationPropertySource(SETTINGS));
	}

	private static ServerIdentifier server(String url) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", USER);
		options.setCustomOption("Password", PASSWORD);
		// System.nanoTime() makes the uid differ between calls, and the type is JDBC, which
		// PostgresSettingsPropertySource requires.
		return new ServerIdentifier("uid-" + System.nanoTime(), "Postgres", EnumServerType.JDBC, options);
	}

	private static String show(String setting) throws SQLException {
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD);
				PreparedStatement statement = connection.prepareStatement("SELECT current_setting(?)")) {
			statement.setString(1, setting);
			try (ResultSet rows = statement.executeQuery()) {
				// current_setting returns exactly one row, so the result of next() is not checked.
				rows.next();
				return rows.getString(1);
			}
		}
	}
}
