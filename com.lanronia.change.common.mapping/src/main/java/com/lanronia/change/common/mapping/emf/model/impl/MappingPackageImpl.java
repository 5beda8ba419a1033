/*
 * Builds the Ecore metadata for the mapping model and hands out the single package instance: three
 * classes (hint, specification, container) and one enum, MappingOption. init() reuses or
 * constructs the package, then calls createPackageContents to allocate the classes and their
 * features, then initializePackageContents to give them names, types, multiplicities and
 * containment, and finally freezes it. The feature getters read each class's feature list by
 * position, so their indices depend on the order in which createPackageContents adds features.
 * ChangeJobPackage is touched first because initialization looks up its list type and its
 * integer-to-boolean entry class in the registry.
 */
package com.lanronia.change.common.mapping.emf.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingOption;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
public class MappingPackageImpl extends EPackageImpl implements MappingPackage {
  /**
   * Assigned only by createPackageContents, so getMappingHint and the hint feature getters return
   * null or fail before that runs.
   */
  private EClass mappingHintEClass = null;

  /**
   * Owns the hints, options and targetId features, in that index order.
   */
  private EClass mappingSpecificationEClass = null;

  /**
   * Has a single feature, the mappingSpecifications containment list, at index 0.
   */
  private EClass mappingContainerEClass = null;

  /**
   * Created empty in createPackageContents; its literals are added in initializePackageContents.
   */
  private EEnum mappingOptionEEnum = null;

  /**
   * @see #init()
   */
  private MappingPackageImpl() {
    // Private, so outside code gets the package through init() and the registry rather than
    // constructing it; it binds the namespace URI and the factory singleton.
    super(eNS_URI, MappingFactory.eINSTANCE);
  }

  /**
   * Static flag shared by every init() call, so only the first call runs the create, initialize
   * and freeze sequence.
   */
  private static boolean isInited = false;

  /**
   * Returns the registered package, creating and initializing it on first use.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static MappingPackage init() {
    // Later calls skip construction and return whatever the global registry holds under this
    // namespace URI.
    if (isInited) return (MappingPackage)EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI);

    // Obtain or create package
    MappingPackageImpl theMappingPackage = (MappingPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI) instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(MappingPackage.eNS_URI) : new MappingPackageImpl());

    // Set before the dependency and content steps, so a nested call to init() made while they run
    // returns early instead of repeating construction.
    isInited = true;

    // Initialize simple dependencies
    ChangeJobPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theMappingPackage.createPackageContents();

    // Initialize created meta-data
    theMappingPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theMappingPackage.freeze();

    // The package is frozen at this point, so its metadata is read-only for callers.
    return theMappingPackage;
  }

  public EClass getMappingHint() {
    return mappingHintEClass;
  }

  public EAttribute getMappingHint_SourcePath() {
    // Index 0 because sourcePath is the first attribute created for MappingHint; reordering the
    // createEAttribute calls would break every getter below.
    return (EAttribute)mappingHintEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getMappingHint_TargetPath() {
    return (EAttribute)mappingHintEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getMappingHint_TargetPaths() {
    // Index 2 is targetPaths, the list-of-lists attribute typed in initializePackageContents.
    return (EAttribute)mappingHintEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getMappingHint_ChildrenAutomaticallyMapped() {
    // Index 3, the last hint attribute created.
    return (EAttribute)mappingHintEClass.getEStructuralFeatures().get(3);
  }

  public EClass getMappingSpecification() {
    return mappingSpecificationEClass;
  }

  public EReference getMappingSpecification_MappingHints() {
    // Index 0 is the mappingHints containment reference, created before options and targetId.
    return (EReference)mappingSpecificationEClass.getEStructuralFeatures().get(0);
  }

  public EReference getMappingSpecification_Options() {
    return (EReference)mappingSpecificationEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getMappingSpecification_TargetId() {
    // targetId is an attribute but sits at index 2 after the two references, because features
    // share one list in creation order.
    return (EAttribute)mappingSpecificationEClass.getEStructuralFeatures().get(2);
  }

  public EClass getMappingContainer() {
    return mappingContainerEClass;
  }

  public EReference getMappingContainer_MappingSpecifications() {
    // The container's only feature, so index 0.
    return (EReference)mappingContainerEClass.getEStructuralFeatures().get(0);
  }

  public EEnum getMappingOption() {
    return mappingOptionEEnum;
  }

  public MappingFactory getMappingFactory() {
    // Returns the factory given to the constructor, cast to the model's factory type.
    return (MappingFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package. Guarded to run only once.
   */
  public void createPackageContents() {
    // Guard so repeated calls do not create duplicate classes or features.
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    mappingHintEClass = createEClass(MAPPING_HINT);
    // Each createEAttribute appends to the class's feature list, which fixes the indices the
    // getters above use.
    createEAttribute(mappingHintEClass, MAPPING_HINT__SOURCE_PATH);
    createEAttribute(mappingHintEClass, MAPPING_HINT__TARGET_PATH);
    createEAttribute(mappingHintEClass, MAPPING_HINT__TARGET_PATHS);
    createEAttribute(mappingHintEClass, MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED);

    // References and the attribute are mixed here; their order sets indices 0, 1 and 2.
    mappingSpecificationEClass = createEClass(MAPPING_SPECIFICATION);
    createEReference(mappingSpecificationEClass, MAPPING_SPECIFICATION__MAPPING_HINTS);
    createEReference(mappingSpecificationEClass, MAPPING_SPECIFICATION__OPTIONS);
    createEAttribute(mappingSpecificationEClass, MAPPING_SPECIFICATION__TARGET_ID);

    mappingContainerEClass = createEClass(MAPPING_CONTAINER);
    createEReference(mappingContainerEClass, MAPPING_CONTAINER__MAPPING_SPECIFICATIONS);

    // Create enums
    mappingOptionEEnum = createEEnum(MAPPING_OPTION);
  }

