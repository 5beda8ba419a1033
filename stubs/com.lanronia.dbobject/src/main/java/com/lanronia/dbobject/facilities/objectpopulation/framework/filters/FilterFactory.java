/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the filters of
 * populations. */
package com.lanronia.dbobject.facilities.objectpopulation.framework.filters;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.Collection;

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

	/** @return a filter keeping the objects with the identifier's catalog, schema and name (where set) */
	public static Filter create(ObjectIdentifier identifier) {
		return create(identifier, Filter.EnumFilterType.IDENTIFIER);
	}

	/** @return a filter of that type that reads no identifier, e.g. the exclusion of system objects */
	public static Filter create(Filter.EnumFilterType type) {
		return new Filter(type, null, null);
	}

	/**
	 * @param objects the objects whose identifiers the filter keeps; the filter holds the collection
	 *        itself, so objects added to it later count too
	 * @param catalog the catalog of the objects; null to take the catalog of each object's identifier
	 * @return a set filter keeping those objects
	 */
	public static SetFilter create(Collection<ObjectRoot> objects, String catalog) {
		return new SetFilter(objects, catalog);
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
