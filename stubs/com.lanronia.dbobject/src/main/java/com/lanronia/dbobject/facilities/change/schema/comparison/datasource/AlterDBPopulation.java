/* Stand-in for the maker's database object library (com.lanronia.dbobject): one side of a comparison
 * - a data source and the objects of it that are compared, as its dependency manager hands them
 * out; without system objects, the server's own objects (its catalogs and schemas) are left out. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.dependencymanager.ObjectRootDependencyManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlterDBPopulation {

	private final ObjectRootDependencyManager manager;
	private final ServerIdentifier serverIdentifier;
	private boolean populateSystemObjects = true;

	public AlterDBPopulation(ObjectRootDependencyManager manager, ServerIdentifier serverIdentifier) {
		this.manager = manager;
		this.serverIdentifier = serverIdentifier;
	}

	public ServerIdentifier getServerIdentifier() {
		return serverIdentifier;
	}

	/**
	 * @param populateDependencies whether the objects the compared ones depend on are compared too;
	 *        this stand-in compares the objects its manager hands out only
	 */
	public void setPopulateDependencies(boolean populateDependencies) {
	}

	/** @param populateSystemObjects whether the server's own objects are compared too */
	public void setPopulateSystemObjects(boolean populateSystemObjects) {
		this.populateSystemObjects = populateSystemObjects;
	}

	/** @return the objects compared, in the order the dependency manager hands them out */
	public List<ObjectRoot> getObjects() {
		List<ObjectRoot> objects = manager.getObjects();
		if (populateSystemObjects) {
			return objects;
		}
		Filter userObjects = FilterFactory.create(Filter.EnumFilterType.EXCLUDESYSTEM);
		List<ObjectRoot> kept = new ArrayList<ObjectRoot>();
		for (ObjectRoot object : objects) {
			if (userObjects.accepts(object.getObjectIdentifier().getType_(), object.getObjectIdentifier(),
					Collections.<EnumTranslatorProperties, String>emptyMap())) {
				kept.add(object);
			}
		}
		return kept;
	}
}
