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

	/** @return a new object of that type (a Database for a database), holding an identifier of the type only */
	public static ObjectRoot create(EnumObjectType type) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		ObjectRoot object = type == EnumObjectType.DATABASE
				? (ObjectRoot) GenericFactory.eINSTANCE.create(GenericPackage.eINSTANCE.getDatabase())
				: GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(identifier);
		return object;
	}
}
