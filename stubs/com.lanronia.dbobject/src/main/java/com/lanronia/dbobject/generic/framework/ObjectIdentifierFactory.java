/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes empty identifiers. */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

public final class ObjectIdentifierFactory {

	private ObjectIdentifierFactory() {
	}

	public static ObjectIdentifier create() {
		return GenericFactory.eINSTANCE.createObjectIdentifier();
	}
}
