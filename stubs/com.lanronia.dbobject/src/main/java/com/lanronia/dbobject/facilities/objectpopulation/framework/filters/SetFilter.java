/* Stand-in for the maker's database object library (com.lanronia.dbobject): a filter keeping the
 * objects of a set - each named by its identifier (catalog, schema, parent and name where set),
 * all in one catalog unless the filter leaves it to each identifier. */
package com.lanronia.dbobject.facilities.objectpopulation.framework.filters;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;
import java.util.Objects;

public class SetFilter extends Filter {

	private final Collection<ObjectRoot> objects;
	private final String catalog;

	SetFilter(Collection<ObjectRoot> objects, String catalog) {
		super(EnumFilterType.SET, null, null);
		this.objects = objects;
		this.catalog = catalog;
	}

	/** @return the objects kept, changed in place */
	public Collection<ObjectRoot> getCollection() {
		return objects;
	}

	@Override
	public String getCatalog() {
		return catalog;
	}

	@Override
	boolean matches(EnumObjectType type, ObjectIdentifier object) {
		for (ObjectRoot root : objects) {
			ObjectIdentifier wanted = root.getObjectIdentifier();
			if (same(catalog != null ? catalog : wanted.getCatalog(), object.getCatalog())
					&& same(wanted.getSchema(), object.getSchema()) && same(wanted.getName(), object.getName())
					&& (wanted.getParent() == null || Objects.equals(wanted.getParent(), object.getParent()))) {
				return true;
			}
		}
		return false;
	}
}
