/*
 * Each test builds what it needs and checks one rule through the program's public classes.
 * DataComparisonFixture is prepared once for the whole class. The column test creates two real
 * schemas through that fixture and always drops them again. The paging test builds its table, row
 * cache and row from java.lang.reflect.Proxy handlers, so it needs no database and can record what
 * TableModel writes back. The deletion test saves a detail file into a JUnit temporary folder and
 * checks it on disk afterwards.
 */
package com.lanronia.change.data.comparison.editor.rules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.action.DeleteDataResultAction;
import com.lanronia.change.data.comparison.algorithm.IColumnDataSetFilter;
import com.lanronia.change.data.comparison.algorithm.OptionSupportManager;
import com.lanronia.change.data.comparison.editor.error.callback.ErrorCallBackFactory;
import com.lanronia.change.data.comparison.editor.results.table.TableModel;
import com.lanronia.change.data.comparison.util.AtomDataSetProvider;
import com.lanronia.change.data.comparison.util.ColumnValueLoadException;
import com.lanronia.change.data.comparison.util.ColumnValueLoader;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory;
import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.CacheElementNotFoundException;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the data comparison editor's jobs rest on: when an error stops a run, which options
 * can be chosen, which options a comparison runs with, how one column of a compared row is read
 * again, what deleting a result leaves, and how the pages of a table's rows are kept.
 */
public class DataComparisonRulesTest {

