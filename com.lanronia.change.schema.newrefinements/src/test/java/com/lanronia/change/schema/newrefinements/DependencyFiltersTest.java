/*
 * Each run creates a scratch schema holding two tables on a PostgreSQL data source of DB2 type,
 * builds a comparison job and refinement manager over it, and limits the type tree to tables. It
 * then populates the instance tree and checks only the scratch schema's owner node. The translator
 * is created with dependencies and returns filters per object type; names gathers the object names
 * of each type's set filters. The check is that the keys of both tables come along with them. The
 * schema name field links setup, test and teardown.
 */
package com.lanronia.change.schema.newrefinements;

import static com.lanronia.change.schema.newrefinements.RefinementComparisonTest.typeNode;
import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.translator.RefinementTranslatorFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * With dependencies included (as an archive job takes them), a table chosen whole brings in the keys
 * it holds: the population filters read them with it. The source is a scratch schema on this
 * machine's PostgreSQL server, standing in for a DB2 server.
 */
public class DependencyFiltersTest {

	private final ChangeJobDatasourceItem source = TestSources.postgres(EnumServerType.DB2);
	/**
	 * Long.toString with radix 36 gives lowercase letters and digits, so the unquoted name is
	 * valid SQL. PostgreSQL also keeps it as written, which lets the owner node's name match it
	 * exactly further down.
	 */
	private final String schema = "filters_" + Long.toString(System.nanoTime(), 36);

	@Before
	public void createTables() throws Exception {
		// Only the unique and foreign key constraints are named here; the primary keys take
		// PostgreSQL's default names, table name plus _pkey, which the test expects as
		// customers_pkey and orders_pkey.
		TestSources.execute(source, "CREATE SCHEMA " + schema,
				"CREATE TABLE " + schema + ".customers (id int PRIMARY KEY, email varchar(80) CONSTRAINT customers_email UNIQUE)",
				"CREATE TABLE " + schema + ".orders (id int PRIMARY KEY, customer int CONSTRAINT orders_customer REFERENCES "
						+ schema + ".customers)");
	}

	@After
	public void dropTables() throws Exception {
		// CASCADE is needed because the schema still holds the tables and their constraints; a
		// plain DROP SCHEMA would fail on a non-empty schema.
		TestSources.execute(source, "DROP SCHEMA " + schema + " CASCADE");
	}

	@Test
	public void tablesChosenWholeBringInTheirKeys() throws Exception {
		SchemaComparisonJob job = TestSources.comparison(source, TestSources.postgres(EnumServerType.DB2));
		RefinementManager manager = new RefinementManager(job);
		// The type tree offers tables alone, so any keys in the filters come in as dependencies of
		// the tables, not as chosen types.
		job.getNewrefinementModel().setTypeTree(new TestSources.DatabaseTypes(manager, EnumObjectType.TABLE).populate());
		manager.populate();

		// the user keeps the scratch schema's objects only
		DefaultCheckstateStrategy checks = new DefaultCheckstateStrategy();
		// The whole instance tree is unchecked first, so other schemas on the same server are not
		// read.
		checks.checkstateChanged(manager.getInstanceTree(), false);
		// The root's direct children are the owners; only the one named like the scratch schema is
		// checked again.
		for (RefinementNode owner : manager.getInstanceTree().getChildren()) {
			if (schema.equals(owner.getObjectIdentifier().getName())) {
				checks.checkstateChanged(owner, true);
			}
		}

		// The second argument is true here and false in RefinementRulesTest; per the class
		// comment, this run includes dependencies.
		Map<EnumObjectType, List<Filter>> filters = RefinementTranslatorFactory.create(manager, true).getFilters();

		// TreeSets make the comparison ignore the order in which the filters list their objects.
		assertEquals(new TreeSet<String>(List.of("customers", "orders")), names(filters, EnumObjectType.TABLE));
		assertEquals(new TreeSet<String>(List.of("customers_pkey", "orders_pkey")), names(filters, EnumObjectType.PRIMARYKEYINDEX));
		assertEquals(new TreeSet<String>(List.of("orders_customer")), names(filters, EnumObjectType.FOREIGNKEY));
		assertEquals(new TreeSet<String>(List.of("customers_email")), names(filters, EnumObjectType.UNIQUEKEYINDEX));
	}

	/**
	 * Expects the type to be a key of the map and every filter of it to be a SetFilter; names from
	 * all of that type's filters are merged into one sorted set.
	 */
	private static Set<String> names(Map<EnumObjectType, List<Filter>> filters, EnumObjectType type) {
		Set<String> names = new TreeSet<String>();
		for (Filter filter : filters.get(type)) {
			for (ObjectRoot object : ((SetFilter) filter).getCollection()) {
				names.add(object.getName());
			}
		}
		return names;
	}
}
