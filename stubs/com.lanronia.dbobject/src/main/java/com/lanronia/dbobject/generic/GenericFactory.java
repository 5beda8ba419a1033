/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF factory of the
 * generic object model. */
package com.lanronia.dbobject.generic;

import com.lanronia.dbobject.generic.framework.GenericFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface GenericFactory extends EFactory {

	GenericFactory eINSTANCE = GenericFactoryImpl.init();

	ObjectIdentifier createObjectIdentifier();

	/** @return an identifier of that type, schema and name (either may be null) */
	ObjectIdentifier createObjectIdentifier(EnumObjectType type, String schema, String name);

	ObjectRoot createObjectRoot();

	Catalog createCatalog();

	Dependency createDependency();

	DependencyMap createDependencyMap();
}
