/* Stand-in for the maker's database object library (com.lanronia.dbobject): applies the filters of
 * a data source to the objects of a stored (archived) model of it, as a population applies them to
 * the objects it reads. */
package com.lanronia.dbobject.facilities.objectpopulation.archive.filter;

import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ArchivedDSFilterModel {

	private final List<Filter> filters;

	public ArchivedDSFilterModel(List<Filter> filters) {
		this.filters = filters;
	}

	/**
	 * @return whether the object passes every filter; the stored model keeps no property values,
	 *         so they count as unknown
	 */
	public boolean isObjectIncluded(ObjectIdentifier object) {
		Map<EnumTranslatorProperties, String> properties = Collections.emptyMap();
		for (Filter filter : filters) {
			if (!filter.accepts(object.getType_(), object, properties)) {
				return false;
			}
		}
		return true;
	}
}
