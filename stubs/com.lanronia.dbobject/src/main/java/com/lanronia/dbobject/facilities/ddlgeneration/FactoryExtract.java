/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the extract of
 * an object's DDL statements for its server; this stand-in extracts tables and foreign keys. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

public final class FactoryExtract {

	private FactoryExtract() {
	}

	/** @return the extract of the object's statements, quoting identifiers as the server does */
	public static Extract create(ObjectRoot object, ServerIdentifier server) {
		return new Extract(object, server);
	}
}
