/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the objects of the
 * object model, from an identifier or from a type and a name. */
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

	/**
	 * @param parent the identifier of the object the new one is part of, or null
	 * @return a new object of that type and name: a SystemConfiguration for a system configuration
	 */
	public static ObjectRoot create(EnumObjectType type, String name, ObjectIdentifier parent) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setName(name);
		identifier.setParent(parent);
		ObjectRoot object = type == EnumObjectType.SYSTEMCONFIGURATION
				? (ObjectRoot) GenericFactory.eINSTANCE.create(GenericPackage.eINSTANCE.getSystemConfiguration())
				: GenericFactory.eINSTANCE.createObjectRoot();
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
