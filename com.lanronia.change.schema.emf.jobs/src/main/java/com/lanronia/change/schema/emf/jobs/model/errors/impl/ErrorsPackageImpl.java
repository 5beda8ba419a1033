/*
 * Builds, registers and fills the EMF metamodel for error reporting: an interface class whose
 * getErrors operation returns map entries, a map-entry class from an object type to a contained
 * list of Error objects, an Error class with six features, and a three-literal enum. Callers go
 * through init(), which reuses or creates this package and its sibling packages, creates the
 * contents of every package, then initializes every package, then freezes this one. The
 * create-all-then-initialize-all order lets features point at classifiers of other packages that
 * already exist. The feature getters look features up by list position, so they depend on the
 * creation order in createPackageContents.
 */
package com.lanronia.change.schema.emf.jobs.model.errors.impl;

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
import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsFactory;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.NewrefinementsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;
import com.lanronia.dbobject.generic.GenericPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 */
public class ErrorsPackageImpl extends EPackageImpl implements ErrorsPackage {
    /**
     * Handle for the IErrorContainer classifier; null until createPackageContents runs, so every
     * getter here returns null or throws before that.
     */
    private EClass iErrorContainerEClass = null;

    /**
     * Handle for the map-entry classifier whose key and value features are created in that order
     * at positions 0 and 1.
     */
    private EClass eObjectTypeToErrorEClass = null;

    /**
     * Handle for the Error classifier; its six features sit at the list positions the getError_*
     * methods hard-code.
     */
    private EClass errorEClass = null;

    /**
     * Handle for the error-type enum, filled in createPackageContents and given its literals in
     * initializePackageContents.
     */
    private EEnum enumErrorTypeEEnum = null;

    /**
     * <!--
     * begin-user-doc --> Creates an instance of the model <b>Package</b>,
     * registered with {@link org.eclipse.emf.ecore.EPackage.Registry
     * EPackage.Registry} by the package package URI value. <p>Note: the
     * correct way to create the package is via the static factory method
     * {@link #init init()}, which also performs initialization of the
     * package, or returns the registered package, if one already exists.
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private ErrorsPackageImpl() {
        // The namespace URI given here is the same string init() looks up in the registry and
        // initializePackageContents sets again, so the three must stay identical or init() will
        // never find the registered instance.
        super("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors", ErrorsFactory.eINSTANCE);
    }

    /**
     * Class-wide guard for init(), shared by every caller in the JVM, unlike the per-instance
     * isCreated and isInitialized flags.
     */
    private static boolean isInited = false;

    /**
     * <!--
     * begin-user-doc --> Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * <p>This method is used to initialize {@link ErrorsPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that
     * field to obtain the package.
     *  <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static ErrorsPackage init() {
        // Once init() has run, later calls only return whatever the global registry holds under
        // this URI and build nothing.
        if (isInited) return (ErrorsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors");
        // Reuses an ErrorsPackageImpl that is already registered under the URI; if the entry is
        // absent or of another type, a new instance is constructed, which registers itself with
        // the registry.
        ErrorsPackageImpl theErrorsPackage = (ErrorsPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") instanceof ErrorsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors") : new ErrorsPackageImpl());
        // Set before any other package is touched, so a nested call to init() made while the steps
        // below run returns at the first line instead of starting the whole sequence again.
        isInited = true;
        // Obtain or create and register interdependencies
        ChangeJobPackage.eINSTANCE.eClass();
        // Each eINSTANCE access forces that package to load and register; GenericPackage and
        // EcorePackage must be registered here because initializePackageContents later fetches
        // them from the registry by URI.
        EcorePackage.eINSTANCE.eClass();
        GenericPackage.eINSTANCE.eClass();
        MappingPackage.eINSTANCE.eClass();
        RepositoryPackage.eINSTANCE.eClass();
        // Each sibling package is taken from the registry when it is already an Impl, otherwise
        // through its eINSTANCE; the cast to the Impl type is needed to call the create and
        // initialize methods below, and throws ClassCastException if eINSTANCE is of another
        // class.
        SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration") instanceof SchemaMigrationPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration")
                : SchemaMigrationPackage.eINSTANCE);
        RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements")
                : RefinementsPackage.eINSTANCE);
        SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") instanceof SchemaComparisonPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison") : SchemaComparisonPackage.eINSTANCE);
        SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") instanceof SchemaComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results") : SchemaComparisonResultsPackage.eINSTANCE);
        SchemaArchivePackageImpl theSchemaArchivePackage = (SchemaArchivePackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") instanceof SchemaArchivePackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive") : SchemaArchivePackage.eINSTANCE);
        SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") instanceof SchemaArchiveResultsPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results") : SchemaArchiveResultsPackage.eINSTANCE);
        // Same registry-or-eINSTANCE lookup as the siblings above, for the NewRefinements package.
        NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") instanceof NewrefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/NewRefinements") : NewrefinementsPackage.eINSTANCE);
        // Create package meta-data objects
        theErrorsPackage.createPackageContents();
        // Every package's classifiers are created before any package is initialized, since
        // initialization of one package can reference classifiers of another that would still be
        // null if packages were done one at a time.
        theSchemaMigrationPackage.createPackageContents();
        theRefinementsPackage.createPackageContents();
        theSchemaComparisonPackage.createPackageContents();
        theSchemaComparisonResultsPackage.createPackageContents();
        theSchemaArchivePackage.createPackageContents();
        theSchemaArchiveResultsPackage.createPackageContents();
        theNewrefinementsPackage.createPackageContents();
        // Initialize created meta-data
        theErrorsPackage.initializePackageContents();
        // Both phases are guarded per instance, so a package already built through its own init
        // call is skipped here rather than built twice.
        theSchemaMigrationPackage.initializePackageContents();
        theRefinementsPackage.initializePackageContents();
        theSchemaComparisonPackage.initializePackageContents();
        theSchemaComparisonResultsPackage.initializePackageContents();
        theSchemaArchivePackage.initializePackageContents();
        theSchemaArchiveResultsPackage.initializePackageContents();
        theNewrefinementsPackage.initializePackageContents();
        // Mark meta-data to indicate it can't be changed
        theErrorsPackage.freeze();
        return theErrorsPackage;
    }

    /**
     * Returns the stored handle, which is null before createPackageContents has run.
     */
    public EClass getIErrorContainer() {
        return iErrorContainerEClass;
    }

