/*
 * Tests the version-information property sources against live JDBC servers that stand in for each
 * platform. Each test builds a data source from a server type, a driver and a URL. Most register
 * it with a DefaultConnectionService before asking the descriptor for a source, so the source can
 * get a connection. The values read are keyed by property display name and compared with what the
 * same server reports directly through JDBC metadata or SQL. Failure cases use a data source that
 * was never registered, or one whose server lacks the platform's views, and expect a
 * PropertySourceException.
 */
package com.lanronia.change.config.propertysource.dbversioninfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.helpers.DefaultDatasourceIdentifier;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The version information of data sources, read by the property sources contributed for their
 * platform. The platforms themselves cannot be reached here: the data sources' connection settings
 * lead to this machine's PostgreSQL and MariaDB servers (system properties backend.pg.url,
 * backend.mariadb.url, backend.db.user, backend.db.password), which answer the JDBC metadata and
 * the SQL that the sources ask where they share it.
 */
public class VersionInfoSourcesTest {

	/**
	 * Each connection setting comes from a system property and falls back to a local default, so
	 * the tests can point at other servers without code changes.
	 */
	private static final String PG_URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	private static final String MARIADB_URL = System.getProperty("backend.mariadb.url", "jdbc:mariadb://localhost:3306/backend");
	private static final String USER = System.getProperty("backend.db.user", "backend");
	private static final String PASSWORD = System.getProperty("backend.db.password", "backend");
	/**
	 * Source identifiers are formed by appending a short name, e.g. SOURCE + "sybase" gives
	 * "com.lanronia.change.config.propertysource.dbversioninfo.sybase".
	 */
	private static final String SOURCE = "com.lanronia.change.config.propertysource.dbversioninfo.";

	@BeforeClass
	public static void registry() {
		// Gets the shared registry before any test so the descriptor factory below runs against
		// it.
		TestRegistry.get();
	}

	@Test
	public void readsTheVersionOfAnInterBaseDataSource() throws Exception {
		DefaultConnectionService service = new DefaultConnectionService();
		IPropertySourceDescriptor descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);
		// The server is built but not registered with the service here; the reader is handed the
		// service and descriptor and works out which sources apply.
		DefaultSystemSourceReader reader = new DefaultSystemSourceReader(
				server(EnumServerType.INTERBASE, "org.postgresql.Driver", PG_URL), descriptor, service);

		Set<IConfigurationPropertySource> sources = reader.getAvailablePropertySources();
		// An InterBase data source has exactly one source, with seven properties.
		assertEquals(1, sources.size());
		assertEquals("InterBase Version Information", sources.iterator().next().getDisplayName());
		Set<IConfigurationProperty> properties = reader.getAvailableProperties();
		assertEquals(7, properties.size());

