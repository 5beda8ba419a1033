/*
 * Registers a data source, reads one of its live settings over JDBC, builds a standard whose value
 * for that setting is one higher, saves the standard, and runs a comparison job from the standard
 * to the data source. The fixture sets the instance area before the registry is obtained. The test
 * then registers the server before building the model, because the model's data source entry is
 * created from that server and lists the properties the row is built on. The comparator reads the
 * standard through the job's source item and the server through the target's identifier. Every
 * non-passing difference is collected into one string, so the test expects exactly one failure and
 * checks both of its values.
 */
package com.lanronia.change.config.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.standard.editor.descriptors.IStandardModelDescriptor;
import com.lanronia.change.config.standard.editor.descriptors.StandardEditorDescriptorFactory;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.StandardModelObjectFactory;
import com.lanronia.change.config.standard.editor.model.impl.IConfigStandardSource;
import com.lanronia.change.config.standard.editor.refinement.model.StandardPropertyTableRow;
import com.lanronia.change.config.standard.editor.refinement.model.StandardRefinementPropertyType;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A configuration standard compared with a data source: the standard holds a value of its own for
 * one property of the data source and takes the others from it, so a comparison of the standard
 * with the data source reports that one property. The data source is this machine's PostgreSQL
 * server (system properties backend.pg.url, backend.db.user, backend.db.password), registered as a
 * SQL Server data source so that the core property source reads its settings.
 */
public class StandardComparisonTest {

	/**
	 * Each connection value can be overridden by a system property; the default after it is used
	 * only when that property is unset.
	 */
	private static final String PG_URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	private static final String USER = System.getProperty("backend.db.user", "backend");
	private static final String PASSWORD = System.getProperty("backend.db.password", "backend");
	/**
	 * Contributor identifier of the property source the test picks from; property() requires it,
	 * so a property of the same name from another source is never taken.
	 */
	private static final String CORE = "com.lanronia.change.config.coreproperties";

	/**
	 * Temporary directory shared by the fixture and the test: it becomes the instance area and
	 * receives the saved standard file.
	 */
	private static File workspace;

	/**
	 * The instance area is set before TestRegistry.get() runs, so anything that reads it during
	 * that call sees the temporary directory.
	 */
	@BeforeClass
	public static void registry() throws Exception {
		workspace = Files.createTempDirectory("standard").toFile();
		System.setProperty("osgi.instance.area", workspace.toURI().toString());
		TestRegistry.get();
	}

	@Test
	public void aDataSourceThatBreaksTheStandardInOneValueIsReportedForThatValue() throws Exception {
		ServerIdentifier server = register();
		String setting = setting("max_connections");
		// The standard's value is the live setting plus one, so it always differs from the data
		// source: with max_connections at 100 the standard requires 101. parseInt throws if the
		// setting is not an integer.
		String required = String.valueOf(Integer.parseInt(setting) + 1);

		// the standard, built in its editor: the data source's properties, one of them with a
		// value of the standard's own
		ConfigurationStandard standard = ConfigStandardFactory.eINSTANCE.createConfigurationStandard();
		standard.setName("Hardening");
		ConfigurationStandardSource staticSource = ConfigStandardFactory.eINSTANCE.createConfigurationStandardSource();
		staticSource.setStatic(true);
		standard.getSources().add(staticSource);
		IStandardModelDescriptor descriptor = StandardEditorDescriptorFactory.getStandardModelDescriptor();
		IStandardModel model = StandardModelObjectFactory.createStandardModel(descriptor, standard);
		// The data source enters the standard through the editor model with no parent; its adapted
		// IConfigStandardSource supplies the dynamic properties that property() searches.
		IStandardSource datasource = StandardModelObjectFactory.createStandardSource(descriptor, null, server);
		model.addStandardSource(datasource);
		StandardPropertyTableRow row = new StandardPropertyTableRow(model, null,
				property(datasource.adapt(IConfigStandardSource.class), "max_connections"));
		row.getValue(StandardRefinementPropertyType.SOURCE);
		// The VALUE cell is addressed by the property type's name and receives the required value,
		// which gives the standard its own value for this one property.
		row.setValue(StandardRefinementPropertyType.VALUE.getName(), required);
		// saved to its file, as the editor's save writes it once the name is checked
		Resource file = ChangeEMFUtil.createResource(new File(workspace, "Hardening.cso").getPath());
		file.getContents().add(standard);
		file.save(Collections.EMPTY_MAP);

		// Compare: a comparison job with the standard as its source (as the Compare action's new
		// job has it) and the data source as its target
		ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		job.setName("Drift");
		ChangeJobStandardItem source = ConfigStandardFactory.eINSTANCE.createChangeJobStandardItem();
		source.init(standard);
		job.setSourceItem(source);
		ChangeJobDatasourceItem target = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		// The target names the data source only by the unique identifier registered above, so it
		// must match that registration exactly.
		target.setUniqueIdentifier(server.getUniqueIdentifier());
		job.getTargetItems().add(target);
		ConfigComparator comparator = new ConfigComparator(job, null);
		// The problems isValid() reports serve as the failure message; the comparison runs only
		// when there are none.
		assertTrue(String.valueOf(comparator.isValid()), comparator.isValid().isEmpty());
		ComparisonResult result = comparator.compare();

		List<String> failed = new ArrayList<String>();
		// The job has a single target, so its result is the first and only entry.
		ComparisonTargetResult targetResult = result.getChangeJobResultDetail().getTargetResults().get(0);
		// Each difference that is not a PASS is recorded as type, identifier, standard value and
		// data-source value, so one string comparison checks both values and also that nothing
		// else failed.
		for (ConfigurationPropertyDifference difference : targetResult.getDifferences()) {
			if (difference.getType() != ResultType.PASS) {
				failed.add(difference.getType() + " " + difference.getSourceProperty().getPropertyIdentifier() + " "
						+ difference.getSourceProperty().getValue() + " " + difference.getTargetProperty().getValue());
			}
		}
		// With the example above the expected text is [FAIL max_connections 101 100]: the
		// standard's value comes first because the standard is the job's source.
		assertEquals("[FAIL max_connections " + required + " " + setting + "]", failed.toString());
		assertEquals(1, result.getFailCount());
		// A pass count above zero shows that the data source's other properties were compared as
		// well and agreed with the standard.
		assertTrue(result.getPassCount() > 0);
	}

	/**
	 * Returns the first dynamic property with the given identifier from the core source; the
	 * AssertionError carrying the name fails the test when the data source offers no such
	 * property.
	 */
	private static IConfigurationProperty property(IConfigStandardSource source, String name) throws Exception {
		for (IConfigurationProperty property : source.getDynamicProperties()) {
			if (property.getPropertyIdentifier().equals(name) && property.getSourceIdentifier().equals(CORE)) {
				return property;
			}
		}
		throw new AssertionError(name);
	}

	private static ServerIdentifier register() throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", PG_URL);
		options.setCustomOption("UserName", USER);
		options.setCustomOption("Password", PASSWORD);
		// System.nanoTime() gives each registration a new identifier, so repeated runs never reuse
		// one already added to the shared server manager.
		ServerIdentifier server = new ServerIdentifier("uid-" + System.nanoTime(), "Payroll", EnumServerType.SQLSERVER, options);
		ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		return server;
	}

	/**
	 * Reads the server's current value of a setting from pg_settings through a parameterised query
	 * and returns the first column of the first row as text; try-with-resources closes the
	 * connection, statement and result set.
	 */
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
