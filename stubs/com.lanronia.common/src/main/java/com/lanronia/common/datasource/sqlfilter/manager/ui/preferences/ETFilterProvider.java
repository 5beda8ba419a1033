/* Stand-in for the maker's data source library (com.lanronia.common): the SQL filters of a data
 * source. The maker's SQL filter manager, where a user sets such filters, is not part of this
 * program, so no data source has any: every object type gets an empty list. */
package com.lanronia.common.datasource.sqlfilter.manager.ui.preferences;

import com.lanronia.common.datasource.core.model.sqlfilter.IETFilterProvider;
import com.lanronia.common.datasource.core.support.IETDatasource;

import java.util.ArrayList;
import java.util.List;

public class ETFilterProvider implements IETFilterProvider {

	public ETFilterProvider(IETDatasource datasource) {
	}

	public void initialize() {
	}

	public <T> List<T> getFilters(Object objectType) {
		return new ArrayList<T>();
	}
}
