/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the filters of
 * populations. */
package com.lanronia.dbobject.facilities.objectpopulation.framework.filters;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class FilterFactory {

	private FilterFactory() {
	}

	/**
	 * @return a filter of that type on the identifier (for a set filter, the set of that one
	 *         identifier; the exclusion of system objects does not read it)
	 */
	public static Filter create(ObjectIdentifier identifier, Filter.EnumFilterType type) {
		return new Filter(type, identifier, null);
	}

	/** @return a filter keeping the objects whose property passes the clause; unknown values fail */
	public static Filter create(EnumTranslatorProperties property, Clause.EnumClauseOperation operation, String value) {
		return create(property, operation, value, null, false);
	}

	/**
	 * @param objectType the object type the property belongs to; null for the type populated
	 * @param matchUnknown whether objects whose value of the property is unknown pass
	 * @return a filter keeping the objects whose property passes the clause
	 */
	public static Filter create(EnumTranslatorProperties property, Clause.EnumClauseOperation operation, String value,
			EnumObjectType objectType, boolean matchUnknown) {
		return new Filter(Filter.EnumFilterType.CLAUSE, null,
				new Clause(property, operation, value, objectType, matchUnknown));
	}
}
