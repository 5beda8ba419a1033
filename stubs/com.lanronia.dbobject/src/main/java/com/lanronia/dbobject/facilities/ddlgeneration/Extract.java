/* Stand-in for the maker's database object library (com.lanronia.dbobject): the DDL statements of
 * one object of the model for its server: the statements that create it and the one that drops it.
 * This stand-in writes those of tables and of foreign keys (their attributes read): ALTER TABLE ...
 * ADD CONSTRAINT ... FOREIGN KEY ... REFERENCES, and ALTER TABLE ... DROP CONSTRAINT (DROP FOREIGN
 * KEY on MySQL and MariaDB), with the identifiers quoted as the server quotes them. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.framework.TableScripts;
import com.lanronia.dbobject.translator.Translator;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class Extract {

	private final ObjectRoot object;
	private final ServerIdentifier server;

	Extract(ObjectRoot object, ServerIdentifier server) {
		this.object = object;
		this.server = server;
	}

	/**
	 * @param translator the translator the object's properties were read with; its requested
	 *        properties do not change the statements (all that was read is used)
	 * @return the statements that create the object; none for objects other than tables and
	 *         foreign keys
	 * @throws ETRuntimeException when the server cannot be reached
	 */
	public Collection<String> create(Translator translator) {
		if (!isExtracted()) {
			return new ArrayList<String>();
		}
		return TableScripts.create(object, quote(metaData()));
	}

	/**
	 * @param translator the translator the object's properties were read with; the name is all the
	 *        statement uses
	 * @return the statement that drops the object; none for objects other than tables and foreign
	 *         keys
	 * @throws ETRuntimeException when the server cannot be reached
	 */
	public Collection<String> drop(Translator translator) {
		if (!isExtracted()) {
			return new ArrayList<String>();
		}
		DatabaseMetaData metaData = metaData();
		try {
			String product = metaData.getDatabaseProductName().toLowerCase(Locale.ROOT);
			return TableScripts.drop(object, quote(metaData), product.contains("mysql") || product.contains("mariadb")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	private boolean isExtracted() {
		return object instanceof Table || object instanceof ForeignKey;
	}

	private DatabaseMetaData metaData() {
		try {
			return server.getConnection().getMetaData();
		} catch (SQLException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/* The string the server quotes identifiers with; none when it does not quote them. */
	private static String quote(DatabaseMetaData metaData) {
		try {
			String quote = metaData.getIdentifierQuoteString();
			return quote == null || quote.trim().isEmpty() ? "" : quote.trim(); //$NON-NLS-1$
		} catch (SQLException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}
	}
}
