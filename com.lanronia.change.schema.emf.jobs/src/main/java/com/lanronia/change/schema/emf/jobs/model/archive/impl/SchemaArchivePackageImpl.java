/*
 * Builds the EMF metamodel for the schema archive package. It defines two classes with references,
 * the schema archive job and the archive item, along with two option classes and an extract-option
 * enum. Callers go through the static init method. It reuses a registered instance when one
 * exists, then obtains the sibling schema packages it depends on. Next it creates the metamodel
 * objects of all of them before initializing any, because their references cross package
 * boundaries, and finally it freezes this package. After init, the accessors hand out the cached
 * classes, and they fetch features by the index order that createPackageContents used to add them.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SchemaArchivePackageImpl extends EPackageImpl implements SchemaArchivePackage {
    
    /**
     * Null until createPackageContents runs, so the accessors are only meaningful after init.
     */
    private EClass schemaArchiveJobEClass = null;
    
    private EClass changeJobSchemaArchiveItemEClass = null;
    
    private EClass ddlExtractArchiveOptionEClass = null;
    
    private EClass includeDependenciesArchiveOptionEClass = null;
    
    /**
     * Holds the extract-option enum with the literals NONE, ONE_FILE and MULTIPLE_FILES.
     */
    private EEnum enumExtractOptionEEnum = null;
    
    /**
     * Private, so instances come only from init. The namespace URI and the factory singleton are
     * fixed at construction.
     */
    private SchemaArchivePackageImpl() {
        super("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive", SchemaArchiveFactory.eINSTANCE);
    }
    
    /**
     * Static guard shared by all callers, so the package is built at most once per class loader.
     */
    private static boolean isInited = false;
    
    /**
     * Creates, registers, and initializes the <b>Package</b> for
     * this model, and for any others upon which it depends. Simple
     * dependencies are satisfied by calling this method on all dependent
     * packages before doing anything else. This method drives initialization for
     * interdependent packages directly, in parallel with this package, itself.
     * <p>
     * Of this package and its interdependencies, all packages which have not
     * yet been registered by their URI values are first created and registered.
     * The packages are then initialized in two steps: meta-model objects for
     * all of the packages are created before any are initialized, since one
     * meta-model object may have forward references to another.
     * <p>
     * Invocation of this method will not affect any packages that have already
     * been initialized.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static SchemaArchivePackage init() {
        // Later calls build nothing new; they return whatever the global registry maps to this
        // namespace URI.
        if (isInited) return (SchemaArchivePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive");
        
        // Obtain or create and register package
        SchemaArchivePackageImpl theSchemaArchivePackage = (SchemaArchivePackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") instanceof SchemaArchivePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive")
                : new SchemaArchivePackageImpl());
        
        // Set before the dependencies are touched. A dependent package that calls back into init
        // during its own setup takes the early return above instead of recursing.
        isInited = true;
        
        // Initialize simple dependencies
        MappingPackage.eINSTANCE.eClass();
        // Calling eClass() forces these packages' static initialization. They are not
        // interdependent with this one, so they do not take part in the two-phase setup below.
        RepositoryPackage.eINSTANCE.eClass();
        
        // Obtain or create and register interdependencies
        SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") instanceof SchemaMigrationPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration")
                : SchemaMigrationPackage.eINSTANCE);
        // Each interdependency follows the same pattern: use the registered implementation if
        // there is one, otherwise its eINSTANCE. The cast to the implementation class exposes
        // createPackageContents and initializePackageContents.
        RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements")
                : RefinementsPackage.eINSTANCE);
        SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") instanceof SchemaComparisonPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison")
                : SchemaComparisonPackage.eINSTANCE);
        SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") instanceof SchemaComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results")
                : SchemaComparisonResultsPackage.eINSTANCE);
        SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") instanceof SchemaArchiveResultsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results")
                : SchemaArchiveResultsPackage.eINSTANCE);
        ErrorsPackageImpl theErrorsPackage = (ErrorsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") instanceof ErrorsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") : ErrorsPackage.eINSTANCE);
        NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl)(EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") instanceof NewrefinementsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements")
                : NewrefinementsPackage.eINSTANCE);
        
        // Create package meta-data objects
        theSchemaArchivePackage.createPackageContents();
        // Every package creates its classes before any package initializes them. For example, the
        // archive job's refinementsModel reference needs the RefinementsModel class to exist
        // already.
        theSchemaMigrationPackage.createPackageContents();
        theRefinementsPackage.createPackageContents();
        theSchemaComparisonPackage.createPackageContents();
        theSchemaComparisonResultsPackage.createPackageContents();
        theSchemaArchiveResultsPackage.createPackageContents();
        theErrorsPackage.createPackageContents();
        theNewrefinementsPackage.createPackageContents();
        
        // Initialize created meta-data
        theSchemaArchivePackage.initializePackageContents();
        // Each call is guarded by its own isInitialized flag, so packages that were already
        // initialized elsewhere are left unchanged.
        theSchemaMigrationPackage.initializePackageContents();
        theRefinementsPackage.initializePackageContents();
        theSchemaComparisonPackage.initializePackageContents();
        theSchemaComparisonResultsPackage.initializePackageContents();
        theSchemaArchiveResultsPackage.initializePackageContents();
        theErrorsPackage.initializePackageContents();
        theNewrefinementsPackage.initializePackageContents();
        
        // Mark meta-data to indicate it can't be changed
        theSchemaArchivePackage.freeze();
        
        // Only this package is frozen here. The dependent packages' own init paths handle theirs.
        return theSchemaArchivePackage;
    }
    
    @Override
    public EClass getSchemaArchiveJob() {
        return schemaArchiveJobEClass;
    }
    
    @Override
    public EReference getSchemaArchiveJob_RefinementsModel() {
        // Index 0 is the refinementsModel reference because createPackageContents adds it first
        // for this class. The newrefinementModel reference follows at index 1.
        return (EReference)schemaArchiveJobEClass.getEStructuralFeatures().get(0);
    }
    
    @Override
    public EReference getSchemaArchiveJob_NewrefinementModel() {
        return (EReference)schemaArchiveJobEClass.getEStructuralFeatures().get(1);
    }
    
    @Override
    public EClass getChangeJobSchemaArchiveItem() {
        return changeJobSchemaArchiveItemEClass;
    }
    
    @Override
    public EReference getChangeJobSchemaArchiveItem_SchemaArchiveVersion() {
        // The item class has only one feature of its own, so its schemaArchiveVersion reference
        // sits at index 0.
        return (EReference)changeJobSchemaArchiveItemEClass.getEStructuralFeatures().get(0);
    }
    
    @Override
    public EClass getDDLExtractArchiveOption() {
        return ddlExtractArchiveOptionEClass;
    }
    
    @Override
    public EClass getIncludeDependenciesArchiveOption() {
        return includeDependenciesArchiveOptionEClass;
    }
    
    @Override
    public EEnum getEnumExtractOption() {
        return enumExtractOptionEEnum;
    }
    
    @Override
    public SchemaArchiveFactory getSchemaArchiveFactory() {
        // Returns the factory passed to the constructor, cast back to its specific type.
        return (SchemaArchiveFactory)getEFactoryInstance();
    }
    
    /**
     * Instance guard that makes createPackageContents run only once, even when several init paths
     * reach it.
     */
    private boolean isCreated = false;
    
    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no affect on any invocation but its first.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;
        
        // Create classes and their features
        schemaArchiveJobEClass = createEClass(SCHEMA_ARCHIVE_JOB);
        // The order in which features are created fixes the indices that the getters above rely
        // on. Reordering these lines would break getSchemaArchiveJob_RefinementsModel and
        // getSchemaArchiveJob_NewrefinementModel.
        createEReference(schemaArchiveJobEClass, SCHEMA_ARCHIVE_JOB__REFINEMENTS_MODEL);
        createEReference(schemaArchiveJobEClass, SCHEMA_ARCHIVE_JOB__NEWREFINEMENT_MODEL);
        
        changeJobSchemaArchiveItemEClass = createEClass(CHANGE_JOB_SCHEMA_ARCHIVE_ITEM);
        // This class has a single reference, which is read back at index 0.
        createEReference(changeJobSchemaArchiveItemEClass, CHANGE_JOB_SCHEMA_ARCHIVE_ITEM__SCHEMA_ARCHIVE_VERSION);
        
        // The two option classes declare no features of their own; whatever they carry comes from
        // the AbstractOption supertype assigned later.
        ddlExtractArchiveOptionEClass = createEClass(DDL_EXTRACT_ARCHIVE_OPTION);
        
        includeDependenciesArchiveOptionEClass = createEClass(INCLUDE_DEPENDENCIES_ARCHIVE_OPTION);
        
        // Create enums
        enumExtractOptionEEnum = createEEnum(ENUM_EXTRACT_OPTION);
    }
    
    private boolean isInitialized = false;
    
    /**
     * Complete the initialization of the package and its meta-model. This
     * method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        // The flag is set before any work begins, so a re-entrant call made during initialization
        // returns at once.
        isInitialized = true;
        
        // Initialize package
        setName("archive");
        // The prefix and namespace URI are used for serialization and for registry lookups.
        setNsPrefix("schema-archive");
        setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive");
        
        // Obtain other dependent packages
        SchemaArchiveResultsPackage theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackage)EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results");
        // These lookups expect the packages to be in the global registry already. If one is
        // missing, its variable is null and the calls made on it below fail.
        ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0");
        RefinementsPackage theRefinementsPackage = (RefinementsPackage)EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");
        NewrefinementsPackage theNewrefinementsPackage = (NewrefinementsPackage)EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements");
        OptionsPackage theOptionsPackage = (OptionsPackage)EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/options");
        
        // Add subpackages
        getESubpackages().add(theSchemaArchiveResultsPackage);
        
        // Add supertypes to classes
        schemaArchiveJobEClass.getESuperTypes().add(theChangeJobPackage.getChangeDatasourceJob());
        // Builds the generic supertype ChangeJobItem<SchemaArchiveJob>, which ties the item class
        // to this package's job class.
        EGenericType g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
        EGenericType g2 = createEGenericType(this.getSchemaArchiveJob());
        g1.getETypeArguments().add(g2);
        changeJobSchemaArchiveItemEClass.getEGenericSuperTypes().add(g1);
        // Both option classes share AbstractOption as their supertype.
        ddlExtractArchiveOptionEClass.getESuperTypes().add(theOptionsPackage.getAbstractOption());
        includeDependenciesArchiveOptionEClass.getESuperTypes().add(
                theOptionsPackage.getAbstractOption());
        
        // Initialize classes, features, and operations; add parameters
        initEClass(schemaArchiveJobEClass, SchemaArchiveJob.class, "SchemaArchiveJob", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // refinementsModel is a 0..1 containment with no proxy resolution. This is why
        // SchemaArchiveJobImpl keeps the child's container link in step with the reference in
        // setRefinementsModel and eInverseRemove.
        initEReference(getSchemaArchiveJob_RefinementsModel(),
                theRefinementsPackage.getRefinementsModel(), null, "refinementsModel", null, 0, 1,
                SchemaArchiveJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // newrefinementModel is a 0..1 non-containment that resolves proxies. This matches the
        // proxy resolution done in SchemaArchiveJobImpl.getNewrefinementModel and its separate
        // resource.
        initEReference(getSchemaArchiveJob_NewrefinementModel(),
                theNewrefinementsPackage.getRefinementModel(), null, "newrefinementModel", null, 0,
                1, SchemaArchiveJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(changeJobSchemaArchiveItemEClass, ChangeJobSchemaArchiveItem.class,
                "ChangeJobSchemaArchiveItem", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        
        // The link to an archive version is a 0..1 non-containment reference that resolves
        // proxies, so the version lives in its own container.
        initEReference(getChangeJobSchemaArchiveItem_SchemaArchiveVersion(),
                theSchemaArchiveResultsPackage.getSchemaArchiveVersion(), null,
                "schemaArchiveVersion", null, 0, 1, ChangeJobSchemaArchiveItem.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(ddlExtractArchiveOptionEClass, DDLExtractArchiveOption.class,
                "DDLExtractArchiveOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        
        initEClass(includeDependenciesArchiveOptionEClass, IncludeDependenciesArchiveOption.class,
                "IncludeDependenciesArchiveOption", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        
        // Initialize enums and add enum literals
        initEEnum(enumExtractOptionEEnum, EnumExtractOption.class, "EnumExtractOption");
        // Literals are added in declaration order: NONE, then ONE_FILE, then MULTIPLE_FILES.
        addEEnumLiteral(enumExtractOptionEEnum, EnumExtractOption.NONE);
        addEEnumLiteral(enumExtractOptionEEnum, EnumExtractOption.ONE_FILE);
        addEEnumLiteral(enumExtractOptionEEnum, EnumExtractOption.MULTIPLE_FILES);
        
        // Create resource
        createResource("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive");
    }
    
} // SchemaArchivePackageImpl