    public EClass getEObjectTypeToError() {
        return eObjectTypeToErrorEClass;
    }

    public EAttribute getEObjectTypeToError_Key() {
        // Index 0 because the key attribute is created first at the EOBJECT_TYPE_TO_ERROR__KEY
        // step, before the value reference.
        return (EAttribute) eObjectTypeToErrorEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEObjectTypeToError_Value() {
        // Index 1 because the value reference is the second feature created for the map-entry
        // class.
        return (EReference) eObjectTypeToErrorEClass.getEStructuralFeatures().get(1);
    }

    public EClass getError() {
        return errorEClass;
    }

    public EAttribute getError_ErrorType() {
        // Index 0 matches errorType being the first feature created for Error.
        return (EAttribute) errorEClass.getEStructuralFeatures().get(0);
    }

    public EReference getError_ObjectIdentifier() {
        // Index 4 because objectIdentifier is created fifth, after errorType, errorMsg, stackTrace
        // and date; reordering the createE* calls for Error would make this cast pick the wrong
        // feature or throw ClassCastException.
        return (EReference) errorEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getError_ResultId() {
        // Index 5 because resultId is the sixth and last feature created for Error.
        return (EAttribute) errorEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getError_ErrorMsg() {
        // Index 1: errorMsg is created second, right after errorType.
        return (EAttribute) errorEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getError_StackTrace() {
        // Index 2: stackTrace is created third.
        return (EAttribute) errorEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getError_Date() {
        // Index 3: date is created fourth, just before the objectIdentifier reference.
        return (EAttribute) errorEClass.getEStructuralFeatures().get(3);
    }

    public EEnum getEnumErrorType() {
        return enumErrorTypeEEnum;
    }

    public ErrorsFactory getErrorsFactory() {
        // Returns the factory handed to the constructor, cast back to the model's own factory
        // type.
        return (ErrorsFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard so that init() of this package and of a sibling package can both call
     * createPackageContents without duplicating classifiers.
     */
    private boolean isCreated = false;

    /**
     * <!--
     * begin-user-doc --> Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first. <!-- end-user-doc -->
     */
    public void createPackageContents() {
        // Later calls return at once, keeping the first set of classifiers and their list
        // positions.
        if (isCreated) return;
        isCreated = true;
        // Create classes and their features
        iErrorContainerEClass = createEClass(IERROR_CONTAINER);
        eObjectTypeToErrorEClass = createEClass(EOBJECT_TYPE_TO_ERROR);
        createEAttribute(eObjectTypeToErrorEClass, EOBJECT_TYPE_TO_ERROR__KEY);
        createEReference(eObjectTypeToErrorEClass, EOBJECT_TYPE_TO_ERROR__VALUE);
        errorEClass = createEClass(ERROR);
        createEAttribute(errorEClass, ERROR__ERROR_TYPE);
        createEAttribute(errorEClass, ERROR__ERROR_MSG);
        createEAttribute(errorEClass, ERROR__STACK_TRACE);
        createEAttribute(errorEClass, ERROR__DATE);
        createEReference(errorEClass, ERROR__OBJECT_IDENTIFIER);
        createEAttribute(errorEClass, ERROR__RESULT_ID);
        // Create enums
        enumErrorTypeEEnum = createEEnum(ENUM_ERROR_TYPE);
    }

    /**
     * Per-instance guard for the second phase, separate from isCreated so the two phases can run
     * at different times.
     */
    private boolean isInitialized = false;

    /**
     * <!--
     * begin-user-doc --> Complete the initialization of the package and its
     * meta-model.  This method is guarded to have no affect on any invocation but
     * its first. <!-- end-user-doc -->
     */
    public void initializePackageContents() {
        // Repeat calls return at once, so features and enum literals are never added twice.
        if (isInitialized) return;
        isInitialized = true;
        // Initialize package
        setName("errors");
        setNsPrefix("errors");
        // Sets the same URI the constructor received, so the package keeps the one registry key
        // init() uses.
        setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors");
        // Obtain other dependent packages
        GenericPackage theGenericPackage = (GenericPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.lanronia.com/dbobject/1.0.0/Generic");
        // Both dependencies are read from the registry by URI; GenericPackage is there only
        // because init() touched GenericPackage.eINSTANCE earlier, and a missing entry would give
        // null and fail at the first getEnumObjectType call.
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
                .getEPackage(EcorePackage.eNS_URI);
        // Initialize classes and features; add operations and parameters
        initEClass(iErrorContainerEClass, IErrorContainer.class, "IErrorContainer", IS_ABSTRACT,
                IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Bounds 0 and -1 make the operation many-valued with no upper limit, so an error
        // container exposes its errors as a list of map entries.
        addEOperation(iErrorContainerEClass, getEObjectTypeToError(), "getErrors",
                0, -1, IS_UNIQUE, IS_ORDERED);
        // Giving the class Map.Entry as instance class, with features named key and value, makes
        // EMF treat it as a map entry, so a list of these acts as a map from object type to
        // errors.
        initEClass(eObjectTypeToErrorEClass, Map.Entry.class, "EObjectTypeToError", !IS_ABSTRACT,
                !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        // The key is typed by the enum classifier from the generic package and holds at most one
        // value.
        initEAttribute(getEObjectTypeToError_Key(), theGenericPackage.getEnumObjectType(), "key",
                null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The value is a many-valued containment of Error objects, so each entry owns its errors
        // and removing the entry also removes them from the containment tree.
        initEReference(getEObjectTypeToError_Value(), getError(), null, "value", null, 0, -1,
                Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The fully qualified name avoids a clash with java.lang.Error, which every Java file sees
        // without an import.
        initEClass(errorEClass, com.lanronia.change.schema.emf.jobs.model.errors.Error.class,
                "Error", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // errorType is single-valued and typed by the enum defined in this package, with no
        // default literal.
        initEAttribute(getError_ErrorType(), getEnumErrorType(), "errorType", null, 0, 1,
                com.lanronia.change.schema.emf.jobs.model.errors.Error.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // errorMsg and the stack trace below are plain single-valued strings with no default.
        initEAttribute(getError_ErrorMsg(), theEcorePackage.getEString(), "errorMsg", null, 0, 1,
                com.lanronia.change.schema.emf.jobs.model.errors.Error.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getError_StackTrace(), theEcorePackage.getEString(), "stackTrace", null, 0,
                1, com.lanronia.change.schema.emf.jobs.model.errors.Error.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // date is the only feature in this package given a default value literal; all the others
        // pass null.
        initEAttribute(getError_Date(), theEcorePackage.getEDate(), "date", "1-1-1970", 0, 1,
                com.lanronia.change.schema.emf.jobs.model.errors.Error.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // objectIdentifier is a single-valued containment, so each Error owns its identifier
        // object.
        initEReference(getError_ObjectIdentifier(), theGenericPackage.getObjectIdentifier(), null,
                "objectIdentifier", null, 0, 1,
                com.lanronia.change.schema.emf.jobs.model.errors.Error.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // resultId is a single-valued long with no default.
        initEAttribute(getError_ResultId(), theEcorePackage.getELong(), "resultId", null, 0, 1,
                com.lanronia.change.schema.emf.jobs.model.errors.Error.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // Initialize enums and add enum literals
        initEEnum(enumErrorTypeEEnum, EnumErrorType.class, "EnumErrorType");
        // Literals are added in this order, ERROR, WARNING then INFO, which is the order the
        // enum's literal list keeps.
        addEEnumLiteral(enumErrorTypeEEnum, EnumErrorType.ERROR);
        addEEnumLiteral(enumErrorTypeEEnum, EnumErrorType.WARNING);
        addEEnumLiteral(enumErrorTypeEEnum, EnumErrorType.INFO);
        // Create resource
        createResource("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors");
    }
}
