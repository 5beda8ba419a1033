/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the DDL extract of
 * an object for a server. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

public final class FactoryExtract {

	private FactoryExtract() {
	}

	public static Extract create(ObjectRoot object, ServerIdentifier server) {
		return new Extract(object, server);
	}
}
