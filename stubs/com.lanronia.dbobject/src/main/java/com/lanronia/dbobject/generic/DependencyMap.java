/* Stand-in for the maker's database object library (com.lanronia.dbobject): the dependencies of a
 * database object in one direction (the objects it uses, or that use it), by object type. */
package com.lanronia.dbobject.generic;

import java.util.Collection;

import org.apache.commons.collections.MapIterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface DependencyMap extends EObject {

	/** @return the dependencies by object type; changed in place */
	EMap<EnumObjectType, EList<Dependency>> getMap_();

	/** @return an iterator over the types of the dependencies (keys), with the objects of each type as values */
	MapIterator getMapIterator();

	/**
	 * @param populate whether objects not read yet are read first; the maps of this stand-in hold
	 *        everything they have
	 * @return the objects of the dependencies of that type, or null when there is none of the type
	 */
	Collection<ObjectRoot> getObjects(EnumObjectType type, boolean populate);

	/** @return whether the map holds dependencies of that type */
	boolean containsType(EnumObjectType type);

	/** @return the objects of all dependencies, type after type */
	Collection<ObjectRoot> getAllObjects();
}
