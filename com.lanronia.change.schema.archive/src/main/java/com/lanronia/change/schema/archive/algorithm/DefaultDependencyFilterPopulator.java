/*
 * Supplies per-type filters for one server from a filter provider. The datasource and provider are
 * created on the first getFilters call and reused afterwards.
 */
package com.lanronia.change.schema.archive.algorithm;

import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.ETFilterProvider;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.archive.filters.IDependencyFilterPopulator;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;

/**
 * This implementation uses ETDatasource/FilterProvider to populate filter.
 */
public class DefaultDependencyFilterPopulator implements IDependencyFilterPopulator {

	private ServerIdentifier serverIdentifier = null;
	private ETFilterProvider provider = null;
	
	public DefaultDependencyFilterPopulator(final ServerIdentifier serverIdentifier) {
		// if the archive UI did not provide us with a connection, there's a problem
		assert serverIdentifier != null;
		
		this.serverIdentifier = serverIdentifier;
	}
	
	private void init() {
		IETDatasource ds = new ETDatasourceImpl(serverIdentifier);
		provider = new ETFilterProvider(ds);
		provider.initialize();
	}

	@Override
	public List<Filter> getFilters(final EnumObjectType type) {
		// Lazy setup defers creating the datasource and provider until filters are first
		// requested.
		if (provider == null) {
			init();
		}
		return provider.getFilters(type);
	}
}
