/* Stand-in for the maker's database object library (com.lanronia.dbobject): one column of a key or
 * index. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

public interface IndexColumn extends EObject {

	/** @return the name of the column */
	String getName();
}
