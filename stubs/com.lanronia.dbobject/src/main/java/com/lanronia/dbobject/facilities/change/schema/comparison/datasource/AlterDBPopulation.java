/* Stand-in for the maker's database object library (com.lanronia.dbobject): one side of a comparison
 * - a data source and the objects of it that are compared, as its dependency manager hands them
 * out. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.dependencymanager.framework.IterativeLegacyDependencyManager;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.List;

public class AlterDBPopulation {

	private final IterativeLegacyDependencyManager manager;
	private final ServerIdentifier serverIdentifier;

	public AlterDBPopulation(IterativeLegacyDependencyManager manager, ServerIdentifier serverIdentifier) {
		this.manager = manager;
		this.serverIdentifier = serverIdentifier;
	}

	public ServerIdentifier getServerIdentifier() {
		return serverIdentifier;
	}

	/** @return the objects compared, in the order the dependency manager hands them out */
	public List<ObjectRoot> getObjects() {
		return manager.getObjects();
	}
}
