/* Stand-in for the maker's utility library (com.lanronia.utils): makes the full name of an object
 * from its identifier, with the parts the identifier translator requests: the catalog, the schema,
 * and the name, or for a part of another object the full name of that object (its parent) and the
 * name. Each part is quoted as the server type delimits identifiers. */
package com.lanronia.utils.naming;

import com.lanronia.dbconnection.QuoteName;
import com.lanronia.dbconnection.QuoteNameFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.translator.IdentifierTranslator;
import com.lanronia.dbobject.translator.properties.EnumIdentifierProperties;

import java.util.ArrayList;
import java.util.List;

public class FullNameUtility {

	FullNameUtility() {
	}

	/**
	 * @return the parts requested and set, joined by dots; a parent's full name holds its own
	 *         catalog and schema, so a part of another object is never qualified twice
	 */
	public String generateFullNameWithParent(ObjectIdentifier identifier, ServerIdentifier serverId,
			IdentifierTranslator translator) {
		QuoteName quote = QuoteNameFactory.create(serverId.getServerType());
		List<String> parts = new ArrayList<String>();
		if (identifier.getParent() != null && translator.isRequested(EnumIdentifierProperties.Parent)) {
			parts.add(generateFullNameWithParent(identifier.getParent(), serverId, new IdentifierTranslator()));
		} else {
			if (identifier.getCatalog() != null && translator.isRequested(EnumIdentifierProperties.Catalog)) {
				parts.add(quote.quote(identifier.getCatalog()));
			}
			if (identifier.getSchema() != null && translator.isRequested(EnumIdentifierProperties.Schema)) {
				parts.add(quote.quote(identifier.getSchema()));
			}
		}
		if (identifier.getName() != null && translator.isRequested(EnumIdentifierProperties.Name)) {
			parts.add(quote.quote(identifier.getName()));
		}
		return String.join(".", parts); //$NON-NLS-1$
	}

	/** @return the full name with every part of the identifier (catalog, schema or parent, name) */
	public String generateFullNameWithParent(ObjectIdentifier identifier, ServerIdentifier serverId) {
		return generateFullNameWithParent(identifier, serverId, new IdentifierTranslator());
	}

	/** @return the full name with every part of the identifier, as generateFullNameWithParent gives it */
	public String generateFullName(ObjectIdentifier identifier, ServerIdentifier serverId) {
		return generateFullNameWithParent(identifier, serverId);
	}
}
