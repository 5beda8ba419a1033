/*
 * Builds and registers the Ecore metadata for comparison results: four classes carrying a score,
 * pass, fail and not-found counts, per-target results and property differences, plus the
 * ResultType enum. init produces the single package object, forces the job and Ecore packages to
 * load, gathers the comparison, refinements, archive and standard packages, then drives a
 * two-phase setup across all five before freezing this one. createPackageContents creates empty
 * classifiers and features by ID; initializePackageContents gives them names, types, supertypes
 * and multiplicities. The getters hand out the stored classifiers and read features by index, so
 * they return meaningful objects only after the create phase has run.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonPackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ConfigComparisonResultsPackageImpl extends EPackageImpl implements ConfigComparisonResultsPackage {
    /**
     * Each classifier field stays null until createPackageContents assigns it, and the getters
     * return these fields unchanged, so they yield null before that phase.
     */
    private EClass comparisonResultEClass = null;

    private EClass comparisonTargetResultEClass = null;

    private EClass configurationPropertyDifferenceEClass = null;

    private EClass comparisonResultDetailEClass = null;

    /**
     * Built in the create phase but given its name and literals only in initializePackageContents.
     */
    private EEnum resultTypeEEnum = null;

    /**
     * Private, so only init in this class builds the package; it hands the superclass this
     * package's namespace URI together with the factory singleton that will create its instances.
     */
    private ConfigComparisonResultsPackageImpl() {
        super("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results", ConfigComparisonResultsFactory.eINSTANCE);
    }

    /**
     * Static and never reset, so the guard holds for the whole class loader; it is independent of
     * the per-instance isCreated and isInitialized flags.
     */
    private static boolean isInited = false;

    /**
     * Returns the results package singleton, building it and wiring it to the packages it depends
     * on the first time it runs.
     */
    public static ConfigComparisonResultsPackage init() {
        // Second and later calls skip building and return whatever the registry holds for this
        // namespace URI.
        if (isInited) return (ConfigComparisonResultsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results");
        // Reuses an instance already registered under the URI when it is this implementation
        // class; otherwise a new one is built.
        ConfigComparisonResultsPackageImpl theConfigComparisonResultsPackage = (ConfigComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") instanceof ConfigComparisonResultsPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results")
                : new ConfigComparisonResultsPackageImpl());
        // The flag is set before the dependent packages are touched, so a re-entrant call made
        // during their setup returns early instead of building a second instance.
        isInited = true;
        // Touching eClass forces these packages to initialize before this one refers to their
        // classifiers.
        ChangeJobPackage.eINSTANCE.eClass();
        EcorePackage.eINSTANCE.eClass();
        // Cast to the implementation classes because the two setup phases are called on them
        // below.
        ConfigComparisonPackageImpl theConfigComparisonPackage = (ConfigComparisonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") instanceof ConfigComparisonPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison")
                : ConfigComparisonPackage.eINSTANCE);
        // Each dependency is taken from the registry when it is already that implementation class;
        // otherwise its eINSTANCE is cast, which assumes eINSTANCE is the Impl class that carries
        // the two phase methods.
        RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") instanceof RefinementsPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements")
                : RefinementsPackage.eINSTANCE);
        // The archive package supplies ConfigurationPropertyArchive and
        // ArchiveConfigurationProperty, which initializePackageContents uses as reference types.
        ConfigArchivePackageImpl theConfigArchivePackage = (ConfigArchivePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") instanceof ConfigArchivePackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive")
                : ConfigArchivePackage.eINSTANCE);
        // The standard and refinements packages take part in both phases, though nothing in this
        // package's initialization refers to their classifiers.
        ConfigStandardPackageImpl theConfigStandardPackage = (ConfigStandardPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard") instanceof ConfigStandardPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard")
                : ConfigStandardPackage.eINSTANCE);
        // Every package creates its contents before any of them initializes, because
        // initialization links to classifiers of the others, such as the archive and
        // comparison-job types. Interleaving the phases would hand out references that do not
        // exist yet.
        theConfigComparisonResultsPackage.createPackageContents();
        theConfigComparisonPackage.createPackageContents();
        theRefinementsPackage.createPackageContents();
        theConfigArchivePackage.createPackageContents();
        theConfigStandardPackage.createPackageContents();
        theConfigComparisonResultsPackage.initializePackageContents();
        theConfigComparisonPackage.initializePackageContents();
        theRefinementsPackage.initializePackageContents();
        theConfigArchivePackage.initializePackageContents();
        theConfigStandardPackage.initializePackageContents();
        // Only this package is frozen here. Its metadata is treated as fixed afterwards.
        theConfigComparisonResultsPackage.freeze();
        return theConfigComparisonResultsPackage;
    }

    @Override
    public EClass getComparisonResult() {
        return comparisonResultEClass;
    }

    @Override
    public EAttribute getComparisonResult_Score() {
        // Getters read features by position, so the order of the create calls in
        // createPackageContents must not change.
        return (EAttribute) comparisonResultEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getComparisonResult_PassCount() {
        // Example: passCount is the second createEAttribute call on this class, so it sits at
        // index 1, and failCount at index 2 below.
        return (EAttribute) comparisonResultEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getComparisonResult_FailCount() {
        return (EAttribute) comparisonResultEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getComparisonResult_NotFoundCount() {
        return (EAttribute) comparisonResultEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getComparisonTargetResult() {
        return comparisonTargetResultEClass;
    }

    @Override
    public EReference getComparisonTargetResult_Target() {
        // Index 0 here and index 1 below are the two references created first for this class;
        // attributes and references share one list, so passCount follows at index 2.
        return (EReference) comparisonTargetResultEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getComparisonTargetResult_TargetArchive() {
        return (EReference) comparisonTargetResultEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getComparisonTargetResult_PassCount() {
        return (EAttribute) comparisonTargetResultEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getComparisonTargetResult_FailCount() {
        return (EAttribute) comparisonTargetResultEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getComparisonTargetResult_NotFoundCount() {
        return (EAttribute) comparisonTargetResultEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getComparisonTargetResult_Differences() {
        // differences is the sixth feature created for this class, after target, targetArchive and
        // the three counts, so it is read at index 5.
        return (EReference) comparisonTargetResultEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EClass getConfigurationPropertyDifference() {
        return configurationPropertyDifferenceEClass;
    }

    @Override
    public EReference getConfigurationPropertyDifference_SourceProperty() {
        // The cast to EReference matches the createEReference call at the same position; putting
        // the type attribute first would make this cast fail.
        return (EReference) configurationPropertyDifferenceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getConfigurationPropertyDifference_TargetProperty() {
        // targetProperty is the second reference, index 1; both property references share the
        // ArchiveConfigurationProperty type.
        return (EReference) configurationPropertyDifferenceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getConfigurationPropertyDifference_Type() {
        return (EAttribute) configurationPropertyDifferenceEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getComparisonResultDetail() {
        return comparisonResultDetailEClass;
    }

    @Override
    public EReference getComparisonResultDetail_Source() {
        return (EReference) comparisonResultDetailEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getComparisonResultDetail_SourceArchive() {
        return (EReference) comparisonResultDetailEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getComparisonResultDetail_TargetResults() {
        // targetResults is the third feature of ComparisonResultDetail; features inherited from
        // ChangeJobResultDetail are not in this class's own list, so the index ignores them.
        return (EReference) comparisonResultDetailEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getComparisonResultDetail_ConfigComparisonJob() {
        // configComparisonJob is the last of the four features, index 3, and the only
        // non-containing reference in this package.
        return (EReference) comparisonResultDetailEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EEnum getResultType() {
        return resultTypeEEnum;
    }

    @Override
    public ConfigComparisonResultsFactory getConfigComparisonResultsFactory() {
        // Returns the factory passed to the constructor, cast to the typed interface so callers
        // get the typed create methods.
        return (ConfigComparisonResultsFactory) getEFactoryInstance();
    }

    /**
     * Per instance, unlike the static isInited, so the guard belongs to the package object being
     * built.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        // Repeated calls do nothing, so several packages' init methods can each drive this phase
        // safely.
        if (isCreated) return;
        isCreated = true;
        // Classifier IDs 0-4 must match the switch cases in ConfigComparisonResultsFactoryImpl.
        comparisonResultEClass = createEClass(COMPARISON_RESULT);
        // Feature IDs start at 11 because the generic supertype set in initializePackageContents
        // contributes features 0-10 to this class. This class's own list still holds them at
        // positions 0-3, which is what the getters read.
        createEAttribute(comparisonResultEClass, COMPARISON_RESULT__SCORE);
        createEAttribute(comparisonResultEClass, COMPARISON_RESULT__PASS_COUNT);
        createEAttribute(comparisonResultEClass, COMPARISON_RESULT__FAIL_COUNT);
        createEAttribute(comparisonResultEClass, COMPARISON_RESULT__NOT_FOUND_COUNT);
        // This class mixes references and attributes in one list; the getter indexes follow this
        // creation order, not the feature kind.
        comparisonTargetResultEClass = createEClass(COMPARISON_TARGET_RESULT);
        createEReference(comparisonTargetResultEClass, COMPARISON_TARGET_RESULT__TARGET);
        createEReference(comparisonTargetResultEClass, COMPARISON_TARGET_RESULT__TARGET_ARCHIVE);
        createEAttribute(comparisonTargetResultEClass, COMPARISON_TARGET_RESULT__PASS_COUNT);
        createEAttribute(comparisonTargetResultEClass, COMPARISON_TARGET_RESULT__FAIL_COUNT);
        createEAttribute(comparisonTargetResultEClass, COMPARISON_TARGET_RESULT__NOT_FOUND_COUNT);
        createEReference(comparisonTargetResultEClass, COMPARISON_TARGET_RESULT__DIFFERENCES);
        configurationPropertyDifferenceEClass = createEClass(CONFIGURATION_PROPERTY_DIFFERENCE);
        createEReference(configurationPropertyDifferenceEClass, CONFIGURATION_PROPERTY_DIFFERENCE__SOURCE_PROPERTY);
        createEReference(configurationPropertyDifferenceEClass, CONFIGURATION_PROPERTY_DIFFERENCE__TARGET_PROPERTY);
        createEAttribute(configurationPropertyDifferenceEClass, CONFIGURATION_PROPERTY_DIFFERENCE__TYPE);
        // Like ComparisonResult, this class gets its supertype only in initializePackageContents,
        // so during this phase its feature list holds just these four.
        comparisonResultDetailEClass = createEClass(COMPARISON_RESULT_DETAIL);
        createEReference(comparisonResultDetailEClass, COMPARISON_RESULT_DETAIL__SOURCE);
        createEReference(comparisonResultDetailEClass, COMPARISON_RESULT_DETAIL__SOURCE_ARCHIVE);
        createEReference(comparisonResultDetailEClass, COMPARISON_RESULT_DETAIL__TARGET_RESULTS);
        createEReference(comparisonResultDetailEClass, COMPARISON_RESULT_DETAIL__CONFIG_COMPARISON_JOB);
        // The enum is created last and receives its three literals only in
        // initializePackageContents.
        resultTypeEEnum = createEEnum(RESULT_TYPE);
    }

    /**
     * Per-instance guard for the second phase, kept apart from isCreated so each phase can be
     * skipped on its own.
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        // Guarded like createPackageContents, so the cross-package init sequence may call it more
        // than once.
        if (isInitialized) return;
        // The flag is set before any work, so an exception further down still leaves it true and a
        // later call does not retry.
        isInitialized = true;
        // The URI set below is the same string the constructor passes to its superclass and init
        // looks up, so all three must change together.
        setName("results");
        // The prefix is what XML serialization writes for this namespace.
        setNsPrefix("config-comparison-results");
        setNsURI("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results");
        // These lookups need the other packages already registered, which init arranges before
        // this phase runs.
        ChangeJobPackage theChangeJobPackage = (ChangeJobPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
        // Ecore's own package supplies the eFloat and eInt data types used for the score and the
        // counts.
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
        ConfigArchivePackage theConfigArchivePackage = (ConfigArchivePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive");
        ConfigComparisonPackage theConfigComparisonPackage = (ConfigComparisonPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison");
        // ComparisonResult extends ChangeJobResult bound to ComparisonResultDetail, not the raw
        // type.
        EGenericType g1 = createEGenericType(theChangeJobPackage.getChangeJobResult());
        EGenericType g2 = createEGenericType(getComparisonResultDetail());
        g1.getETypeArguments().add(g2);
        comparisonResultEClass.getEGenericSuperTypes().add(g1);
        // ChangeJobResultDetail is added as a raw supertype through getESuperTypes, whereas
        // ComparisonResult used the generic-supertype list to carry its type argument.
        comparisonResultDetailEClass.getESuperTypes().add(theChangeJobPackage.getChangeJobResultDetail());
        // Concrete and not an interface, matching the factory's create case for this classifier.
        initEClass(comparisonResultEClass, ComparisonResult.class, "ComparisonResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The 0 and 1 are the multiplicity of the attribute, not a range for the score value.
        initEAttribute(getComparisonResult_Score(), theEcorePackage.getEFloat(), "score", null, 0, 1, ComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The three counts are single eInt attributes that are changeable but not unsettable, so a
        // count never assigned cannot be told apart from one set to the default.
        initEAttribute(getComparisonResult_PassCount(), theEcorePackage.getEInt(), "passCount", null, 0, 1, ComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComparisonResult_FailCount(), theEcorePackage.getEInt(), "failCount", null, 0, 1, ComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComparisonResult_NotFoundCount(), theEcorePackage.getEInt(), "notFoundCount", null, 0, 1, ComparisonResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(comparisonTargetResultEClass, ComparisonTargetResult.class, "ComparisonTargetResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // A generic type without a classifier is a wildcard, so target is ChangeJobItem of any
        // argument.
        g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        // Required and containing: setting an item here removes it from any earlier container, as
        // EMF containment allows one container per object.
        initEReference(getComparisonTargetResult_Target(), g1, null, "target", null, 1, 1, ComparisonTargetResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Like target, the archive is required and contained, so each target result owns its
        // archive object.
        initEReference(getComparisonTargetResult_TargetArchive(), theConfigArchivePackage.getConfigurationPropertyArchive(), null, "targetArchive", null, 1, 1, ComparisonTargetResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // These per-target counts are declared !IS_DERIVED, so the model stores each one instead
        // of computing it from the differences list.
        initEAttribute(getComparisonTargetResult_PassCount(), theEcorePackage.getEInt(), "passCount", null, 0, 1, ComparisonTargetResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComparisonTargetResult_FailCount(), theEcorePackage.getEInt(), "failCount", null, 0, 1, ComparisonTargetResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComparisonTargetResult_NotFoundCount(), theEcorePackage.getEInt(), "notFoundCount", null, 0, 1, ComparisonTargetResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An upper bound of -1 means unbounded; differences may be empty.
        initEReference(getComparisonTargetResult_Differences(), getConfigurationPropertyDifference(), null, "differences", null, 0, -1, ComparisonTargetResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(configurationPropertyDifferenceEClass, ConfigurationPropertyDifference.class, "ConfigurationPropertyDifference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Both property references are containing and required, so one archive property object
        // cannot serve as the source in two differences at once.
        initEReference(getConfigurationPropertyDifference_SourceProperty(), theConfigArchivePackage.getArchiveConfigurationProperty(), null, "sourceProperty", null, 1, 1, ConfigurationPropertyDifference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigurationPropertyDifference_TargetProperty(), theConfigArchivePackage.getArchiveConfigurationProperty(), null, "targetProperty", null, 1, 1, ConfigurationPropertyDifference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The type attribute uses this package's own ResultType enum, so it needs the enum built
        // in the earlier phase; its 0..1 bound makes it optional.
        initEAttribute(getConfigurationPropertyDifference_Type(), getResultType(), "type", null, 0, 1, ConfigurationPropertyDifference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(comparisonResultDetailEClass, ComparisonResultDetail.class, "ComparisonResultDetail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // A new generic-type pair is built instead of reusing the earlier g1, because a generic
        // type object is contained by the feature it types and reusing it would move it off
        // target.
        g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        // source is typed the same way as a target result's target, a ChangeJobItem of any
        // argument, required and contained.
        initEReference(getComparisonResultDetail_Source(), g1, null, "source", null, 1, 1, ComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // sourceArchive mirrors targetArchive: required, contained and typed
        // ConfigurationPropertyArchive.
        initEReference(getComparisonResultDetail_SourceArchive(), theConfigArchivePackage.getConfigurationPropertyArchive(), null, "sourceArchive", null, 1, 1, ComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // At least one target result is required, with no upper limit.
        initEReference(getComparisonResultDetail_TargetResults(), getComparisonTargetResult(), null, "targetResults", null, 1, -1, ComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Unlike the other references, this one is non-containing and resolves proxies, so the job
        // stays in its own container and may live in another resource.
        initEReference(getComparisonResultDetail_ConfigComparisonJob(), theConfigComparisonPackage.getConfigComparisonJob(), null, "configComparisonJob", null, 1, 1, ComparisonResultDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The literals are added in the order PASS, FAIL, ERROR.
        initEEnum(resultTypeEEnum, ResultType.class, "ResultType");
        // Each literal takes its value, name and literal string from the ResultType constant
        // passed in.
        addEEnumLiteral(resultTypeEEnum, ResultType.PASS);
        addEEnumLiteral(resultTypeEEnum, ResultType.FAIL);
        addEEnumLiteral(resultTypeEEnum, ResultType.ERROR);
    }

}