  private boolean isInitialized = false;

  /**
   * Completes the initialization of the package and its meta-model. Guarded to run only once.
   */
  public void initializePackageContents() {
    // Guard so the features are typed and the literals added only once.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("model");
    setNsPrefix("mapping");
    setNsURI(MappingPackage.eNS_URI);

    // Obtain other dependent packages
    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    // Both lookups go through the global registry; ChangeJobPackage is expected to be registered
    // already by the eClass() call in init().
    ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE.getEPackage(ChangeJobPackage.eNS_URI);

    // Initialize classes and features; add operations and parameters
    initEClass(mappingHintEClass, MappingHint.class, "MappingHint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Lower bound 0 and upper bound -1 make sourcePath an unbounded, ordered, unique list of
    // strings rather than a single value.
    initEAttribute(getMappingHint_SourcePath(), theEcorePackage.getEString(), "sourcePath", null, 0, -1, MappingHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMappingHint_TargetPath(), theEcorePackage.getEString(), "targetPath", null, 0, -1, MappingHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Builds the generic type EList<EString>, so each element of targetPaths is itself a list of
    // strings.
    EGenericType g1 = createEGenericType(theChangeJobPackage.getEList());
    EGenericType g2 = createEGenericType(theEcorePackage.getEString());
    g1.getETypeArguments().add(g2);
    initEAttribute(getMappingHint_TargetPaths(), g1, "targetPaths", null, 0, -1, MappingHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Bounds 1..1 with default literal "false" make this a required single boolean that starts
    // false.
    initEAttribute(getMappingHint_ChildrenAutomaticallyMapped(), ecorePackage.getEBoolean(), "childrenAutomaticallyMapped", "false", 1, 1, MappingHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(mappingSpecificationEClass, MappingSpecification.class, "MappingSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Composite, so a specification owns its hints; proxies are not resolved when reading them.
    initEReference(getMappingSpecification_MappingHints(), this.getMappingHint(), null, "mappingHints", null, 0, -1, MappingSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Typed by the integer-to-boolean map entry class, which is what lets the implementation
    // expose options as an EMap from Integer to Boolean.
    initEReference(getMappingSpecification_Options(), theChangeJobPackage.getEIntegerToBooleanMapEntry(), null, "options", null, 0, -1, MappingSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Bounds 0..1: an optional single string, null when absent.
    initEAttribute(getMappingSpecification_TargetId(), ecorePackage.getEString(), "targetId", null, 0, 1, MappingSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(mappingContainerEClass, MappingContainer.class, "MappingContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Composite, so a container owns its specifications the same way a specification owns its
    // hints.
    initEReference(getMappingContainer_MappingSpecifications(), this.getMappingSpecification(), null, "mappingSpecifications", null, 0, -1, MappingContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Declares an operation on the container that returns at most one specification; only its
    // signature is defined here.
    EOperation op = addEOperation(mappingContainerEClass, this.getMappingSpecification(), "getMappingSpecification", 0, 1, IS_UNIQUE, IS_ORDERED);
    // The operation's single optional string parameter, named targetId to match the attribute on
    // MappingSpecification.
    addEParameter(op, theEcorePackage.getEString(), "targetId", 0, 1, IS_UNIQUE, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(mappingOptionEEnum, MappingOption.class, "MappingOption");
    // Literals are added in this order, which gives their order in the enum's literal list.
    addEEnumLiteral(mappingOptionEEnum, MappingOption.IGNORE_CASE);
    addEEnumLiteral(mappingOptionEEnum, MappingOption.IGNORE_SPACE);
    addEEnumLiteral(mappingOptionEEnum, MappingOption.IGNORE_UNDERSCORE);
    addEEnumLiteral(mappingOptionEEnum, MappingOption.SHOW_USERS);

    // Create resource
    createResource(eNS_URI);
  }

} //MappingPackageImpl
