/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes one side of a
 * comparison from a dependency manager. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterDBPopulation;
import com.lanronia.dbobject.facilities.dependencymanager.ObjectRootDependencyManager;

public final class FactoryDependencyForwarder {

	private FactoryDependencyForwarder() {
	}

	/** @return the side of a comparison holding the manager's objects, for that data source */
	public static AlterDBPopulation createDefaultWrapper(ObjectRootDependencyManager manager,
			ServerIdentifier serverIdentifier) {
		return new AlterDBPopulation(manager, serverIdentifier);
	}
}
