/*
 * Builds a small masking model in memory, saves it as XMI into a temporary folder and reads it
 * back through a second resource set. The published data source is the only root added to the
 * resource. It holds the published table, whose masked columns point at copies of the table's
 * columns, one carrying a masking rule, plus a foreign-key constraint. After a deep equality
 * check, the assertions walk each layer from the data source settings down to the rule parameters.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;

import java.io.File;
import java.sql.Types;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A masking data set - a published database with a table, its columns and a masking rule on one
 * column - saved to an XMI file and read back.
 */
public class DataSetModelSaveTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void dataSetSavesAndLoadsWithItsTablesColumnsAndRules() throws Exception {
		DataSourceModel db = DtFactory.eINSTANCE.createDataSourceModel();
		db.setName("hr");
		db.setSourceType(EnumImportExport.VAL_DATASOURCE_TYPE_DATABASE.getLiteral());
		db.setUrl("jdbc:postgresql://localhost/backend");
		db.setUserName("backend");
		// The owner goes into the data source's own property map; the published source is later
		// expected to expose it through its properties.
		db.getProperties().put(EnumJDBC.OWNER.getLiteral(), "public");

		TableInfo table = DtFactory.eINSTANCE.createTableInfo();
		table.setName("employees");
		table.setTableSchema("public");
		table.setTableName("employees");
		ColumnInfo id = DtFactory.eINSTANCE.createColumnInfo();
		id.setName("id");
		// id gets its type as a java.sql.Types code, while ssn below gets a type name string.
		id.setDataType(Types.INTEGER);
		id.setPrimaryKey(true);
		ColumnInfo ssn = DtFactory.eINSTANCE.createColumnInfo();
		ssn.setName("ssn");
		ssn.setDataType("varchar");
		ssn.setSize(11);
		table.getMColumns().add(id);
		table.getMColumns().add(ssn);

		PublishedDataSource published = MaskerFactory.eINSTANCE.createPublishedDataSource();
		published.setName("hr");
		published.setDataSource(db);
		PublishedTableInfo publishedTable = MaskerFactory.eINSTANCE.createPublishedTableInfo();
		publishedTable.setMTable(table);
		publishedTable.setWhereClause("dept = 10");
		MaskedColumnInfo maskedSsn = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
		// The masked column refers to a clone of ssn, not ssn itself; the table's own list must
		// still hold ssn at index 1 for the final name check.
		maskedSsn.setMColumn((ColumnInfo) ssn.clone());
		ColumnMaskingRule rule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
		rule.setMaskingRuleName("RandomDigits");
		rule.getMSelectedOptions().add("KEEP_LENGTH");
		rule.getMParameterValues().add("9");
		maskedSsn.setMMaskingRules(rule);
		MaskedColumnInfo plainId = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
		plainId.setMColumn((ColumnInfo) id.clone());
		publishedTable.getMColumns().add(plainId);
		publishedTable.getMColumns().add(maskedSsn);
		ConstraintObjectModel fk = MaskerFactory.eINSTANCE.createConstraintObjectModel();
		fk.setType(ConstraintType.FKEY.getLiteral());
		fk.setValue("employees_dept_fk");
		fk.setTableName("departments");
		publishedTable.getMConstraints().add(fk);
		published.getMTables().add(publishedTable);

		URI uri = URI.createFileURI(new File(folder.getRoot(), "hr.dataset").getAbsolutePath());
		ResourceSet saveSet = new ResourceSetImpl();
		// Mapping "*" to the XMI factory lets createResource handle the .dataset extension, for
		// which a plain ResourceSetImpl has no factory of its own.
		saveSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource saved = saveSet.createResource(uri);
		saved.getContents().add(published);
		saved.save(null);

		// A separate resource set makes the model come from the file; asking saveSet for the same
		// URI would return the resource already in memory.
		ResourceSet loadSet = new ResourceSetImpl();
		loadSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		PublishedDataSource loaded = (PublishedDataSource) loadSet.getResource(uri, true).getContents().get(0);

		// EcoreUtil.equals compares both trees feature by feature, including referenced objects,
		// so any value lost in the file fails here first.
		assertTrue(EcoreUtil.equals(published, loaded));
		DataSourceModel loadedDb = (DataSourceModel) loaded.getDataSource();
		assertEquals("jdbc:postgresql://localhost/backend", loadedDb.getUrl());
		assertEquals("public", loaded.getProperties().get(EnumJDBC.OWNER.getLiteral()));
		PublishedTableInfo loadedTable = loaded.getMTables().get(0);
		assertEquals("dept = 10", loadedTable.getWhereClause());
		// The table counts as masked because one of its columns carries a rule; the id column,
		// which has none, does not.
		assertTrue(loadedTable.isMasked());
		assertFalse(loadedTable.getMColumns().get(0).isMasked());
		MaskedColumnInfo loadedSsn = loadedTable.getMColumns().get(1);
		// The type name "varchar" given to setDataType comes back as the JDBC type name "VARCHAR".
		assertEquals("VARCHAR", loadedSsn.getMColumn().getJDBCType());
		assertEquals(11, loadedSsn.getMColumn().getSize());
		assertEquals("RandomDigits", loadedSsn.getMMaskingRules().getMaskingRuleName());
		assertEquals("9", loadedSsn.getMMaskingRules().getMParameterValues().get(0));
		// getNameWithTable joins the table and column names with a dot, so "employees" and "ssn"
		// give "employees.ssn".
		assertEquals("employees.ssn", loadedTable.getMTable().getMColumns().get(1).getNameWithTable());
		assertEquals("employees_dept_fk", loadedTable.getMConstraints().get(0).getValue());
	}
}