	/**
	 * JUnit gives each test a fresh folder and removes it after the test; the deletion test writes
	 * its .dcr detail file there.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void setUp() {
		// This is called once for the class rather than before each test, so every test sees the
		// same fixture state.
		DataComparisonFixture.setUp();
	}

	@Test
	public void anErrorStopsAHashComparisonOrARunOnASybaseServerOnly() throws Exception {
		// Each register call adds a server to the global server manager under an id made from the
		// type name and System.nanoTime(), so ids from separate calls differ. The variable named
		// postgres holds a JDBC type server.
		ChangeJobDatasourceItem postgres = item(register(EnumServerType.JDBC));
		ChangeJobDatasourceItem sybase = item(register(EnumServerType.SYBASE));

		// These four lines read as a truth table. Two JDBC items without hashing leave the monitor
		// running. Hashing alone, a SYBASE target, or a SYBASE source with a null target each
		// cancel it.
		assertFalse(stops(postgres, postgres, false));
		assertTrue(stops(postgres, postgres, true));
		assertTrue(stops(postgres, sybase, false));
		assertTrue(stops(sybase, null, false));
	}

	@Test
	public void theOptionsOfTheJobDecideTheComparisonAndWhatCanBeChosen() {
		DataComparisonJob job = DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
		// Options are stored under each enum's getKey().
		job.getComparisonOptions().put(EnumComparisonOptions.IGNORE_CASE.getKey(), Boolean.TRUE);
		job.getComparisonOptions().put(EnumComparisonOptions.USE_HASH.getKey(), Boolean.TRUE);
		job.getComparisonOptions().put(EnumComparisonOptions.CHECK_ROWS_FROM_TARGET.getKey(), Boolean.FALSE);
		// INCLUDE_VIEWS is removed so that its key is absent, not set to false; the assertion
		// below covers the missing-key case.
		job.getComparisonOptions().removeKey(EnumComparisonOptions.INCLUDE_VIEWS.getKey());
		job.getComparisonOptions().put(EnumComparisonOptions.AUTO_SYNC.getKey(), Boolean.TRUE);

		ComparisonOptions options = CompareOptionsUtil.getComparisonOptions(job);
		assertTrue(options.isEnabled(ComparisonOptions.Option.IGNORE_CASE));
		assertTrue(options.isEnabled(ComparisonOptions.Option.USE_HASH));
		assertFalse(options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_TARGET));
		// an option the job does not hold is off
		assertFalse(options.isEnabled(ComparisonOptions.Option.INCLUDE_VIEWS));
		// AUTO_SYNC is checked through isAutoSyncEnabled and not through the ComparisonOptions
		// built above.
		assertTrue(CompareOptionsUtil.isAutoSyncEnabled(job));

		// a job that synchronizes compares without hashes; the other options can always be chosen
		OptionSupportManager support = new OptionSupportManager(job);
		// USE_HASH is stored as true on this job yet reported unsupported, so support is decided
		// by other options of the job and not by the option's own value.
		assertFalse(support.isCurrentlySupported(EnumComparisonOptions.USE_HASH));
		assertTrue(support.isCurrentlySupported(EnumComparisonOptions.IGNORE_CASE));
		assertTrue(support.isCurrentlySupported(EnumComparisonOptions.GENERATE_DDL));
	}

	@Test
	public void oneColumnOfAComparedRowIsReadAgainFromBothSidesByItsKey() throws Exception {
		// Source and target are two schemas on one server and one database. The fixture creates
		// the items tables in both, and the finally block drops both schemas.
		ServerIdentifier server = DataComparisonFixture.postgres("values");
		String sourceSchema = DataComparisonFixture.scratchName("rules_src");
		String targetSchema = DataComparisonFixture.scratchName("rules_tgt");
		DataComparisonFixture.itemsTables(server, sourceSchema, targetSchema);
		try {
			DataComparisonJob job = DataComparisonFixture.job("Values", server, "backend", sourceSchema, server, "backend", targetSchema);
			DataComparisonResult result = DataComparisonFixture.compare(job);
			IAtomComparisonResult items = DataComparisonFixture.onlyTable(result);
			IRowComparisonResult changed = null;
			// Keeps the last DIFFERENT row the cache returns. If no row differs, changed stays
			// null and that null is what the filter and the loader below receive.
			for (IRowComparisonResult row : items.getCacheHandler().readAll()) {
				if (row.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.DIFFERENT) {
					changed = row;
				}
			}

			// the quantity (third compared column) of the row with key 2: 20 in the source, 25 in the target
			IColumnDataSetFilter filter = ColumnValueLoader.createSingleColumnFilter(items, changed, 2);
			// The provider reads through the filter, so the first row of each side's data set
			// holds only the filtered column's value, as the {20} and {25} assertions show.
			AtomDataSetProvider values = new AtomDataSetProvider(result.getSourceSystem(), result.getTargetSystem(), items.getAtom(),
					filter, CompareOptionsUtil.getComparisonOptions(job));
			// The filter finds the row on the source side through its key column, id.
			assertEquals(Collections.singletonList("id"), filter.getSourceKeyColumnNames());
			assertArrayEquals(new Object[] { 20 }, values.getSourceDataSet().get(0));
			assertArrayEquals(new Object[] { 25 }, values.getTargetDataSet().get(0));

			// a data source that cannot be reached: the load fails with the reason
			AtomDataSetProvider unreachable = new AtomDataSetProvider(DataComparisonFixture.unreachable(), result.getTargetSystem(),
					items.getAtom(), filter, CompareOptionsUtil.getComparisonOptions(job));
			// Loading through a provider whose source cannot be reached must throw
			// ColumnValueLoadException wrapping the underlying error. fail() catches a load that
			// returns quietly instead.
			try {
				new ColumnValueLoader(unreachable, null).load(items, changed, 2);
				fail();
			} catch (ColumnValueLoadException e) {
				assertNotNull(e.getCause());
			}
		} finally {
			// This runs even when an assertion fails, so the scratch schemas do not pile up.
			// CASCADE also drops the tables inside them.
			DataComparisonFixture.execute(server, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
		}
	}

	@Test
	public void aDeletedResultLeavesItsJobAndItsFile() throws Exception {
		DataComparisonJob job = DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
		// Two results are added to the job. Only the later one, dated 2000, gets a detail file on
		// disk.
		DataChangeJobResult kept = result(job, new Date(1000), null);
		File detailFile = new File(folder.getRoot(), "run.dcr");
		DataChangeJobResult deleted = result(job, new Date(2000), detailFile);
		// The file must exist before the action runs; otherwise the later assertion that it is
		// gone would prove nothing.
		assertTrue(detailFile.isFile());

		// The array also holds a null entry, and run() is expected to get past it and still delete
		// the other result.
		new DeleteDataResultAction(new DataChangeJobResult[] { deleted, null }).run();

		// Only the selected result leaves the job's list; the other result stays.
		assertEquals(Collections.singletonList(kept), job.getResults());
		// the job remembers the run it no longer holds
		assertEquals(Collections.singletonList(new Date(2000)), job.getDeletedResultsIdentities());
		assertFalse(detailFile.exists());
	}

	@Test
	public void aPageWhoseRowsCannotBeReadIsNotOverwrittenWithThePreviousPage() throws Exception {
		// three pages of rows; the second cannot be read
		IRowComparisonResult row = (IRowComparisonResult) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IRowComparisonResult.class }, (proxy, method, args) -> "getComparisonResultType".equals(method.getName())
						? IRowComparisonResult.ComparisonResultType.LEFT_ONLY : null);
		// Pages 0 and 2 can be read. Page 1 has no entry, so read throws
		// CacheElementNotFoundException for it.
		Map<Integer, Collection<IRowComparisonResult>> pages = new HashMap<Integer, Collection<IRowComparisonResult>>();
		pages.put(0, Collections.singletonList(row));
		pages.put(2, Collections.<IRowComparisonResult>emptyList());
		Map<Integer, Collection<?>> written = new HashMap<Integer, Collection<?>>();
		// The cache proxy records each write by page index and reports three pages through size;
		// every other method returns null.
		CollectionCacheHandler<?, ?> cache = (CollectionCacheHandler<?, ?>) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { CollectionCacheHandler.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "read":
						// args[0] is the page index, boxed as an Integer, and it matches the map's
						// Integer keys by equals.
						if (!pages.containsKey(args[0])) {
							throw new CacheElementNotFoundException();
						}
						return pages.get(args[0]);
					case "write":
						written.put((Integer) args[0], (Collection<?>) args[1]);
						return null;
					case "size":
						return 3;
					default:
						return null;
					}
				});
		// The table proxy returns the cache for getCacheHandler and null for every other call.
		IAtomComparisonResult table = (IAtomComparisonResult) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IAtomComparisonResult.class }, (proxy, method, args) -> "getCacheHandler".equals(method.getName()) ? cache : null);

		// Trace: construction reads page 0 with its one row. The first nextPage leaves page 0 and
		// writes it back, then finds page 1 unreadable and shows no rows instead of page 0's rows.
		// The second nextPage leaves page 1 and writes nothing for it.
		TableModel model = new TableModel(table);
		assertEquals(1, model.getRows().size());
		model.nextPage();
		assertTrue(model.getRows().isEmpty());
		model.nextPage();

		// the first page is saved back as it was read; the unreadable second page is left as it is
		assertEquals(Collections.singleton(0), written.keySet());
		// assertSame shows that the very row object that was read is the one written back.
		assertSame(row, written.get(0).iterator().next());
	}

	/**
	 * Adds a result dated runDate to the job. When detailFile is given, the helper also creates a
	 * detail object and saves it as XMI to that file through a standalone ResourceSet.
	 */
	private static DataChangeJobResult result(DataComparisonJob job, Date runDate, File detailFile) throws Exception {
		DataChangeJobResult result = DataComparisonResultsFactory.eINSTANCE.createDataChangeJobResult();
		result.setRunDate(runDate);
		job.getResults().add(result);
		if (detailFile != null) {
			result.setChangeJobResultDetail(DataComparisonResultsFactory.eINSTANCE.createDataChangeJobResultDetail());
			ResourceSetImpl resources = new ResourceSetImpl();
			// The "*" key registers the XMI factory for every extension, so the .dcr name needs no
			// factory of its own.
			resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
			Resource resource = resources.createResource(URI.createFileURI(detailFile.getAbsolutePath()));
			resource.getContents().add(result.getChangeJobResultDetail());
			resource.save(Collections.emptyMap());
		}
		return result;
	}

	private static ServerIdentifier register(EnumServerType type) throws Exception {
		// The id also serves as the server's name, and the option list is empty.
		String uid = "uid-" + type + "-" + System.nanoTime();
		ServerIdentifier server = new ServerIdentifier(uid, uid, type, new ServerOptionList());
		ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		return server;
	}

	private static ChangeJobDatasourceItem item(ServerIdentifier server) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		// The item refers to its server only through the server's unique identifier.
		item.setUniqueIdentifier(server.getUniqueIdentifier());
		return item;
	}

	/** @return whether an SQL error of a run between the items cancels the run */
	private static boolean stops(ChangeJobDatasourceItem source, ChangeJobDatasourceItem target, boolean hashComparison) {
		// A NullProgressMonitor keeps its cancel flag, so the flag can be read back after the
		// callback handles the single SQL error.
		NullProgressMonitor monitor = new NullProgressMonitor();
		ErrorCallBackFactory.getErrorCallBack(source, target, monitor, hashComparison).sqlErrorOccurred(new ChangeError("no such table"));
		return monitor.isCanceled();
	}
}
