package com.lanronia.change.schema.emf.jobs.model.archive.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl;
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
import com.lanronia.dbobject.generic.GenericPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>P</b>ackage.
 * <!-- end-user-doc -->
 * @generated
 */
public class SchemaArchiveResultsPackageImpl extends EPackageImpl implements SchemaArchiveResultsPackage
{
	/**
	 * @generated
	 */
	private EClass schemaArchiveVersionEClass = null;

	/**
	 * @generated
	 */
	private EClass schemaArchiveVersionDetailEClass = null;

	/**
	 * @generated
	 */
	private EDataType resultNodeEDataType = null;

	/**
	 * @generated
	 */
	private EDataType iArchiveResultRepositoryEDataType = null;

	private SchemaArchiveResultsPackageImpl()
	{
		super(eNS_URI, SchemaArchiveResultsFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static SchemaArchiveResultsPackage init()
	{
		if (isInited)
			return (SchemaArchiveResultsPackage)EPackage.Registry.INSTANCE
					.getEPackage(SchemaArchiveResultsPackage.eNS_URI);

		// Obtain or create package
		SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchiveResultsPackage.eNS_URI) instanceof SchemaArchiveResultsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchiveResultsPackage.eNS_URI)
				: new SchemaArchiveResultsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		MappingPackage.eINSTANCE.eClass();
		RepositoryPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(SchemaMigrationPackage.eNS_URI) instanceof SchemaMigrationPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaMigrationPackage.eNS_URI)
				: SchemaMigrationPackage.eINSTANCE);
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(RefinementsPackage.eNS_URI) instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(RefinementsPackage.eNS_URI)
				: RefinementsPackage.eINSTANCE);
		SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonPackage.eNS_URI) instanceof SchemaComparisonPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonPackage.eNS_URI)
				: SchemaComparisonPackage.eINSTANCE);
		SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonResultsPackage.eNS_URI) instanceof SchemaComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonResultsPackage.eNS_URI)
				: SchemaComparisonResultsPackage.eINSTANCE);
		SchemaArchivePackageImpl theSchemaArchivePackage = (SchemaArchivePackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchivePackage.eNS_URI) instanceof SchemaArchivePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchivePackage.eNS_URI)
				: SchemaArchivePackage.eINSTANCE);
		ErrorsPackageImpl theErrorsPackage = (ErrorsPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(ErrorsPackage.eNS_URI) instanceof ErrorsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(ErrorsPackage.eNS_URI)
				: ErrorsPackage.eINSTANCE);
		NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage(NewrefinementsPackage.eNS_URI) instanceof NewrefinementsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(NewrefinementsPackage.eNS_URI)
				: NewrefinementsPackage.eINSTANCE);

		// Create package meta-data objects
		theSchemaArchiveResultsPackage.createPackageContents();
		theSchemaMigrationPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theSchemaComparisonPackage.createPackageContents();
		theSchemaComparisonResultsPackage.createPackageContents();
		theSchemaArchivePackage.createPackageContents();
		theErrorsPackage.createPackageContents();
		theNewrefinementsPackage.createPackageContents();

		// Initialize created meta-data
		theSchemaArchiveResultsPackage.initializePackageContents();
		theSchemaMigrationPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theSchemaComparisonPackage.initializePackageContents();
		theSchemaComparisonResultsPackage.initializePackageContents();
		theSchemaArchivePackage.initializePackageContents();
		theErrorsPackage.initializePackageContents();
		theNewrefinementsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSchemaArchiveResultsPackage.freeze();

		return theSchemaArchiveResultsPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getSchemaArchiveVersion()
	{
		return schemaArchiveVersionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSchemaArchiveVersion_CreateDate()
	{
		return (EAttribute)schemaArchiveVersionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSchemaArchiveVersion_VersionNumber()
	{
		return (EAttribute)schemaArchiveVersionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSchemaArchiveVersion_DDLExtractDirectory()
	{
		return (EAttribute)schemaArchiveVersionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSchemaArchiveVersion_Errors()
	{
		return (EReference)schemaArchiveVersionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getSchemaArchiveVersionDetail()
	{
		return schemaArchiveVersionDetailEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSchemaArchiveVersionDetail_Datasource()
	{
		return (EReference)schemaArchiveVersionDetailEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSchemaArchiveVersionDetail_CacheIdentifier()
	{
		return (EReference)schemaArchiveVersionDetailEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSchemaArchiveVersionDetail_Source()
	{
		return (EReference)schemaArchiveVersionDetailEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSchemaArchiveVersionDetail_ArchiveJob()
	{
		return (EReference)schemaArchiveVersionDetailEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EDataType getResultNode()
	{
		return resultNodeEDataType;
	}

	/**
	 * @generated
	 */
	@Override
	public EDataType getIArchiveResultRepository()
	{
		return iArchiveResultRepositoryEDataType;
	}

	/**
	 * @generated
	 */
	@Override
	public SchemaArchiveResultsFactory getSchemaArchiveResultsFactory()
	{
		return (SchemaArchiveResultsFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		schemaArchiveVersionEClass = createEClass(SCHEMA_ARCHIVE_VERSION);
		createEAttribute(schemaArchiveVersionEClass, SCHEMA_ARCHIVE_VERSION__CREATE_DATE);
		createEAttribute(schemaArchiveVersionEClass, SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER);
		createEAttribute(schemaArchiveVersionEClass, SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY);
		createEReference(schemaArchiveVersionEClass, SCHEMA_ARCHIVE_VERSION__ERRORS);

		schemaArchiveVersionDetailEClass = createEClass(SCHEMA_ARCHIVE_VERSION_DETAIL);
		createEReference(schemaArchiveVersionDetailEClass, SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE);
		createEReference(schemaArchiveVersionDetailEClass, SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER);
		createEReference(schemaArchiveVersionDetailEClass, SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE);
		createEReference(schemaArchiveVersionDetailEClass, SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB);

		// Create data types
		resultNodeEDataType = createEDataType(RESULT_NODE);
		iArchiveResultRepositoryEDataType = createEDataType(IARCHIVE_RESULT_REPOSITORY);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE
				.getEPackage(ChangeJobPackage.eNS_URI);
		ErrorsPackage theErrorsPackage = (ErrorsPackage)EPackage.Registry.INSTANCE.getEPackage(ErrorsPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		GenericPackage theGenericPackage = (GenericPackage)EPackage.Registry.INSTANCE.getEPackage(GenericPackage.eNS_URI);
		SchemaArchivePackage theSchemaArchivePackage = (SchemaArchivePackage)EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchivePackage.eNS_URI);
		SchemaComparisonResultsPackage theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackage)EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonResultsPackage.eNS_URI);

		// Add supertypes to classes
		EGenericType g1 = createEGenericType(theChangeJobPackage.getChangeJobResult());
		EGenericType g2 = createEGenericType(getSchemaArchiveVersionDetail());
		g1.getETypeArguments().add(g2);
		schemaArchiveVersionEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theErrorsPackage.getIErrorContainer());
		schemaArchiveVersionEClass.getEGenericSuperTypes().add(g1);
		schemaArchiveVersionDetailEClass.getESuperTypes().add(theChangeJobPackage.getChangeJobResultDetail());

		// Initialize classes, features, and operations; add parameters
		initEClass(schemaArchiveVersionEClass, SchemaArchiveVersion.class, "SchemaArchiveVersion", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSchemaArchiveVersion_CreateDate(), theEcorePackage.getEDate(), "createDate", null, 1, 1,
				SchemaArchiveVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaArchiveVersion_VersionNumber(), theEcorePackage.getEIntegerObject(), "versionNumber",
				null, 1, 1, SchemaArchiveVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaArchiveVersion_DDLExtractDirectory(), theEcorePackage.getEString(), "DDLExtractDirectory",
				null, 0, 1, SchemaArchiveVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaArchiveVersion_Errors(), theErrorsPackage.getEObjectTypeToError(), null, "errors", null,
				0, -1, SchemaArchiveVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(schemaArchiveVersionDetailEClass, SchemaArchiveVersionDetail.class, "SchemaArchiveVersionDetail",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSchemaArchiveVersionDetail_Datasource(), theGenericPackage.getDataSource(), null,
				"datasource", null, 0, 1, SchemaArchiveVersionDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaArchiveVersionDetail_CacheIdentifier(), theChangeJobPackage.getCacheIdentifier(), null,
				"cacheIdentifier", null, 0, 1, SchemaArchiveVersionDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getSchemaArchiveVersionDetail_Source(), g1, null, "source", null, 1, 1,
				SchemaArchiveVersionDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaArchiveVersionDetail_ArchiveJob(), theSchemaArchivePackage.getSchemaArchiveJob(), null,
				"archiveJob", null, 1, 1, SchemaArchiveVersionDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(schemaArchiveVersionDetailEClass, getIArchiveResultRepository(),
				"getArchiveRepository", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(schemaArchiveVersionDetailEClass, getIArchiveResultRepository(), "getArchiveRepository", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEIntegerObject(), "maxElementsInMemory", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(schemaArchiveVersionDetailEClass, null, "getResultNodeRepository", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theSchemaComparisonResultsPackage.getIResultNodeRepository());
		g2 = createEGenericType(theGenericPackage.getObjectIdentifier());
		g1.getETypeArguments().add(g2);

		g2 = createEGenericType(getResultNode());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		addEOperation(schemaArchiveVersionDetailEClass, null, "clearResultNodeRepository", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize data types
		initEDataType(resultNodeEDataType, ResultNode.class, "ResultNode", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iArchiveResultRepositoryEDataType, IArchiveResultRepository.class, "IArchiveResultRepository",
				!IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}

} // SchemaArchiveResultsPackageImpl
