/* Stand-in for the maker's database object library (com.lanronia.dbobject): gives the object type
 * knowledge of a data source. */
package com.lanronia.dbobject.generic;

import com.lanronia.dbconnection.ServerIdentifier;

public final class FactoryGenericUtilities {

	private FactoryGenericUtilities() {
	}

	public static GenericUtilities get(ServerIdentifier server) {
		return new GenericUtilities(server);
	}
}
