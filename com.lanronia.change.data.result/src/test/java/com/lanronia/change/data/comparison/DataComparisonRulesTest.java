/*
 * Checks comparison behaviour through small PostgreSQL and MariaDB tables built for each test. It
 * covers the value-matching options, hash mode and one-sided checks, progress messages, and saved
 * table and column mappings. It also covers whole-database MariaDB comparison, the mapping cache,
 * and the validity errors and cancellation of the comparator. Each test gets fresh scratch schema
 * names. Tests that need the items data call itemsJob, which creates the schemas, while others
 * create them with their own statements. Teardown uses IF EXISTS because some tests never create
 * the schemas.
 */
package com.lanronia.change.data.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.MappingManager;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Rules of the data comparison: the options that decide which values match, the hash comparison,
 * columns left out and rows filtered by the saved mapping, MariaDB databases compared whole, the
 * mapping kept in its cache, and the jobs that cannot run.
 */
public class DataComparisonRulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ServerIdentifier server;
	private String sourceSchema;
	private String targetSchema;

	@Before
	public void schemas() throws Exception {
		DataComparisonFixture.setUp();
		server = DataComparisonFixture.postgres("rules");
		sourceSchema = DataComparisonFixture.scratchName("items_src");
		targetSchema = DataComparisonFixture.scratchName("items_tgt");
	}

	@After
	public void drop() throws Exception {
		DataComparisonFixture.execute(server, "DROP SCHEMA IF EXISTS " + sourceSchema + " CASCADE",
				"DROP SCHEMA IF EXISTS " + targetSchema + " CASCADE");
	}

	/**
	 * Creates both schemas with the fixture's items rows and returns a job comparing them on the
	 * same server; the schemas must not already exist.
	 */
	private DataComparisonJob itemsJob() throws Exception {
		DataComparisonFixture.itemsTables(server, sourceSchema, targetSchema);
		return DataComparisonFixture.job("Items", server, "backend", sourceSchema, server, "backend", targetSchema);
	}

	@Test
	public void optionsDecideWhetherCaseTrailingSpacesAndEmptyValuesDiffer() throws Exception {
		// Row 1 differs only in case, row 2 only in two trailing spaces, and row 3 has an empty
		// string against NULL.
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema,
				"CREATE TABLE " + sourceSchema + ".notes (id integer PRIMARY KEY, txt varchar(20))",
				"CREATE TABLE " + targetSchema + ".notes (id integer PRIMARY KEY, txt varchar(20))",
				"INSERT INTO " + sourceSchema + ".notes VALUES (1, 'Pear'), (2, 'plum  '), (3, '')",
				"INSERT INTO " + targetSchema + ".notes VALUES (1, 'pear'), (2, 'plum'), (3, NULL)");
		DataComparisonJob job = DataComparisonFixture.job("Notes", server, "backend", sourceSchema, server, "backend", targetSchema);

		// by default: case counts, trailing spaces do not, an empty value matches null
		assertEquals(Arrays.asList("DIFFERENT 1"), rows(job));

		// Flipping all three options reverses each outcome: row 1 now matches, row 2 differs by
		// its spaces, and row 3 differs because empty no longer matches NULL.
		job.getComparisonOptions().put(EnumComparisonOptions.IGNORE_CASE.getKey(), Boolean.TRUE);
		job.getComparisonOptions().put(EnumComparisonOptions.IGNORE_SPACE.getKey(), Boolean.FALSE);
		job.getComparisonOptions().put(EnumComparisonOptions.MATCH_EMPTY_WITH_NULL.getKey(), Boolean.FALSE);
		assertEquals(Arrays.asList("DIFFERENT 2", "DIFFERENT 3"), rows(job));
	}

	@Test
	public void hashComparisonAndOneSidedChecksFollowTheOptions() throws Exception {
		DataComparisonJob job = itemsJob();

		// Options are put into the same job in turn and stay set, so each later assertion runs
		// with every earlier option too. With hashing on, the result equals that of the plain
		// comparison.
		job.getComparisonOptions().put(EnumComparisonOptions.USE_HASH.getKey(), Boolean.TRUE);
		assertEquals(Arrays.asList("DIFFERENT 2", "LEFT_ONLY 3", "RIGHT_ONLY 4"), rows(job));

		// Not checking rows from the target drops the row that exists only there, id 4.
		job.getComparisonOptions().put(EnumComparisonOptions.CHECK_ROWS_FROM_TARGET.getKey(), Boolean.FALSE);
		assertEquals(Arrays.asList("DIFFERENT 2", "LEFT_ONLY 3"), rows(job));

		// With neither side checked for one-sided rows, only the changed row 2 remains.
		job.getComparisonOptions().put(EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE.getKey(), Boolean.FALSE);
		assertEquals(Arrays.asList("DIFFERENT 2"), rows(job));
	}

	@Test
	public void progressTellsTheTableBegunAndTheContainerOfTheTableCompleted() throws Exception {
		ChangeDataComparator comparator = DataComparisonFixture.comparator(itemsJob());
		// Holds Object because the begin message carries text and the complete message carries the
		// container result.
		List<Object> told = new ArrayList<Object>();
		// Keeps only the begin and complete messages of a table; messages of any other type are
		// ignored.
		comparator.getResultObject().addResultNotificationListener(message -> {
			if (message.getMessageID() == ComparisonMessage.MessageType.AtomBegin
					|| message.getMessageID() == ComparisonMessage.MessageType.AtomComplete) {
				told.add(message.getMessage());
			}
		});
		comparator.compare();

		// as the results page reads them: the text of the tables, then the container
		assertEquals(Arrays.asList("Comparing backend." + sourceSchema + ".items with backend." + targetSchema + ".items",
				comparator.getResultObject().getAtomContainerResults().get(0)), told);
	}

	@Test
	public void savedTableMappingLeavesOutAColumnAndFiltersTheRows() throws Exception {
		DataComparisonJob job = itemsJob();
		TableMapping items = MappingFactory.eINSTANCE.createTableMapping();
		items.setSourceOwnerName(sourceSchema);
		items.setSourceTableName("items");
		items.setTargetOwnerName(targetSchema);
		items.setTargetTableName("items");
		// The filter applies to the source side only, keeping source ids 1 and 2.
		items.setSourceFilterCriterion("id < 3");
		ColumnMapping qty = MappingFactory.eINSTANCE.createColumnMapping();
		qty.setSourceColumnName("qty");
		qty.setTargetColumnName("qty");
		// The column stays mapped but its values are not compared, so qty 20 against 25 no longer
		// makes row 2 differ.
		qty.setIsCompare(false);
		items.getColumnMappings().add(qty);
		// Added to the first and only database mapping the fixture job holds, so the table mapping
		// is saved with the job.
		job.getDatabaseMappings().get(0).getTableMappings().add(items);

		// Compared after a save and load, which shows that the filter and the column setting
		// survive the job file.
		DataComparisonJob saved = DataComparisonFixture.saveAndLoad(job, folder.getRoot());

		// row 2 differs only in the quantity, row 3 is filtered out of the source
		assertEquals(Arrays.asList("RIGHT_ONLY 4"), rows(saved));
	}

	@Test
	public void mariaDbDatabasesAreComparedWhole() throws Exception {
		ServerIdentifier mariadb = DataComparisonFixture.mariadb("maria");
		String sourceDatabase = DataComparisonFixture.scratchName("items_src");
		String targetDatabase = DataComparisonFixture.scratchName("items_tgt");
		try {
			// Each scratch name becomes a MariaDB database holding its own items table.
			for (String database : new String[] { sourceDatabase, targetDatabase }) {
				DataComparisonFixture.execute(mariadb, "CREATE DATABASE " + database,
						"CREATE TABLE " + database + ".items (id integer PRIMARY KEY, name varchar(20), qty integer)");
			}
			DataComparisonFixture.execute(mariadb,
					"INSERT INTO " + sourceDatabase + ".items VALUES " + String.join(", ", DataComparisonFixture.SOURCE_ROWS),
					"INSERT INTO " + targetDatabase + ".items VALUES " + String.join(", ", DataComparisonFixture.TARGET_ROWS));
			// The owners are null and the databases are named instead, so each database is
			// compared whole.
			DataComparisonJob job = DataComparisonFixture.job("Maria", mariadb, sourceDatabase, null, mariadb, targetDatabase, null);

			// onlyTable is narrowed to the source database because other databases on the shared
			// server are compared too.
			assertEquals(Arrays.asList("DIFFERENT 2", "LEFT_ONLY 3", "RIGHT_ONLY 4"),
					DataComparisonFixture.rowsOf(DataComparisonFixture.onlyTable(DataComparisonFixture.compare(job), sourceDatabase)));
		} finally {
			// Dropped in finally because teardown only handles the PostgreSQL schemas.
			DataComparisonFixture.execute(mariadb, "DROP DATABASE IF EXISTS " + sourceDatabase,
					"DROP DATABASE IF EXISTS " + targetDatabase);
		}
	}

	@Test
	public void mappingIsKeptInItsCacheAndReadBackWithoutTheServers() throws Exception {
		DataComparisonJob job = itemsJob();
		// The mapping is generated and its owners inspected against the live server before
		// anything is cached.
		IMappingManager manager = DataComparisonFixture.mapping(job);
		// Nothing has been saved to the fresh temporary folder yet.
		assertFalse(manager.getModel().cacheExists(folder.getRoot()));

		manager.getModel().saveMapping(folder.getRoot());
		// A second manager is given the same job but no generated mapping, so its mapping comes
		// only from the folder.
		MappingManager cached = new MappingManager();
		cached.getModel().setComparison(job);
		cached.loadMappingFromCache(folder.getRoot());

		assertTrue(manager.getModel().cacheExists(folder.getRoot()));
		IAtom items = DataComparisonFixture.onlyMappedAtom(cached.getModel().getMapping());
		assertEquals("items", items.getCorrespondingAtomInMapping().getName());
		// The cached atom keeps all three columns: id, name and qty.
		assertEquals(3, items.getColumns().size());
		// the job keeps the mapping it saved: the owners and the table
		DatabaseMapping owners = job.getDatabaseMappings().get(0);
		assertEquals(targetSchema, owners.getTargetOwnerName());
		assertEquals("items", owners.getTableMappings().get(0).getTargetTableName());
	}

	@Test
	public void jobThatCannotRunSaysWhy() throws Exception {
		// The schemas have no tables, so the job has nothing to compare.
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema);
		DataComparisonJob empty = DataComparisonFixture.job("Empty", server, "backend", sourceSchema, server, "backend", targetSchema);
		assertEquals(Arrays.asList(Messages.ChangeDataComparator_NoComparedTables),
				messages(DataComparisonFixture.comparator(empty).isValid()));

		// An unreachable target with the empty job: the test expects the no-tables message plus
		// one more, two in all.
		ChangeDataComparator unreachable = new ChangeDataComparator(empty, server, DataComparisonFixture.unreachable(), null, null,
				null, null);
		List<String> problems = messages(unreachable.isValid());
		assertTrue(problems.toString(), problems.contains(Messages.ChangeDataComparator_NoComparedTables));
		assertEquals(2, problems.size());

		// A null source server is reported as a missing data source.
		ChangeDataComparator noDataSource = new ChangeDataComparator(empty, null, server, null, null, null, null);
		assertTrue(messages(noDataSource.isValid()).contains(Messages.ChangeDataComparator_NoDataSource));
	}

	@Test
	public void cancelledVerificationLeavesTheJobNotRun() throws Exception {
		DataComparisonJob job = itemsJob();
		IMappingManager manager = DataComparisonFixture.mapping(job);
		// The callback declines the object verification, and the other two confirmations also
		// return false.
		ChangeDataComparator comparator = new ChangeDataComparator(job, server, server, null, manager.getModel().getMapping(),
				new IDataCompareCallBack() {
					public boolean verifyObjects(ServerIdentifier source, ServerIdentifier target,
							org.eclipse.emf.common.util.EMap<Integer, Boolean> options) {
						return false;
					}

					public boolean confirmCompressionScriptInstall(
							com.lanronia.change.data.result.specification.api.IDataComparisonResult result,
							com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails source,
							com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails target) {
						return false;
					}

					public boolean confirmCLROrJavaInstal(ServerIdentifier source, ServerIdentifier target) {
						return false;
					}
				}, null);

		// compare still returns a result when the run is cancelled, and the job's run date is left
		// unset.
		DataComparisonResult result = comparator.compare();

		assertTrue(result.isCancelled());
		assertEquals(null, job.getRunDate());
		assertNotNull(comparator.getResultObject());
	}

	/**
	 * Runs the whole job and lists the rows of its single table; it fails unless exactly one table
	 * was compared.
	 */
	private static List<String> rows(DataComparisonJob job) throws Exception {
		return DataComparisonFixture.rowsOf(DataComparisonFixture.onlyTable(DataComparisonFixture.compare(job)));
	}

	/**
	 * Reduces statuses to their message texts so they can be compared with the message constants.
	 */
	private static List<String> messages(List<Status> statuses) {
		List<String> messages = new ArrayList<String>();
		for (Status status : statuses) {
			messages.add(status.getMessage());
		}
		return messages;
	}
}
