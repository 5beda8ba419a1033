package com.lanronia.change.schema.emf.jobs.model.migration.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationFactory;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;
import com.lanronia.dbobject.generic.GenericPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class SchemaMigrationPackageImpl extends EPackageImpl implements SchemaMigrationPackage
{
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or returns
	 * the registered package, if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private SchemaMigrationPackageImpl()
	{
		super("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration", SchemaMigrationFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> This method is used to initialize {@link
	 * SchemaMigrationPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply
	 * access that field to obtain the package. <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static SchemaMigrationPackage init()
	{
		if (isInited) return (SchemaMigrationPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration");

		// Obtain or create and register package
		SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") instanceof SchemaMigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") : new SchemaMigrationPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		GenericPackage.eINSTANCE.eClass();
		MappingPackage.eINSTANCE.eClass();
		RepositoryPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") : RefinementsPackage.eINSTANCE);
		SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") instanceof SchemaComparisonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") : SchemaComparisonPackage.eINSTANCE);
		SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") instanceof SchemaComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") : SchemaComparisonResultsPackage.eINSTANCE);
		SchemaArchivePackageImpl theSchemaArchivePackage = (SchemaArchivePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") instanceof SchemaArchivePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") : SchemaArchivePackage.eINSTANCE);
		SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") instanceof SchemaArchiveResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") : SchemaArchiveResultsPackage.eINSTANCE);
		ErrorsPackageImpl theErrorsPackage = (ErrorsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") instanceof ErrorsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") : ErrorsPackage.eINSTANCE);
		NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") instanceof NewrefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") : NewrefinementsPackage.eINSTANCE);

		// Create package meta-data objects
		theSchemaMigrationPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theSchemaComparisonPackage.createPackageContents();
		theSchemaComparisonResultsPackage.createPackageContents();
		theSchemaArchivePackage.createPackageContents();
		theSchemaArchiveResultsPackage.createPackageContents();
		theErrorsPackage.createPackageContents();
		theNewrefinementsPackage.createPackageContents();

		// Initialize created meta-data
		theSchemaMigrationPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theSchemaComparisonPackage.initializePackageContents();
		theSchemaComparisonResultsPackage.initializePackageContents();
		theSchemaArchivePackage.initializePackageContents();
		theSchemaArchiveResultsPackage.initializePackageContents();
		theErrorsPackage.initializePackageContents();
		theNewrefinementsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSchemaMigrationPackage.freeze();

		return theSchemaMigrationPackage;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass schemaMigrationJobEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSchemaMigrationJob()
	{
		return schemaMigrationJobEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSchemaMigrationJob_RefinementsModel()
	{
		return (EReference)schemaMigrationJobEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSchemaMigrationJob_MappingContainer()
	{
		return (EReference)schemaMigrationJobEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaMigrationFactory getSchemaMigrationFactory()
	{
		return (SchemaMigrationFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc --> This method is guarded to have no affect if it is invoked
	 * more than once. It is typically invoked in the static initialization block
	 * of the interface class's implementation.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		schemaMigrationJobEClass = createEClass(SCHEMA_MIGRATION_JOB);
		createEReference(schemaMigrationJobEClass, SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL);
		createEReference(schemaMigrationJobEClass, SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc --> This method is guarded to have no affect if it is invoked
	 * more than once. It is typically invoked in the static initialization block
	 * of the interface class's implementation.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("migration");
		setNsPrefix("schema-migration");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration");

		// Obtain other dependent packages
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
		RefinementsPackage theRefinementsPackage = (RefinementsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");
		MappingPackage theMappingPackage = (MappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Mapping");

		// Add supertypes to classes
		schemaMigrationJobEClass.getESuperTypes().add(theChangeJobPackage.getChangeDatasourceJob());

		// Initialize classes and features; add operations and parameters
		initEClass(schemaMigrationJobEClass, SchemaMigrationJob.class, "SchemaMigrationJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSchemaMigrationJob_RefinementsModel(), theRefinementsPackage.getRefinementsModel(), null, "refinementsModel", null, 0, 1, SchemaMigrationJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getSchemaMigrationJob_MappingContainer(), theMappingPackage.getMappingContainer(), null, "mappingContainer", null, 0, 1, SchemaMigrationJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Create resource
		createResource("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration");
	}

} // SchemaMigrationPackageImpl
