/*
 * Exercises the editor's standard model against a live PostgreSQL server.
 * StandardModelObjectFactory builds an IStandardModel around a ConfigurationStandard and wraps
 * data sources or other standards as IStandardSource objects, which validateSource checks before
 * addStandardSource adds them. The tests follow a value typed into a StandardPropertyTableRow into
 * the standard's static source, reject sources the standard cannot hold, such as a JDBC data
 * source or a cycle of nested standards, and accept a standard reached on two paths. Helpers
 * register servers with ETDatasourceManager and read settings straight from pg_settings for
 * comparison.
 */
package com.lanronia.change.config.standard.editor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.standard.editor.ConfigurationStandardEditorConstants;
import com.lanronia.change.config.standard.editor.descriptors.IStandardModelDescriptor;
import com.lanronia.change.config.standard.editor.descriptors.StandardEditorDescriptorFactory;
import com.lanronia.change.config.standard.editor.model.impl.DefaultDatasourceStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.DefaultNestedStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.IConfigStandardSource;
import com.lanronia.change.config.standard.editor.refinement.model.StandardPropertyTableRow;
import com.lanronia.change.config.standard.editor.refinement.model.StandardRefinementPropertyType;
import com.lanronia.change.config.standard.source.ConfigStandardSourceService;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The model behind the standard editor: the sources a configuration standard is built from and the
 * values it holds for their properties. The data source is this machine's PostgreSQL server
 * (system properties backend.pg.url, backend.db.user, backend.db.password), registered as a SQL
 * Server data source so that the core property source reads its settings.
 */
public class StandardModelTest {

	private static final String PG_URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	private static final String USER = System.getProperty("backend.db.user", "backend");
	private static final String PASSWORD = System.getProperty("backend.db.password", "backend");
	/**
	 * Source identifier of the core property source; the first test picks max_connections only
	 * when it comes from this source.
	 */
	private static final String CORE = "com.lanronia.change.config.coreproperties";

	@BeforeClass
	public static void registry() throws Exception {
		// the data sources are kept in a workspace of the test's own
		System.setProperty("osgi.instance.area", Files.createTempDirectory("standard").toUri().toString());
		TestRegistry.get();
	}

	@Test
	public void theStandardKeepsTheValueItSetsForADataSourceProperty() throws Exception {
		ServerIdentifier server = register(EnumServerType.SQLSERVER, "Payroll");
		IStandardModelDescriptor descriptor = StandardEditorDescriptorFactory.getStandardModelDescriptor();
		IStandardModel model = StandardModelObjectFactory.createStandardModel(descriptor, newStandard("Hardening"));
		// A freshly wrapped standard is not dirty, and adding a source makes it dirty.
		assertFalse(model.isDirty());

		IStandardSource datasource = StandardModelObjectFactory.createStandardSource(descriptor, null, server);
		assertTrue(datasource instanceof DefaultDatasourceStandardSource);
		assertTrue(model.validateSource(datasource).isEmpty());
		model.addStandardSource(datasource);
		assertTrue(model.isDirty());
		// There are two sources: the static one that newStandard() created at index 0, and the
		// data source added after it.
		assertEquals(2, model.getStandard().getSources().size());

		IConfigurationProperty maxConnections = null;
		// Scans the data source's dynamic properties for max_connections from the core source; if
		// nothing matches, maxConnections stays null.
		for (IConfigurationProperty property : datasource.adapt(IConfigStandardSource.class).getDynamicProperties()) {
			if (property.getPropertyIdentifier().equals("max_connections") && property.getSourceIdentifier().equals(CORE)) {
				maxConnections = property;
			}
		}
		// the property's row links it to the data source it comes from
		StandardPropertyTableRow row = new StandardPropertyTableRow(model, null, maxConnections);
		assertEquals("Payroll", row.getValue(StandardRefinementPropertyType.SOURCE));
		// No value has been set yet, so the row shows an empty string.
		assertEquals("", row.getValue(StandardRefinementPropertyType.VALUE));

		// a value of its own, other than the server's, goes to the standard's static source
		String setting = setting("max_connections");
		// One more than the server's setting, so 100 becomes 101, which guarantees that the value
		// differs from what the server holds.
		String value = String.valueOf(Integer.parseInt(setting) + 1);
		// setValue takes the column's name string, while getValue takes the enum constant.
		row.setValue(StandardRefinementPropertyType.VALUE.getName(), value);
		assertEquals(value, row.getValue(StandardRefinementPropertyType.VALUE));
		ConfigurationStandardSource staticSource = model.getStandard().getSources().get(0);
		assertTrue(staticSource.isStatic());
		assertEquals(1, staticSource.getOverrideProperties().size());
		ArchiveConfigurationProperty kept = staticSource.getOverrideProperties().get(0);
		assertEquals("max_connections", kept.getPropertyIdentifier());
		assertEquals(value, kept.getValue());
		assertNotEquals(setting, kept.getValue());
		// The data source's own entry at index 1 stays without overrides.
		assertTrue(model.getStandard().getSources().get(1).getOverrideProperties().isEmpty());
	}

