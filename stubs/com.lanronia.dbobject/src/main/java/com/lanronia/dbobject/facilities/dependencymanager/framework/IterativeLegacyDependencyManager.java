/* Stand-in for the maker's database object library (com.lanronia.dbobject): hands out the objects of
 * one data source, one at a time, through its population handler (which drops and orders them). */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterativeLegacyDependencyManager {

	protected AbstractIterativePopulationHandler populationHandler;

	/**
	 * @param followDependencies whether the objects' dependencies are handed out too; this
	 *        stand-in hands out the managed objects only
	 */
	public IterativeLegacyDependencyManager(ServerIdentifier serverIdentifier, boolean followDependencies) {
	}

	/** @return the objects managed, as they stand */
	@SuppressWarnings("rawtypes")
	public abstract Iterator iterator();

	/** @return the objects managed, as the population handler drops and orders them */
	public List<ObjectRoot> getObjects() {
		List<ObjectRoot> objects = new ArrayList<ObjectRoot>();
		for (Iterator<?> it = iterator(); it.hasNext();) {
			objects.add((ObjectRoot) it.next());
		}
		return populationHandler == null ? objects : populationHandler.handle(objects);
	}
}
