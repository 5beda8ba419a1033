package com.lanronia.change.data.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonPackageImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.MappingPackageImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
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
public class DataComparisonResultsPackageImpl extends EPackageImpl implements DataComparisonResultsPackage {
	/**
	 * @generated
	 */
	private EClass dataChangeJobResultEClass = null;

	/**
	 * @generated
	 */
	private EClass dataChangeJobResultDetailEClass = null;

	/**
	 * @generated
	 */
	private EClass dataResultTableContainerEClass = null;

	/**
	 * @generated
	 */
	private EClass dataResultTableEClass = null;

	/**
	 * @generated
	 */
	private EEnum dataJobTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see DataComparisonResultsPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DataComparisonResultsPackageImpl() {
		super(eNS_URI, DataComparisonResultsFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 *
	 * <p>This method is used to initialize {@link DataComparisonResultsPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to
	 * obtain the package.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DataComparisonResultsPackage init() {
		if (isInited) return (DataComparisonResultsPackage)EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI);

		// Obtain or create and register package
		DataComparisonResultsPackageImpl theDataComparisonResultsPackage = (DataComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DataComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DataComparisonResultsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		DataComparisonPackageImpl theDataComparisonPackage = (DataComparisonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataComparisonPackage.eNS_URI) instanceof DataComparisonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataComparisonPackage.eNS_URI) : DataComparisonPackage.eINSTANCE);
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI) instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI) : MappingPackage.eINSTANCE);

		// Create package meta-data objects
		theDataComparisonResultsPackage.createPackageContents();
		theDataComparisonPackage.createPackageContents();
		theMappingPackage.createPackageContents();

		// Initialize created meta-data
		theDataComparisonResultsPackage.initializePackageContents();
		theDataComparisonPackage.initializePackageContents();
		theMappingPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDataComparisonResultsPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DataComparisonResultsPackage.eNS_URI, theDataComparisonResultsPackage);
		return theDataComparisonResultsPackage;
	}

	/**
	 * @generated
	 */
	public EClass getDataChangeJobResult() {
		return dataChangeJobResultEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDataChangeJobResult_JobType() {
		return (EAttribute)dataChangeJobResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataChangeJobResult_TotalRows() {
		return (EAttribute)dataChangeJobResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataChangeJobResult_ErrorCount() {
		return (EAttribute)dataChangeJobResultEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataChangeJobResult_PassCount() {
		return (EAttribute)dataChangeJobResultEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataChangeJobResult_FailCount() {
		return (EAttribute)dataChangeJobResultEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EClass getDataChangeJobResultDetail() {
		return dataChangeJobResultDetailEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDataChangeJobResultDetail_SourceItem() {
		return (EReference)dataChangeJobResultDetailEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDataChangeJobResultDetail_TargetItem() {
		return (EReference)dataChangeJobResultDetailEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getDataChangeJobResultDetail_TableContainers() {
		return (EReference)dataChangeJobResultDetailEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getDataResultTableContainer() {
		return dataResultTableContainerEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTableContainer_SourceName() {
		return (EAttribute)dataResultTableContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTableContainer_TargetName() {
		return (EAttribute)dataResultTableContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTableContainer_CompareIndex() {
		return (EAttribute)dataResultTableContainerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTableContainer_RowsProcessed() {
		return (EAttribute)dataResultTableContainerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getDataResultTableContainer_Errors() {
		return (EReference)dataResultTableContainerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EReference getDataResultTableContainer_Tables() {
		return (EReference)dataResultTableContainerEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EClass getDataResultTable() {
		return dataResultTableEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_SourceName() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_TargetName() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_SourceOwner() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_TargetOwner() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_Different() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_Matched() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_OnlyInSource() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_OnlyInTarget() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_RowsMoved() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataResultTable_ErrorCount() {
		return (EAttribute)dataResultTableEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EEnum getDataJobType() {
		return dataJobTypeEEnum;
	}

	/**
	 * @generated
	 */
	public DataComparisonResultsFactory getDataComparisonResultsFactory() {
		return (DataComparisonResultsFactory)getEFactoryInstance();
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
		dataChangeJobResultEClass = createEClass(DATA_CHANGE_JOB_RESULT);
		createEAttribute(dataChangeJobResultEClass, DATA_CHANGE_JOB_RESULT__JOB_TYPE);
		createEAttribute(dataChangeJobResultEClass, DATA_CHANGE_JOB_RESULT__TOTAL_ROWS);
		createEAttribute(dataChangeJobResultEClass, DATA_CHANGE_JOB_RESULT__ERROR_COUNT);
		createEAttribute(dataChangeJobResultEClass, DATA_CHANGE_JOB_RESULT__PASS_COUNT);
		createEAttribute(dataChangeJobResultEClass, DATA_CHANGE_JOB_RESULT__FAIL_COUNT);
		dataChangeJobResultDetailEClass = createEClass(DATA_CHANGE_JOB_RESULT_DETAIL);
		createEReference(dataChangeJobResultDetailEClass, DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM);
		createEReference(dataChangeJobResultDetailEClass, DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM);
		createEReference(dataChangeJobResultDetailEClass, DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS);
		dataResultTableContainerEClass = createEClass(DATA_RESULT_TABLE_CONTAINER);
		createEAttribute(dataResultTableContainerEClass, DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME);
		createEAttribute(dataResultTableContainerEClass, DATA_RESULT_TABLE_CONTAINER__TARGET_NAME);
		createEAttribute(dataResultTableContainerEClass, DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX);
		createEAttribute(dataResultTableContainerEClass, DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED);
		createEReference(dataResultTableContainerEClass, DATA_RESULT_TABLE_CONTAINER__ERRORS);
		createEReference(dataResultTableContainerEClass, DATA_RESULT_TABLE_CONTAINER__TABLES);
		dataResultTableEClass = createEClass(DATA_RESULT_TABLE);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__SOURCE_NAME);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__TARGET_NAME);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__SOURCE_OWNER);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__TARGET_OWNER);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__DIFFERENT);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__MATCHED);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__ONLY_IN_SOURCE);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__ONLY_IN_TARGET);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__ROWS_MOVED);
		createEAttribute(dataResultTableEClass, DATA_RESULT_TABLE__ERROR_COUNT);
		dataJobTypeEEnum = createEEnum(DATA_JOB_TYPE);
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
		MappingPackage theMappingPackage = (MappingPackage)EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI);

		// Add subpackages

		// Add supertypes to classes
		EGenericType g1 = createEGenericType(theChangeJobPackage.getChangeJobResult());
		EGenericType g2 = createEGenericType(this.getDataChangeJobResultDetail());
		g1.getETypeArguments().add(g2);
		dataChangeJobResultEClass.getEGenericSuperTypes().add(g1);
		dataChangeJobResultDetailEClass.getESuperTypes().add(theChangeJobPackage.getChangeJobResultDetail());

		// Initialize classes and features; add operations and parameters
		initEClass(dataChangeJobResultEClass, DataChangeJobResult.class, "DataChangeJobResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDataChangeJobResult_JobType(), this.getDataJobType(), "jobType", "COMPARISON", 0, 1, DataChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataChangeJobResult_TotalRows(), theEcorePackage.getEInt(), "totalRows", "0", 0, 1, DataChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataChangeJobResult_ErrorCount(), theEcorePackage.getEInt(), "errorCount", "0", 0, 1, DataChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataChangeJobResult_PassCount(), theEcorePackage.getEInt(), "passCount", "0", 0, 1, DataChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataChangeJobResult_FailCount(), theEcorePackage.getEInt(), "failCount", "0", 0, 1, DataChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

		initEClass(dataChangeJobResultDetailEClass, DataChangeJobResultDetail.class, "DataChangeJobResultDetail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		EGenericType sourceItemType = createEGenericType(theChangeJobPackage.getChangeJobItem());
		sourceItemType.getETypeArguments().add(createEGenericType());
		initEReference(getDataChangeJobResultDetail_SourceItem(), sourceItemType, null, "sourceItem", null, 0, 1, DataChangeJobResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		EGenericType targetItemType = createEGenericType(theChangeJobPackage.getChangeJobItem());
		targetItemType.getETypeArguments().add(createEGenericType());
		initEReference(getDataChangeJobResultDetail_TargetItem(), targetItemType, null, "targetItem", null, 0, 1, DataChangeJobResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDataChangeJobResultDetail_TableContainers(), this.getDataResultTableContainer(), null, "tableContainers", null, 0, -1, DataChangeJobResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(dataResultTableContainerEClass, DataResultTableContainer.class, "DataResultTableContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDataResultTableContainer_SourceName(), theEcorePackage.getEString(), "sourceName", null, 0, 1, DataResultTableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTableContainer_TargetName(), theEcorePackage.getEString(), "targetName", null, 0, 1, DataResultTableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTableContainer_CompareIndex(), theEcorePackage.getEIntegerObject(), "compareIndex", null, 0, 1, DataResultTableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTableContainer_RowsProcessed(), theEcorePackage.getEInt(), "rowsProcessed", "0", 0, 1, DataResultTableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEReference(getDataResultTableContainer_Errors(), theChangeJobPackage.getChangeError(), null, "errors", null, 0, -1, DataResultTableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDataResultTableContainer_Tables(), this.getDataResultTable(), null, "tables", null, 0, -1, DataResultTableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(dataResultTableEClass, DataResultTable.class, "DataResultTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDataResultTable_SourceName(), theEcorePackage.getEString(), "sourceName", null, 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTable_TargetName(), theEcorePackage.getEString(), "targetName", null, 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTable_SourceOwner(), theEcorePackage.getEString(), "sourceOwner", null, 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTable_TargetOwner(), theEcorePackage.getEString(), "targetOwner", null, 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataResultTable_Different(), theEcorePackage.getEIntegerObject(), "different", "0", 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataResultTable_Matched(), theEcorePackage.getEIntegerObject(), "matched", "0", 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataResultTable_OnlyInSource(), theEcorePackage.getEIntegerObject(), "onlyInSource", "0", 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataResultTable_OnlyInTarget(), theEcorePackage.getEIntegerObject(), "onlyInTarget", "0", 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataResultTable_RowsMoved(), theEcorePackage.getEInt(), "rowsMoved", "0", 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getDataResultTable_ErrorCount(), theEcorePackage.getEInt(), "errorCount", "0", 0, 1, DataResultTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

		initEEnum(dataJobTypeEEnum, DataJobType.class, "DataJobType"); //$NON-NLS-1$
		for (DataJobType literal : DataJobType.VALUES) {
			addEEnumLiteral(dataJobTypeEEnum, literal);
		}
		// Create resource
		createResource(eNS_URI);
	}

} //DataComparisonResultsPackageImpl
