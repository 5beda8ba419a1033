/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the extract of
 * an object's statements for its server; this stand-in extracts foreign keys. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Locale;

public final class FactoryExtract {

	private FactoryExtract() {
	}

	/**
	 * @return the extract of the object's statements, quoting identifiers as the server does
	 * @throws IllegalArgumentException for an object other than a foreign key
	 * @throws ETRuntimeException when the server cannot be reached
	 */
	public static Extract create(ObjectRoot object, ServerIdentifier server) {
		if (!(object instanceof ForeignKey)) {
			throw new IllegalArgumentException("No statements for " + object.getObjectIdentifier()); //$NON-NLS-1$
		}
		try {
			DatabaseMetaData metaData = server.getConnection().getMetaData();
			String quote = metaData.getIdentifierQuoteString();
			String product = metaData.getDatabaseProductName().toLowerCase(Locale.ROOT);
			return new Extract((ForeignKey) object, quote == null || quote.trim().isEmpty() ? "" : quote.trim(), //$NON-NLS-1$
					product.contains("mysql") || product.contains("mariadb")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}
	}
}
