/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF package of the
 * generic object model, its classes and features made when the package is first used. The objects
 * keep their features as dynamic EMF settings, so EcoreUtil copies and compares them whole. */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.CheckConstraint;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.Database;
import com.lanronia.dbobject.generic.Datatype;
import com.lanronia.dbobject.generic.Dependency;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.GenericPackage;
import com.lanronia.dbobject.generic.IndexColumn;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.PrimaryKeyIndex;
import com.lanronia.dbobject.generic.Schema;
import com.lanronia.dbobject.generic.SystemConfiguration;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.UniqueKeyIndex;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the generic model's metadata in code. init returns the package already registered under
 * the namespace, or makes one. createContents and createTableContents then make each EClass
 * through eClass, which adds it to the package, and give it features through attribute and
 * reference. The getters hand these classes to GenericFactoryImpl.create, which compares against
 * them by identity. The classes are built in an order where each reference's target class already
 * exists when the reference is made.
 */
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
	private EClass schemaEClass;
	private EClass systemConfigurationEClass;
	private EClass tableEClass;
	private EClass columnEClass;
	private EClass datatypeEClass;
	private EClass indexColumnEClass;
	private EClass primaryKeyIndexEClass;
	private EClass uniqueKeyIndexEClass;
	private EClass indexEClass;
	private EClass foreignKeyEClass;
	private EClass checkConstraintEClass;

	private GenericPackageImpl() {
		super(eNS_URI, GenericFactory.eINSTANCE);
	}

	/** @return the package registered for the namespace, made and registered on first use */
	public static GenericPackage init() {
		// A GenericPackage already registered under eNS_URI is returned as it is, so only the
		// first call builds, freezes and registers a package, and later calls get that same
		// instance.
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
		attribute(objectIdentifierEClass, "specific", ecore.getEString()); //$NON-NLS-1$
		attribute(objectIdentifierEClass, "version", ecore.getEString()); //$NON-NLS-1$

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
		// the text the server keeps the object by (a view's query), where it is read
		attribute(objectRootEClass, "definition", ecore.getEString()); //$NON-NLS-1$

		catalogEClass = eClass("Catalog", Catalog.class); //$NON-NLS-1$
		catalogEClass.getESuperTypes().add(objectRootEClass);
		reference(catalogEClass, "database", objectRootEClass, false); //$NON-NLS-1$

		schemaEClass = eClass("Schema", Schema.class); //$NON-NLS-1$
		schemaEClass.getESuperTypes().add(objectRootEClass);

		databaseEClass = eClass("Database", Database.class); //$NON-NLS-1$
		databaseEClass.getESuperTypes().add(objectRootEClass);
		attribute(databaseEClass, "offline", ecore.getEBoolean()); //$NON-NLS-1$
		attribute(databaseEClass, "forLoad", ecore.getEBoolean()); //$NON-NLS-1$

		// This is added only here, after ObjectRoot exists, because reference needs its target
		// class; placed with the Dependency class above, it would be given a null type.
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

		createTableContents(ecore);
	}

	/* Tables with their columns and constraints. */
	private void createTableContents(EcorePackage ecore) {
		datatypeEClass = eClass("Datatype", Datatype.class); //$NON-NLS-1$
		attribute(datatypeEClass, "name", ecore.getEString()); //$NON-NLS-1$
		attribute(datatypeEClass, "baseType_", ecore.getEInt()); //$NON-NLS-1$

		indexColumnEClass = eClass("IndexColumn", IndexColumn.class); //$NON-NLS-1$
		attribute(indexColumnEClass, "name", ecore.getEString()); //$NON-NLS-1$

		columnEClass = eClass("Column", Column.class); //$NON-NLS-1$
		columnEClass.getESuperTypes().add(objectRootEClass);
		attribute(columnEClass, "size_", ecore.getELong()); //$NON-NLS-1$
		reference(columnEClass, "datatype", datatypeEClass, false); //$NON-NLS-1$
		attribute(columnEClass, "partOfPrimaryKey", ecore.getEBoolean()); //$NON-NLS-1$
		attribute(columnEClass, "computed", ecore.getEBoolean()); //$NON-NLS-1$
		attribute(columnEClass, "nullable", ecore.getEBoolean()); //$NON-NLS-1$
		attribute(columnEClass, "digits", ecore.getEInt()); //$NON-NLS-1$
		attribute(columnEClass, "defaultValue", ecore.getEString()); //$NON-NLS-1$

		primaryKeyIndexEClass = eClass("PrimaryKeyIndex", PrimaryKeyIndex.class); //$NON-NLS-1$
		primaryKeyIndexEClass.getESuperTypes().add(objectRootEClass);
		reference(primaryKeyIndexEClass, "columns", indexColumnEClass, true); //$NON-NLS-1$

		uniqueKeyIndexEClass = eClass("UniqueKeyIndex", UniqueKeyIndex.class); //$NON-NLS-1$
		uniqueKeyIndexEClass.getESuperTypes().add(objectRootEClass);
		reference(uniqueKeyIndexEClass, "columns", indexColumnEClass, true); //$NON-NLS-1$

		// an index that is no key: an object of its own, named below its table
		indexEClass = eClass("Index", ObjectRoot.class); //$NON-NLS-1$
		indexEClass.getESuperTypes().add(objectRootEClass);
		reference(indexEClass, "columns", indexColumnEClass, true); //$NON-NLS-1$

		foreignKeyEClass = eClass("ForeignKey", ForeignKey.class); //$NON-NLS-1$
		foreignKeyEClass.getESuperTypes().add(objectRootEClass);
		EAttribute foreignKeyColumns = EcoreFactory.eINSTANCE.createEAttribute();
		foreignKeyColumns.setName("foreignKeyColumns"); //$NON-NLS-1$
		foreignKeyColumns.setEType(ecore.getEString());
		// An upper bound of -1 makes the attribute many-valued, so it holds a list of column names
		// rather than one string.
		foreignKeyColumns.setUpperBound(-1);
		foreignKeyEClass.getEStructuralFeatures().add(foreignKeyColumns);
		EAttribute referencedColumns = EcoreFactory.eINSTANCE.createEAttribute();
		referencedColumns.setName("referencedColumns"); //$NON-NLS-1$
		referencedColumns.setEType(ecore.getEString());
		referencedColumns.setUpperBound(-1);
		foreignKeyEClass.getEStructuralFeatures().add(referencedColumns);
		reference(foreignKeyEClass, "primaryUniqueKey", objectIdentifierEClass, false); //$NON-NLS-1$
		attribute(foreignKeyEClass, "deleteRule", ecore.getEString()); //$NON-NLS-1$
		attribute(foreignKeyEClass, "updateRule", ecore.getEString()); //$NON-NLS-1$

		checkConstraintEClass = eClass("CheckConstraint", CheckConstraint.class); //$NON-NLS-1$
		checkConstraintEClass.getESuperTypes().add(objectRootEClass);
		attribute(checkConstraintEClass, "condition", ecore.getEString()); //$NON-NLS-1$

		tableEClass = eClass("Table", Table.class); //$NON-NLS-1$
		tableEClass.getESuperTypes().add(objectRootEClass);
		reference(tableEClass, "columns", columnEClass, true); //$NON-NLS-1$
		reference(tableEClass, "primaryKeyConstraints", primaryKeyIndexEClass, true); //$NON-NLS-1$
		reference(tableEClass, "foreignKeyConstraints", foreignKeyEClass, true); //$NON-NLS-1$
		reference(tableEClass, "uniqueKeyConstraints", uniqueKeyIndexEClass, true); //$NON-NLS-1$
		reference(tableEClass, "checkConstraints", checkConstraintEClass, true); //$NON-NLS-1$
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
		// Because the reference is containment, putting an object into a second owner's reference
		// takes it out of the first, as EMF does for contained objects. So an identifier set on a
		// new object leaves the object that held it.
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

	public EClass getSchema() {
		return schemaEClass;
	}

	public EClass getDatabase() {
		return databaseEClass;
	}

	public EClass getSystemConfiguration() {
		return systemConfigurationEClass;
	}

	/** @return the class of a table with its columns and constraints */
	public EClass getTable() {
		return tableEClass;
	}

	public EClass getColumn() {
		return columnEClass;
	}

	public EClass getDatatype() {
		return datatypeEClass;
	}

	public EClass getIndexColumn() {
		return indexColumnEClass;
	}

	public EClass getPrimaryKeyIndex() {
		return primaryKeyIndexEClass;
	}

	public EClass getUniqueKeyIndex() {
		return uniqueKeyIndexEClass;
	}

	/** @return the class of an index that is no key, with its columns */
	public EClass getIndex() {
		return indexEClass;
	}

	public EClass getForeignKey() {
		return foreignKeyEClass;
	}

	public EClass getCheckConstraint() {
		return checkConstraintEClass;
	}
}
