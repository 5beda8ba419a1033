/* Stand-in for the maker's utility library (com.lanronia.utils): gives the full-name utility for a
 * server and object type. Every object type is named the same way here. */
package com.lanronia.utils.naming;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

public final class FactoryFullNameUtility {

	private FactoryFullNameUtility() {
	}

	public static FullNameUtility create(ServerIdentifier serverId, EnumObjectType type) {
		return new FullNameUtility();
	}

	/** @return the full-name utility for objects of every type of the server */
	public static FullNameUtility create(ServerIdentifier serverId) {
		return new FullNameUtility();
	}
}
