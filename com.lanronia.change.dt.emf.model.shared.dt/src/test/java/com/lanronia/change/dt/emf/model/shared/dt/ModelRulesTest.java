/*
 * Checks behaviour the model objects carry themselves, with no file saved: enum lookups by
 * literal, name and value, how flat-file and database sources copy and export their settings, how
 * a flat-file tree node numbers its columns, table extraction from SQL, cloning and bundle-backed
 * messages. Each test builds fresh objects through the factories, so the tests share no state.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.junit.Test;

/**
 * The rules the data-transformation model applies on its own: enum lookups, flat-file settings,
 * the column tree of a flat file, data source properties and validation messages.
 */
public class ModelRulesTest {

	@Test
	public void enumsAreFoundByLiteralNameAndValue() {
		assertSame(EnumTDF.ATT_PROP_NAME, EnumTDF.get("name"));
		assertSame(EnumTDF.ATT_NAME, EnumTDF.getByName("ATT_NAME"));
		// get(int) returns null for a value with no literal, here 18, while 19 still maps to a
		// constant.
		assertNull(EnumTDF.get(18));
		assertSame(EnumTDF.ATT_IS_SEGMENT_INSTANCE, EnumTDF.get(19));
		assertSame(EnumMessage.ERROR, EnumMessage.get(EnumMessage.ERROR_VALUE));
		assertSame(EnumBulk.SUPPDATABASE_ORACLE_SERVER, EnumBulk.get("ORACLE_SERVER"));
		// the package knows the literals under the same values, and the factory reads them
		assertSame(EnumTDF.ATT_IS_SEGMENT_INSTANCE, DtPackage.Literals.ENUM_TDF.getEEnumLiteral(19).getInstance());
		// The factory turns the literal string "DELIMITED" into the matching enum constant.
		assertSame(EnumFlatfile.VAL_DELIMTED,
				DtFactory.eINSTANCE.createFromString(DtPackage.Literals.ENUM_FLATFILE, "DELIMITED"));
		assertEquals("ColumnSplitterTransformer",
				EnumTransformersWithMultipleOutput.COLUMNSPLITTERTRANSFORMER.getLiteral());
	}

	@Test
	public void flatFileTakesOnlyItsOwnSettings() {
		FFDataSource file = DtFactory.eINSTANCE.createFFDataSource();
		// The row terminator is set before setFromProperties and is missing from props; it is
		// still there afterwards, so existing keys are kept rather than replaced.
		file.getMProperties().put(EnumFlatfile.ROWTERMINATOR.getLiteral(), "\\n");
		EMap<String, String> props = new BasicEMap<String, String>();
		props.put(EnumFlatfile.COLTERMINATOR.getLiteral(), ";");
		props.put(EnumFlatfile.DATASOURCE.getLiteral(), EnumFlatfile.VAL_DELIMTED.getLiteral());
		props.put(EnumFlatfile.TRUNCATE_DATA.getLiteral(), "TRUE");
		props.put("UNRELATED", "x");
		// Only flat-file keys are taken: the delimiter, the delimited data source type and
		// TRUNCATE_DATA "TRUE" become getters, while "UNRELATED" is dropped.
		file.setFromProperties(props);

		assertEquals(";", file.getColumnDelimiter());
		assertEquals("\\n", file.getRowDelimiter());
		assertTrue(file.isDelimited());
		assertTrue(file.isTruncateData());
		assertFalse(file.getMProperties().containsKey("UNRELATED"));
		// compareProps checks only the listed keys: the column terminator is ";" in both maps, but
		// the row terminator exists only in the file's map, so that comparison fails.
		assertTrue(file.compareProps(props, file.getMProperties(),
				new BasicEList<String>(Arrays.asList(EnumFlatfile.COLTERMINATOR.getLiteral()))));
		assertFalse(file.compareProps(props, file.getMProperties(),
				new BasicEList<String>(Arrays.asList(EnumFlatfile.ROWTERMINATOR.getLiteral()))));
	}

	@Test
	public void flatFileTreeNumbersItsColumnsAndSpeaksForItsDataSource() {
		FFDataSource file = DtFactory.eINSTANCE.createFFDataSource();
		file.setName("customers.csv");
		FlatFileModelInstanceTreeObject node = DtFactory.eINSTANCE.createFlatFileModelInstanceTreeObject();
		node.setUserObject(file);
		EList<ColumnInfo> columns = new BasicEList<ColumnInfo>();
		for (String name : new String[] { "id", "name", "phone" }) {
			ColumnInfo column = DtFactory.eINSTANCE.createColumnInfo();
			column.setName(name);
			// Every column starts at position 9, so the positions read back can only come from
			// setColumnInfos.
			column.setOrdinalPosition(9);
			columns.add(column);
		}
		node.setColumnInfos(columns);

		assertEquals("customers.csv", node.getName());
		assertEquals(3, node.getChildCount());
		assertSame(node, node.getChildren().get(2).getParent());
		EList<ColumnInfo> back = node.getColumnInfos();
		assertEquals("phone", back.get(2).getName());
		// Positions follow list order starting at 1, so phone, the third column, gets 3 and id
		// sorts before name.
		assertEquals(3, back.get(2).getOrdinalPosition());
		assertTrue(back.get(0).compareTo(back.get(1)) < 0);

		// With no column list the node has no children and reports itself a leaf.
		node.setColumnInfos(null);
		assertTrue(node.isLeaf());
	}