	@Test
	public void sourcesTheStandardCannotHold() throws Exception {
		IStandardModelDescriptor descriptor = StandardEditorDescriptorFactory.getStandardModelDescriptor();
		ConfigurationStandard standard = newStandard("Outer");
		// Each standard gets its own EMF resource before it is wrapped or nested.
		ChangeEMFUtil.createResource("outer.cso").getContents().add(standard);
		IStandardModel model = StandardModelObjectFactory.createStandardModel(descriptor, standard);

		// a generic JDBC data source has no configuration to compare
		IStandardSource jdbc = StandardModelObjectFactory.createStandardSource(descriptor, null,
				register(EnumServerType.JDBC, "Generic"));
		// Validation returns a list of errors, and a JDBC server gives one whose identifier marks
		// it as not supported.
		assertEquals("NotSupportedStandardSourceValidationError", model.validateSource(jdbc).get(0).getIdentifier());

		// a standard that holds this one, directly or further down, would hold itself
		ConfigurationStandard inner = newStandard("Inner");
		ChangeEMFUtil.createResource("inner.cso").getContents().add(inner);
		// Inner holds nothing yet, so it is a valid source for Outer.
		assertTrue(model.validateSource(StandardModelObjectFactory.createStandardSource(descriptor, null, inner)).isEmpty());
		// Now Inner nests Outer, so adding Inner to Outer would make Outer hold itself through
		// Inner.
		inner.getSources().add(ConfigStandardSourceService.createNestedStandardSource(standard));
		IStandardSource nested = StandardModelObjectFactory.createStandardSource(descriptor, null, inner);
		assertTrue(nested instanceof DefaultNestedStandardSource);
		// The nested source is created only after Inner has changed, and validation reports the
		// cycle as its first error.
		assertEquals("CyclicalStandardSourceValidationError", model.validateSource(nested).get(0).getIdentifier());

		// what is no data source, archive version or standard is no source
		assertNull(StandardModelObjectFactory.createStandardSource(descriptor, null, "text"));
	}

	@Test
	public void aStandardHeldOnTwoPathsIsNoCycle() {
		IStandardModelDescriptor descriptor = StandardEditorDescriptorFactory.getStandardModelDescriptor();
		ConfigurationStandard shared = newStandard("Shared");
		ChangeEMFUtil.createResource("shared.cso").getContents().add(shared);
		ConfigurationStandard middle = newStandard("Middle");
		ChangeEMFUtil.createResource("middle.cso").getContents().add(middle);
		middle.getSources().add(ConfigStandardSourceService.createNestedStandardSource(shared));
		ConfigurationStandard top = newStandard("Top");
		ChangeEMFUtil.createResource("top.cso").getContents().add(top);
		// Top and Middle both nest Shared, and nothing nests Top.
		top.getSources().add(ConfigStandardSourceService.createNestedStandardSource(shared));
		IStandardModel model = StandardModelObjectFactory.createStandardModel(descriptor, top);

		// the top standard holds the shared one directly and now through the middle one as well
		assertTrue(model.validateSource(StandardModelObjectFactory.createStandardSource(descriptor, null, middle)).isEmpty());
	}

	@Test
	public void theStandardEditorOpensStandardFiles() {
		// Scans all contributions to the workbench editors extension point for the one whose id is
		// the standard editor's.
		for (IConfigurationElement editor : TestRegistry.get().getConfigurationElementsFor("org.eclipse.ui.editors")) {
			if (ConfigurationStandardEditorConstants.EDITOR_ID.equals(editor.getAttribute("id"))) {
				assertEquals(ConfigurationStandardEditorConstants.STANDARD_EXTENSION, editor.getAttribute("extensions"));
				assertEquals("com.lanronia.change.config.standard.editor.StandardEditor", editor.getAttribute("class"));
				// The first matching editor ends the test, so reaching the end of the loop means
				// no such editor was contributed.
				return;
			}
		}
		throw new AssertionError("no standard editor");
	}

	private static ConfigurationStandard newStandard(String name) {
		// Built like the standard the new-standard action creates, with one static source for the
		// standard's own values.
		ConfigurationStandard standard = ConfigStandardFactory.eINSTANCE.createConfigurationStandard();
		standard.setName(name);
		ConfigurationStandardSource staticSource = ConfigStandardFactory.eINSTANCE.createConfigurationStandardSource();
		staticSource.setStatic(true);
		standard.getSources().add(staticSource);
		return standard;
	}

	private static ServerIdentifier register(EnumServerType type, String alias) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", PG_URL);
		options.setCustomOption("UserName", USER);
		options.setCustomOption("Password", PASSWORD);
		// System.nanoTime() keeps each registered server's uid distinct.
		ServerIdentifier server = new ServerIdentifier("uid-" + System.nanoTime(), alias, type, options);
		ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		return server;
	}

	private static String setting(String name) throws Exception {
		try (Connection connection = DriverManager.getConnection(PG_URL, USER, PASSWORD);
				PreparedStatement statement = connection.prepareStatement("SELECT setting FROM pg_settings WHERE name = ?")) {
			statement.setString(1, name);
			try (ResultSet rows = statement.executeQuery()) {
				rows.next();
				return rows.getString(1);
			}
		}
	}
}
