/*
 * Checks ObjectCount on a scratch PostgreSQL schema holding tables t1 and t2 and view v1. Filters
 * come either as a map from object type to a filter list, or as a map from type to named groups of
 * filters. An optional function can give extra filters per type. The expected counts show which
 * filter kinds are counted and how extra filters narrow them. A server that cannot be read is
 * expected to count zero and send a message to its observers.
 */
package com.lanronia.change.schema.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanronia.change.schema.common.TestServers;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.dependencymanager.framework.FilterContainer;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ObjectCountTest {

	private final ServerIdentifier server = TestServers.postgres();
	private final String schema = TestServers.scratchName();

	@Before
	public void createObjects() throws Exception {
		TestServers.execute(server, "CREATE SCHEMA " + schema, "CREATE TABLE " + schema + ".t1 (id int)",
				"CREATE TABLE " + schema + ".t2 (id int)", "CREATE VIEW " + schema + ".v1 AS SELECT id FROM " + schema + ".t1");
	}

	@After
	public void dropObjects() throws Exception {
		TestServers.execute(server, "DROP SCHEMA " + schema + " CASCADE");
	}

	@Test
	public void countsTheObjectsEachFilterFindsOnTheServer() {
		Map<EnumObjectType, List<Filter>> filters = new LinkedHashMap<EnumObjectType, List<Filter>>();
		// Expected total 3: t1 and t2 through the table identifier filter and v1 through the view
		// one. A filter with a null name is expected to match all objects of its type in the
		// schema.
		filters.put(EnumObjectType.TABLE, Arrays.asList(filter(EnumObjectType.TABLE, null, Filter.EnumFilterType.IDENTIFIER),
				filter(EnumObjectType.TABLE, null, Filter.EnumFilterType.EXCLUDESYSTEM)));
		filters.put(EnumObjectType.VIEW, Arrays.asList(filter(EnumObjectType.VIEW, null, Filter.EnumFilterType.IDENTIFIER)));
		assertEquals(3, new ObjectCount(server, Collections.<Observer>emptyList()).getObjectCountUsingSimpleMapFilters(filters));

		// the custom filters of a type are added to each of its queries
		Filter notT2 = filter(EnumObjectType.TABLE, "t2", Filter.EnumFilterType.LIKE);
		// setTruth(false) turns the LIKE on t2 into an exclusion.
		notT2.setTruth(false);
		// The function gives a new list per call for tables and an empty list otherwise. With t2
		// excluded the tables count 1, so the total falls from 3 to 2.
		ObjectCount withoutT2 = new ObjectCount(server, Collections.<Observer>emptyList(),
				type -> type == EnumObjectType.TABLE ? new ArrayList<Filter>(Arrays.asList(notT2)) : new ArrayList<Filter>());
		assertEquals(2, withoutT2.getObjectCountUsingSimpleMapFilters(filters));
	}

	@Test
	public void onlyIdentifierAndSetFiltersAreCountedAndNullGroupsSkipped() {
		FilterContainer tables = new FilterContainer();
		tables.put("identifiers", Arrays.asList(filter(EnumObjectType.TABLE, null, Filter.EnumFilterType.IDENTIFIER),
				filter(EnumObjectType.TABLE, "t1", Filter.EnumFilterType.SET)));
		// A null group is expected to be skipped, not to fail the count.
		tables.put("nothing", null);
		// a LIKE filter given as a filter of its own counts nothing
		tables.put("patterns", Arrays.asList(filter(EnumObjectType.TABLE, "t%", Filter.EnumFilterType.LIKE)));
		FilterContainer views = new FilterContainer();
		// A group holding only the system exclusion is expected to add 0.
		views.put("system", Arrays.asList(filter(EnumObjectType.VIEW, null, Filter.EnumFilterType.EXCLUDESYSTEM)));
		// The iterable-map variant is given a raw commons-collections map keyed by object type,
		// with a FilterContainer as each value.
		HashedMap filters = new HashedMap();
		filters.put(EnumObjectType.TABLE, tables);
		filters.put(EnumObjectType.VIEW, views);

		// t1 and t2 through the identifier, t1 again through the set; the views have no filter but
		// the exclusion of system objects
		assertEquals(3, new ObjectCount(server, Collections.<Observer>emptyList()).getObjectCountUsingIterableMapFilters(filters));
	}

	@Test
	public void aServerThatCannotBeReadCountsNothingAndTellsTheObservers() {
		List<Object> told = new ArrayList<Object>();
		// The observer records each message it receives and ignores the param.
		Observer observer = (message, param) -> told.add(message);
		Map<EnumObjectType, List<Filter>> filters = Collections.singletonMap(EnumObjectType.TABLE,
				Arrays.asList(filter(EnumObjectType.TABLE, null, Filter.EnumFilterType.IDENTIFIER)));

		// Reading fails, so the count is 0 and at least one message reaches the observer.
		assertEquals(0, new ObjectCount(TestServers.unreachable(), Arrays.asList(observer)).getObjectCountUsingSimpleMapFilters(filters));
		assertFalse(told.isEmpty());
	}

	/**
	 * Every test filter lives in the scratch schema; a null name leaves the identifier's name
	 * unset.
	 */
	private Filter filter(EnumObjectType type, String name, Filter.EnumFilterType filterType) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setSchema(schema);
		identifier.setName(name);
		return FilterFactory.create(identifier, filterType);
	}
}
