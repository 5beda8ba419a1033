/* Stand-in for the maker's database object library (com.lanronia.dbobject): gives the full-name
 * utility of a kind of server, which names objects as the server's statements name them: the
 * catalog, the schema (or for a part of another object, that object's full name) and the name,
 * joined by dots and each quoted as the server type delimits identifiers. */
package com.lanronia.dbobject.facilities.migration.framework.datacopy;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.QuoteName;
import com.lanronia.dbconnection.QuoteNameFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public final class FullNameUtilityFactory {

	private FullNameUtilityFactory() {
	}

	/** @return the full-name utility of servers of that type */
	public static FullNames getFullNameUtility(EnumServerType serverType) {
		return new FullNames(QuoteNameFactory.create(serverType));
	}

	/** Names objects of one kind of server. */
	public static final class FullNames {

		private final QuoteName quote;

		FullNames(QuoteName quote) {
			this.quote = quote;
		}

		/** @return the full name of the object on the server */
		public String generateFullName(ObjectIdentifier identifier, ServerIdentifier server) {
			List<String> parts = new ArrayList<String>();
			if (identifier.getParent() != null) {
				parts.add(generateFullName(identifier.getParent(), server));
			} else {
				if (identifier.getCatalog() != null) {
					parts.add(quote.quote(identifier.getCatalog()));
				}
				if (identifier.getSchema() != null) {
					parts.add(quote.quote(identifier.getSchema()));
				}
			}
			if (identifier.getName() != null) {
				parts.add(quote.quote(identifier.getName()));
			}
			return String.join(".", parts); //$NON-NLS-1$
		}
	}
}
