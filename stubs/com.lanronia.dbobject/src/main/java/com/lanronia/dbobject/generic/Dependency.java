/* Stand-in for the maker's database object library (com.lanronia.dbobject): one dependency of a
 * database object on another, kept in a dependency map under the other object's type. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

public interface Dependency extends EObject {

	/** @return the object depended on (or depending) */
	ObjectRoot getObject();

	void setObject(ObjectRoot object);
}
