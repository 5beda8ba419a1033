package com.lanronia.change.masker.ui.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.utils.QueryBuilder;

import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.emf.common.util.BasicEList;
import org.junit.Test;

/**
 * The masking rules the engine offers (read from its transformer registry and capability files),
 * the data types a rule accepts, and the query that reads a published table.
 */
public class MaskerRulesTest {

	@Test
	public void maskingRulesOfEveryPropertyGroupAreOffered() {
		Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules(true);
		Map<String, MaskingRule> byName = new TreeMap<String, MaskingRule>();
		for (MaskingRule rule : rules) {
			byName.put(rule.getName(), rule);
		}
		// one rule per property group of the capability file
		assertEquals(asList("randomShuffle", "replaceFromList", "replaceRandomValues"), asList(byName.keySet().toArray()));
		MaskingRule random = byName.get("replaceRandomValues");
		assertEquals("Random Values", random.getDisplayName());
		assertEquals("replaceRandomValues", random.getMethodToCall());
		assertEquals("com.lanronia.dt.transformers.obfuscation.DataObfuscator", random.getTransformerClassName());
		assertTrue(random.getDescription().startsWith("Replaces each value"));
		assertEquals("Column", random.getParameters().get(0).getLblToUse());
		assertTrue(random.getParameters().get(0).isColumnType());
		assertTrue(random.getParameters().get(0).isRequired());
		assertFalse(random.getParameters().get(0).isAllowMultipleSelection());
		assertTrue(MaskerUtils.getMaskingRuleByDisplayName("Shuffle") == byName.get("randomShuffle"));
	}

	@Test
	public void dataTypesARuleAccepts() {
		assertTrue(MaskerUtils.isValidForDataType(new BasicEList<String>(asList("all")), "BLOB"));
		BasicEList<String> texts = new BasicEList<String>(asList("varchar", "char"));
		assertTrue(MaskerUtils.isValidForDataType(texts, "VARCHAR"));
		assertTrue(MaskerUtils.isValidForDataType(texts, "char"));
		assertFalse(MaskerUtils.isValidForDataType(texts, "INTEGER"));
		assertTrue(MaskerUtils.isValidForDataType(null, "INTEGER"));
	}

	@Test
	public void publishedTableIsReadByItsQualifiedColumns() {
		PublishedTableInfo table = MaskerFactory.eINSTANCE.createPublishedTableInfo();
		TableInfo info = DtFactory.eINSTANCE.createTableInfo();
		info.setTableCatalog("sales");
		info.setTableSchema(" ");
		info.setTableName("my\"table");
		table.setMTable(info);
		table.getMColumns().add(column("id", null));
		table.getMColumns().add(column("name", "full name"));
		assertEquals("SELECT \"sales\".\"my\"\"table\".\"id\", \"sales\".\"my\"\"table\".\"name\" as \"full name\""
				+ " FROM \"sales\".\"my\"\"table\"", QueryBuilder.prepareSelectQuery1(table));
		table.setWhereClause("id > 10");
		assertTrue(QueryBuilder.prepareSelectQuery1(table).endsWith(" FROM \"sales\".\"my\"\"table\" WHERE id > 10"));
	}

	private static MaskedColumnInfo column(String name, String alias) {
		ColumnInfo info = DtFactory.eINSTANCE.createColumnInfo();
		info.setName(name);
		info.setAlias(alias);
		MaskedColumnInfo column = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
		column.setMColumn(info);
		return column;
	}
}