	@Test
	public void dataSourcePropertiesFollowTheSourceType() {
		DataSourceModel db = DtFactory.eINSTANCE.createDataSourceModel();
		db.setSourceType(EnumImportExport.VAL_DATASOURCE_TYPE_DATABASE.getLiteral());
		db.setUrl("jdbc:mariadb://localhost/backend");
		db.getProperties().put("IGNORED", "x");
		// For a database source the exported map holds the JDBC fields, such as the URL, and
		// leaves out entries put directly into getProperties.
		EMap<String, String> props = db.toProperties();
		assertEquals("jdbc:mariadb://localhost/backend", props.get(EnumJDBC.URL.getLiteral()));
		assertFalse(props.containsKey("IGNORED"));

		// Switching to the flat-file type makes the property map pass through unchanged, so
		// "IGNORED" now appears.
		db.setSourceType(EnumImportExport.VAL_DATASOURCE_TYPE_FLATFILE.getLiteral());
		assertEquals("x", db.toProperties().get("IGNORED"));

		PublishedDataSource published = MaskerFactory.eINSTANCE.createPublishedDataSource();
		FFDataSource file = DtFactory.eINSTANCE.createFFDataSource();
		published.setDataSource(file);
		// The data file is added after setDataSource and is still seen through the published
		// source's properties.
		file.getMProperties().put(EnumFlatfile.DATAFILE.getLiteral(), "/data/customers.csv");
		assertEquals("/data/customers.csv", published.getProperties().get(EnumFlatfile.DATAFILE.getLiteral()));
	}

	@Test
	public void databaseDataSourceKeepsItsMachineThroughItsProperties() {
		DataSourceModel db = DtFactory.eINSTANCE.createDataSourceModel();
		db.setSourceType(EnumImportExport.VAL_DATASOURCE_TYPE_DATABASE.getLiteral());
		db.setMachine("dbhost1");
		DataSourceModel restored = DtFactory.eINSTANCE.createDataSourceModel();
		// A fresh model filled from the exported map gets the machine back, so the machine travels
		// through toProperties.
		restored.setFromProperties(db.toProperties());
		assertEquals("dbhost1", restored.getMachine());
	}

	@Test
	public void tablesAreReadFromTheOuterFromClause() {
		// The FROM inside the select-list subquery is skipped; each result is a pair of table name
		// and alias, so "hr.public.employees e" gives the name with its dots plus "e", and "dept"
		// has no alias.
		ArrayList<String[]> tables = SQLQuery.getTables(
				"SELECT (SELECT MAX(id) FROM audit) AS last, name FROM hr.public.employees e, dept");
		assertEquals(2, tables.size());
		assertEquals("hr.public.employees", tables.get(0)[0]);
		assertEquals("e", tables.get(0)[1]);
		assertEquals("dept", tables.get(1)[0]);
	}

	@Test(timeout = 10000)
	public void clonesHaveTheirOwnColumnsAndLeaveTheOriginalAlone() {
		XMLDataSource xml = DtFactory.eINSTANCE.createXMLDataSource();
		xml.setDataFile("/data/customers.xml");
		ColumnInfo id = DtFactory.eINSTANCE.createColumnInfo();
		id.setName("id");
		xml.getColInfo().add(id);
		XMLDataSource xmlCopy = (XMLDataSource) xml.clone();
		// Clearing and editing the copy leaves the original's column list and data file as they
		// were, so the copy has its own list.
		xmlCopy.getColInfo().clear();
		xmlCopy.setDataFile("/data/other.xml");
		assertEquals(1, xml.getColInfo().size());
		assertEquals("/data/customers.xml", xml.getDataFile());

		ComponentData sort = TaskFactory.eINSTANCE.createComponentData();
		ColumnInfo name = DtFactory.eINSTANCE.createColumnInfo();
		name.setName("name");
		sort.getOutColumnInfo().add(name);
		ComponentData sortCopy = (ComponentData) sort.clone();
		assertEquals(1, sort.getOutColumnInfo().size());
		assertEquals(1, sortCopy.getOutColumnInfo().size());
		// The clone holds a copy of the column: the original column still belongs to sort, and
		// both components keep one out column each.
		assertSame(sort, name.eContainer());
	}

	@Test
	public void messagesTakeTheirTextFromTheBundle() {
		Message noInput = DtFactory.eINSTANCE.createMessage();
		// The key selects a bundle text whose placeholders take the listed arguments in order,
		// giving "Sort" and "S1" in the sentence.
		noInput.messageConstructor("message_validate_noinlinks",
				new BasicEList<Object>(Arrays.<Object>asList("Sort", "S1")), EnumMessage.ERROR.getValue());
		assertEquals("The Sort component S1 has no incoming link.", noInput.getMessage());
		assertEquals(EnumMessage.ERROR_VALUE, noInput.getType());

		// This overload takes one argument instead of a list and returns the message, so the call
		// can be chained.
		Message one = DtFactory.eINSTANCE.createMessage().messageConstructor("message_validate_nosuccessor", "S2",
				EnumMessage.WARNING.getValue());
		assertEquals("The component S2 has no successor.", one.getMessage());
		// An unknown key does not throw; the message text then contains the key itself.
		assertTrue(DtFactory.eINSTANCE.createMessage().messageConstructor("no_such_key", 0).getMessage()
				.contains("no_such_key"));
	}
}
