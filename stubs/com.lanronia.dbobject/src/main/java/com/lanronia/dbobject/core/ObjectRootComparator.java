/* Stand-in for the maker's database object library (com.lanronia.dbobject): the order of database
 * objects - by type, then by qualified name (catalog, schema, name), names compared ignoring case. */
package com.lanronia.dbobject.core;

import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Comparator;

public final class ObjectRootComparator implements Comparator<ObjectRoot> {

	public static final ObjectRootComparator INSTANCE = new ObjectRootComparator();

	private ObjectRootComparator() {
	}

	public int compare(ObjectRoot first, ObjectRoot second) {
		ObjectIdentifier a = first.getObjectIdentifier();
		ObjectIdentifier b = second.getObjectIdentifier();
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		int order = compare(a.getType_() == null ? null : a.getType_().name(), b.getType_() == null ? null : b.getType_().name());
		if (order == 0) {
			order = compare(a.getCatalog(), b.getCatalog());
		}
		if (order == 0) {
			order = compare(a.getSchema(), b.getSchema());
		}
		return order == 0 ? compare(a.getName(), b.getName()) : order;
	}

	private static int compare(String a, String b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		return a.compareToIgnoreCase(b);
	}
}
