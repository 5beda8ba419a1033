package com.lanronia.change.common.jobs.importable;

import java.util.Collection;

/**
 * An identifier used when importing project artifacts.
 */
public interface ImportableIdentifier {

	public Collection<String> identifierToString();
	
	/**
	 * Returns false when the other identifier is of a kind that cannot be merged into this one.
	 */
	public boolean add(ImportableIdentifier obj);
}
