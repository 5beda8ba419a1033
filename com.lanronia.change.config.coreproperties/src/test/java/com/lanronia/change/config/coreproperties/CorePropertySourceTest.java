/*
 * Runs the core property source through DefaultSystemSourceReader on data sources whose server
 * type is a core platform but whose driver and URL lead to a local PostgreSQL or MariaDB server.
 * The server type decides how values are scripted for a target; the connection settings decide
 * where they are read. The tests check the available properties and their types, the values read
 * against a direct JDBC query in setting(), the SYNC and CREATE scripts, and the refusal of
 * unsupported types and of unreachable or unknown servers. results() restores the order of the
 * properties, which getPropertyResults loses by taking and returning sets.
 */
package com.lanronia.change.config.coreproperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.helpers.DefaultDatasourceIdentifier;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.propertysource.readers.SynchronizationType;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration parameters of data sources, read by the core property source that the
 * contribution point names, and the scripts that carry a source's values over to a target. The
 * platforms the core properties serve cannot be reached here: the data sources' connection settings
 * lead to this machine's PostgreSQL and MariaDB servers (system properties backend.pg.url,
 * backend.mariadb.url, backend.db.user, backend.db.password), whose settings tables the stand-in
 * population reads.
 */
public class CorePropertySourceTest {

	/**
	 * Connection settings come from system properties, with local defaults; setting() reads only
	 * PostgreSQL.
	 */
	private static final String PG_URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	private static final String MARIADB_URL = System.getProperty("backend.mariadb.url", "jdbc:mariadb://localhost:3306/backend");
	private static final String USER = System.getProperty("backend.db.user", "backend");
	private static final String PASSWORD = System.getProperty("backend.db.password", "backend");
	/**
	 * The source identifier under which the core properties are looked up by name.
	 */
	private static final String CORE = "com.lanronia.change.config.coreproperties";

	@BeforeClass
	public static void registry() {
		// Called once before any test; only the call matters, and its result is not kept.
		TestRegistry.get();
	}

	@Test
	public void readsTheConfigurationOfADataSourceAndScriptsItForATarget() throws Exception {
		// A SQLSERVER server type with the PostgreSQL driver: the reader treats it as a core
		// platform while every query reaches PostgreSQL.
		DefaultSystemSourceReader source = reader(EnumServerType.SQLSERVER, "org.postgresql.Driver", PG_URL);
		// Only one property source answers for this data source, and it is the core one.
		assertEquals(1, source.getAvailablePropertySources().size());
		assertEquals("Core Properties", source.getAvailablePropertySources().iterator().next().getDisplayName());
		IConfigurationProperty maxConnections = source.getConfigurationProperty("max_connections", CORE);
		IConfigurationProperty dateStyle = source.getConfigurationProperty("datestyle", CORE);
		assertEquals(ConfigurationPropertyType.NUMERIC, maxConnections.getPropertyType());
		assertEquals(ConfigurationPropertyType.STRING, dateStyle.getPropertyType());
		assertEquals("DateStyle", dateStyle.getDisplayName());
		assertTrue(source.getAvailableProperties().contains(maxConnections));

		List<IConfigurationProperty> properties = Arrays.asList(maxConnections, dateStyle);
		List<IConfigurationPropertyResult> sourceResults = results(source, properties);
		// The expected value is read straight from pg_settings, whose names the direct query
		// matches exactly, so DateStyle is spelled with its display name's capitals while the
		// property identifier is lower case.
		assertEquals(setting("max_connections"), sourceResults.get(0).getValue());
		assertEquals(setting("DateStyle"), sourceResults.get(1).getValue());

		// the source's values set on an Oracle target, each statement run on its own
		DefaultSystemSourceReader target = reader(EnumServerType.ORACLE, "org.postgresql.Driver", PG_URL);
		// The target's own results are read as well; sync gives one entry per source result, in
		// the list's order.
		List<IPropertyResultSynchronization> sync = target.sync(sourceResults, results(target, properties), SynchronizationType.SYNC);
		assertEquals(2, sync.size());
		// The numeric value goes unquoted into ALTER SYSTEM, and the whole statement is wrapped in
		// EXECUTE IMMEDIATE with a trailing semicolon and newline.
		assertEquals("EXECUTE IMMEDIATE 'ALTER SYSTEM SET max_connections = " + setting("max_connections") + "';\n",
				sync.get(0).getSyncronizationInformation());
		// The string value is quoted in ALTER SYSTEM, and each of those quotes is doubled because
		// the statement sits inside EXECUTE IMMEDIATE's quoted string: ''value'' becomes 'value'
		// once unwrapped.
		assertEquals("EXECUTE IMMEDIATE 'ALTER SYSTEM SET datestyle = ''" + setting("DateStyle") + "''';\n",
				sync.get(1).getSyncronizationInformation());
	}

	@Test
	public void theValueInEffectIsPreferredToTheConfiguredOne() throws Exception {
		// the session of the data source sorts with a smaller buffer than the server is configured with
		DefaultSystemSourceReader reader = reader(EnumServerType.SYBASE, "org.mariadb.jdbc.Driver",
				MARIADB_URL + "?sessionVariables=sort_buffer_size=65536");
		IConfigurationProperty sortBuffer = reader.getConfigurationProperty("sort_buffer_size", CORE);
		assertEquals(ConfigurationPropertyType.NUMERIC, sortBuffer.getPropertyType());
		// Reading 65536 shows the session's value was taken; the server's configured size is not
		// asserted.
		assertEquals("65536", results(reader, Collections.singletonList(sortBuffer)).get(0).getValue());
	}

