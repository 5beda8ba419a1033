/*
 * Builds and publishes the Ecore metadata for the archive model: six classes with their attributes
 * and references, plus one enum of comparison operators, all under one namespace URI. init() is
 * the entry point. It obtains or creates this package and the four sibling packages it depends on.
 * It then runs every package's createPackageContents() before any initializePackageContents(),
 * because the second phase links classes across packages and needs all of them to exist.
 * createPackageContents() builds bare classes and features in a fixed order, the typed getters
 * fetch features back by that same position, and init() freezes the package after the second
 * phase.
 */
package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonPackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl;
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

/**
 * Keeps each classifier in a field once it is created, so the getters and the second build phase
 * reach it without a lookup by name.
 */
public class ConfigArchivePackageImpl extends EPackageImpl implements ConfigArchivePackage {

	/**
	 * Every classifier field stays null until createPackageContents() runs. Before that, a class
	 * getter returns null and a feature getter throws when it dereferences the class.
	 */
	private EClass configurationPropertyArchiveEClass = null;

	private EClass archiveConfigurationPropertyEClass = null;

	private EClass configurationArchiveJobEClass = null;

	private EClass configurationArchiveJobVersionEClass = null;

	private EClass changeJobArchiveItemEClass = null;

	private EClass configurationArchiveJobVersionDetailEClass = null;

	/**
	 * The only enum in the package; it gets its literals in initializePackageContents().
	 */
	private EEnum comparisonOperatorEEnum = null;

