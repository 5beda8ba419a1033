/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the object of the
 * object model that an identifier names. */
package com.lanronia.dbobject.generic;

public final class FactoryObjectRoot {

	private FactoryObjectRoot() {
	}

	/** @return a new object holding the identifier (which it takes from where it was held) */
	public static ObjectRoot create(ObjectIdentifier identifier) {
		ObjectRoot object = GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(identifier);
		return object;
	}
}
