/*
 * Tests the dataset utilities, the CSV exporter and the command-line job against EMF models built
 * in memory. The nested Job class returns the published data source it was given and starts with
 * one database mapping, which map() fills with table mappings. table() adds to a data source a
 * table with a primary key and foreign keys to the named tables, and names() reduces a sorted
 * mapping list to source table names. Only the command-line test touches the file system, writing
 * a job file to a temporary folder.
 */
package com.lanronia.change.masker.dataset.editor.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.dataset.editor.MaskerExtractCommandLineJob;
import com.lanronia.change.masker.dataset.editor.report.DataMaskerCSVExporter;
import com.lanronia.change.masker.dataset.editor.report.DataMaskerResult;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.dataobjects.constants.TaskState;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the data set job's run rests on: the order its tables are extracted in (referenced
 * tables before the tables referencing them), the task names, the options, the checks before a
 * run, and the failure a run that cannot go on reports on the command line.
 */
public class DatasetRulesTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A data set job whose masked data source is given (it is read from the workspace otherwise). */
	private static class Job extends DataSetJobImpl {
		/**
		 * May be null for tests that never read the data source.
		 */
		private final PublishedDataSource source;

		Job(PublishedDataSource source) {
			this.source = source;
			// map() always adds to the database mapping at index 0, so it must exist before any
			// table is mapped.
			getDatabaseMappings().add(MappingFactory.eINSTANCE.createDatabaseMapping());
		}

		@Override
		public PublishedDataSource getPublishedDatasource() {
			return source;
		}

		TableMapping map(String table) {
			TableMapping mapping = MappingFactory.eINSTANCE.createTableMapping();
			mapping.setSourceTableName(table);
			getDatabaseMappings().get(0).getTableMappings().add(mapping);
			return mapping;
		}
	}

	/**
	 * Each table gets a PKEY constraint with value "ID" and one FKEY per referenced name, whose
	 * value is that name plus "_ID" and whose table name is the referenced table. For example,
	 * table(ds, "ORDERS", "CUSTOMERS") gives PKEY ID and FKEY CUSTOMERS_ID pointing at CUSTOMERS.
	 * The table is also added to ds.
	 */
	private static PublishedTableInfo table(PublishedDataSource ds, String name, String... foreignKeysTo) {
		PublishedTableInfo table = MaskerFactory.eINSTANCE.createPublishedTableInfo();
		TableInfo info = DtFactory.eINSTANCE.createTableInfo();
		info.setTableName(name);
		table.setMTable(info);
		ConstraintObjectModel pk = MaskerFactory.eINSTANCE.createConstraintObjectModel();
		pk.setType(ConstraintType.PKEY.getName());
		pk.setValue("ID");
		table.getMConstraints().add(pk);
		for (String referenced : foreignKeysTo) {
			ConstraintObjectModel fk = MaskerFactory.eINSTANCE.createConstraintObjectModel();
			fk.setType(ConstraintType.FKEY.getName());
			fk.setValue(referenced + "_ID");
			fk.setTableName(referenced);
			table.getMConstraints().add(fk);
		}
		ds.getMTables().add(table);
		return table;
	}

	/**
	 * The list keeps the order of the mappings, so index comparisons reflect the extraction order.
	 */
	private static List<String> names(EList<TableMapping> mappings) {
		List<String> names = new ArrayList<String>();
		for (TableMapping mapping : mappings) {
			names.add(mapping.getSourceTableName());
		}
		return names;
	}

	@Test
	public void tablesAreExtractedAfterTheTablesTheyReference() {
		PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
		// ORDERS references CUSTOMERS and PRODUCTS, and CUSTOMERS references REGIONS; AUDIT has no
		// foreign keys.
		table(ds, "ORDERS", "CUSTOMERS", "PRODUCTS");
		table(ds, "CUSTOMERS", "REGIONS");
		table(ds, "PRODUCTS");
		table(ds, "REGIONS");
		table(ds, "AUDIT");
		Job job = new Job(ds);
		job.map("ORDERS");
		job.map("CUSTOMERS");
		job.map("PRODUCTS");
		job.map("REGIONS");
		// AUDIT is mapped but flagged must-not-be-mapped, and is expected to be absent from the
		// sorted result.
		job.map("AUDIT").setMustNotBeMapped(true);
		// The three maps start empty; the sort call fills them and they are checked after it.
		EMap<String, EList<ConstraintObjectModel>> pkMap = new BasicEMap<String, EList<ConstraintObjectModel>>();
		EMap<String, EList<ConstraintObjectModel>> fkMap = new BasicEMap<String, EList<ConstraintObjectModel>>();
		EMap<String, Boolean> isRefMap = new BasicEMap<String, Boolean>();

		List<String> order = names(DatasetUtils.getTablesSortedByDependency(job, pkMap, fkMap, isRefMap));

		// every table after those it references; the table left out of the mapping is not run
		assertEquals(4, order.size());
		// Several orders satisfy the dependencies, so only the relative positions of dependent
		// pairs are asserted.
		assertTrue(order.indexOf("REGIONS") < order.indexOf("CUSTOMERS"));
		assertTrue(order.indexOf("CUSTOMERS") < order.indexOf("ORDERS"));
		assertTrue(order.indexOf("PRODUCTS") < order.indexOf("ORDERS"));
		assertFalse(order.contains("AUDIT"));
		// the referenced tables are marked, with their keys and foreign keys collected
		assertEquals(Boolean.TRUE, isRefMap.get("CUSTOMERS"));
		// ORDERS is referenced by no table, and the test expects an explicit false for it rather
		// than no entry.
		assertEquals(Boolean.FALSE, isRefMap.get("ORDERS"));
		// The two foreign keys of ORDERS are those to CUSTOMERS and PRODUCTS.
		assertEquals(2, fkMap.get("ORDERS").size());
		assertEquals("ID", pkMap.get("REGIONS").get(0).getValue());
	}

	/** Tables whose foreign keys reference each other are ordered once, not swapped for ever. */
	@Test(timeout = 10000)
	public void tablesReferencingEachOtherAreOrderedOnce() {
		// Each table references the other. The timeout fails the test if sorting never ends.
		PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
		table(ds, "EMPLOYEES", "DEPARTMENTS");
		table(ds, "DEPARTMENTS", "EMPLOYEES");
		Job job = new Job(ds);
		job.map("EMPLOYEES");
		job.map("DEPARTMENTS");

		List<String> order = names(DatasetUtils.getTablesSortedByDependency(job, new BasicEMap<String, EList<ConstraintObjectModel>>(),
				new BasicEMap<String, EList<ConstraintObjectModel>>(), new BasicEMap<String, Boolean>()));

		assertEquals(2, order.size());
		assertTrue(order.containsAll(asList("EMPLOYEES", "DEPARTMENTS")));
	}

	@Test
	public void taskNamesAndOptions() {
		EMap<String, TableMapping> tasks = new BasicEMap<String, TableMapping>();
		TableMapping orders = MappingFactory.eINSTANCE.createTableMapping();
		orders.setSourceTableName("ORDERS");
		orders.setTargetTableName("ORDERS_MASKED");
		tasks.put("Task$2", orders);
		// Keys join the prefix and the trimmed number with "$", so " 2 " finds "Task$2". True
		// gives the source table name and false gives the target name. A number without an entry
		// gives the key itself, and a blank number with a null map gives the prefix alone.
		assertEquals("ORDERS", DatasetUtils.getTaskName("Task", " 2 ", true, tasks));
		assertEquals("ORDERS_MASKED", DatasetUtils.getTaskName("Task", "2", false, tasks));
		assertEquals("Task$3", DatasetUtils.getTaskName("Task", "3", true, tasks));
		assertEquals("Task", DatasetUtils.getTaskName("Task", " ", true, null));

		// the option is read by its key, whatever the order of the options before it
		Job job = new Job(null);
		// Cleared first so only the two options put here exist; key 6 was never set and reads as
		// not selected.
		job.getDatasetOptions().clear();
		job.getDatasetOptions().put(7, false);
		job.getDatasetOptions().put(5, true);
		assertTrue(DatasetUtils.isOptionSelected(job, 5));
		assertFalse(DatasetUtils.isOptionSelected(job, 7));
		assertFalse(DatasetUtils.isOptionSelected(job, 6));
	}

	@Test
	public void runIsRefusedWithoutTablesTargetsOrColumns() {
		Job job = new Job(null);
		FlatFileModelInstanceTreeObject file = DtFactory.eINSTANCE.createFlatFileModelInstanceTreeObject();
		FFDataSource ff = DtFactory.eINSTANCE.createFFDataSource();
		file.setUserObject(ff);
		// A flat-file target is added so that, with no tables mapped yet, the only message
		// concerns the missing tables.
		ChangeJobFFDataSourceItem target = DatasetFactory.eINSTANCE.createChangeJobFFDataSourceItem();
		target.init(file);
		job.getTargetItems().add(target);
		assertEquals("No tables are selected.\n", DatasetUtils.validateDatasetJob(job));

		TableMapping people = job.map("PEOPLE");
		TableMapping cities = job.map("CITIES");
		cities.setTargetTableName("cities.csv");
		ColumnMapping name = MappingFactory.eINSTANCE.createColumnMapping();
		name.setSourceColumnName("NAME");
		cities.getColumnMappings().add(name);
		// SKIPPED has neither a target nor columns but is flagged must-not-be-mapped, and yields
		// no message. CITIES has both, and yields none either.
		job.map("SKIPPED").setMustNotBeMapped(true);
		// Messages are separated by newlines. PEOPLE gets two of them, first for the missing
		// target and then for the missing columns.
		assertEquals(asList("The table PEOPLE is mapped to no target table.", "No columns of the table PEOPLE are selected."),
				asList(DatasetUtils.validateDatasetJob(job).split("\n")));
		people.setTargetTableName("people.csv");
		// Even an empty column mapping counts as a selected column, after which validation returns
		// the empty string.
		people.getColumnMappings().add(MappingFactory.eINSTANCE.createColumnMapping());
		assertEquals("", DatasetUtils.validateDatasetJob(job));
	}

	/** The CSV export of a task chain run, whose results are the chain's TaskProgress array, ends. */
	@Test(timeout = 10000)
	public void csvExportOfATaskChainRunEnds() {
		// the job's source and target are registered servers; the result is given them directly
		DataMaskerResult result = new DataMaskerResult(new Job(null)) {
			@Override
			public PublishedDatasourceIdentifier getSourceSystem() {
				return new PublishedDatasourceIdentifier(MaskerFactory.eINSTANCE.createPublishedDataSource(), new ServerIdentifier());
			}

			@Override
			public ServerIdentifier getTargetSystem() {
				return new ServerIdentifier();
			}
		};
		// An empty task-to-mapping map is passed along with the single completed task.
		result.setResults(new TaskProgress[] { new TaskProgress("Task", "1", 1, TaskState.COMPLETED, 10, 10) },
				new BasicEMap<String, TableMapping>());
		DataMaskerCSVExporter exporter = new DataMaskerCSVExporter();
		exporter.setInput(result);

		// Only the header text is checked; the timeout catches an export that never returns.
		assertTrue(exporter.outputToString().contains("Source table name,Target table name"));
	}

	@Test
	public void jobThatCannotRunFailsOnTheCommandLine() throws Exception {
		// the platform reads any job file as XMI
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent("*", new XMIResourceFactoryImpl());
		DataSetJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
		job.setName("NoTarget");
		File file = tmp.newFile("NoTarget.dmj");
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(job);
		// The saved job has a name but no targets or table mappings.
		resource.save(Collections.emptyMap());

		// The job is run from the file path alone. The result is expected to carry the name stored
		// in the file and a FAILED status.
		ICommandLineJobResult result = new MaskerExtractCommandLineJob().execute(file.getPath());
		assertEquals("NoTarget", result.getJobName());
		assertEquals(CommandLineJobStatus.FAILED, result.getStatus());
	}
}
