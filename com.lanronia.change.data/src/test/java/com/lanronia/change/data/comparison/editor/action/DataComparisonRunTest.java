package com.lanronia.change.data.comparison.editor.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.data.comparison.ChangeDataComparator;
import com.lanronia.change.data.comparison.IDataCompareCallBack;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.callback.DataCompareCallBack;
import com.lanronia.change.data.comparison.editor.callback.DataCompareCallBackFactory;
import com.lanronia.change.data.comparison.editor.error.callback.ErrorCallBackFactory;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.InitMappingModelAction;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.MappingManager;
import com.lanronia.change.data.mapping.manager.MappingModel;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.manager.MappingManagerUtil;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.data.mapping.sync.DataSyncMappingModel;
import com.lanronia.change.masker.sync.MaskerSyncPlugin;
import com.lanronia.change.masker.sync.algorithm.DataSyncExecutor;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The work of the editor's run job (ExecuteDataComparisonJob) behind the licence check, as it
 * runs it: the mapping made and the tables inspected through the editor's manager, the comparison
 * with the callbacks the job makes, the result filled; between two tables of this machine's
 * PostgreSQL that differ in one changed row and one row only on each side.
 */
public class DataComparisonRunTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ServerIdentifier server;
	private String sourceSchema;
	private String targetSchema;

	@Before
	public void tables() throws Exception {
		DataComparisonFixture.setUp();
		server = DataComparisonFixture.postgres("source");
		// data sources reached by their URL; the run compares their hosts too
		server.getServerOptionList().setCustomOption("HostName", "localhost");
		sourceSchema = DataComparisonFixture.scratchName("run_src");
		targetSchema = DataComparisonFixture.scratchName("run_tgt");
		DataComparisonFixture.itemsTables(server, sourceSchema, targetSchema);
	}

	@After
	public void drop() throws Exception {
		DataComparisonFixture.execute(server, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
	}

	@Test
	public void theRunJobComparesTheMappedTablesAndFillsTheResult() throws Exception {
		ServerIdentifier target = DataComparisonFixture.postgres("target");
		target.getServerOptionList().setCustomOption("HostName", "localhost");
		DataComparisonJob job = DataComparisonFixture.job("Items", server, "backend", sourceSchema, target, "backend", targetSchema);
		DataChangeEditorManager editorManager = new DataChangeEditorManager();
		editorManager.setTarget(job);
		NullProgressMonitor monitor = new NullProgressMonitor();

		// getMapping: the mapping is made and the included tables inspected
		IMappingManager mappingManager = editorManager.getMappingManager();
		mappingManager.generateFreshMapping(new NullProgressMonitor());
		assertTrue(mappingManager.inspectAllUninspectedIncludedContainers(monitor));

		// execute: the comparator of the job's first source and target, with the callbacks the job makes
		ChangeJobItem<?> sourceItem = job.getSourceItem();
		ChangeJobItem<?> targetItem = job.getTargetItems().get(0);
		ServerIdentifier source = (ServerIdentifier) sourceItem.adapt(ServerIdentifier.class);
		IDataCompareCallBack callback = new DataCompareCallBackFactory().getDataCompareCallBack(source.getServerType());
		IErrorCallBack errorCallBack = ErrorCallBackFactory.getErrorCallBack(sourceItem, targetItem, monitor, false);
		ChangeDataComparator comparator = new ChangeDataComparator(job, source, (ServerIdentifier) targetItem.adapt(ServerIdentifier.class),
				monitor, mappingManager.getModel().getMapping(), callback, errorCallBack);
		assertTrue(callback instanceof DataCompareCallBack);
		assertTrue(comparator.isValid().isEmpty());
		comparator.compare();
		DataComparisonResult result = comparator.getResultObject();

		// nothing is missing on the servers, so the comparison ran to its end
		assertFalse(result.isCancelled());
		assertFalse(result.hasChangeError(true));
		IAtomComparisonResult items = DataComparisonFixture.onlyTable(result);
		assertEquals(Arrays.asList("DIFFERENT 2", "LEFT_ONLY 3", "RIGHT_ONLY 4"), DataComparisonFixture.rowsOf(items));
		// completeJob: the compare index is the share of the rows compared that matched
		assertEquals(1, result.getNumberOfRowsMatched());
		assertEquals(4, result.getNumberOfRowsCompleted());
		assertTrue(job.getRunDate() != null);
	}

	@Test
	public void theSynchronizeJobWritesTheSourceRowsMaskedToTheTarget() throws Exception {
		new MaskerSyncPlugin() {
			private final PreferenceStore store = new PreferenceStore();

			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// a table that refers to the items: the target's row must go before its item does
		for (String schema : new String[] { sourceSchema, targetSchema }) {
			DataComparisonFixture.execute(server, "CREATE TABLE " + schema + ".parts (id integer PRIMARY KEY, item integer REFERENCES " + schema + ".items)");
		}
		DataComparisonFixture.execute(server, "INSERT INTO " + sourceSchema + ".parts VALUES (7, 3)", "INSERT INTO " + targetSchema + ".parts VALUES (8, 4)");
		DataComparisonJob job = DataComparisonFixture.job("Sync", server, "backend", sourceSchema, server, "backend", targetSchema);
		job.getComparisonOptions().put(EnumComparisonOptions.AUTO_SYNC.getKey(), Boolean.TRUE);
		DataChangeEditorManager editorManager = new DataChangeEditorManager();
		editorManager.setTarget(job);
		IMappingManager mappingManager = editorManager.getMappingManager();
		mappingManager.generateFreshMapping(new NullProgressMonitor());
		mappingManager.inspectAllUninspectedIncludedContainers(new NullProgressMonitor());
		// the items' name masked: the mapping page's Masking Rule cell (ColumnTableRow) sets the rule on the mapped target column
		for (IAtom atom : DataComparisonFixture.mappedAtoms(mappingManager.getModel().getMapping())) {
			for (IColumn column : atom.getColumns()) {
				if (column.getName().equals("name")) {
					column.getCorrespondingColumnInMapping().setMaskingRule(MaskingRuleType.RANDOMIZE);
				}
			}
		}

		// the job saved with its mapping and opened again
		mappingManager.getModel().saveMapping(null);
		IMappingManager reopened = DataComparisonFixture.mapping(job);

		// executeSynchronize: the model of the mapping and the executor; past its licence check
		DataSyncMappingModel model = new DataSyncMappingModel(reopened.getModel().getMapping());
		model.init();
		DataSyncExecutor executor = new DataSyncExecutor(job, model, new NullProgressMonitor());
		assertEquals(2, executor.isValid().size());
		executor.compare();

		String items = DataComparisonFixture.rows(server, "SELECT id, name, qty FROM " + targetSchema + ".items ORDER BY id");
		// keys and unmasked values as in the source, each name replaced by one of its length
		assertTrue(items, items.matches("1 [a-z]{5} 10\\|2 [a-z]{4} 20\\|3 [a-z]{4} 30\\|"));
		assertFalse(items, items.contains("apple") || items.contains("pear") || items.contains("plum"));
		assertEquals("7 3|", DataComparisonFixture.rows(server, "SELECT id, item FROM " + targetSchema + ".parts"));
	}

	/**
	 * Break apart on the mapping page of a new job: the database pair becomes its owner slices, each
	 * paired with the target's of its name; the source schema paired by hand with the target schema
	 * is what the saved job compares.
	 */
	@Test
	public void breakingApartPairsTheSchemasByNameAndTheSchemasPairedByHandAreCompared() throws Exception {
		DataComparisonJob job = DataComparisonFixture.job("Schemas", server, "backend", sourceSchema, DataComparisonFixture.postgres("target"), "backend", targetSchema);
		// a new job: no mapping of its own, the databases paired by name
		job.getDatabaseMappings().clear();
		DataChangeEditorManager editorManager = new DataChangeEditorManager();
		editorManager.setTarget(job);
		IMappingManager mappingManager = editorManager.getMappingManager();
		mappingManager.generateFreshMapping(new NullProgressMonitor());
		Server source = mappingManager.getModel().getMapping().getSourceServer();
		Database database = source.getComponentDatabases().iterator().next();

		// the database pair selected in the mapping page's top table, then Break apart
		BreakBothAction breakApart = new BreakBothAction();
		breakApart.setMappingManager(mappingManager);
		ISelectionProvider table = (ISelectionProvider) Proxy.newProxyInstance(ISelectionProvider.class.getClassLoader(),
				new Class<?>[] { ISelectionProvider.class }, (proxy, method, args) -> null);
		breakApart.selectionChanged(new SelectionChangedEvent(table, new StructuredSelection(database)));
		breakApart.doAction();

		// the page's rows are the owner slices, each paired with the target owner slice of its name
		OwnerSlice sourceSlice = null;
		OwnerSlice targetSlice = null;
		for (AssociableAtomContainer row : MappingManagerUtil.getAssociableContainers(source)) {
			OwnerSlice slice = (OwnerSlice) row;
			if (slice.getOwnerName().equals(sourceSchema) || slice.getOwnerName().equals(targetSchema)) {
				assertEquals(slice.getOwnerName(), ((OwnerSlice) slice.getAssociate()).getOwnerName());
				sourceSlice = slice.getOwnerName().equals(sourceSchema) ? slice : sourceSlice;
				targetSlice = slice.getOwnerName().equals(targetSchema) ? (OwnerSlice) slice.getAssociate() : targetSlice;
			}
			// only the pair chosen below is compared
			slice.setIsExcludedFromComparison(!slice.getOwnerName().equals(sourceSchema));
		}
		assertTrue(database.getAssociate().allowsOwnerSliceAssociations());

		// the target cell of the source schema's row set to the target schema, and the job saved
		sourceSlice.setAssociate(targetSlice);
		mappingManager.getModel().saveMapping(null);

		assertEquals(Arrays.asList("DIFFERENT 2", "LEFT_ONLY 3", "RIGHT_ONLY 4"),
				DataComparisonFixture.rowsOf(DataComparisonFixture.onlyTable(DataComparisonFixture.compare(job))));
	}

	/**
	 * The run job of a job whose source stops answering after its mapping was made: the tables
	 * cannot be inspected, and the run ends as an error of the job, not as a success.
	 */
	@Test
	public void aRunWhoseSourceCannotBeReachedEndsInAnError() throws Exception {
		ServerIdentifier source = DataComparisonFixture.postgres("source");
		final DataComparisonJob job = DataComparisonFixture.job("Unreachable", source, "backend", sourceSchema, server, "backend", targetSchema);
		final DataChangeEditorManager editorManager = new DataChangeEditorManager();
		editorManager.setTarget(job);
		editorManager.getMappingManager().generateFreshMapping(new NullProgressMonitor());

		// the source's server goes away before the tables are inspected
		source.getConnection().close();
		source.getServerOptionList().setCustomOption("URL", "jdbc:postgresql://localhost:1/backend?connectTimeout=2");
		final IChangeEditorContentDescriptor descriptor = (IChangeEditorContentDescriptor) Proxy.newProxyInstance(
				IChangeEditorContentDescriptor.class.getClassLoader(), new Class<?>[] { IChangeEditorContentDescriptor.class },
				(proxy, method, args) -> method.getName().equals("getEditorManager") ? editorManager : null);
		ChangeEditor editor = new ChangeEditor() {
			@Override
			public IChangeEditorContentDescriptor getContentDesciptor() {
				return descriptor;
			}

			@Override
			public ChangeJob getChangeJob() {
				return job;
			}
		};

		IStatus status = new ExecuteDataComparisonJob("Unreachable", null, editor, null, job, null).run(new NullProgressMonitor());
		assertEquals(IStatus.ERROR, status.getSeverity());
		// the editor and the job are free again
		assertFalse(editor.isComparisonJobRunning());
		assertTrue(job.isCanEdit());
	}

	/**
	 * The mapping page opening a saved job whose mapping cache cannot be read (a cache file cut
	 * short): the mapping is made afresh from the data sources.
	 */
	@Test
	public void aMappingCacheThatCannotBeReadIsMadeAfresh() throws Exception {
		DataComparisonJob job = DataComparisonFixture.saveAndLoad(
				DataComparisonFixture.job("Cached", server, "backend", sourceSchema, server, "backend", targetSchema), tmp.getRoot());
		IMappingManager saving = new MappingManager();
		saving.getModel().setComparison(job);
		saving.generateFreshMapping(new NullProgressMonitor());
		saving.getModel().saveMapping(null);
		File cache = new File(new File(new File(tmp.getRoot(), MappingModel.CACHE_DIRECTORY), "Cached"), "source.schema");
		try (RandomAccessFile file = new RandomAccessFile(cache, "rw")) {
			file.setLength(file.length() / 2);
		}

		IMappingManager mappingManager = new MappingManager();
		mappingManager.getModel().setComparison(job);
		assertTrue(mappingManager.getModel().cacheExists(null));
		InitMappingModelAction init = new InitMappingModelAction(mappingManager, this, -1L, job);
		final List<Object> results = new ArrayList<Object>();
		init.addPropertyChangeListener(event -> {
			if (event.getProperty().equals("result")) {
				results.add(event.getNewValue());
			}
		});
		init.run();
		init.getJob().join();

		assertEquals(Arrays.asList(Boolean.TRUE), results);
		assertTrue(mappingManager.getModel().getMapping() != null);
		assertFalse(mappingManager.getModel().getMapping().getSourceServer().getComponentDatabases().isEmpty());
	}
}
