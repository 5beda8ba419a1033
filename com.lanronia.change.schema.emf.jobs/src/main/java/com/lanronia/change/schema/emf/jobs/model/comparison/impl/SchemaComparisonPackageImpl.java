package com.lanronia.change.schema.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.SynchronizationOption;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class SchemaComparisonPackageImpl extends EPackageImpl implements SchemaComparisonPackage
{

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass schemaComparisonJobEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass synchronizationOptionEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum enumSynchronizationTypeEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum enumComparisonJobTaskEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method {@link #init
	 * init()}, which also performs initialization of the package, or returns the registered
	 * package, if one already exists. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private SchemaComparisonPackageImpl()
	{
		super("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison", SchemaComparisonFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link SchemaComparisonPackage#eINSTANCE} when that field
	 * is accessed. Clients should not invoke it directly. Instead, they should simply access that
	 * field to obtain the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static SchemaComparisonPackage init()
	{
		if (isInited)
			return (SchemaComparisonPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison");

		// Obtain or create and register package
		SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") instanceof SchemaComparisonPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison")
			: new SchemaComparisonPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		MappingPackage.eINSTANCE.eClass();
		RepositoryPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") instanceof SchemaMigrationPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration")
			: SchemaMigrationPackage.eINSTANCE);
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") instanceof RefinementsPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements")
			: RefinementsPackage.eINSTANCE);
		SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") instanceof SchemaComparisonResultsPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results")
			: SchemaComparisonResultsPackage.eINSTANCE);
		SchemaArchivePackageImpl theSchemaArchivePackage = (SchemaArchivePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") instanceof SchemaArchivePackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive")
			: SchemaArchivePackage.eINSTANCE);
		SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") instanceof SchemaArchiveResultsPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results")
			: SchemaArchiveResultsPackage.eINSTANCE);
		ErrorsPackageImpl theErrorsPackage = (ErrorsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") instanceof ErrorsPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors")
			: ErrorsPackage.eINSTANCE);
		NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") instanceof NewrefinementsPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements")
			: NewrefinementsPackage.eINSTANCE);

		// Create package meta-data objects
		theSchemaComparisonPackage.createPackageContents();
		theSchemaMigrationPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theSchemaComparisonResultsPackage.createPackageContents();
		theSchemaArchivePackage.createPackageContents();
		theSchemaArchiveResultsPackage.createPackageContents();
		theErrorsPackage.createPackageContents();
		theNewrefinementsPackage.createPackageContents();

		// Initialize created meta-data
		theSchemaComparisonPackage.initializePackageContents();
		theSchemaMigrationPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theSchemaComparisonResultsPackage.initializePackageContents();
		theSchemaArchivePackage.initializePackageContents();
		theSchemaArchiveResultsPackage.initializePackageContents();
		theErrorsPackage.initializePackageContents();
		theNewrefinementsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSchemaComparisonPackage.freeze();

		// Return the package
		return theSchemaComparisonPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSchemaComparisonJob()
	{
		return schemaComparisonJobEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSchemaComparisonJob_RefinementsModel()
	{
		return (EReference) schemaComparisonJobEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSchemaComparisonJob_MappingContainer()
	{
		return (EReference) schemaComparisonJobEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSchemaComparisonJob_NewrefinementModel()
	{
		return (EReference) schemaComparisonJobEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSynchronizationOption()
	{
		return synchronizationOptionEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getEnumSynchronizationType()
	{
		return enumSynchronizationTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getEnumComparisonJobTask()
	{
		return enumComparisonJobTaskEEnum;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaComparisonFactory getSchemaComparisonFactory()
	{
		return (SchemaComparisonFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		schemaComparisonJobEClass = createEClass(SCHEMA_COMPARISON_JOB);
		createEReference(schemaComparisonJobEClass, SCHEMA_COMPARISON_JOB__REFINEMENTS_MODEL);
		createEReference(schemaComparisonJobEClass, SCHEMA_COMPARISON_JOB__MAPPING_CONTAINER);
		createEReference(schemaComparisonJobEClass, SCHEMA_COMPARISON_JOB__NEWREFINEMENT_MODEL);

		synchronizationOptionEClass = createEClass(SYNCHRONIZATION_OPTION);

		// Create enums
		enumSynchronizationTypeEEnum = createEEnum(ENUM_SYNCHRONIZATION_TYPE);
		enumComparisonJobTaskEEnum = createEEnum(ENUM_COMPARISON_JOB_TASK);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have
	 * no affect on any invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("comparison");
		setNsPrefix("schema-comparison");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison");

		// Obtain other dependent packages
		SchemaComparisonResultsPackage theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results");
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
		RefinementsPackage theRefinementsPackage = (RefinementsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");
		MappingPackage theMappingPackage = (MappingPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Mapping");
		NewrefinementsPackage theNewrefinementsPackage = (NewrefinementsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements");
		OptionsPackage theOptionsPackage = (OptionsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/options");

		// Add subpackages
		getESubpackages().add(theSchemaComparisonResultsPackage);

		// Add supertypes to classes
		schemaComparisonJobEClass.getESuperTypes().add(theChangeJobPackage.getChangeDatasourceJob());
		synchronizationOptionEClass.getESuperTypes().add(theOptionsPackage.getAbstractOption());

		// Initialize classes and features; add operations and parameters
		initEClass(schemaComparisonJobEClass, SchemaComparisonJob.class, "SchemaComparisonJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSchemaComparisonJob_RefinementsModel(), theRefinementsPackage.getRefinementsModel(), null, "refinementsModel", null, 0, 1, SchemaComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaComparisonJob_MappingContainer(), theMappingPackage.getMappingContainer(), null, "mappingContainer", null, 0, 1, SchemaComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaComparisonJob_NewrefinementModel(), theNewrefinementsPackage.getRefinementModel(), null, "newrefinementModel", null, 0, 1, SchemaComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(synchronizationOptionEClass, SynchronizationOption.class, "SynchronizationOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(enumSynchronizationTypeEEnum, EnumSynchronizationType.class, "EnumSynchronizationType");
		addEEnumLiteral(enumSynchronizationTypeEEnum, EnumSynchronizationType.MANUAL);
		addEEnumLiteral(enumSynchronizationTypeEEnum, EnumSynchronizationType.AUTOMATIC);

		initEEnum(enumComparisonJobTaskEEnum, EnumComparisonJobTask.class, "EnumComparisonJobTask");
		addEEnumLiteral(enumComparisonJobTaskEEnum, EnumComparisonJobTask.COMPARE);
		addEEnumLiteral(enumComparisonJobTaskEEnum, EnumComparisonJobTask.AUTOMATICALLY_SYNC);

		// Create resource
		createResource("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison");
	}

} // SchemaComparisonPackageImpl
