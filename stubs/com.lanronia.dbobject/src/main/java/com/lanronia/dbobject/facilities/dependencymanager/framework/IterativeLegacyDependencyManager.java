/* Stand-in for the maker's database object library (com.lanronia.dbobject): hands out the objects of
 * one data source, one at a time, through its population handler (which reads them type by type
 * with the filters set, and drops and orders them); all of them at once, each after those of them
 * it uses. */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.dependencymanager.ObjectRootDependencyManager;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.collections.map.LinkedMap;

public abstract class IterativeLegacyDependencyManager extends ObjectRootDependencyManager {

	protected AbstractIterativePopulationHandler populationHandler;

	/** The objects of the type the population handler reads now. */
	@SuppressWarnings("rawtypes")
	private Iterator iterator;

	/**
	 * @param followDependencies whether the objects' dependencies are handed out too; this
	 *        stand-in hands out the managed objects only
	 */
	public IterativeLegacyDependencyManager(ServerIdentifier serverIdentifier, boolean followDependencies) {
		super(followDependencies, serverIdentifier);
	}

	/** @param iterator the objects of the type the population handler reads now; null for none */
	@SuppressWarnings("rawtypes")
	public void setIterator(Iterator iterator) {
		this.iterator = iterator;
	}

	/**
	 * @return the objects managed, as they stand: for each object type of the filters in turn, those
	 *         the population handler reads with the type's filters (none without filters)
	 */
	@SuppressWarnings("rawtypes")
	public Iterator iterator() {
		if (filters == null || populationHandler == null) {
			return Collections.emptyIterator();
		}
		populationHandler.filters = new LinkedMap(filters);
		final Iterator<?> types = new ArrayList<Object>(filters.keySet()).iterator();
		return new Iterator<Object>() {

			private Iterator current;

			public boolean hasNext() {
				while ((current == null || !current.hasNext()) && types.hasNext()) {
					iterator = null;
					populationHandler.populateFilterObjects((EnumObjectType) types.next());
					current = iterator;
				}
				return current != null && current.hasNext();
			}

			public Object next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				return current.next();
			}
		};
	}

	/**
	 * @return the objects managed, as the population handler drops and orders them, each after those
	 *         of them it uses (a view after the tables and views it reads)
	 */
	public List<ObjectRoot> getObjects() {
		List<ObjectRoot> objects = new ArrayList<ObjectRoot>();
		for (Iterator<?> it = iterator(); it.hasNext();) {
			Object object = it.next();
			if (object != null) {
				objects.add((ObjectRoot) object);
			}
		}
		ObjectRootDependencyManager ordering = new ObjectRootDependencyManager(false, getServer());
		ordering.addObjects(populationHandler == null ? objects : populationHandler.handle(objects), false);
		return ordering.getObjects();
	}
}
