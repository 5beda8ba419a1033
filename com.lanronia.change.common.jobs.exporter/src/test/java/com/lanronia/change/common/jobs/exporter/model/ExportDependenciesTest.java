/*
 * These tests check which data sources a job export takes along, and that the exporter factory
 * hands out new exporters. Before all tests, two JDBC data sources are registered with the
 * ETDatasourceManager singleton under the uids the jobs use. A test-only schema comparison
 * exporter then collects the dependencies of two jobs into one map keyed by resource extension.
 * The test checks that one DSD DataSourceExporter holds each known uid once.
 */
package com.lanronia.change.common.jobs.exporter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.exporter.model.impl.DataSourceExporter;
import com.lanronia.change.common.jobs.importable.DataSourceImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What a job export brings along: the data sources its items name, once each, exported by the
 * data source exporter contributed for them (plugin.xml), into the archive's data source folder.
 */
public class ExportDependenciesTest {

	/** A schema comparison exporter, as the job parts contribute one. */
	private static class ComparisonExporter extends AbstractJobExporter<ChangeJob> {
		private static final long serialVersionUID = 1L;

		/**
		 * The job type and the SCJ extension are all this subclass adds. Because no exporter
		 * exists for SCJ, only the data source exporter ends up in the map.
		 */
		protected EnumJobType getJobType() {
			return EnumJobType.SCHEMA_COMPARE_LITERAL;
		}

		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.SCJ;
		}
	}

	@BeforeClass
	public static void datasources() throws Exception {
		TestRegistry.get();
		// Only these two uids are known; "uid-gone" is left unregistered on purpose.
		register("uid-prod", "PROD");
		register("uid-test", "TEST");
	}

	private static void register(String uid, String name) throws Exception {
		// The manager is a process-wide singleton, so a uid that is already there is not added
		// again.
		if (ETDatasourceManager.getInstance().getServerIdentifier(uid) == null) {
			ETDatasourceManager.getInstance().getServerManager()
					.addServer(new ServerIdentifier(uid, name, EnumServerType.JDBC, new ServerOptionList()), null);
		}
	}

	/**
	 * An item carries only the data source uid; that uid is what the export looks up.
	 */
	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	@Test
	public void dataSourcesOfTheJobsAreExportedOnce() {
		ComparisonExporter exporter = new ComparisonExporter();
		exporter.setLocation(new File("out/jobs.zip").getAbsolutePath());
		exporter.setProject("Sales");
		ChangeJob nightly = ChangeJobFactory.eINSTANCE.createChangeJob();
		nightly.setSourceItem(item("uid-prod"));
		nightly.getTargetItems().add(item("uid-test"));
		// a data source this workspace does not know is not exported
		nightly.getTargetItems().add(item("uid-gone"));
		ChangeJob weekly = ChangeJobFactory.eINSTANCE.createChangeJob();
		// "uid-test" is also a target of the nightly job, so both jobs name it.
		weekly.setSourceItem(item("uid-test"));

		// Both addExporter calls fill this same map, so they must share one DSD entry, not each
		// add their own.
		Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters = new HashMap<EnumResourceExtension, Exporter<ImportableIdentifier>>();
		exporter.addExporter(exporters, nightly);
		exporter.addExporter(exporters, weekly);

		// One entry for both jobs, not one per job or one per data source.
		assertEquals(1, exporters.size());
		Exporter<ImportableIdentifier> datasources = exporters.get(EnumResourceExtension.DSD);
		assertEquals(DataSourceExporter.class, datasources.getClass());
		assertTrue(datasources.getIdentifier() instanceof DataSourceImportableIdentifier);
		// The identifier is a collection of uids. A TreeSet gives a fixed order for comparing.
		// "uid-test" appears once, and "uid-gone" is missing because it was never registered.
		assertEquals("[uid-prod, uid-test]", new TreeSet<Object>((DataSourceImportableIdentifier) datasources.getIdentifier()).toString());
		// the wizard lists them by name
		assertEquals("[PROD, TEST]", new TreeSet<String>(datasources.getIdentifier().identifierToString()).toString());
	}

	@Test
	public void exportersAreFoundByExtension() {
		// each call gives a new exporter; an extension nobody exports gives none
		assertNotSame(ExporterFactory.getInstance().getExporter(EnumResourceExtension.DSD),
				ExporterFactory.getInstance().getExporter(EnumResourceExtension.DSD));
		// No exporter exists for SCJ, so the factory gives null.
		assertNull(ExporterFactory.getInstance().getExporter(EnumResourceExtension.SCJ));
	}
}
