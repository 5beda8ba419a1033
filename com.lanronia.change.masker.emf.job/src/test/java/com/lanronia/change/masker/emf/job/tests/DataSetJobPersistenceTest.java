/*
 * Checks that a data set job and its parts persist through EMF resources. The first test saves a
 * masked data source with a masking rule on one column into its own file, then builds a job that
 * points into that data source from both its source item and one column mapping, adds a flat file
 * target and a table mapping with two constraints, saves the job to a second file, reads it back
 * and checks every part. The second test checks how a masked data source item reports where its
 * data source is kept, before and after that data source is put in a resource. The helper
 * `constraint` builds the constraint objects.
 */
package com.lanronia.change.masker.emf.job.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ConstraintObject;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A data set job saved to its file and read back: its options, its table and column mappings with
 * their constraints, its flat file target, and the masked data source it reads, with the masking
 * rule of a column, kept in a file of its own.
 */
public class DataSetJobPersistenceTest {

	/**
	 * Gives each test a fresh folder, so the .dso and .dmj files never carry over from another
	 * run.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dataSetJobSavedAndLoadedWithItsRules() throws Exception {
		// The data source is built and saved before the job, so it is already in a file of its own
		// when the job's references to it are written.
		PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
		ds.setName("People");
		ds.setSourceType("DSTypeDatabase");
		PublishedTableInfo table = MaskerFactory.eINSTANCE.createPublishedTableInfo();
		TableInfo tableInfo = DtFactory.eINSTANCE.createTableInfo();
		tableInfo.setTableName("PEOPLE");
		table.setMTable(tableInfo);
		MaskedColumnInfo name = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
		name.setMColumn(DtFactory.eINSTANCE.createColumnInfo());
		name.getMColumn().setName("NAME");
		ColumnMaskingRule rule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
		rule.setMaskingRuleName("replaceRandomValues");
		rule.getMParameterValues().add("NAME");
		name.setMMaskingRules(rule);
		table.getMColumns().add(name);
		ds.getMTables().add(table);
		// The .dso file holds the data source alone; the job file later only refers to it, and the
		// checks at the end show it is resolved on reload rather than left as a proxy.
		Resource dso = ChangeEMFUtil.createResource(new File(tmp.getRoot(), "People.dso").getPath());
		dso.getContents().add(ds);
		dso.save(Collections.emptyMap());

		DataSetJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
		job.setName("MaskPeople");
		// Only key 2 is set here; key 0 is never set, yet the test expects it to read back as
		// false after the job is made by createNewDataSetJob and reloaded.
		job.getDatasetOptions().put(2, true);
		ChangeJobPublishedSourceItem source = DatasetFactory.eINSTANCE.createChangeJobPublishedSourceItem();
		// The source item is given the data source that is already saved, so the job refers into
		// People.dso.
		source.init(ds);
		job.setSourceItem(source);
		FFDataSource file = DtFactory.eINSTANCE.createFFDataSource();
		file.setName("PeopleFile");
		file.getMProperties().put("DATAFILE", "/data/people.csv");
		FlatFileModelInstanceTreeObject fileNode = DtFactory.eINSTANCE.createFlatFileModelInstanceTreeObject();
		fileNode.setUserObject(file);
		ChangeJobFFDataSourceItem target = DatasetFactory.eINSTANCE.createChangeJobFFDataSourceItem();
		target.init(fileNode);
		job.getTargetItems().add(target);
		DatabaseMapping databaseMapping = MappingFactory.eINSTANCE.createDatabaseMapping();
		databaseMapping.setSourceDatabaseName("sales");
		databaseMapping.getSourceProperties().put("SOURCEDATABASE", "sales");
		TableMapping tableMapping = MappingFactory.eINSTANCE.createTableMapping();
		tableMapping.setSourceTableName("PEOPLE");
		// The target table name is the same path as the flat file's DATAFILE property.
		tableMapping.setTargetTableName("/data/people.csv");
		ColumnMapping columnMapping = MappingFactory.eINSTANCE.createColumnMapping();
		columnMapping.setSourceColumnName("NAME");
		columnMapping.setTargetColumnName("NAME");
		// The source column is the column object inside People.dso, not a copy, so this mapping
		// also crosses into the other file.
		columnMapping.setSourceColumn(name.getMColumn());
		tableMapping.getColumnMappings().add(columnMapping);
		// Two constraints go in, a primary key with no referenced table and a foreign key that
		// references CITIES, so the later checks can tell them apart.
		tableMapping.getSourceConstraints().add(constraint("PK_PEOPLE", ConstraintType.PKEY.getName(), "ID", null));
		tableMapping.getSourceConstraints().add(constraint("FK_CITY", ConstraintType.FKEY.getName(), "CITY_ID", "CITIES"));
		databaseMapping.getTableMappings().add(tableMapping);
		job.getDatabaseMappings().add(databaseMapping);
		String path = new File(tmp.getRoot(), "MaskPeople.dmj").getPath();
		Resource saved = ChangeEMFUtil.createResource(path);
		saved.getContents().add(job);
		saved.save(Collections.emptyMap());

		// The job is read back through ChangeEMFUtil.getResource on the same path it was saved to,
		// and is the first root object.
		DataSetJob loaded = (DataSetJob) ChangeEMFUtil.getResource(path, true).getContents().get(0);
		assertEquals("MaskPeople", loaded.getName());
		// The job type is never set in this test, so this checks the type that createNewDataSetJob
		// gives a new job.
		assertEquals(EnumJobType.MASKER_EXTRACT_LITERAL, loaded.getJobType());
		assertEquals(Boolean.TRUE, loaded.getDatasetOptions().get(Integer.valueOf(2)));
		assertEquals(Boolean.FALSE, loaded.getDatasetOptions().get(Integer.valueOf(0)));
		DatabaseMapping loadedMapping = loaded.getDatabaseMappings().get(0);
		assertEquals("sales", loadedMapping.getSourceProperties().get("SOURCEDATABASE"));
		TableMapping loadedTable = loadedMapping.getTableMappings().get(0);
		assertEquals("PEOPLE", loadedTable.getSourceTableName());
		assertEquals("NAME", loadedTable.getColumnMappings().get(0).getTargetColumnName());
		// Reading the column name through getSourceColumn proves the reference into People.dso
		// resolves after reload.
		assertEquals("NAME", loadedTable.getColumnMappings().get(0).getSourceColumn().getName());
		// the foreign key of the table, with the table it references
		assertEquals(1, loadedTable.getSourceForeignKeyConstraints().size());
		// Two source constraints were added but the foreign key list holds one, so the primary key
		// does not appear in it.
		ConstraintObject foreignKey = loadedTable.getSourceForeignKeyConstraints().get(0);
		assertEquals(asList("FK_CITY", "CITY_ID", "CITIES"), asList(foreignKey.getName(), foreignKey.getValue(), foreignKey.getTableName()));
		// Identity, not equality: the constraint's table mapping must be the very table mapping it
		// was loaded under.
		assertTrue(foreignKey.getTableMapping() == loadedTable);
		// the flat file target, and the masked data source with the masking rule of its column
		FFDataSource loadedFile = ((ChangeJobFFDataSourceItem) loaded.getTargetItems().get(0)).getFfDataSource();
		assertEquals("/data/people.csv", loadedFile.getMProperties().get("DATAFILE"));
		PublishedDataSource loadedSource = ((ChangeJobPublishedSourceItem) loaded.getSourceItem()).getPublishedDataSource();
		// False here means the source item's reference into People.dso was resolved, so the
		// masking rule below is read from that file.
		assertFalse(loadedSource.eIsProxy());
		ColumnMaskingRule loadedRule = loadedSource.getMTables().get(0).getMColumns().get(0).getMMaskingRules();
		assertEquals("replaceRandomValues", loadedRule.getMaskingRuleName());
		assertEquals(asList("NAME"), loadedRule.getMParameterValues());
	}

	/** The source of a masked data source item is where its data source is kept, and empty while it is kept nowhere. */
	@Test
	public void sourceOfPublishedDataSourceIsItsFile() throws Exception {
		// The data source starts outside any resource, so the item has no place to report yet.
		PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
		ChangeJobPublishedSourceItem source = DatasetFactory.eINSTANCE.createChangeJobPublishedSourceItem();
		source.init(ds);
		assertEquals("", source.getSource());
		File file = new File(tmp.getRoot(), "People.dso");
		// The resource is created but never saved, so the expected value comes only from the data
		// source now sitting in a resource at that path; it is the absolute file URI of People.dso
		// as a string.
		ChangeEMFUtil.createResource(file.getPath()).getContents().add(ds);
		assertEquals(URI.createFileURI(file.getAbsolutePath()).toString(), source.getSource());
	}

	/**
	 * The table argument may be null, as for the primary key above, where no other table is
	 * referenced.
	 */
	private static ConstraintObject constraint(String name, String type, String value, String table) {
		ConstraintObject constraint = MappingFactory.eINSTANCE.createConstraintObject();
		constraint.setName(name);
		constraint.setType(type);
		constraint.setValue(value);
		constraint.setTableName(table);
		return constraint;
	}
}
