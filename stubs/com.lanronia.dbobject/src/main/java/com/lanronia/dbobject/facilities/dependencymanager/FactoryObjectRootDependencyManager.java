/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the dependency
 * manager of a server's objects. */
package com.lanronia.dbobject.facilities.dependencymanager;

import com.lanronia.dbconnection.ServerIdentifier;

public final class FactoryObjectRootDependencyManager {

	private FactoryObjectRootDependencyManager() {
	}

	/**
	 * @param followDependencies whether the objects the managed ones use are handed out too
	 * @param cached whether objects already read may be reused; the manager hands out the objects
	 *        it is given
	 */
	public static ObjectRootDependencyManager create(boolean followDependencies, ServerIdentifier server,
			boolean cached) {
		return new ObjectRootDependencyManager(followDependencies, server);
	}
}
