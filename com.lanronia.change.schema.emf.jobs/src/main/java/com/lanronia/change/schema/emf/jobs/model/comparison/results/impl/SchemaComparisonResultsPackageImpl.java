/*
 * Builds and registers the EMF metadata for schema comparison results: three classes, a status
 * enum and four data types that wrap existing Java types. init() is the entry point. It makes sure
 * this package and seven interdependent packages exist in the global registry, runs
 * createPackageContents on all of them, then initializePackageContents on all of them, and finally
 * freezes this package. The two phases must stay in that order, because initialization links
 * features to classifiers owned by the other packages, and those classifiers must already exist.
 * The feature accessors look features up by position, so they depend on the creation order in
 * createPackageContents.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourceAlterResult;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SchemaComparisonResultsPackageImpl extends EPackageImpl
		implements SchemaComparisonResultsPackage {

	/**
	 * Metadata handles for the three classes, the enum and the data types. They stay null until
	 * createPackageContents runs, and they have no instance class or features set until
	 * initializePackageContents runs, so getters called before init() completes return null or
	 * half-built objects.
	 */
	private EClass schemaComparisonVersionEClass = null;

	private EClass schemaComparisonResultEClass = null;

	private EClass schemaComparisonResultDetailEClass = null;

	private EEnum enumSchemaComparisonStatusEEnum = null;

	private EDataType datasourceAlterResultEDataType = null;

	private EDataType alterResultRepositoryEDataType = null;

	private EDataType iResultNodeRepositoryEDataType = null;

	private EDataType resultNodeEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private SchemaComparisonResultsPackageImpl() {
		// EPackageImpl registers the new package in EPackage.Registry under this URI. That is why
		// the registry lookups in init() can find it later. The same string is set again as the
		// nsURI in initializePackageContents, so all three places must agree.
		super("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results", SchemaComparisonResultsFactory.eINSTANCE);
	}

	/**
	 * Static flag shared across all calls in the class loader. It is set before the dependency
	 * packages are touched, so a nested call to init() made while they load returns the registered
	 * package instead of starting a second initialization.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static SchemaComparisonResultsPackage init() {
		// A call that arrives after the flag is set but before the contents phases below have
		// finished receives the registered package in its unfinished state. Callers outside the
		// init chain only see it complete.
		if (isInited) {
			return (SchemaComparisonResultsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results");
		}

		// Obtain or create and register package
		SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") instanceof SchemaComparisonResultsPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results")
				: new SchemaComparisonResultsPackageImpl());

		// Setting the flag here, rather than after freeze(), is what stops endless recursion if a
		// dependency's own initialization calls back into this init().
		isInited = true;

		// Initialize simple dependencies
		MappingPackage.eINSTANCE.eClass();
		// Reading eINSTANCE forces the static initialization of these package interfaces. This
		// gives RepositoryPackage a registered instance before initializePackageContents looks it
		// up by URI. These two packages are not driven through the create and initialize phases
		// below.
		RepositoryPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") instanceof SchemaMigrationPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration")
				: SchemaMigrationPackage.eINSTANCE);
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") instanceof RefinementsPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements")
				: RefinementsPackage.eINSTANCE);
		SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") instanceof SchemaComparisonPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison")
				: SchemaComparisonPackage.eINSTANCE);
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
		theSchemaComparisonResultsPackage.createPackageContents();
		theSchemaMigrationPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theSchemaComparisonPackage.createPackageContents();
		theSchemaArchivePackage.createPackageContents();
		theSchemaArchiveResultsPackage.createPackageContents();
		theErrorsPackage.createPackageContents();
		theNewrefinementsPackage.createPackageContents();

		// Initialize created meta-data
		theSchemaComparisonResultsPackage.initializePackageContents();
		theSchemaMigrationPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theSchemaComparisonPackage.initializePackageContents();
		theSchemaArchivePackage.initializePackageContents();
		theSchemaArchiveResultsPackage.initializePackageContents();
		theErrorsPackage.initializePackageContents();
		theNewrefinementsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSchemaComparisonResultsPackage.freeze();

		// The same instance is now in the registry, so later calls take the early return and get
		// this object back.
		return theSchemaComparisonResultsPackage;
	}

	@Override
	public EClass getSchemaComparisonVersion() {
		return schemaComparisonVersionEClass;
	}

	@Override
	public EAttribute getSchemaComparisonVersion_JobSynchronizationType() {
		// getEStructuralFeatures holds only this class's own features, in creation order. Index 0
		// is therefore the attribute created first for this class in createPackageContents. It is
		// not the inherited-inclusive feature id constant.
		return (EAttribute) schemaComparisonVersionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSchemaComparisonResult() {
		return schemaComparisonResultEClass;
	}

	@Override
	public EReference getSchemaComparisonResult_Target() {
		// Indices 0 to 8 follow the nine create calls for this class in createPackageContents. For
		// example, get(3) is emfAlterRepository, the fourth one created and an EReference. If it
		// were swapped with compareIndex, this cast would meet an EAttribute and throw
		// ClassCastException, so reorder both places together.
		return (EReference) schemaComparisonResultEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSchemaComparisonResult_CompareIndex() {
		return (EAttribute) schemaComparisonResultEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSchemaComparisonResult_Status() {
		return (EAttribute) schemaComparisonResultEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSchemaComparisonResult_EmfAlterRepository() {
		return (EReference) schemaComparisonResultEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSchemaComparisonResult_SelectedResults() {
		return (EAttribute) schemaComparisonResultEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSchemaComparisonResult_Errors() {
		return (EReference) schemaComparisonResultEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSchemaComparisonResult_AutoSyncErrors() {
		return (EReference) schemaComparisonResultEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getSchemaComparisonResult_AutoSyncStatus() {
		return (EAttribute) schemaComparisonResultEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getSchemaComparisonResult_CacheIdentifier() {
		return (EReference) schemaComparisonResultEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getSchemaComparisonResultDetail() {
		return schemaComparisonResultDetailEClass;
	}

	@Override
	public EReference getSchemaComparisonResultDetail_Results() {
		// Indices 0 to 2 match the creation order results, source, schemaComparisonJob for the
		// detail class.
		return (EReference) schemaComparisonResultDetailEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSchemaComparisonResultDetail_Source() {
		return (EReference) schemaComparisonResultDetailEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSchemaComparisonResultDetail_SchemaComparisonJob() {
		return (EReference) schemaComparisonResultDetailEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EEnum getEnumSchemaComparisonStatus() {
		return enumSchemaComparisonStatusEEnum;
	}

	@Override
	public EDataType getDatasourceAlterResult() {
		return datasourceAlterResultEDataType;
	}

	@Override
	public EDataType getAlterResultRepository() {
		return alterResultRepositoryEDataType;
	}

	@Override
	public EDataType getIResultNodeRepository() {
		return iResultNodeRepositoryEDataType;
	}

	@Override
	public EDataType getResultNode() {
		return resultNodeEDataType;
	}

	@Override
	public SchemaComparisonResultsFactory getSchemaComparisonResultsFactory() {
		// Returns the factory handed to the constructor unless it has been replaced since. The
		// cast fails if a factory of another type is set.
		return (SchemaComparisonResultsFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Guard flag, so a second call from another package's init() has no effect. The flag is
		// set before the work begins, so a re-entrant call skips instead of creating duplicates.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (feature ids include inherited features)
		schemaComparisonVersionEClass = createEClass(SCHEMA_COMPARISON_VERSION);
		createEAttribute(schemaComparisonVersionEClass, SCHEMA_COMPARISON_VERSION__JOB_SYNCHRONIZATION_TYPE);

		schemaComparisonResultEClass = createEClass(SCHEMA_COMPARISON_RESULT);
		createEReference(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__TARGET);
		createEAttribute(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__COMPARE_INDEX);
		createEAttribute(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__STATUS);
		createEReference(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__EMF_ALTER_REPOSITORY);
		createEAttribute(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__SELECTED_RESULTS);
		createEReference(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__ERRORS);
		createEReference(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__AUTO_SYNC_ERRORS);
		createEAttribute(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__AUTO_SYNC_STATUS);
		createEReference(schemaComparisonResultEClass, SCHEMA_COMPARISON_RESULT__CACHE_IDENTIFIER);

		schemaComparisonResultDetailEClass = createEClass(SCHEMA_COMPARISON_RESULT_DETAIL);
		createEReference(schemaComparisonResultDetailEClass, SCHEMA_COMPARISON_RESULT_DETAIL__RESULTS);
		createEReference(schemaComparisonResultDetailEClass, SCHEMA_COMPARISON_RESULT_DETAIL__SOURCE);
		createEReference(schemaComparisonResultDetailEClass, SCHEMA_COMPARISON_RESULT_DETAIL__SCHEMA_COMPARISON_JOB);

		// Create enums
		enumSchemaComparisonStatusEEnum = createEEnum(ENUM_SCHEMA_COMPARISON_STATUS);

		// Create data types
		datasourceAlterResultEDataType = createEDataType(DATASOURCE_ALTER_RESULT);
		alterResultRepositoryEDataType = createEDataType(ALTER_RESULT_REPOSITORY);
		iResultNodeRepositoryEDataType = createEDataType(IRESULT_NODE_REPOSITORY);
		resultNodeEDataType = createEDataType(RESULT_NODE);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Guarded like createPackageContents. It assumes createPackageContents has already run,
		// since it dereferences the EClass fields that method fills in.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("results");
		setNsPrefix("schema-comparison-results");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results");

		// Obtain other dependent packages
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
		SchemaComparisonPackage theSchemaComparisonPackage = (SchemaComparisonPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison");
		ErrorsPackage theErrorsPackage = (ErrorsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Repository");

		// Create type parameters
		addETypeParameter(iResultNodeRepositoryEDataType, "S");
		addETypeParameter(iResultNodeRepositoryEDataType, "T");

		// Add supertypes to classes
		EGenericType g1 = createEGenericType(theChangeJobPackage.getChangeJobResult());
		EGenericType g2 = createEGenericType(getSchemaComparisonResultDetail());
		g1.getETypeArguments().add(g2);
		schemaComparisonVersionEClass.getEGenericSuperTypes().add(g1);
		// Results inherit the error container contract, and details extend the common change-job
		// result detail.
		schemaComparisonResultEClass.getESuperTypes().add(theErrorsPackage.getIErrorContainer());
		schemaComparisonResultDetailEClass.getESuperTypes().add(theChangeJobPackage.getChangeJobResultDetail());

		// Initialize classes and features; add operations and parameters
		initEClass(schemaComparisonVersionEClass, SchemaComparisonVersion.class, "SchemaComparisonVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional single value typed by the synchronization enum of the comparison package, one
		// of the cross-package classifiers that phase one had to create first.
		initEAttribute(getSchemaComparisonVersion_JobSynchronizationType(), theSchemaComparisonPackage.getEnumSynchronizationType(), "jobSynchronizationType", null, 0, 1, SchemaComparisonVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(schemaComparisonResultEClass, SchemaComparisonResult.class, "SchemaComparisonResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Calling createEGenericType with no classifier makes a wildcard, so target is typed
		// ChangeJobItem<?>.
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// target is required (1..1) and composite. The result owns its target item, and the item
		// moves with the result when the result is copied or deleted.
		initEReference(getSchemaComparisonResult_Target(), g1, null, "target", null, 1, 1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// compareIndex is a required primitive double, so an unset result still reads as 0.0 and
		// is never null.
		initEAttribute(getSchemaComparisonResult_CompareIndex(), theEcorePackage.getEDouble(), "compareIndex", null, 1, 1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaComparisonResult_Status(), getEnumSchemaComparisonStatus(), "status", null, 0, 1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaComparisonResult_EmfAlterRepository(), theRepositoryPackage.getEmfAlterRepository(), null, "emfAlterRepository", null, 0, 1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 makes selectedResults an unbounded list of Long objects. Because it
		// is unique, a value already in the list is not added a second time.
		initEAttribute(getSchemaComparisonResult_SelectedResults(), theEcorePackage.getELongObject(), "selectedResults", null, 0, -1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// errors and autoSyncErrors are separate containment lists of the same entry type, so an
		// entry belongs to at most one of them.
		initEReference(getSchemaComparisonResult_Errors(), theErrorsPackage.getEObjectTypeToError(), null, "errors", null, 0, -1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaComparisonResult_AutoSyncErrors(), theErrorsPackage.getEObjectTypeToError(), null, "autoSyncErrors", null, 0, -1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaComparisonResult_AutoSyncStatus(), getEnumSchemaComparisonStatus(), "autoSyncStatus", null, 0, 1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional contained cache identifier, typed by a class from the common change-job
		// package.
		initEReference(getSchemaComparisonResult_CacheIdentifier(), theChangeJobPackage.getCacheIdentifier(), null, "cacheIdentifier", null, 0, 1, SchemaComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Two overloads of getAlterRepository are declared: one with no argument, and one with an
		// Integer maxElementsInMemory that may be null (0..1). Both return the non-serializable
		// AlterResultRepository data type.
		addEOperation(schemaComparisonResultEClass, getAlterResultRepository(), "getAlterRepository", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(schemaComparisonResultEClass, getAlterResultRepository(), "getAlterRepository", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEIntegerObject(), "maxElementsInMemory", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The operation is created with a null return type because its return type is generic.
		// initEOperation then sets it to IResultNodeRepository<AlterResultInfo, ResultNode>, using
		// the two parameters declared earlier.
		op = addEOperation(schemaComparisonResultEClass, null, "getResultNodeRepository", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(getIResultNodeRepository());
		g2 = createEGenericType(theRepositoryPackage.getAlterResultInfo());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(getResultNode());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(schemaComparisonResultDetailEClass, SchemaComparisonResultDetail.class, "SchemaComparisonResultDetail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A detail owns any number of results, and removing the detail removes its results too.
		initEReference(getSchemaComparisonResultDetail_Results(), getSchemaComparisonResult(), null, "results", null, 0, -1, SchemaComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// source uses the same ChangeJobItem<?> wildcard pattern as the result's target, and it is
		// also required and contained.
		initEReference(getSchemaComparisonResultDetail_Source(), g1, null, "source", null, 1, 1, SchemaComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the other references, schemaComparisonJob is non-composite and resolves proxies.
		// It points to a job owned elsewhere, possibly in another resource, and that job is loaded
		// when the reference is first read.
		initEReference(getSchemaComparisonResultDetail_SchemaComparisonJob(), theSchemaComparisonPackage.getSchemaComparisonJob(), null, "schemaComparisonJob", null, 1, 1, SchemaComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(enumSchemaComparisonStatusEEnum, com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus.class, "EnumSchemaComparisonStatus");
		addEEnumLiteral(enumSchemaComparisonStatusEEnum, com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus.NOT_STARTED);
		addEEnumLiteral(enumSchemaComparisonStatusEEnum, com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus.IN_PROGRESS);
		addEEnumLiteral(enumSchemaComparisonStatusEEnum, com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus.CANCELED);
		addEEnumLiteral(enumSchemaComparisonStatusEEnum, com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus.FAILED);
		addEEnumLiteral(enumSchemaComparisonStatusEEnum, com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus.DONE);

		// Initialize data types
		initEDataType(datasourceAlterResultEDataType, DatasourceAlterResult.class, "DatasourceAlterResult", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(alterResultRepositoryEDataType, AlterResultRepository.class, "AlterResultRepository", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iResultNodeRepositoryEDataType, IResultNodeRepository.class, "IResultNodeRepository", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(resultNodeEDataType, ResultNode.class, "ResultNode", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}

} //SchemaComparisonResultsPackageImpl
