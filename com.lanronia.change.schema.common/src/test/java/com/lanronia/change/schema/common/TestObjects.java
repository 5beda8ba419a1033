/*
 * Builds bare model objects for tests. A generic-factory object identifier gets the type, catalog,
 * schema and name, and is then wrapped in a catalog or a plain object root.
 */
package com.lanronia.change.schema.common;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

/** Database objects of the object model, as populations and archives hand them over. */
public final class TestObjects {

	private TestObjects() {
	}

	public static ObjectRoot object(EnumObjectType type, String catalog, String schema, String name) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog(catalog);
		identifier.setSchema(schema);
		identifier.setName(name);
		// A CATALOG type gets a catalog object, so tests can cast it to Catalog and give it a
		// database; every other type gets a plain ObjectRoot.
		ObjectRoot object = type == EnumObjectType.CATALOG ? GenericFactory.eINSTANCE.createCatalog()
				: GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(identifier);
		return object;
	}
}
