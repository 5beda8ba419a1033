/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF package of the
 * generic object model, its classes and features made when the package is first used. The objects
 * keep their features as dynamic EMF settings, so EcoreUtil copies and compares them whole. */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.Database;
import com.lanronia.dbobject.generic.Dependency;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.GenericPackage;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.SystemConfiguration;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class GenericPackageImpl extends EPackageImpl implements GenericPackage {

	private EDataType enumObjectTypeEDataType;
	private EClass objectIdentifierEClass;
	private EClass objectRootEClass;
	private EClass catalogEClass;
	private EClass dependencyEClass;
	private EClass dependencyMapEClass;
	private EClass dependencyMapEntryEClass;
	private EClass dataSourceEClass;
	private EClass databaseEClass;
	private EClass systemConfigurationEClass;

	private GenericPackageImpl() {
		super(eNS_URI, GenericFactory.eINSTANCE);
	}

	/** @return the package registered for the namespace, made and registered on first use */
	public static GenericPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof GenericPackage) {
			return (GenericPackage) registered;
		}
		GenericPackageImpl thePackage = new GenericPackageImpl();
		thePackage.createContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private void createContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		EcorePackage ecore = EcorePackage.eINSTANCE;

		enumObjectTypeEDataType = EcoreFactory.eINSTANCE.createEDataType();
		enumObjectTypeEDataType.setName("EnumObjectType"); //$NON-NLS-1$
		enumObjectTypeEDataType.setInstanceClass(EnumObjectType.class);
		getEClassifiers().add(enumObjectTypeEDataType);

		objectIdentifierEClass = eClass("ObjectIdentifier", ObjectIdentifier.class); //$NON-NLS-1$
		attribute(objectIdentifierEClass, "type_", enumObjectTypeEDataType); //$NON-NLS-1$
		attribute(objectIdentifierEClass, "name", ecore.getEString()); //$NON-NLS-1$
		attribute(objectIdentifierEClass, "schema", ecore.getEString()); //$NON-NLS-1$
		attribute(objectIdentifierEClass, "catalog", ecore.getEString()); //$NON-NLS-1$
		reference(objectIdentifierEClass, "parent", objectIdentifierEClass, false); //$NON-NLS-1$

		dependencyEClass = eClass("Dependency", Dependency.class); //$NON-NLS-1$

		dependencyMapEntryEClass = EcoreFactory.eINSTANCE.createEClass();
		dependencyMapEntryEClass.setName("EnumObjectTypeToDependencyListMapEntry"); //$NON-NLS-1$
		dependencyMapEntryEClass.setInstanceClassName("java.util.Map$Entry"); //$NON-NLS-1$
		getEClassifiers().add(dependencyMapEntryEClass);
		attribute(dependencyMapEntryEClass, "key", enumObjectTypeEDataType); //$NON-NLS-1$
		reference(dependencyMapEntryEClass, "value", dependencyEClass, true); //$NON-NLS-1$

		dependencyMapEClass = eClass("DependencyMap", DependencyMap.class); //$NON-NLS-1$
		reference(dependencyMapEClass, "map_", dependencyMapEntryEClass, true); //$NON-NLS-1$

		objectRootEClass = eClass("ObjectRoot", ObjectRoot.class); //$NON-NLS-1$
		reference(objectRootEClass, "objectIdentifier", objectIdentifierEClass, false); //$NON-NLS-1$
		attribute(objectRootEClass, "inline", ecore.getEBoolean()); //$NON-NLS-1$
		reference(objectRootEClass, "uses", dependencyMapEClass, false); //$NON-NLS-1$
		reference(objectRootEClass, "usedBy", dependencyMapEClass, false); //$NON-NLS-1$

		catalogEClass = eClass("Catalog", Catalog.class); //$NON-NLS-1$
		catalogEClass.getESuperTypes().add(objectRootEClass);
		reference(catalogEClass, "database", objectRootEClass, false); //$NON-NLS-1$

		databaseEClass = eClass("Database", Database.class); //$NON-NLS-1$
		databaseEClass.getESuperTypes().add(objectRootEClass);
		attribute(databaseEClass, "offline", ecore.getEBoolean()); //$NON-NLS-1$
		attribute(databaseEClass, "forLoad", ecore.getEBoolean()); //$NON-NLS-1$

		reference(dependencyEClass, "object", objectRootEClass, false); //$NON-NLS-1$

		// a data source only referred to (by archive versions); no data source object is made here
		dataSourceEClass = eClass("DataSource", DataSource.class); //$NON-NLS-1$
		dataSourceEClass.setAbstract(true);
		dataSourceEClass.setInterface(true);

		systemConfigurationEClass = eClass("SystemConfiguration", SystemConfiguration.class); //$NON-NLS-1$
		systemConfigurationEClass.getESuperTypes().add(objectRootEClass);
		attribute(systemConfigurationEClass, "value", ecore.getEString()); //$NON-NLS-1$
		attribute(systemConfigurationEClass, "run", ecore.getEString()); //$NON-NLS-1$
		attribute(systemConfigurationEClass, "minimum", ecore.getEString()); //$NON-NLS-1$
		attribute(systemConfigurationEClass, "maximum", ecore.getEString()); //$NON-NLS-1$
	}

	private EClass eClass(String name, Class<?> instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private static void attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
	}

	/* Every reference of the model contains what it refers to. */
	private static void reference(EClass owner, String name, EClass type, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(true);
		reference.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(reference);
	}

	public EClass getObjectIdentifier() {
		return objectIdentifierEClass;
	}

	public EClass getObjectRoot() {
		return objectRootEClass;
	}

	public EClass getCatalog() {
		return catalogEClass;
	}

	public EClass getDependency() {
		return dependencyEClass;
	}

	public EClass getDependencyMap() {
		return dependencyMapEClass;
	}

	public EDataType getEnumObjectType() {
		return enumObjectTypeEDataType;
	}

	public EClass getDataSource() {
		return dataSourceEClass;
	}

	public EClass getDatabase() {
		return databaseEClass;
	}

	public EClass getSystemConfiguration() {
		return systemConfigurationEClass;
	}
}
