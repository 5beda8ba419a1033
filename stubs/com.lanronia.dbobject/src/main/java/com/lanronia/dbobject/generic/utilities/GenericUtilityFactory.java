/* Stand-in for the maker's database object library (com.lanronia.dbobject): gives the object type
 * knowledge of a data source. */
package com.lanronia.dbobject.generic.utilities;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.FactoryGenericUtilities;
import com.lanronia.dbobject.generic.GenericUtilities;

public final class GenericUtilityFactory {

	private GenericUtilityFactory() {
	}

	public static GenericUtilities get(ServerIdentifier server) {
		return FactoryGenericUtilities.get(server);
	}
}
