/* Stand-in for the maker's database object library (com.lanronia.dbobject): the dependencies of a
 * database object in one direction (the objects it uses, or that use it), by object type. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface DependencyMap extends EObject {

	/** @return the dependencies by object type; changed in place */
	EMap<EnumObjectType, EList<Dependency>> getMap_();
}
