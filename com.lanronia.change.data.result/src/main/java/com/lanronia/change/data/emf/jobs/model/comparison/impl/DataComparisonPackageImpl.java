package com.lanronia.change.data.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.MappingPackageImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataComparisonResultsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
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
public class DataComparisonPackageImpl extends EPackageImpl implements DataComparisonPackage {
	/**
	 * @generated
	 */
	private EClass dataComparisonJobEClass = null;

	/**
	 * @generated
	 */
	private EEnum enumComparisonOptionsEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see DataComparisonPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DataComparisonPackageImpl() {
		super(eNS_URI, DataComparisonFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 *
	 * <p>This method is used to initialize {@link DataComparisonPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to
	 * obtain the package.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DataComparisonPackage init() {
		if (isInited) return (DataComparisonPackage)EPackage.Registry.INSTANCE.getEPackage(DataComparisonPackage.eNS_URI);

		// Obtain or create and register package
		DataComparisonPackageImpl theDataComparisonPackage = (DataComparisonPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DataComparisonPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DataComparisonPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		DataComparisonResultsPackageImpl theDataComparisonResultsPackage = (DataComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI) instanceof DataComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI) : DataComparisonResultsPackage.eINSTANCE);
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI) instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI) : MappingPackage.eINSTANCE);

		// Create package meta-data objects
		theDataComparisonPackage.createPackageContents();
		theDataComparisonResultsPackage.createPackageContents();
		theMappingPackage.createPackageContents();

		// Initialize created meta-data
		theDataComparisonPackage.initializePackageContents();
		theDataComparisonResultsPackage.initializePackageContents();
		theMappingPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDataComparisonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DataComparisonPackage.eNS_URI, theDataComparisonPackage);
		return theDataComparisonPackage;
	}

	/**
	 * @generated
	 */
	public EClass getDataComparisonJob() {
		return dataComparisonJobEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDataComparisonJob_DatabaseMappings() {
		return (EReference)dataComparisonJobEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDataComparisonJob_ComparisonOptions() {
		return (EReference)dataComparisonJobEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataComparisonJob_MappingGenerated() {
		return (EAttribute)dataComparisonJobEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EEnum getEnumComparisonOptions() {
		return enumComparisonOptionsEEnum;
	}

	/**
	 * @generated
	 */
	public DataComparisonFactory getDataComparisonFactory() {
		return (DataComparisonFactory)getEFactoryInstance();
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
		dataComparisonJobEClass = createEClass(DATA_COMPARISON_JOB);
		createEReference(dataComparisonJobEClass, DATA_COMPARISON_JOB__DATABASE_MAPPINGS);
		createEReference(dataComparisonJobEClass, DATA_COMPARISON_JOB__COMPARISON_OPTIONS);
		createEAttribute(dataComparisonJobEClass, DATA_COMPARISON_JOB__MAPPING_GENERATED);
		enumComparisonOptionsEEnum = createEEnum(ENUM_COMPARISON_OPTIONS);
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
		DataComparisonResultsPackage theDataComparisonResultsPackage = (DataComparisonResultsPackage)EPackage.Registry.INSTANCE.getEPackage(DataComparisonResultsPackage.eNS_URI);
		MappingPackage theMappingPackage = (MappingPackage)EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI);

		// Add subpackages
		getESubpackages().add(theDataComparisonResultsPackage);
		getESubpackages().add(theMappingPackage);

		// Add supertypes to classes
		dataComparisonJobEClass.getESuperTypes().add(theChangeJobPackage.getChangeDatasourceJob());

		// Initialize classes and features; add operations and parameters
		initEClass(dataComparisonJobEClass, DataComparisonJob.class, "DataComparisonJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getDataComparisonJob_DatabaseMappings(), theMappingPackage.getDatabaseMapping(), theMappingPackage.getDatabaseMapping_Comparison(), "databaseMappings", null, 0, -1, DataComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDataComparisonJob_ComparisonOptions(), theChangeJobPackage.getEIntegerToBooleanMapEntry(), null, "comparisonOptions", null, 0, -1, DataComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDataComparisonJob_MappingGenerated(), theEcorePackage.getEBoolean(), "mappingGenerated", "false", 0, 1, DataComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

		initEEnum(enumComparisonOptionsEEnum, EnumComparisonOptions.class, "EnumComparisonOptions"); //$NON-NLS-1$
		for (EnumComparisonOptions literal : EnumComparisonOptions.VALUES) {
			addEEnumLiteral(enumComparisonOptionsEEnum, literal);
		}
		// Create resource
		createResource(eNS_URI);
	}

} //DataComparisonPackageImpl
