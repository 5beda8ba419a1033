/* Stand-in for the maker's database object library (com.lanronia.dbobject): the DDL statements of
 * one object of the model (a table or a foreign key) for a server: the statements that create it
 * and the one that drops it, identifiers quoted as the server quotes them. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.framework.TableScripts;
import com.lanronia.dbobject.translator.Translator;

import java.sql.SQLException;
import java.util.Collection;

public class Extract {

	private final ObjectRoot object;
	private final ServerIdentifier server;

	Extract(ObjectRoot object, ServerIdentifier server) {
		this.object = object;
		this.server = server;
	}

	/** @param translator the properties the statements use; this stand-in uses all it has read */
	public Collection<String> create(Translator translator) {
		return TableScripts.create(object, quote());
	}

	/** @param translator the properties the statements use; this stand-in uses the name only */
	public Collection<String> drop(Translator translator) {
		return TableScripts.drop(object, quote());
	}

	/* The server's identifier quote; '"' when it cannot be asked. */
	private String quote() {
		try {
			String quote = server.getConnection().getMetaData().getIdentifierQuoteString();
			return quote == null || quote.trim().length() == 0 ? "" : quote.trim(); //$NON-NLS-1$
		} catch (SQLException e) {
			return "\""; //$NON-NLS-1$
		} catch (RuntimeException e) {
			return "\""; //$NON-NLS-1$
		}
	}
}
