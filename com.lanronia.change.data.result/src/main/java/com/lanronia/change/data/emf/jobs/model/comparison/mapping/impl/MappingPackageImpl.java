package com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonPackageImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataComparisonResultsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MappingPackageImpl extends EPackageImpl implements MappingPackage {
	/**
	 * @generated
	 */
	private EClass databaseMappingEClass = null;

	/**
	 * @generated
	 */
	private EClass tableMappingEClass = null;

	/**
	 * @generated
	 */
	private EClass columnMappingEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see MappingPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private MappingPackageImpl() {
		super(eNS_URI, MappingFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 *
	 * <p>This method is used to initialize {@link MappingPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to
	 * obtain the package.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static MappingPackage init() {
		if (isInited) return (MappingPackage)EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI);

		// Obtain or create and register package
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new MappingPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		DataComparisonPackageImpl theDataComparisonPackage = (DataComparisonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataComparisonPackage.eNS_URI) instanceof DataComparisonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataComparisonPackage.eNS_URI) : DataComparisonPackage.eINSTANCE);
		DataComparisonResultsPackageImpl theDataComparisonResultsPackage = (DataComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI) instanceof DataComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI) : DataComparisonResultsPackage.eINSTANCE);

		// Create package meta-data objects
		theMappingPackage.createPackageContents();
		theDataComparisonPackage.createPackageContents();
		theDataComparisonResultsPackage.createPackageContents();

		// Initialize created meta-data
		theMappingPackage.initializePackageContents();
		theDataComparisonPackage.initializePackageContents();
		theDataComparisonResultsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMappingPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(MappingPackage.eNS_URI, theMappingPackage);
		return theMappingPackage;
	}

	/**
	 * @generated
	 */
	public EClass getDatabaseMapping() {
		return databaseMappingEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDatabaseMapping_Comparison() {
		return (EReference)databaseMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDatabaseMapping_SourceDatabaseName() {
		return (EAttribute)databaseMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDatabaseMapping_TargetDatabaseName() {
		return (EAttribute)databaseMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDatabaseMapping_SourceOwnerName() {
		return (EAttribute)databaseMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDatabaseMapping_TargetOwnerName() {
		return (EAttribute)databaseMappingEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDatabaseMapping_IsCompare() {
		return (EAttribute)databaseMappingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDatabaseMapping_DefaultMaskingRule() {
		return (EAttribute)databaseMappingEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EReference getDatabaseMapping_TableMappings() {
		return (EReference)databaseMappingEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EClass getTableMapping() {
		return tableMappingEClass;
	}

	/**
	 * @generated
	 */
	public EReference getTableMapping_DatabaseMapping() {
		return (EReference)tableMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_SourceOwnerName() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_SourceTableName() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_TargetOwnerName() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_TargetTableName() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_ComparisonKeyName() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_IsCompare() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_MustNotBeMapped() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_SourceFilterCriterion() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_TargetFilterCriterion() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getTableMapping_DefaultMaskingRule() {
		return (EAttribute)tableMappingEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EReference getTableMapping_ColumnMappings() {
		return (EReference)tableMappingEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EClass getColumnMapping() {
		return columnMappingEClass;
	}

	/**
	 * @generated
	 */
	public EReference getColumnMapping_TableMapping() {
		return (EReference)columnMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getColumnMapping_SourceColumnName() {
		return (EAttribute)columnMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getColumnMapping_TargetColumnName() {
		return (EAttribute)columnMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getColumnMapping_IsCompare() {
		return (EAttribute)columnMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getColumnMapping_IsComparisonKey() {
		return (EAttribute)columnMappingEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getColumnMapping_MustNotBeMapped() {
		return (EAttribute)columnMappingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getColumnMapping_MaskingRule() {
		return (EAttribute)columnMappingEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public MappingFactory getMappingFactory() {
		return (MappingFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		databaseMappingEClass = createEClass(DATABASE_MAPPING);
		createEReference(databaseMappingEClass, DATABASE_MAPPING__COMPARISON);
		createEAttribute(databaseMappingEClass, DATABASE_MAPPING__SOURCE_DATABASE_NAME);
		createEAttribute(databaseMappingEClass, DATABASE_MAPPING__TARGET_DATABASE_NAME);
		createEAttribute(databaseMappingEClass, DATABASE_MAPPING__SOURCE_OWNER_NAME);
		createEAttribute(databaseMappingEClass, DATABASE_MAPPING__TARGET_OWNER_NAME);
		createEAttribute(databaseMappingEClass, DATABASE_MAPPING__IS_COMPARE);
		createEAttribute(databaseMappingEClass, DATABASE_MAPPING__DEFAULT_MASKING_RULE);
		createEReference(databaseMappingEClass, DATABASE_MAPPING__TABLE_MAPPINGS);
		tableMappingEClass = createEClass(TABLE_MAPPING);
		createEReference(tableMappingEClass, TABLE_MAPPING__DATABASE_MAPPING);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__SOURCE_OWNER_NAME);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__SOURCE_TABLE_NAME);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__TARGET_OWNER_NAME);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__TARGET_TABLE_NAME);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__COMPARISON_KEY_NAME);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__IS_COMPARE);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__MUST_NOT_BE_MAPPED);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__SOURCE_FILTER_CRITERION);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__TARGET_FILTER_CRITERION);
		createEAttribute(tableMappingEClass, TABLE_MAPPING__DEFAULT_MASKING_RULE);
		createEReference(tableMappingEClass, TABLE_MAPPING__COLUMN_MAPPINGS);
		columnMappingEClass = createEClass(COLUMN_MAPPING);
		createEReference(columnMappingEClass, COLUMN_MAPPING__TABLE_MAPPING);
		createEAttribute(columnMappingEClass, COLUMN_MAPPING__SOURCE_COLUMN_NAME);
		createEAttribute(columnMappingEClass, COLUMN_MAPPING__TARGET_COLUMN_NAME);
		createEAttribute(columnMappingEClass, COLUMN_MAPPING__IS_COMPARE);
		createEAttribute(columnMappingEClass, COLUMN_MAPPING__IS_COMPARISON_KEY);
		createEAttribute(columnMappingEClass, COLUMN_MAPPING__MUST_NOT_BE_MAPPED);
		createEAttribute(columnMappingEClass, COLUMN_MAPPING__MASKING_RULE);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE.getEPackage(ChangeJobPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		DataComparisonPackage theDataComparisonPackage = (DataComparisonPackage)EPackage.Registry.INSTANCE.getEPackage(DataComparisonPackage.eNS_URI);
		DataComparisonResultsPackage theDataComparisonResultsPackage = (DataComparisonResultsPackage)EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI);

		// Add subpackages

		// Add supertypes to classes


		// Initialize classes and features; add operations and parameters
		initEClass(databaseMappingEClass, DatabaseMapping.class, "DatabaseMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getDatabaseMapping_Comparison(), theDataComparisonPackage.getDataComparisonJob(), theDataComparisonPackage.getDataComparisonJob_DatabaseMappings(), "comparison", null, 0, 1, DatabaseMapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDatabaseMapping_SourceDatabaseName(), theEcorePackage.getEString(), "sourceDatabaseName", null, 0, 1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDatabaseMapping_TargetDatabaseName(), theEcorePackage.getEString(), "targetDatabaseName", null, 0, 1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDatabaseMapping_SourceOwnerName(), theEcorePackage.getEString(), "sourceOwnerName", null, 0, 1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDatabaseMapping_TargetOwnerName(), theEcorePackage.getEString(), "targetOwnerName", null, 0, 1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDatabaseMapping_IsCompare(), theEcorePackage.getEBoolean(), "isCompare", "true", 0, 1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDatabaseMapping_DefaultMaskingRule(), theEcorePackage.getEString(), "defaultMaskingRule", null, 0, 1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDatabaseMapping_TableMappings(), this.getTableMapping(), this.getTableMapping_DatabaseMapping(), "tableMappings", null, 0, -1, DatabaseMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(tableMappingEClass, TableMapping.class, "TableMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getTableMapping_DatabaseMapping(), this.getDatabaseMapping(), this.getDatabaseMapping_TableMappings(), "databaseMapping", null, 0, 1, TableMapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_SourceOwnerName(), theEcorePackage.getEString(), "sourceOwnerName", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_SourceTableName(), theEcorePackage.getEString(), "sourceTableName", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_TargetOwnerName(), theEcorePackage.getEString(), "targetOwnerName", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_TargetTableName(), theEcorePackage.getEString(), "targetTableName", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_ComparisonKeyName(), theEcorePackage.getEString(), "comparisonKeyName", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_IsCompare(), theEcorePackage.getEBoolean(), "isCompare", "true", 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getTableMapping_MustNotBeMapped(), theEcorePackage.getEBoolean(), "mustNotBeMapped", "false", 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getTableMapping_SourceFilterCriterion(), theEcorePackage.getEString(), "sourceFilterCriterion", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_TargetFilterCriterion(), theEcorePackage.getEString(), "targetFilterCriterion", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTableMapping_DefaultMaskingRule(), theEcorePackage.getEString(), "defaultMaskingRule", null, 0, 1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getTableMapping_ColumnMappings(), this.getColumnMapping(), this.getColumnMapping_TableMapping(), "columnMappings", null, 0, -1, TableMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(columnMappingEClass, ColumnMapping.class, "ColumnMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getColumnMapping_TableMapping(), this.getTableMapping(), this.getTableMapping_ColumnMappings(), "tableMapping", null, 0, 1, ColumnMapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getColumnMapping_SourceColumnName(), theEcorePackage.getEString(), "sourceColumnName", null, 0, 1, ColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getColumnMapping_TargetColumnName(), theEcorePackage.getEString(), "targetColumnName", null, 0, 1, ColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getColumnMapping_IsCompare(), theEcorePackage.getEBoolean(), "isCompare", "true", 0, 1, ColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getColumnMapping_IsComparisonKey(), theEcorePackage.getEBoolean(), "isComparisonKey", "false", 0, 1, ColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getColumnMapping_MustNotBeMapped(), theEcorePackage.getEBoolean(), "mustNotBeMapped", "false", 0, 1, ColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getColumnMapping_MaskingRule(), theEcorePackage.getEString(), "maskingRule", null, 0, 1, ColumnMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Create resource
		createResource(eNS_URI);
	}

} //MappingPackageImpl