		Map<String, String> values = values(reader.getPropertyResults(properties));
		// The expected values come from a separate direct connection to the same server, so they
		// hold whatever PostgreSQL version is installed.
		try (Connection connection = DriverManager.getConnection(PG_URL, USER, PASSWORD)) {
			DatabaseMetaData metaData = connection.getMetaData();
			assertEquals(metaData.getDatabaseProductName(), values.get("Product Name"));
			assertEquals(metaData.getDatabaseProductVersion(), values.get("Product Version"));
			assertEquals(String.valueOf(metaData.getDatabaseMajorVersion()), values.get("Major Version"));
			assertEquals(String.valueOf(metaData.getDatabaseMinorVersion()), values.get("Minor Version"));
			// Built from major and minor version, e.g. major 16 and minor 2 give "16.2".
			assertEquals(metaData.getDatabaseMajorVersion() + "." + metaData.getDatabaseMinorVersion(),
					values.get("Product Version String"));
		}
		// a version without revision and build number gives -1 for them
		assertEquals("-1", values.get("Revision"));
		assertEquals("-1", values.get("Build Number"));
	}

	@Test
	public void aFirebirdProductNameEndsWithItsVersion() throws Exception {
		// A Firebird data source is read with the "interbase" source. Its name is expected to be
		// "PostgreSQL" followed directly by the product version, e.g. "PostgreSQL" + "16.2".
		Map<String, String> values = readAll(EnumServerType.FIREBIRD, "org.postgresql.Driver", PG_URL, "interbase");
		// without the "WI-V" prefix the whole product version is appended
		assertEquals(values.get("Product Version"), values.get("Product Name").substring("PostgreSQL".length()));
		assertTrue(values.get("Product Name").startsWith("PostgreSQL"));
	}

	@Test
	public void theSybaseVersionIsAlwaysReportedWithTheRequestedParts() throws Exception {
		DefaultConnectionService service = new DefaultConnectionService();
		// MariaDB answers the SQL asked for a Sybase data source, including SELECT @@version.
		DefaultDatasourceIdentifier identifier = identifier(service, EnumServerType.SYBASE, "org.mariadb.jdbc.Driver", MARIADB_URL);
		IConfigurationPropertySource source = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service)
				.getConfigurationPropertySource(SOURCE + "sybase");
		assertTrue(source.isSupported(identifier));
		IConfigurationProperty product = null;
		// Picks the property shown as "Product"; if several had that name, the last one would win.
		for (IConfigurationProperty property : source.getAvailableProperties(identifier)) {
			if ("Product".equals(property.getDisplayName())) {
				product = property;
			}
		}
		Map<String, String> values = values(source.extract(Collections.singleton(product), identifier));
		String version = scalar(MARIADB_URL, "SELECT @@version");
		// Only Product was requested, yet two values come back, the other keyed "@@Version".
		assertEquals(2, values.size());
		assertEquals(version, values.get("@@Version"));
		// the first '/'-separated part of @@Version is the product
		assertEquals(version.split("/")[0], values.get("Product"));
	}

	@Test
	public void sourcesServeOnlyTheirPlatform() throws Exception {
		DefaultConnectionService service = new DefaultConnectionService();
		IPropertySourceDescriptor descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);
		DefaultDatasourceIdentifier oracle = identifier(service, EnumServerType.ORACLE, "org.postgresql.Driver", PG_URL);
		DefaultDatasourceIdentifier sybase = identifier(service, EnumServerType.SYBASE, "org.postgresql.Driver", PG_URL);
		// With both served from the same PostgreSQL URL, the counts differ only by server type:
		// one source for Oracle, two for Sybase.
		assertEquals(1, descriptor.getSupportedConfigurationPropertySources(oracle).size());
		assertEquals(2, descriptor.getSupportedConfigurationPropertySources(sybase).size());
		// a data source of another platform, e.g. generic JDBC, has no version information source
		assertEquals(0, descriptor.getSupportedConfigurationPropertySources(
				identifier(service, EnumServerType.JDBC, "org.postgresql.Driver", PG_URL)).size());

		// DB2 is served only where its instance can be reached
		IConfigurationPropertySource db2 = descriptor.getConfigurationPropertySource(SOURCE + "db2");
		assertTrue(db2.isSupported(identifier(service, EnumServerType.DB2, "org.postgresql.Driver", PG_URL)));
		// Port 1 with connectTimeout=2 makes the connection fail within about two seconds, so
		// isSupported returns false instead of waiting.
		assertFalse(db2.isSupported(identifier(service, EnumServerType.DB2, "org.postgresql.Driver",
				"jdbc:postgresql://localhost:1/backend?connectTimeout=2")));
	}

	@Test
	public void aServerThatCannotAnswerGivesAPropertySourceException() throws Exception {
		DefaultConnectionService service = new DefaultConnectionService();
		IPropertySourceDescriptor descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);
		// not registered with the connection service: no connection
		DefaultDatasourceIdentifier unknown = new DefaultDatasourceIdentifier(
				server(EnumServerType.SQLSERVER, "org.postgresql.Driver", PG_URL));
		// Each of the four sources fails the same way, even with an empty property set, because
		// the connection is looked up before anything is read.
		for (String source : new String[] { "sqlserver", "sybase", "sybase.serverinfo", "interbase" }) {
			try {
				descriptor.getConfigurationPropertySource(SOURCE + source).extract(Collections.<IConfigurationProperty>emptySet(), unknown);
				fail(source);
			} catch (PropertySourceException expected) {
				// The message is compared with the bundle's Messages constant, not with a literal
				// string.
				assertEquals(Messages.Database_Connection_Error, expected.getMessage());
			}
		}
		// a server without the platform's version view: its SQL error is handed on
		DefaultDatasourceIdentifier oracle = identifier(service, EnumServerType.ORACLE, "org.postgresql.Driver", PG_URL);
		try {
			descriptor.getConfigurationPropertySource(SOURCE + "oracle").getAvailableProperties(oracle);
			fail();
		} catch (PropertySourceException expected) {
			assertTrue(expected.getCause() instanceof java.sql.SQLException);
		}
	}

	private static Map<String, String> readAll(EnumServerType type, String driver, String url, String source) throws Exception {
		DefaultConnectionService service = new DefaultConnectionService();
		DefaultDatasourceIdentifier identifier = identifier(service, type, driver, url);
		IConfigurationPropertySource propertySource = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service)
				.getConfigurationPropertySource(SOURCE + source);
		// Extracts every property the source offers for this data source and returns the values by
		// display name.
		return values(propertySource.extract(propertySource.getAvailableProperties(identifier), identifier));
	}

	private static DefaultDatasourceIdentifier identifier(DefaultConnectionService service, EnumServerType type, String driver,
			String url) {
		ServerIdentifier server = server(type, driver, url);
		DefaultDatasourceIdentifier identifier = new DefaultDatasourceIdentifier(server);
		// Registration is what lets a source get a connection for this identifier; the
		// unregistered identifier in the failure test has none.
		service.registerDatasource(identifier, server);
		return identifier;
	}

	private static ServerIdentifier server(EnumServerType type, String driver, String url) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", driver);
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", USER);
		options.setCustomOption("Password", PASSWORD);
		// System.nanoTime makes each data source's id unique across tests; the platform name is
		// used as the server name.
		return new ServerIdentifier("uid-" + System.nanoTime(), type.getName(), type, options);
	}

	/** @return the values of the results by property name */
	private static Map<String, String> values(Set<IConfigurationPropertyResult> results) {
		Map<String, String> values = new HashMap<String, String>();
		for (IConfigurationPropertyResult result : results) {
			// Every result must exist. Results with the same display name overwrite each other in
			// the map, the last one read winning.
			assertTrue(result.exists());
			values.put(result.getConfigurationProperty().getDisplayName(), result.getValue());
		}
		return values;
	}

	/**
	 * Returns the first column of the first row of a query run on its own connection;
	 * try-with-resources closes the result set, the statement and the connection in that order.
	 */
	private static String scalar(String url, String query) throws Exception {
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD);
				Statement statement = connection.createStatement();
				ResultSet rows = statement.executeQuery(query)) {
			rows.next();
			return rows.getString(1);
		}
	}
}
