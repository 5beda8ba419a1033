/*
 * Maps identifier strings to sets of related strings. Only the keys count as the identifier's
 * strings, and add merges in another map of exactly the same class, key by key.
 */
package com.lanronia.change.common.jobs.importable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class HashMapImportableIdentifier extends HashMap<String, Set<String>> implements ImportableIdentifier {

	private static final long serialVersionUID = -1501111350122428075L;

	public Collection<String> identifierToString() {
		return new HashSet<String>(this.keySet());
	}

	/**
	 * For a key not yet present, the other map's set object is stored as is, not copied. An
	 * argument of any other class, subclasses included, is ignored and false is returned.
	 */
	public boolean add(ImportableIdentifier obj) {
		boolean added = false;
		if (obj.getClass() == this.getClass()) {
			HashMapImportableIdentifier idmap = (HashMapImportableIdentifier) obj;
			Iterator<String> iter = idmap.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				if (containsKey(key)) {
					get(key).addAll(idmap.get(key));
				} else {
					put(key, idmap.get(key));
				}
			}
			added = true;
		}
		return added;
	}
}