	@Test
	public void aPropertyTheTargetLacksIsScriptedOnlyWhenCreated() throws Exception {
		DefaultSystemSourceReader source = reader(EnumServerType.SQLSERVER, "org.postgresql.Driver", PG_URL);
		// The target is a SQLSERVER data source on MariaDB, which has no work_mem setting.
		DefaultSystemSourceReader target = reader(EnumServerType.SQLSERVER, "org.mariadb.jdbc.Driver", MARIADB_URL);
		IConfigurationProperty workMem = source.getConfigurationProperty("work_mem", CORE);
		List<IConfigurationPropertyResult> sourceResults = results(source, Collections.singletonList(workMem));
		List<IConfigurationPropertyResult> targetResults = results(target, Collections.singletonList(workMem));
		// A property the target lacks still gets a result, marked as not existing and with a null
		// value.
		assertFalse(targetResults.get(0).exists());
		assertNull(targetResults.get(0).getValue());

		// SYNC writes nothing for it, while CREATE writes an sp_configure call with the source's
		// value followed by a GO line, the SQLSERVER form of the script.
		assertEquals("", target.sync(sourceResults, targetResults, SynchronizationType.SYNC).get(0).getSyncronizationInformation());
		assertEquals("sp_configure 'work_mem', " + setting("work_mem") + "\nGO\n",
				target.sync(sourceResults, targetResults, SynchronizationType.CREATE).get(0).getSyncronizationInformation());
	}

	@Test
	public void onlyReachableServersOfTheCorePlatformsAreRead() throws Exception {
		// init must come before the checks below; the connection service given here is the one
		// identifier() registers data sources with.
		CorePropertySource source = new CorePropertySource();
		DefaultConnectionService service = new DefaultConnectionService();
		source.init(service, "Core Properties", CORE);
		// INTERBASE is refused even though the URL would reach PostgreSQL, so support follows the
		// server type alone.
		assertFalse(source.isSupported(identifier(service, EnumServerType.INTERBASE, "org.postgresql.Driver", PG_URL)));

		// a server that does not answer fails the connection check
		try {
			// Port 1 refuses the connection, and connectTimeout=2 caps the driver's wait at two
			// seconds should it hang.
			source.getAvailableProperties(identifier(service, EnumServerType.ORACLE, "org.postgresql.Driver",
					"jdbc:postgresql://localhost:1/backend?connectTimeout=2"));
			fail();
		} catch (PropertySourceException expected) {
			assertEquals(Messages.CorePropertySource_CouldNotConnectToDatabase, expected.getMessage());
		}
		// a data source the connection service does not know cannot be connected to
		try {
			// The identifier is made without registerDatasource, so the service cannot resolve it;
			// the empty property set shows the failure comes from connecting, not from reading any
			// property.
			source.extract(Collections.<IConfigurationProperty>emptySet(),
					new DefaultDatasourceIdentifier(server(EnumServerType.ORACLE, "org.postgresql.Driver", PG_URL)));
			fail();
		} catch (PropertySourceException expected) {
			assertEquals(Messages.CorePropertySource_CouldNotConnectToDatabase, expected.getMessage());
		}
	}

	private static DefaultSystemSourceReader reader(EnumServerType type, String driver, String url) {
		// Each reader gets a connection service of its own, shared with the descriptor built for
		// it.
		DefaultConnectionService service = new DefaultConnectionService();
		return new DefaultSystemSourceReader(server(type, driver, url),
				PropertySourceDescriptorFactory.createPropertySourceDescriptor(service), service);
	}

	/** @return the results of the properties, in their order */
	private static List<IConfigurationPropertyResult> results(DefaultSystemSourceReader reader,
			List<IConfigurationProperty> properties) throws PropertySourceException {
		IConfigurationPropertyResult[] ordered = new IConfigurationPropertyResult[properties.size()];
		// getPropertyResults takes and returns sets, so the list order is rebuilt below.
		Set<IConfigurationPropertyResult> results = reader.getPropertyResults(new java.util.HashSet<IConfigurationProperty>(properties));
		for (IConfigurationPropertyResult result : results) {
			// Each result goes to the index of its property in the list. A result for a property
			// not in the list would make indexOf return -1 and throw, and a property with no
			// result leaves null in its slot.
			ordered[properties.indexOf(result.getConfigurationProperty())] = result;
		}
		return Arrays.asList(ordered);
	}

	private static DefaultDatasourceIdentifier identifier(DefaultConnectionService service, EnumServerType type, String driver,
			String url) {
		ServerIdentifier server = server(type, driver, url);
		DefaultDatasourceIdentifier identifier = new DefaultDatasourceIdentifier(server);
		// Registration lets the service resolve this identifier to its server when the source asks
		// for a connection.
		service.registerDatasource(identifier, server);
		return identifier;
	}

	private static ServerIdentifier server(EnumServerType type, String driver, String url) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", driver);
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", USER);
		options.setCustomOption("Password", PASSWORD);
		// System.nanoTime keeps uids apart between calls; the display name is the server type's
		// name.
		return new ServerIdentifier("uid-" + System.nanoTime(), type.getName(), type, options);
	}

	private static String setting(String name) throws Exception {
		try (Connection connection = DriverManager.getConnection(PG_URL, USER, PASSWORD);
				PreparedStatement statement = connection.prepareStatement("SELECT setting FROM pg_settings WHERE name = ?")) {
			statement.setString(1, name);
			try (ResultSet rows = statement.executeQuery()) {
				// The setting must exist: the row is read without checking what next() returned.
				rows.next();
				return rows.getString(1);
			}
		}
	}
}
