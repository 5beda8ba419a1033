package com.lanronia.change.schema.common.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;

import org.junit.Test;

public class SchemaDefaultFilterFactoryTest {

	private final SchemaDefaultFilterFactory factory = SchemaDefaultFilterFactory.INSTANCE;

	@Test
	public void defaultFiltersAreFoundByObjectAndServerType() {
		// Oracle's recycle-bin filter has no object type: it applies to every type on Oracle only
		List<Filter> oracleTables = factory.getAllDefaultFilters(EnumObjectType.TABLE, EnumServerType.ORACLE);
		assertEquals(1, oracleTables.size());
		assertEquals(Filter.EnumFilterType.LIKE, oracleTables.get(0).getType());
		assertEquals("BIN$%", oracleTables.get(0).getIdentifier().getName());
		assertTrue(factory.getAllDefaultFilters(EnumObjectType.TABLE, EnumServerType.DB2).isEmpty());
		assertEquals(1, factory.getAllDefaultFilters(EnumObjectType.INDEX, EnumServerType.DB2).size());
		assertEquals(1, factory.getAllDefaultFilters(EnumObjectType.FUNCTION, EnumServerType.DB2).size());
		// by type alone: the servers listed under the type, so not Oracle's filter
		assertEquals(2, factory.getAllDefaultFilters(EnumObjectType.DATABASE).size());
		assertTrue(factory.getAllDefaultFilters(EnumObjectType.VIEW).isEmpty());
	}
}