	/**
	 * Private, so instances come only through init(). The superclass receives the namespace URI
	 * and the factory singleton that getConfigArchiveFactory() later returns by cast.
	 */
	private ConfigArchivePackageImpl() {
		super("http://www.lanronia.com/ChangeManager/5.0/Config/Archive", ConfigArchiveFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller of init(); once true, init() never builds again but
	 * looks the package up in the global registry.
	 */
	private static boolean isInited = false;

	public static ConfigArchivePackage init() {
		// Any later call lands here, including a re-entrant one made while a dependent package is
		// being set up, and gets whatever the registry holds under the archive URI.
		if (isInited) {
			return (ConfigArchivePackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive");
		}

		// Obtain or create and register package
		ConfigArchivePackageImpl theConfigArchivePackage = (ConfigArchivePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") instanceof ConfigArchivePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") : new ConfigArchivePackageImpl());

		// Set before the dependent packages are touched, so if their setup calls back into init(),
		// the guard above stops a second archive package from being built.
		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ConfigComparisonPackageImpl theConfigComparisonPackage = (ConfigComparisonPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") instanceof ConfigComparisonPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison")
				: ConfigComparisonPackage.eINSTANCE);
		// Each sibling package is reused from the registry when the entry is already the concrete
		// implementation type; otherwise the interface's eINSTANCE is taken. The cast to the
		// implementation lets this method call both build phases on it directly.
		ConfigComparisonResultsPackageImpl theConfigComparisonResultsPackage = (ConfigComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") instanceof ConfigComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results")
				: ConfigComparisonResultsPackage.eINSTANCE);
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements")
				: RefinementsPackage.eINSTANCE);
		ConfigStandardPackageImpl theConfigStandardPackage = (ConfigStandardPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard") instanceof ConfigStandardPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard")
				: ConfigStandardPackage.eINSTANCE);

		// Create package meta-data objects
		theConfigArchivePackage.createPackageContents();
		// All five packages are created before any is initialized. initializePackageContents()
		// resolves classes from other packages, such as the refinement template, which would still
		// be null if that package had not run its create phase.
		theConfigComparisonPackage.createPackageContents();
		theConfigComparisonResultsPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theConfigStandardPackage.createPackageContents();

		// Initialize created meta-data
		theConfigArchivePackage.initializePackageContents();
		// The sibling packages are initialized here as well, but the freeze below covers only the
		// archive package.
		theConfigComparisonPackage.initializePackageContents();
		theConfigComparisonResultsPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theConfigStandardPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConfigArchivePackage.freeze();

		// The returned object is the one registered under the archive URI, so later init() calls
		// hand back this same instance.
		return theConfigArchivePackage;
	}

	/**
	 * Returns the class built in createPackageContents(), or null before that has run.
	 */
	@Override
	public EClass getConfigurationPropertyArchive() {
		return configurationPropertyArchiveEClass;
	}

	/**
	 * getEStructuralFeatures() lists only the features declared on this class, in creation order.
	 * Index 0 is therefore the first feature created for this class in createPackageContents(),
	 * and every index in these getters must match that order.
	 */
	@Override
	public EAttribute getConfigurationPropertyArchive_CreateDate() {
		return (EAttribute) configurationPropertyArchiveEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConfigurationPropertyArchive_ArchiveProperties() {
		// Index 1 is the archiveProperties reference. The cast to EReference fails if an attribute
		// is ever created at this position instead.
		return (EReference) configurationPropertyArchiveEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getArchiveConfigurationProperty() {
		return archiveConfigurationPropertyEClass;
	}

	/**
	 * Indexes 0 through 7 follow the eight createEAttribute calls in order, so operator is 0 and
	 * value is 7. Inserting or reordering a create call shifts every getter after it.
	 */
	@Override
	public EAttribute getArchiveConfigurationProperty_Operator() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_SourceName() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_SourceIdentifier() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_PropertyName() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_PropertyIdentifier() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_PropertyType() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_Description() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getArchiveConfigurationProperty_Value() {
		return (EAttribute) archiveConfigurationPropertyEClass
				.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getConfigurationArchiveJob() {
		return configurationArchiveJobEClass;
	}

	/**
	 * Features inherited from the change job supertype are not in this local list, so createDate
	 * is still index 0 even though the class has a supertype.
	 */
	@Override
	public EAttribute getConfigurationArchiveJob_CreateDate() {
		return (EAttribute) configurationArchiveJobEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConfigurationArchiveJob_RefinementTemplate() {
		return (EReference) configurationArchiveJobEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConfigurationArchiveJobVersion() {
		return configurationArchiveJobVersionEClass;
	}

	/**
	 * The order is versionNumber 0, configArchiveJob 1 and the archive size 2, mirroring the
	 * attribute, reference, attribute creation order.
	 */
	@Override
	public EAttribute getConfigurationArchiveJobVersion_VersionNumber() {
		return (EAttribute) configurationArchiveJobVersionEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConfigurationArchiveJobVersion_ConfigArchiveJob() {
		return (EReference) configurationArchiveJobVersionEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConfigurationArchiveJobVersion_ConfigurationPropertyArchiveSize() {
		return (EAttribute) configurationArchiveJobVersionEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getChangeJobArchiveItem() {
		return changeJobArchiveItemEClass;
	}

	/**
	 * This is the single local feature of the class, so its index is 0.
	 */
	@Override
	public EReference getChangeJobArchiveItem_ConfigurationArchiveJobVersion() {
		return (EReference) changeJobArchiveItemEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConfigurationArchiveJobVersionDetail() {
		return configurationArchiveJobVersionDetailEClass;
	}

	@Override
	public EReference getConfigurationArchiveJobVersionDetail_ConfigurationPropertyArchive() {
		return (EReference) configurationArchiveJobVersionDetailEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getComparisonOperator() {
		return comparisonOperatorEEnum;
	}

	/**
	 * The constructor was given ConfigArchiveFactory.eINSTANCE, so the cast holds for a package
	 * built through init().
	 */
	@Override
	public ConfigArchiveFactory getConfigArchiveFactory() {
		return (ConfigArchiveFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents(), so repeated calls add no duplicate classifiers or features.
	 */
	private boolean isCreated = false;

	/**
	 * Creates bare classifiers and features, each tagged with an id constant from the package
	 * interface. Their names, types, bounds and supertypes are filled in later by
	 * initializePackageContents().
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		configurationPropertyArchiveEClass = createEClass(CONFIGURATION_PROPERTY_ARCHIVE);
		createEAttribute(configurationPropertyArchiveEClass, CONFIGURATION_PROPERTY_ARCHIVE__CREATE_DATE);
		createEReference(configurationPropertyArchiveEClass, CONFIGURATION_PROPERTY_ARCHIVE__ARCHIVE_PROPERTIES);

		// The eight attributes created in this order fix the indexes 0 to 7 used by the getters
		// above.
		archiveConfigurationPropertyEClass = createEClass(ARCHIVE_CONFIGURATION_PROPERTY);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__OPERATOR);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__SOURCE_NAME);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__SOURCE_IDENTIFIER);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_NAME);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_IDENTIFIER);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__PROPERTY_TYPE);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__DESCRIPTION);
		createEAttribute(archiveConfigurationPropertyEClass, ARCHIVE_CONFIGURATION_PROPERTY__VALUE);

		// Feature ids continue after those inherited from the super types
		configurationArchiveJobEClass = createEClass(CONFIGURATION_ARCHIVE_JOB);
		createEAttribute(configurationArchiveJobEClass, CONFIGURATION_ARCHIVE_JOB__CREATE_DATE);
		createEReference(configurationArchiveJobEClass, CONFIGURATION_ARCHIVE_JOB__REFINEMENT_TEMPLATE);

		// The creation order attribute, reference, attribute gives the getter indexes 0, 1 and 2.
		configurationArchiveJobVersionEClass = createEClass(CONFIGURATION_ARCHIVE_JOB_VERSION);
		createEAttribute(configurationArchiveJobVersionEClass, CONFIGURATION_ARCHIVE_JOB_VERSION__VERSION_NUMBER);
		createEReference(configurationArchiveJobVersionEClass, CONFIGURATION_ARCHIVE_JOB_VERSION__CONFIG_ARCHIVE_JOB);
		createEAttribute(configurationArchiveJobVersionEClass, CONFIGURATION_ARCHIVE_JOB_VERSION__CONFIGURATION_PROPERTY_ARCHIVE_SIZE);

		// Only one reference is created here, which is why its getter reads index 0.
		changeJobArchiveItemEClass = createEClass(CHANGE_JOB_ARCHIVE_ITEM);
		createEReference(changeJobArchiveItemEClass, CHANGE_JOB_ARCHIVE_ITEM__CONFIGURATION_ARCHIVE_JOB_VERSION);

		configurationArchiveJobVersionDetailEClass = createEClass(CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL);
		createEReference(configurationArchiveJobVersionDetailEClass, CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL__CONFIGURATION_PROPERTY_ARCHIVE);

		// Create enums
		comparisonOperatorEEnum = createEEnum(COMPARISON_OPERATOR);
	}

	/**
	 * Guards the second phase the same way, so supertypes and enum literals are never added twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the bare classifiers by reaching them through the getters, so
	 * createPackageContents() must have run first or the getters return null or throw.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("archive");
		// This URI matches the one given to the constructor and used as the registry key in
		// init(); changing one without the others splits the lookups.
		setNsPrefix("config-archive");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/Config/Archive");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		// These lookups read the registry directly. The packages must already be registered, and
		// the refinements package already created, which init() ensures before calling this
		// method.
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
		RefinementsPackage theRefinementsPackage = (RefinementsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements");

		// Add supertypes to classes
		configurationArchiveJobEClass.getESuperTypes().add(
				theChangeJobPackage.getChangeJob());
		// ConfigurationArchiveJobVersion gets the generic supertype ChangeJobResult bound to
		// ConfigurationArchiveJobVersionDetail: g1 is the generic type and g2 its single type
		// argument.
		EGenericType g1 = createEGenericType(theChangeJobPackage
				.getChangeJobResult());
		EGenericType g2 = createEGenericType(getConfigurationArchiveJobVersionDetail());
		g1.getETypeArguments().add(g2);
		configurationArchiveJobVersionEClass.getEGenericSuperTypes().add(g1);
		// g1 and g2 are reused to give ChangeJobArchiveItem the supertype ChangeJobItem bound to
		// ConfigurationArchiveJob.
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType(getConfigurationArchiveJob());
		g1.getETypeArguments().add(g2);
		changeJobArchiveItemEClass.getEGenericSuperTypes().add(g1);
		// A plain supertype needs no type argument, so it is added straight to getESuperTypes().
		configurationArchiveJobVersionDetailEClass.getESuperTypes().add(
				theChangeJobPackage.getChangeJobResultDetail());

		// Initialize classes and features; add operations and parameters
		initEClass(configurationPropertyArchiveEClass,
				ConfigurationPropertyArchive.class,
				"ConfigurationPropertyArchive", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1, 1 make createDate a required single value. The null after the name is the
		// default value literal, so no default is set.
		initEAttribute(getConfigurationPropertyArchive_CreateDate(),
				theEcorePackage.getEDate(), "createDate", null, 1, 1,
				ConfigurationPropertyArchive.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded, so an archive holds any number of properties.
		// IS_COMPOSITE makes this a containment, so each property has at most one owning archive,
		// and contained objects are not resolved as proxies.
		initEReference(getConfigurationPropertyArchive_ArchiveProperties(),
				this.getArchiveConfigurationProperty(), null,
				"archiveProperties", null, 0, -1,
				ConfigurationPropertyArchive.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(archiveConfigurationPropertyEClass,
				ArchiveConfigurationProperty.class,
				"ArchiveConfigurationProperty", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The operator takes its values from the ComparisonOperator enum built in this same
		// package, so the enum field must already be created.
		initEAttribute(getArchiveConfigurationProperty_Operator(),
				this.getComparisonOperator(), "operator", null, 1, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getArchiveConfigurationProperty_SourceName(),
				theEcorePackage.getEString(), "sourceName", null, 1, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 0 makes sourceIdentifier optional, as are description and value. sourceName,
		// propertyName, propertyIdentifier and propertyType are required 1..1.
		initEAttribute(getArchiveConfigurationProperty_SourceIdentifier(),
				theEcorePackage.getEString(), "sourceIdentifier", null, 0, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveConfigurationProperty_PropertyName(),
				theEcorePackage.getEString(), "propertyName", null, 1, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveConfigurationProperty_PropertyIdentifier(),
				theEcorePackage.getEString(), "propertyIdentifier", null, 1, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveConfigurationProperty_PropertyType(),
				theEcorePackage.getEString(), "propertyType", null, 1, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveConfigurationProperty_Description(),
				theEcorePackage.getEString(), "description", null, 0, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveConfigurationProperty_Value(),
				theEcorePackage.getEString(), "value", null, 0, 1,
				ArchiveConfigurationProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationArchiveJobEClass,
				ConfigurationArchiveJob.class, "ConfigurationArchiveJob",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigurationArchiveJob_CreateDate(),
				theEcorePackage.getEDate(), "createDate", null, 1, 1,
				ConfigurationArchiveJob.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The job contains its refinement template with bounds 0..1, so the template is optional
		// and owned by at most one job.
		initEReference(getConfigurationArchiveJob_RefinementTemplate(),
				theRefinementsPackage.getRefinementTemplate(), null,
				"refinementTemplate", null, 0, 1, ConfigurationArchiveJob.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(configurationArchiveJobVersionEClass,
				ConfigurationArchiveJobVersion.class,
				"ConfigurationArchiveJobVersion", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// versionNumber uses the boxed Integer type, so its value can be null even though the
		// lower bound is 1. The archive size below uses the primitive int.
		initEAttribute(getConfigurationArchiveJobVersion_VersionNumber(),
				theEcorePackage.getEIntegerObject(), "versionNumber", null, 1,
				1, ConfigurationArchiveJobVersion.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a required non-containment link that resolves proxies. The version refers to a
		// job it does not own, and a proxy to a job in another resource is resolved on access.
		initEReference(getConfigurationArchiveJobVersion_ConfigArchiveJob(),
				getConfigurationArchiveJob(), null, "configArchiveJob", null, 1,
				1, ConfigurationArchiveJobVersion.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Because the type is the primitive int, an unset size reads as 0 rather than null.
		initEAttribute(
				getConfigurationArchiveJobVersion_ConfigurationPropertyArchiveSize(),
				theEcorePackage.getEInt(), "configurationPropertyArchiveSize",
				null, 0, 1, ConfigurationArchiveJobVersion.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(changeJobArchiveItemEClass, ChangeJobArchiveItem.class,
				"ChangeJobArchiveItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// This reference is also non-containment and proxy-resolving, so the item only refers to a
		// version and never owns it.
		initEReference(
				getChangeJobArchiveItem_ConfigurationArchiveJobVersion(),
				getConfigurationArchiveJobVersion(), null,
				"configurationArchiveJobVersion", null, 0, 1,
				ChangeJobArchiveItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationArchiveJobVersionDetailEClass,
				ConfigurationArchiveJobVersionDetail.class,
				"ConfigurationArchiveJobVersionDetail", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The detail contains the property archive (0..1), which in turn contains its properties,
		// so detail, archive and properties form one containment tree.
		initEReference(
				getConfigurationArchiveJobVersionDetail_ConfigurationPropertyArchive(),
				getConfigurationPropertyArchive(), null,
				"configurationPropertyArchive", null, 0, 1,
				ConfigurationArchiveJobVersionDetail.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(comparisonOperatorEEnum, ComparisonOperator.class,
				"ComparisonOperator");
		// Literals are added in this order, which fixes their order in the enum's literal list.
		addEEnumLiteral(comparisonOperatorEEnum, ComparisonOperator.EQUALS);
		addEEnumLiteral(comparisonOperatorEEnum,
				ComparisonOperator.NOT_EQUALS);
		addEEnumLiteral(comparisonOperatorEEnum,
				ComparisonOperator.GREATER_THEN);
		addEEnumLiteral(comparisonOperatorEEnum,
				ComparisonOperator.GREATER_THEN_EQUAL_TO);
		addEEnumLiteral(comparisonOperatorEEnum, ComparisonOperator.LESS_THEN);
		addEEnumLiteral(comparisonOperatorEEnum,
				ComparisonOperator.LESS_THEN_EQUAL_TO);
		// PATTERN_MATCH is added last, making it the seventh literal in the list.
		addEEnumLiteral(comparisonOperatorEEnum,
				ComparisonOperator.PATTERN_MATCH);

		// Create resource
		createResource("http://www.lanronia.com/ChangeManager/5.0/Config/Archive");
	}

}
