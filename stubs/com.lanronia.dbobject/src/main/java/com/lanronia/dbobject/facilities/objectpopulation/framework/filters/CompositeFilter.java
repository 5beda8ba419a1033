/* Stand-in for the maker's database object library (com.lanronia.dbobject): a filter joining other
 * filters of a population - it keeps the objects that any of them keeps (COMPOSITE_OR). */
package com.lanronia.dbobject.facilities.objectpopulation.framework.filters;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CompositeFilter extends Filter {

	private final List<Filter> filters;
	private final String catalog;

	CompositeFilter(EnumFilterType type, List<Filter> filters, String catalog) {
		super(type, null, null);
		this.filters = new ArrayList<Filter>(filters);
		this.catalog = catalog;
	}

	@Override
	public String getCatalog() {
		return catalog;
	}

	@Override
	public boolean accepts(EnumObjectType type, ObjectIdentifier object, Map<EnumTranslatorProperties, String> properties) {
		for (Filter filter : filters) {
			if (filter.accepts(type, object, properties)) {
				return true;
			}
		}
		return false;
	}
}
