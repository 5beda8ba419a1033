/* Stand-in for the maker's database object library (com.lanronia.dbobject): the objects one
 * population read, handed out once the population is executed; an error the population met is
 * raised then. */
package com.lanronia.dbobject.core;

import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ExecutableCollection {

	private final List<ObjectRoot> objects;
	private final ETRuntimeException error;

	/**
	 * @param objects the objects read, in order
	 * @param error the error the population met, or null
	 */
	public ExecutableCollection(List<ObjectRoot> objects, ETRuntimeException error) {
		this.objects = objects;
		this.error = error;
	}

	/**
	 * @return the objects read, in a new list
	 * @throws ETRuntimeException the error the population met
	 */
	public Collection<ObjectRoot> executeCollection() {
		if (error != null) {
			throw error;
		}
		return new ArrayList<ObjectRoot>(objects);
	}

	/**
	 * @return an iterator over the objects read
	 * @throws ETRuntimeException the error the population met
	 */
	public Iterator<ObjectRoot> iterator() {
		return executeCollection().iterator();
	}
}
