package com.lanronia.change.schema.emf.jobs.model.refinements.impl;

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
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;
import com.lanronia.dbobject.generic.GenericPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 **/
public class RefinementsPackageImpl extends EPackageImpl implements RefinementsPackage {

    /**
     * Stays null until createPackageContents runs; getRefinementsModel returns null before that.
     */
    private EClass refinementsModelEClass = null;

    private EClass refinementEClass = null;

    private EClass objectSelectionRefinementEClass = null;

    /**
     * Stays null until createPackageContents runs; getEnumRefinementType returns null before then.
     */
    private EEnum enumRefinementTypeEEnum = null;

    private EEnum enumRefinementScopeEEnum = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage#eNS_URI
     * @see #init()
     */
    private RefinementsPackageImpl() {
        // The superclass constructor registers this instance under the URI. That is how init and
        // the calls coming back from dependent packages find it in the registry.
        super("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements", RefinementsFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes this package together with its interdependent
     * packages, or returns the registered package if this was already done.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static RefinementsPackage init() {
        // Later calls skip all building and return whatever the registry holds for this URI, so
        // repeated calls see one shared instance.
        if (isInited) return (RefinementsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");

        // Obtain or create and register package
        RefinementsPackageImpl theRefinementsPackage =
                (RefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements")
                        : new RefinementsPackageImpl());

        // The flag is set before any dependent package is touched because those packages may call
        // back into this init while they build themselves; the call then returns the instance
        // already registered by the constructor instead of recursing without end.
        isInited = true;

        // Initialize simple dependencies
        ChangeJobPackage.eINSTANCE.eClass();
        // Calling eClass() on each simple dependency forces that package to load and register
        // itself. initializePackageContents later fetches the Generic package from the registry by
        // URI and casts it, which relies on this having run first.
        EcorePackage.eINSTANCE.eClass();
        GenericPackage.eINSTANCE.eClass();
        MappingPackage.eINSTANCE.eClass();
        RepositoryPackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        SchemaMigrationPackageImpl theSchemaMigrationPackage =
                (SchemaMigrationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") instanceof SchemaMigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration")
                        : SchemaMigrationPackage.eINSTANCE);
        // Each dependency is reused from the registry if one is already there; otherwise its
        // eINSTANCE is used, which gives the same instance on every call.
        SchemaComparisonPackageImpl theSchemaComparisonPackage =
                (SchemaComparisonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") instanceof SchemaComparisonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison")
                        : SchemaComparisonPackage.eINSTANCE);
        SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage =
                (SchemaComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") instanceof SchemaComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results")
                        : SchemaComparisonResultsPackage.eINSTANCE);
        SchemaArchivePackageImpl theSchemaArchivePackage =
                (SchemaArchivePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") instanceof SchemaArchivePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive")
                        : SchemaArchivePackage.eINSTANCE);
        SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage =
                (SchemaArchiveResultsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") instanceof SchemaArchiveResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results")
                        : SchemaArchiveResultsPackage.eINSTANCE);
        ErrorsPackageImpl theErrorsPackage =
                (ErrorsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") instanceof ErrorsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors")
                        : ErrorsPackage.eINSTANCE);
        NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") instanceof NewrefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") : NewrefinementsPackage.eINSTANCE);

        // Create package meta-data objects
        theRefinementsPackage.createPackageContents();
        // Every package creates its contents before any package initializes them. Initialization
        // links features to classifiers that may live in the other packages, and those classifiers
        // must already exist.
        theSchemaMigrationPackage.createPackageContents();
        theSchemaComparisonPackage.createPackageContents();
        theSchemaComparisonResultsPackage.createPackageContents();
        theSchemaArchivePackage.createPackageContents();
        theSchemaArchiveResultsPackage.createPackageContents();
        theErrorsPackage.createPackageContents();
        theNewrefinementsPackage.createPackageContents();

        // Initialize created meta-data
        theRefinementsPackage.initializePackageContents();
        // Initialization follows creation for all packages for the same reason: each step here may
        // look up classifiers that the others created.
        theSchemaMigrationPackage.initializePackageContents();
        theSchemaComparisonPackage.initializePackageContents();
        theSchemaComparisonResultsPackage.initializePackageContents();
        theSchemaArchivePackage.initializePackageContents();
        theSchemaArchiveResultsPackage.initializePackageContents();
        theErrorsPackage.initializePackageContents();
        theNewrefinementsPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theRefinementsPackage.freeze();

        // Return package
        return theRefinementsPackage;
    }

    /**
     * 
     * @return the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel <em>Model</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel
     */
    @Override
    public EClass getRefinementsModel() {
        return refinementsModelEClass;
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerExclusions <em>Owner Exclusions</em>}'.
     */
    @Override
    public EReference getRefinementsModel_OwnerExclusions() {
        // Position 0 is ownerExclusions, as created first in createPackageContents.
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(0);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeExclusions <em>Type Exclusions</em>}'.
     */
    @Override
    public EReference getRefinementsModel_TypeExclusions() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(1);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionExclusions <em>Selection Exclusions</em>}'.
     */
    @Override
    public EReference getRefinementsModel_SelectionExclusions() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(2);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceExclusions <em>Instance Exclusions</em>}'.
     */
    @Override
    public EReference getRefinementsModel_InstanceExclusions() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(3);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseExclusions <em>Database Exclusions</em>}'.
     */
    @Override
    public EReference getRefinementsModel_DatabaseExclusions() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(4);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOwnerHints <em>Owner Hints</em>}'.
     */
    @Override
    public EReference getRefinementsModel_OwnerHints() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(5);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getTypeHints <em>Type Hints</em>}'.
     */
    @Override
    public EReference getRefinementsModel_TypeHints() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(6);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getSelectionHints <em>Selection Hints</em>}'.
     */
    @Override
    public EReference getRefinementsModel_SelectionHints() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(7);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getInstanceHints <em>Instance Hints</em>}'.
     */
    @Override
    public EReference getRefinementsModel_InstanceHints() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(8);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getDatabaseHints <em>Database Hints</em>}'.
     */
    @Override
    public EReference getRefinementsModel_DatabaseHints() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(9);
    }

    /**
     * 
     * @return the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOldJob <em>Old Job</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getOldJob()
     * @see #getRefinementsModel()
     */
    @Override
    public EAttribute getRefinementsModel_OldJob() {
        // Position 10 holds the oldJob boolean attribute, which has no default and is saved with
        // the model.
        return (EAttribute) refinementsModelEClass.getEStructuralFeatures().get(10);
    }

    /**
     * 
     * @return the meta object for the containment reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getObjectCache <em>Object Cache</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel#getObjectCache()
     * @see #getRefinementsModel()
     */
    @Override
    public EReference getRefinementsModel_ObjectCache() {
        return (EReference) refinementsModelEClass.getEStructuralFeatures().get(11);
    }

    /**
     * 
     * @return the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement <em>Refinement</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement
     */
    @Override
    public EClass getRefinement() {
        return refinementEClass;
    }

    /**
     * 
     * @return the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getType <em>Type</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getType()
     * @see #getRefinement()
     */
    @Override
    public EAttribute getRefinement_Type() {
        return (EAttribute) refinementEClass.getEStructuralFeatures().get(0);
    }

    /**
     * 
     * @return the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getScope <em>Scope</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getScope()
     * @see #getRefinement()
     */
    @Override
    public EAttribute getRefinement_Scope() {
        return (EAttribute) refinementEClass.getEStructuralFeatures().get(1);
    }

    /**
     * 
     * @return the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isPopulated <em>Populated</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isPopulated()
     * @see #getRefinement()
     */
    @Override
    public EAttribute getRefinement_Populated() {
        return (EAttribute) refinementEClass.getEStructuralFeatures().get(2);
    }

    /**
     * 
     * @return the meta object for the reference '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getObjectIdentifier <em>Object Identifier</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getObjectIdentifier()
     * @see #getRefinement()
     */
    @Override
    public EReference getRefinement_ObjectIdentifier() {
        return (EReference) refinementEClass.getEStructuralFeatures().get(3);
    }

    /**
     * 
     * @return the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getOwner <em>Owner</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#getOwner()
     * @see #getRefinement()
     */
    @Override
    public EReference getRefinement_Owner() {
        return (EReference) refinementEClass.getEStructuralFeatures().get(4);
    }

    /**
     * 
     * @return the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isHidden <em>Hidden</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement#isHidden()
     * @see #getRefinement()
     */
    @Override
    public EAttribute getRefinement_Hidden() {
        return (EAttribute) refinementEClass.getEStructuralFeatures().get(5);
    }

    /**
     * 
     * @return the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement <em>Object Selection Refinement</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement
     */
    @Override
    public EClass getObjectSelectionRefinement() {
        return objectSelectionRefinementEClass;
    }

    /**
     * 
     * @return the meta object for the reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getAllOwners <em>All Owners</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getAllOwners()
     * @see #getObjectSelectionRefinement()
     */
    @Override
    public EReference getObjectSelectionRefinement_AllOwners() {
        // The index is into this class's own feature list, not into all its features, so allOwners
        // is at 0 here even though its feature id is 6; the inherited Refinement features are not
        // in this list.
        return (EReference) objectSelectionRefinementEClass.getEStructuralFeatures().get(0);
    }

    /**
     * 
     * @return the meta object for the reference list '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getIncludedOwners <em>Included Owners</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement#getIncludedOwners()
     * @see #getObjectSelectionRefinement()
     */
    @Override
    public EReference getObjectSelectionRefinement_IncludedOwners() {
        return (EReference) objectSelectionRefinementEClass.getEStructuralFeatures().get(1);
    }

    /**
     * 
     * @return the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType <em>Enum Refinement Type</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType
     */
    @Override
    public EEnum getEnumRefinementType() {
        return enumRefinementTypeEEnum;
    }

    /**
     * 
     * @return the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope <em>Enum Refinement Scope</em>}'.
     * @see com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope
     */
    @Override
    public EEnum getEnumRefinementScope() {
        return enumRefinementScopeEEnum;
    }

    /**
     * 
     * @return the factory that creates the instances of the model.
     */
    @Override
    public RefinementsFactory getRefinementsFactory() {
        // The factory given to the constructor is RefinementsFactory.eINSTANCE, so this cast
        // matches what was stored.
        return (RefinementsFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     */
    public void createPackageContents() {
        // The guard makes every call after the first a no-op, since init on any of the
        // interdependent packages may call this again.
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        refinementsModelEClass = createEClass(REFINEMENTS_MODEL);
        // The order of these calls fixes each feature's position in the class, and every
        // getRefinementsModel_* getter reads its feature back by that position; inserting,
        // removing or reordering a feature here without updating the matching get(n) returns the
        // wrong feature or fails the cast.
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__OWNER_EXCLUSIONS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__TYPE_EXCLUSIONS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__SELECTION_EXCLUSIONS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__DATABASE_EXCLUSIONS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__OWNER_HINTS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__TYPE_HINTS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__SELECTION_HINTS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__INSTANCE_HINTS);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__DATABASE_HINTS);
        // Feature 10 is the only attribute among the references, so getRefinementsModel_OldJob
        // casts to EAttribute; turning it into a reference, or moving it, breaks that cast.
        createEAttribute(refinementsModelEClass, REFINEMENTS_MODEL__OLD_JOB);
        createEReference(refinementsModelEClass, REFINEMENTS_MODEL__OBJECT_CACHE);

        refinementEClass = createEClass(REFINEMENT);
        // Same rule as above: positions 0 to 5 are read back by the getRefinement_* getters, and
        // the attribute/reference kind at each position must match the getter's cast.
        createEAttribute(refinementEClass, REFINEMENT__TYPE);
        createEAttribute(refinementEClass, REFINEMENT__SCOPE);
        createEAttribute(refinementEClass, REFINEMENT__POPULATED);
        createEReference(refinementEClass, REFINEMENT__OBJECT_IDENTIFIER);
        createEReference(refinementEClass, REFINEMENT__OWNER);
        createEAttribute(refinementEClass, REFINEMENT__HIDDEN);

        // Feature ids continue after the six features inherited from Refinement
        objectSelectionRefinementEClass = createEClass(OBJECT_SELECTION_REFINEMENT);
        createEReference(objectSelectionRefinementEClass, OBJECT_SELECTION_REFINEMENT__ALL_OWNERS);
        createEReference(objectSelectionRefinementEClass, OBJECT_SELECTION_REFINEMENT__INCLUDED_OWNERS);

        // Create enums
        enumRefinementTypeEEnum = createEEnum(ENUM_REFINEMENT_TYPE);
        enumRefinementScopeEEnum = createEEnum(ENUM_REFINEMENT_SCOPE);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents() {
        // As with creation, only the first call does work; later calls from other packages' init
        // return at once.
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("refinements");
        setNsPrefix("schema-refinements");
        // The namespace URI set here must equal the one passed to the constructor and used in
        // init, or registry lookups and the resource below would use different keys.
        setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");

        // Obtain other dependent packages
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
        // This lookup relies on init having touched GenericPackage.eINSTANCE. Called on its own
        // before that, the registry may have no entry, and the result would be null.
        GenericPackage theGenericPackage = (GenericPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/dbobject/1.0.0/Generic");

        // Add supertypes to classes
        objectSelectionRefinementEClass.getESuperTypes().add(getRefinement());

        // Initialize classes and features; add operations and parameters
        initEClass(refinementsModelEClass, RefinementsModel.class, "RefinementsModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The five exclusion lists are transient while the matching hint lists below are not, so
        // exclusions are dropped when a model is saved and only hints persist. All of them are
        // containment lists, so a Refinement can sit in only one list at a time, and adding it to
        // another moves it.
        initEReference(getRefinementsModel_OwnerExclusions(), getRefinement(), null, "ownerExclusions", null, 0, -1, RefinementsModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_TypeExclusions(), getRefinement(), null, "typeExclusions", null, 0, -1, RefinementsModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_SelectionExclusions(), getRefinement(), null, "selectionExclusions", null, 0, -1, RefinementsModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_InstanceExclusions(), getRefinement(), null, "instanceExclusions", null, 0, -1, RefinementsModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_DatabaseExclusions(), getRefinement(), null, "databaseExclusions", null, 0, -1, RefinementsModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_OwnerHints(), getRefinement(), null, "ownerHints", null, 0, -1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_TypeHints(), getRefinement(), null, "typeHints", null, 0, -1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_SelectionHints(), getRefinement(), null, "selectionHints", null, 0, -1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_InstanceHints(), getRefinement(), null, "instanceHints", null, 0, -1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinementsModel_DatabaseHints(), getRefinement(), null, "databaseHints", null, 0, -1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRefinementsModel_OldJob(), theEcorePackage.getEBoolean(), "oldJob", null, 0, 1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The object cache holds its identifiers by containment and is saved with the model.
        initEReference(getRefinementsModel_ObjectCache(), theGenericPackage.getObjectIdentifier(), null, "objectCache", null, 0, -1, RefinementsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // A null return type makes the operation void. addHint and removeHint each take a
        // refinement type and a Refinement, both optional.
        EOperation op = addEOperation(refinementsModelEClass, null, "addHint", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getEnumRefinementType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getRefinement(), "refinement", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(refinementsModelEClass, null, "removeHint", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getEnumRefinementType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getRefinement(), "refinement", 0, 1, IS_UNIQUE, IS_ORDERED);

        // isDefaultSelected and isRefined take no parameters and return a boolean.
        addEOperation(refinementsModelEClass, theEcorePackage.getEBoolean(), "isDefaultSelected", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(refinementsModelEClass, theEcorePackage.getEBoolean(), "isRefined", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(refinementEClass, Refinement.class, "Refinement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRefinement_Type(), this.getEnumRefinementType(), "type", "", 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRefinement_Scope(), this.getEnumRefinementScope(), "scope", "", 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // populated is transient, so it is never saved and starts at its default after loading.
        initEAttribute(getRefinement_Populated(), theEcorePackage.getEBoolean(), "populated", null, 0, 1, Refinement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // objectIdentifier only refers to an identifier and resolves proxies, so the target may
        // live in another resource. owner, below, is contained and so belongs to this Refinement
        // alone.
        initEReference(getRefinement_ObjectIdentifier(), theGenericPackage.getObjectIdentifier(), null, "objectIdentifier", null, 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRefinement_Owner(), theGenericPackage.getObjectIdentifier(), null, "owner", null, 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRefinement_Hidden(), theEcorePackage.getEBoolean(), "hidden", null, 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(objectSelectionRefinementEClass, ObjectSelectionRefinement.class, "ObjectSelectionRefinement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // allOwners is transient and not containment, so it is never saved and does not own its
        // Refinements. includedOwners below is saved as references to Refinements held elsewhere.
        initEReference(getObjectSelectionRefinement_AllOwners(), getRefinement(), null, "allOwners", null, 0, -1, ObjectSelectionRefinement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getObjectSelectionRefinement_IncludedOwners(), getRefinement(), null, "includedOwners", null, 0, -1, ObjectSelectionRefinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(enumRefinementTypeEEnum, EnumRefinementType.class, "EnumRefinementType");
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.OWNER);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.OBJECTTYPE);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.OBJECTSELECTION);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.OBJECTINSTANCE);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.DATABASE);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.ALL_OWNERS);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.ALL_DATABASES);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.ALL_TYPES);
        addEEnumLiteral(enumRefinementTypeEEnum, EnumRefinementType.ALL_INSTANCES);

        // Same rule for the scope enum: ALL, SPECIFIC and NONE keep the positions set by this
        // order.
        initEEnum(enumRefinementScopeEEnum, EnumRefinementScope.class, "EnumRefinementScope");
        addEEnumLiteral(enumRefinementScopeEEnum, EnumRefinementScope.ALL);
        addEEnumLiteral(enumRefinementScopeEEnum, EnumRefinementScope.SPECIFIC);
        addEEnumLiteral(enumRefinementScopeEEnum, EnumRefinementScope.NONE);

        // Create resource
        createResource("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");
    }
}
