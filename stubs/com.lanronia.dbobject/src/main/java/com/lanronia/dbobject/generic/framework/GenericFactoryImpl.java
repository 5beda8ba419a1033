/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF factory of the
 * generic object model; makes the typed object of each model class (the map entries of dependency
 * maps stay EMF's own). */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.Dependency;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.GenericPackage;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Picks the typed object for each model class by comparing the given EClass by identity. It checks
 * the classes GenericPackage declares first, then the table classes that only GenericPackageImpl
 * declares, and hands any other class, such as the dependency map entry, to EMF's own create.
 * Every typed create method goes through create, so each returns whatever that mapping gives.
 */
public class GenericFactoryImpl extends EFactoryImpl implements GenericFactory {

	/** @return the factory registered for the model's namespace, or a new one */
	public static GenericFactory init() {
		Object registered = EPackage.Registry.INSTANCE.getEFactory(GenericPackage.eNS_URI);
		if (registered instanceof GenericFactory) {
			return (GenericFactory) registered;
		}
		return new GenericFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		GenericPackage thePackage = GenericPackage.eINSTANCE;
		if (eClass == thePackage.getObjectIdentifier()) {
			return new ModelObjects.ObjectIdentifierImpl(eClass);
		} else if (eClass == thePackage.getCatalog()) {
			return new ModelObjects.CatalogImpl(eClass);
		} else if (eClass == thePackage.getSchema()) {
			return new ModelObjects.SchemaImpl(eClass);
		} else if (eClass == thePackage.getDatabase()) {
			return new ModelObjects.DatabaseImpl(eClass);
		} else if (eClass == thePackage.getTable()) {
			return new ModelObjects.TableImpl(eClass);
		} else if (eClass == thePackage.getForeignKey()) {
			return new ModelObjects.ForeignKeyImpl(eClass);
		} else if (eClass == thePackage.getObjectRoot()) {
			return new ModelObjects.ObjectRootImpl(eClass);
		} else if (eClass == thePackage.getDependency()) {
			return new ModelObjects.DependencyImpl(eClass);
		} else if (eClass == thePackage.getDependencyMap()) {
			return new ModelObjects.DependencyMapImpl(eClass);
		} else if (eClass == thePackage.getSystemConfiguration()) {
			return new ModelObjects.SystemConfigurationImpl(eClass);
		}
		GenericPackageImpl tables = (GenericPackageImpl) thePackage;
		if (eClass == tables.getColumn()) {
			return new ModelObjects.ColumnImpl(eClass);
		} else if (eClass == tables.getDatatype()) {
			return new ModelObjects.DatatypeImpl(eClass);
		} else if (eClass == tables.getIndexColumn()) {
			return new ModelObjects.IndexColumnImpl(eClass);
		} else if (eClass == tables.getPrimaryKeyIndex()) {
			return new ModelObjects.PrimaryKeyIndexImpl(eClass);
		} else if (eClass == tables.getUniqueKeyIndex()) {
			return new ModelObjects.UniqueKeyIndexImpl(eClass);
		} else if (eClass == tables.getCheckConstraint()) {
			return new ModelObjects.CheckConstraintImpl(eClass);
		} else if (eClass == tables.getIndex()) {
			return new ModelObjects.IndexImpl(eClass);
		}
		return super.create(eClass);
	}

	public ObjectIdentifier createObjectIdentifier() {
		return (ObjectIdentifier) create(GenericPackage.eINSTANCE.getObjectIdentifier());
	}

	public ObjectIdentifier createObjectIdentifier(EnumObjectType type, String schema, String name) {
		ObjectIdentifier identifier = createObjectIdentifier();
		identifier.setType_(type);
		identifier.setSchema(schema);
		identifier.setName(name);
		return identifier;
	}

	public ObjectRoot createObjectRoot() {
		return (ObjectRoot) create(GenericPackage.eINSTANCE.getObjectRoot());
	}

	public Catalog createCatalog() {
		return (Catalog) create(GenericPackage.eINSTANCE.getCatalog());
	}

	public Dependency createDependency() {
		return (Dependency) create(GenericPackage.eINSTANCE.getDependency());
	}

	public DependencyMap createDependencyMap() {
		return (DependencyMap) create(GenericPackage.eINSTANCE.getDependencyMap());
	}
}
