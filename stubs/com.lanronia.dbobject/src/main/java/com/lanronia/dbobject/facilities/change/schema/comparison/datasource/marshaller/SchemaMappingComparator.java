/* Stand-in for the maker's database object library (com.lanronia.dbobject): tells which object of a
 * target a source object is compared with: one of the same type and name (and parent names) that
 * lies in a catalog and schema the source object's catalog and schema are mapped to for that
 * target. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller;

import com.lanronia.dbobject.facilities.change.common.IMapping;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

public class SchemaMappingComparator {

	private final IMapping mapping;

	public SchemaMappingComparator(IMapping mapping) {
		this.mapping = mapping;
	}

	/**
	 * @param targetId the unique identifier of the target's data source
	 * @param ignoreCase whether names match ignoring case
	 * @return whether the target object is the one the source object is compared with
	 */
	public boolean isSameObject(ObjectRoot source, ObjectRoot target, String targetId, boolean ignoreCase) {
		ObjectIdentifier sourceId = source.getObjectIdentifier();
		ObjectIdentifier targetIdentifier = target.getObjectIdentifier();
		return sourceId.getType_() == targetIdentifier.getType_() && sameNames(sourceId, targetIdentifier, ignoreCase)
				&& isMapped(top(sourceId), top(targetIdentifier), targetId, ignoreCase);
	}

	/** @return the identifier the object is part of at the top (the object's own without parent) */
	private static ObjectIdentifier top(ObjectIdentifier id) {
		return id.getParent() == null ? id : top(id.getParent());
	}

	private static boolean sameNames(ObjectIdentifier source, ObjectIdentifier target, boolean ignoreCase) {
		if (source == null || target == null) {
			return source == target;
		}
		return same(source.getName(), target.getName(), ignoreCase) && sameNames(source.getParent(), target.getParent(), ignoreCase);
	}

	private boolean isMapped(ObjectIdentifier source, ObjectIdentifier target, String targetId, boolean ignoreCase) {
		for (String catalog : mapping.getMappedTargetCatalogs(source.getCatalog(), source.getSchema(), targetId)) {
			if (catalog != null && !same(catalog, target.getCatalog(), ignoreCase)) {
				continue;
			}
			for (String owner : mapping.getMappedTargetOwners(source.getCatalog(), source.getSchema(), targetId, catalog)) {
				if (same(owner, target.getSchema(), ignoreCase)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean same(String a, String b, boolean ignoreCase) {
		return a == null ? b == null : ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
	}
}
