/*
 * Builds and registers the EMF metamodel for database, table, column and constraint mappings: four
 * EClasses with their attributes and references, linked to the dataset, Dt and Ecore packages. The
 * static init() is the entry point. It gets the package instance, loads the packages this one
 * depends on, then runs createPackageContents() and initializePackageContents() on both this
 * package and the dataset package before freezing this one. createPackageContents() builds bare
 * classes and features in a fixed order, and the feature getters fetch them back by position in
 * that order, so the two must change together.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ConstraintObject;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Keeps the mapping EClasses in fields and hands out their features through typed getters; all of
 * them stay null until createPackageContents() has run.
 */
public class MappingPackageImpl extends EPackageImpl implements
		MappingPackage {
	private EClass databaseMappingEClass = null;

	private EClass tableMappingEClass = null;

	private EClass columnMappingEClass = null;

	private EClass constraintObjectEClass = null;

	/**
	 * Private so instances come only from init(); it passes the namespace URI used by the registry
	 * lookups, and the mapping factory, to the superclass.
	 */
	private MappingPackageImpl() {
		super("com/lanronia/change/masker/emf/job/model/dataset/mapping",
				MappingFactory.eINSTANCE);
	}

	/**
	 * Static and never reset, so after the first call init() takes its early-return path for the
	 * life of the loaded class.
	 */
	private static boolean isInited = false;

	public static MappingPackage init() {
		// Later calls read the package back from the global registry by its namespace URI instead
		// of holding a static reference.
		if (isInited)
			return (MappingPackage) EPackage.Registry.INSTANCE
					.getEPackage("com/lanronia/change/masker/emf/job/model/dataset/mapping");

		// Reuses a MappingPackageImpl already registered under the URI; any other registered
		// object, or none, leads to a fresh instance.
		MappingPackageImpl theMappingPackage = (MappingPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset/mapping") instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset/mapping")
				: new MappingPackageImpl());

		// Set before the dependency packages are touched, so a re-entrant call to init() made
		// while they load returns early instead of building a second instance.
		isInited = true;

		// Each eINSTANCE access makes that dependency package load, so the registry lookups in
		// initializePackageContents() can find it.
		ChangeJobPackage.eINSTANCE.eClass();

		DtPackage.eINSTANCE.eClass();

		EcorePackage.eINSTANCE.eClass();

		DtPackage.eINSTANCE.eClass();
		TaskPackage.eINSTANCE.eClass();

		// The dataset package is built alongside this one because the two refer to each other:
		// DatabaseMapping.datasetJob has DataSetJob.databaseMappings as its opposite. A registered
		// DatasetPackageImpl is preferred; otherwise DatasetPackage.eINSTANCE is cast to that
		// class.
		DatasetPackageImpl theDatasetPackage = (DatasetPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset") instanceof DatasetPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset")
				: DatasetPackage.eINSTANCE);

		// Both packages create all their classes before either is initialized; initializing one
		// first would ask the other for EClasses and features that do not exist yet.
		theMappingPackage.createPackageContents();
		theDatasetPackage.createPackageContents();

		theMappingPackage.initializePackageContents();
		theDatasetPackage.initializePackageContents();

		// Freezing comes last, once both packages are fully initialized, and marks this metamodel
		// as finished.
		theMappingPackage.freeze();

		return theMappingPackage;
	}

	/**
	 * Returns null until createPackageContents() has run.
	 */
	public EClass getDatabaseMapping() {
		return databaseMappingEClass;
	}

	/**
	 * Each feature getter indexes the owning class's feature list by creation order in
	 * createPackageContents(); for DatabaseMapping the positions 0 to 5 follow that order
	 * directly.
	 */
	public EAttribute getDatabaseMapping_SourceDatabaseName() {
		return (EAttribute) databaseMappingEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getDatabaseMapping_TargetDatabaseName() {
		return (EAttribute) databaseMappingEClass.getEStructuralFeatures().get(
				1);
	}

	public EReference getDatabaseMapping_TableMappings() {
		return (EReference) databaseMappingEClass.getEStructuralFeatures().get(
				2);
	}

	public EReference getDatabaseMapping_DatasetJob() {
		return (EReference) databaseMappingEClass.getEStructuralFeatures().get(
				3);
	}

	public EReference getDatabaseMapping_SourceProperties() {
		return (EReference) databaseMappingEClass.getEStructuralFeatures().get(
				4);
	}

	public EReference getDatabaseMapping_TargetProperties() {
		return (EReference) databaseMappingEClass.getEStructuralFeatures().get(
				5);
	}

	public EClass getTableMapping() {
		return tableMappingEClass;
	}

	public EAttribute getTableMapping_SourceTableName() {
		return (EAttribute) tableMappingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTableMapping_TargetTableName() {
		return (EAttribute) tableMappingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTableMapping_MustNotBeMapped() {
		return (EAttribute) tableMappingEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTableMapping_ColumnMappings() {
		return (EReference) tableMappingEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTableMapping_DatabaseMapping() {
		return (EReference) tableMappingEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTableMapping_WhereClause() {
		return (EAttribute) tableMappingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * TableMapping getters are not listed in creation order: sourceProperties and targetProperties
	 * were the ninth and tenth features created, so they sit at indexes 8 and 9.
	 */
	public EReference getTableMapping_SourceProperties() {
		return (EReference) tableMappingEClass.getEStructuralFeatures().get(8);
	}

	public EReference getTableMapping_TargetProperties() {
		return (EReference) tableMappingEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTableMapping_SourceTableSchema() {
		return (EAttribute) tableMappingEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTableMapping_TargetTableSchema() {
		return (EAttribute) tableMappingEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Created right after whereClause (index 5), the two constraint references take indexes 6 and
	 * 7.
	 */
	public EReference getTableMapping_SourceConstraints() {
		return (EReference) tableMappingEClass.getEStructuralFeatures().get(6);
	}

	public EReference getTableMapping_TargetConstraints() {
		return (EReference) tableMappingEClass.getEStructuralFeatures().get(7);
	}

	public EClass getColumnMapping() {
		return columnMappingEClass;
	}

	public EAttribute getColumnMapping_SourceColumnName() {
		return (EAttribute) columnMappingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumnMapping_TargetColumnName() {
		return (EAttribute) columnMappingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColumnMapping_MustNotBeMapped() {
		return (EAttribute) columnMappingEClass.getEStructuralFeatures().get(2);
	}

	public EReference getColumnMapping_TableMapping() {
		return (EReference) columnMappingEClass.getEStructuralFeatures().get(3);
	}

	public EReference getColumnMapping_SourceColumn() {
		return (EReference) columnMappingEClass.getEStructuralFeatures().get(4);
	}

	public EReference getColumnMapping_TargetColumn() {
		return (EReference) columnMappingEClass.getEStructuralFeatures().get(5);
	}

	public EClass getConstraintObject() {
		return constraintObjectEClass;
	}

	public EAttribute getConstraintObject_Name() {
		return (EAttribute) constraintObjectEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getConstraintObject_Type() {
		return (EAttribute) constraintObjectEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getConstraintObject_Value() {
		return (EAttribute) constraintObjectEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getConstraintObject_TableName() {
		return (EAttribute) constraintObjectEClass.getEStructuralFeatures()
				.get(3);
	}

	public EReference getConstraintObject_TableMapping() {
		return (EReference) constraintObjectEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Casts the factory set on the package, which is the MappingFactory.eINSTANCE passed in by the
	 * constructor.
	 */
	public MappingFactory getMappingFactory() {
		return (MappingFactory) getEFactoryInstance();
	}

	/**
	 * Lets createPackageContents() run once; a repeat call returns at once and leaves the existing
	 * classes in place.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: creates bare classes and features with IDs only; names, types and bounds come
	 * later in initializePackageContents().
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// createEAttribute and createEReference append to the owner's feature list in call order,
		// which fixes the indexes the getters use; reordering any line here shifts them.
		this.databaseMappingEClass = createEClass(DATABASE_MAPPING);
		createEAttribute(this.databaseMappingEClass, DATABASE_MAPPING__SOURCE_DATABASE_NAME);
		createEAttribute(this.databaseMappingEClass, DATABASE_MAPPING__TARGET_DATABASE_NAME);
		createEReference(this.databaseMappingEClass, DATABASE_MAPPING__TABLE_MAPPINGS);
		createEReference(this.databaseMappingEClass, DATABASE_MAPPING__DATASET_JOB);
		createEReference(this.databaseMappingEClass, DATABASE_MAPPING__SOURCE_PROPERTIES);
		createEReference(this.databaseMappingEClass, DATABASE_MAPPING__TARGET_PROPERTIES);

		// TableMapping interleaves attributes and references, and each one's index is its place in
		// this list; whereClause, the sixth call, lands at index 5.
		this.tableMappingEClass = createEClass(TABLE_MAPPING);
		createEAttribute(this.tableMappingEClass, TABLE_MAPPING__SOURCE_TABLE_NAME);
		createEAttribute(this.tableMappingEClass, TABLE_MAPPING__TARGET_TABLE_NAME);
		createEAttribute(this.tableMappingEClass, TABLE_MAPPING__MUST_NOT_BE_MAPPED);
		createEReference(this.tableMappingEClass, TABLE_MAPPING__COLUMN_MAPPINGS);
		createEReference(this.tableMappingEClass, TABLE_MAPPING__DATABASE_MAPPING);
		createEAttribute(this.tableMappingEClass, TABLE_MAPPING__WHERE_CLAUSE);
		createEReference(this.tableMappingEClass, TABLE_MAPPING__SOURCE_CONSTRAINTS);
		createEReference(this.tableMappingEClass, TABLE_MAPPING__TARGET_CONSTRAINTS);
		createEReference(this.tableMappingEClass, TABLE_MAPPING__SOURCE_PROPERTIES);
		createEReference(this.tableMappingEClass, TABLE_MAPPING__TARGET_PROPERTIES);
		createEAttribute(this.tableMappingEClass, TABLE_MAPPING__SOURCE_TABLE_SCHEMA);
		createEAttribute(this.tableMappingEClass, TABLE_MAPPING__TARGET_TABLE_SCHEMA);

		this.columnMappingEClass = createEClass(COLUMN_MAPPING);
		createEAttribute(this.columnMappingEClass, COLUMN_MAPPING__SOURCE_COLUMN_NAME);
		createEAttribute(this.columnMappingEClass, COLUMN_MAPPING__TARGET_COLUMN_NAME);
		createEAttribute(this.columnMappingEClass, COLUMN_MAPPING__MUST_NOT_BE_MAPPED);
		createEReference(this.columnMappingEClass, COLUMN_MAPPING__TABLE_MAPPING);
		createEReference(this.columnMappingEClass, COLUMN_MAPPING__SOURCE_COLUMN);
		createEReference(this.columnMappingEClass, COLUMN_MAPPING__TARGET_COLUMN);

		this.constraintObjectEClass = createEClass(CONSTRAINT_OBJECT);
		createEAttribute(this.constraintObjectEClass, CONSTRAINT_OBJECT__NAME);
		createEAttribute(this.constraintObjectEClass, CONSTRAINT_OBJECT__TYPE);
		createEAttribute(this.constraintObjectEClass, CONSTRAINT_OBJECT__VALUE);
		createEAttribute(this.constraintObjectEClass, CONSTRAINT_OBJECT__TABLE_NAME);
		createEReference(this.constraintObjectEClass, CONSTRAINT_OBJECT__TABLE_MAPPING);
	}

	/**
	 * Same run-once guard as isCreated, for the second phase.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase: sets names, namespace, types, bounds and opposites. It reads the other
	 * packages from the registry, so they must be registered first, which init() arranges.
	 */
	public void initializePackageContents() {
		if (this.isInitialized)
			return;
		this.isInitialized = true;

		setName("mapping");
		setNsPrefix("dataset-mapping");
		setNsURI("com/lanronia/change/masker/emf/job/model/dataset/mapping");

		// Ecore is looked up by its standard namespace URI to obtain the EString and EBoolean
		// types used below.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

		DatasetPackage theDatasetPackage = (DatasetPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset");
		DtPackage theDtPackage = (DtPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt");

		// The three flags mark the class as neither abstract nor an interface, and as generated.
		initEClass(this.databaseMappingEClass, DatabaseMapping.class,
				"DatabaseMapping", false, false, true);

		// The booleans after the container class are, in order, transient, volatile, changeable,
		// unsettable, ID, unique, derived and ordered; every attribute in this method sets only
		// changeable, unique and ordered.
		initEAttribute(getDatabaseMapping_SourceDatabaseName(),
				theEcorePackage.getEString(), "sourceDatabaseName", null, 0, 1,
				DatabaseMapping.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getDatabaseMapping_TargetDatabaseName(),
				theEcorePackage.getEString(), "targetDatabaseName", null, 0, 1,
				DatabaseMapping.class, false, false, true, false, false, true,
				false, true);

		// For references the booleans are transient, volatile, changeable, containment, resolve
		// proxies, unsettable, unique, derived and ordered. tableMappings is an unbounded (-1)
		// containment list whose opposite is TableMapping.databaseMapping, so adding a table
		// mapping here also sets its back-pointer.
		initEReference(getDatabaseMapping_TableMappings(), getTableMapping(),
				getTableMapping_DatabaseMapping(), "tableMappings", null, 0,
				-1, DatabaseMapping.class, false, false, true, true, false,
				false, true, false, true);

		// Required single non-containment link to the owning dataset job; its opposite belongs to
		// the dataset package, which is why that package's contents must exist before this call.
		initEReference(getDatabaseMapping_DatasetJob(),
				theDatasetPackage.getDataSetJob(),
				theDatasetPackage.getDataSetJob_DatabaseMappings(),
				"datasetJob", null, 1, 1, DatabaseMapping.class, false, false,
				true, false, false, false, true, false, true);

		// Contained, unbounded lists of Dt properties objects with no opposite, so a properties
		// object holds no link back to its mapping.
		initEReference(getDatabaseMapping_SourceProperties(),
				theDtPackage.getPropertiesObject(), null, "sourceProperties",
				null, 0, -1, DatabaseMapping.class, false, false, true, true,
				false, false, true, false, true);

		initEReference(getDatabaseMapping_TargetProperties(),
				theDtPackage.getPropertiesObject(), null, "targetProperties",
				null, 0, -1, DatabaseMapping.class, false, false, true, true,
				false, false, true, false, true);

		initEClass(this.tableMappingEClass, TableMapping.class, "TableMapping",
				false, false, true);

		initEAttribute(getTableMapping_SourceTableName(),
				theEcorePackage.getEString(), "sourceTableName", null, 0, 1,
				TableMapping.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getTableMapping_TargetTableName(),
				theEcorePackage.getEString(), "targetTableName", null, 0, 1,
				TableMapping.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getTableMapping_MustNotBeMapped(),
				theEcorePackage.getEBoolean(), "mustNotBeMapped", null, 0, 1,
				TableMapping.class, false, false, true, false, false, true,
				false, true);

		initEReference(getTableMapping_ColumnMappings(), getColumnMapping(),
				getColumnMapping_TableMapping(), "columnMappings", null, 0, -1,
				TableMapping.class, false, false, true, true, false, false,
				true, false, true);

		// Required 1..1 back-pointer to the owning database mapping, the opposite of
		// DatabaseMapping.tableMappings.
		initEReference(getTableMapping_DatabaseMapping(), getDatabaseMapping(),
				getDatabaseMapping_TableMappings(), "databaseMapping", null, 1,
				1, TableMapping.class, false, false, true, false, false, false,
				true, false, true);

		// The only attribute in this package given a non-null default value literal.
		initEAttribute(getTableMapping_WhereClause(),
				theEcorePackage.getEString(), "whereClause", "100", 0, 1,
				TableMapping.class, false, false, true, false, false, true,
				false, true);

		// Both constraint lists contain their ConstraintObjects, but only sourceConstraints is
		// paired with ConstraintObject.tableMapping; an object in targetConstraints gets no
		// back-pointer through that feature.
		initEReference(getTableMapping_SourceConstraints(),
				getConstraintObject(), getConstraintObject_TableMapping(),
				"sourceConstraints", null, 0, -1, TableMapping.class, false,
				false, true, true, false, false, true, false, true);

		initEReference(getTableMapping_TargetConstraints(),
				getConstraintObject(), null, "targetConstraints", null, 0, -1,
				TableMapping.class, false, false, true, true, false, false,
				true, false, true);

		initEReference(getTableMapping_SourceProperties(),
				theDtPackage.getPropertiesObject(), null, "sourceProperties",
				null, 0, -1, TableMapping.class, false, false, true, true,
				false, false, true, false, true);

		initEReference(getTableMapping_TargetProperties(),
				theDtPackage.getPropertiesObject(), null, "targetProperties",
				null, 0, -1, TableMapping.class, false, false, true, true,
				false, false, true, false, true);

		initEAttribute(getTableMapping_SourceTableSchema(),
				theEcorePackage.getEString(), "sourceTableSchema", null, 0, 1,
				TableMapping.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getTableMapping_TargetTableSchema(),
				theEcorePackage.getEString(), "targetTableSchema", null, 0, 1,
				TableMapping.class, false, false, true, false, false, true,
				false, true);

		// Declares an operation returning an unbounded, unique, ordered list of ConstraintObjects;
		// only its signature is recorded in the metamodel.
		addEOperation(this.tableMappingEClass, getConstraintObject(),
				"getSourceForeignKeyConstraints", 0, -1, true, true);

		initEClass(this.columnMappingEClass, ColumnMapping.class,
				"ColumnMapping", false, false, true);

		initEAttribute(getColumnMapping_SourceColumnName(),
				theEcorePackage.getEString(), "sourceColumnName", null, 0, 1,
				ColumnMapping.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getColumnMapping_TargetColumnName(),
				theEcorePackage.getEString(), "targetColumnName", null, 0, 1,
				ColumnMapping.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getColumnMapping_MustNotBeMapped(),
				theEcorePackage.getEBoolean(), "mustNotBeMapped", null, 0, 1,
				ColumnMapping.class, false, false, true, false, false, true,
				false, true);

		// Required back-pointer to the owning table mapping, the opposite of
		// TableMapping.columnMappings.
		initEReference(getColumnMapping_TableMapping(), getTableMapping(),
				getTableMapping_ColumnMappings(), "tableMapping", null, 1, 1,
				ColumnMapping.class, false, false, true, false, false, false,
				true, false, true);

		// Required non-containment links to Dt column info. These two are the only references in
		// this package with proxy resolution on, so the referenced column may sit in another
		// resource.
		initEReference(getColumnMapping_SourceColumn(),
				theDtPackage.getColumnInfo(), null, "sourceColumn", null, 1, 1,
				ColumnMapping.class, false, false, true, false, true, false,
				true, false, true);

		initEReference(getColumnMapping_TargetColumn(),
				theDtPackage.getColumnInfo(), null, "targetColumn", null, 1, 1,
				ColumnMapping.class, false, false, true, false, true, false,
				true, false, true);

		initEClass(this.constraintObjectEClass, ConstraintObject.class,
				"ConstraintObject", false, false, true);

		// name, type and value are required (lower bound 1), while tableName below may be left
		// unset.
		initEAttribute(getConstraintObject_Name(),
				theEcorePackage.getEString(), "name", null, 1, 1,
				ConstraintObject.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getConstraintObject_Type(),
				theEcorePackage.getEString(), "type", null, 1, 1,
				ConstraintObject.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getConstraintObject_Value(),
				theEcorePackage.getEString(), "value", null, 1, 1,
				ConstraintObject.class, false, false, true, false, false, true,
				false, true);

		initEAttribute(getConstraintObject_TableName(),
				theEcorePackage.getEString(), "tableName", null, 0, 1,
				ConstraintObject.class, false, false, true, false, false, true,
				false, true);

		// Optional 0..1 opposite of TableMapping.sourceConstraints, so it is set only for
		// constraints held in that list.
		initEReference(getConstraintObject_TableMapping(),
				getTableMapping(), getTableMapping_SourceConstraints(),
				"tableMapping", null, 0, 1, ConstraintObject.class, false,
				false, true, false, false, false, true, false, true);
	}
}
