/*
 * Plain string set identifier whose strings are its own elements; add merges only another
 * identifier of exactly the same runtime class, so a DataSourceImportableIdentifier argument is
 * refused with false.
 */
package com.lanronia.change.common.jobs.importable;

import java.util.Collection;
import java.util.HashSet;

public class HashSetImportableIdentifier extends HashSet<String> implements ImportableIdentifier {
	
	private static final long serialVersionUID = 1204053509288775077L;

	/**
	 * Returns the set itself, so changes made through the result change this identifier.
	 */
	public Collection<String> identifierToString() {
		return this;
	}
	
	public boolean add(ImportableIdentifier obj) {
		boolean added = false;
		if (obj.getClass() == this.getClass()) {
			addAll((HashSetImportableIdentifier) obj);
			added = true;
		}
		return added;
	}
}
