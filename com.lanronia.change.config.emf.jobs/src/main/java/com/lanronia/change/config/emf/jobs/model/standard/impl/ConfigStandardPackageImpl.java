/*
 * Builds and holds the Ecore metadata for the configuration standard model: six classes, their
 * attributes and references, two operations and the supertype links between them. The static
 * init() is the entry point. It reuses a registered instance or makes a new one, loads the
 * packages this one depends on, and runs two phases on this package and four related packages.
 * createPackageContents() creates the bare classes and features. initializePackageContents() then
 * fills in their names, types, multiplicities and supertypes. The typed getters return those
 * objects by position, so they depend on the creation order inside createPackageContents().
 */
package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonPackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> 
 * An implementation of the model <b>Package</b>. 
 * <!-- end-user-doc -->
 */
public class ConfigStandardPackageImpl extends EPackageImpl
		implements ConfigStandardPackage
{
	/**
	 * Each EClass field stays null until createPackageContents() runs, and all getters below read
	 * them directly.
	 */
	private EClass configurationStandardEClass = null;

	private EClass configurationStandardSourceEClass = null;

	private EClass configStandardSystemSourceEClass = null;

	private EClass configStandardArchiveSourceEClass = null;

	private EClass configNestedStandardSourceEClass = null;

	private EClass changeJobStandardItemEClass = null;

	/**
	 * @see #init()
	 */
	private ConfigStandardPackageImpl()
	{
		// The namespace URI passed here is the key used for every registry lookup of this package
		// in init().
		super("http://www.lanronia.com/ChangeManager/5.0/Config/Standard", ConfigStandardFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(). After the first call, the package comes from
	 * the registry rather than being built again.
	 */
	private static boolean isInited = false;

	/**
	 * Creates and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link ConfigStandardPackage#eINSTANCE}
	 * when that field is accessed. Clients should not invoke it directly.
	 * Instead, they should simply access that field to obtain the package.
	 * </p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ConfigStandardPackage init()
	{
		// Repeat calls, including re-entrant ones made while the dependent packages initialize,
		// take this branch. They return whatever the registry holds under this URI.
		if (isInited)
		{
			return (ConfigStandardPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard");
		}

		// Obtain or create package
		ConfigStandardPackageImpl theConfigStandardPackage = (ConfigStandardPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard") instanceof ConfigStandardPackageImpl
				? EPackage.Registry.INSTANCE
						.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard")
				: new ConfigStandardPackageImpl());

		// The flag is set before the other packages are touched. A call back into init() from
		// their initialization therefore stops at the guard above instead of starting a second
		// build.
		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();
		// Reading eINSTANCE forces these packages to load. Their classifiers, such as
		// IStandardConfig, ChangeJobItem, EBoolean and EString, are then ready for use as
		// supertypes and types below.
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ConfigComparisonPackageImpl theConfigComparisonPackage = (ConfigComparisonPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") instanceof ConfigComparisonPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison")
						: ConfigComparisonPackage.eINSTANCE);
		// Each related package is taken from the registry if an instance of its Impl class is
		// there. Otherwise it falls back to that package's eINSTANCE.
		ConfigComparisonResultsPackageImpl theConfigComparisonResultsPackage = (ConfigComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") instanceof ConfigComparisonResultsPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results")
						: ConfigComparisonResultsPackage.eINSTANCE);
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") instanceof RefinementsPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements")
						: RefinementsPackage.eINSTANCE);
		ConfigArchivePackageImpl theConfigArchivePackage = (ConfigArchivePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") instanceof ConfigArchivePackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive")
						: ConfigArchivePackage.eINSTANCE);

		// Create package meta-data objects
		theConfigStandardPackage.createPackageContents();
		// All five packages create their classes before any of them initializes. References across
		// packages, such as refinementTemplate and overrideProperties, can then point at classes
		// that already exist.
		theConfigComparisonPackage.createPackageContents();
		theConfigComparisonResultsPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theConfigArchivePackage.createPackageContents();

		// Initialize created meta-data
		theConfigStandardPackage.initializePackageContents();
		// The second phase runs only after every package has created its contents. The guards in
		// each package make a repeat call do nothing.
		theConfigComparisonPackage.initializePackageContents();
		theConfigComparisonResultsPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theConfigArchivePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConfigStandardPackage.freeze();

		// Only this package is frozen here, which marks its metadata as unchangeable. The related
		// packages are left as they are.
		return theConfigStandardPackage;
	}

	public EClass getConfigurationStandard()
	{
		return configurationStandardEClass;
	}

	public EReference getConfigurationStandard_Sources()
	{
		// Index 0 is the first feature created for ConfigurationStandard in
		// createPackageContents(), which is sources. Reordering those create calls would change
		// what this and the other getters return.
		return (EReference) configurationStandardEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getConfigurationStandard_RefinementTemplate()
	{
		// Index 1 is refinementTemplate, the second reference created on ConfigurationStandard.
		return (EReference) configurationStandardEClass.getEStructuralFeatures()
				.get(1);
	}

	public EClass getConfigurationStandardSource()
	{
		return configurationStandardSourceEClass;
	}

	public EAttribute getConfigurationStandardSource_Static()
	{
		// ConfigurationStandardSource has three local features in creation order: static (0),
		// overrideProperties (1) and contentChanged (2).
		return (EAttribute) configurationStandardSourceEClass
				.getEStructuralFeatures().get(0);
	}

	public EReference getConfigurationStandardSource_OverrideProperties()
	{
		return (EReference) configurationStandardSourceEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getConfigurationStandardSource_ContentChanged()
	{
		// Index 2 is the third feature created on ConfigurationStandardSource, the attribute
		// contentChanged.
		return (EAttribute) configurationStandardSourceEClass
				.getEStructuralFeatures().get(2);
	}

	public EClass getConfigStandardSystemSource()
	{
		return configStandardSystemSourceEClass;
	}

	public EAttribute getConfigStandardSystemSource_UniqueIdentifier()
	{
		// The subclass's local feature list holds only uniqueIdentifier, so it sits at index 0.
		// Its feature ID is 3, though, as set in createPackageContents().
		return (EAttribute) configStandardSystemSourceEClass
				.getEStructuralFeatures().get(0);
	}

	public EClass getConfigStandardArchiveSource()
	{
		return configStandardArchiveSourceEClass;
	}

	public EReference getConfigStandardArchiveSource_ArchiveJobVersion()
	{
		// archiveJobVersion is the only local feature of the archive source, so it is at index 0.
		return (EReference) configStandardArchiveSourceEClass
				.getEStructuralFeatures().get(0);
	}

	public EClass getConfigNestedStandardSource()
	{
		return configNestedStandardSourceEClass;
	}

	public EReference getConfigNestedStandardSource_NestedStandard()
	{
		// nestedStandard is the only local feature of the nested source, so it is at index 0.
		return (EReference) configNestedStandardSourceEClass
				.getEStructuralFeatures().get(0);
	}

	public EClass getChangeJobStandardItem()
	{
		return changeJobStandardItemEClass;
	}

	public EReference getChangeJobStandardItem_Standard()
	{
		// standard is the only local feature of ChangeJobStandardItem, so it is at index 0.
		return (EReference) changeJobStandardItemEClass.getEStructuralFeatures()
				.get(0);
	}

	public ConfigStandardFactory getConfigStandardFactory()
	{
		// The cast holds because the constructor passed ConfigStandardFactory.eINSTANCE as this
		// package's factory.
		return (ConfigStandardFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard. Both init() and other packages' initialization may call
	 * createPackageContents(), and only the first call builds anything.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents()
	{
		// The flag is set before any class is created, so a re-entrant call returns at once.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		configurationStandardEClass = createEClass(
				0);
		// The numeric arguments are feature IDs. ConfigurationStandard's two references take IDs 3
		// and 4.
		createEReference(
				configurationStandardEClass,
				3);
		createEReference(
				configurationStandardEClass,
				4);

		configurationStandardSourceEClass = createEClass(
				1);
		// The source base class numbers its features from 0: static is 0, overrideProperties is 1
		// and contentChanged is 2.
		createEAttribute(
				configurationStandardSourceEClass,
				0);
		createEReference(
				configurationStandardSourceEClass,
				1);
		createEAttribute(
				configurationStandardSourceEClass,
				2);

		configStandardSystemSourceEClass = createEClass(
				2);
		// ID 3 comes after the three features the source subclasses inherit (0 to 2).
		// ConfigStandardSystemSourceImpl switches on this same value 3 in eGet, eSet, eUnset,
		// eIsSet and its notifications.
		createEAttribute(
				configStandardSystemSourceEClass,
				3);

		configStandardArchiveSourceEClass = createEClass(
				3);
		// The archive and nested sources each give their single reference ID 3, following the same
		// inherited 0 to 2.
		createEReference(
				configStandardArchiveSourceEClass,
				3);

		configNestedStandardSourceEClass = createEClass(
				4);
		createEReference(
				configNestedStandardSourceEClass,
				3);

		// This class ID comes from a constant, while the other five use literals 0 to 4. Its one
		// reference takes feature ID 6.
		changeJobStandardItemEClass = createEClass(CHANGE_JOB_STANDARD_ITEM);
		createEReference(
				changeJobStandardItemEClass,
				6);
	}

	/**
	 * Guards initializePackageContents() the same way isCreated guards createPackageContents().
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents()
	{
		// The flag is set first, so a re-entrant call during initialization does nothing.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("standard");
		setNsPrefix("config-standard");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/Config/Standard");

		// Obtain other dependent packages
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
		// These casts assume each package is already registered under its URI, which init()
		// arranges beforehand.
		RefinementsPackage theRefinementsPackage = (RefinementsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		ConfigArchivePackage theConfigArchivePackage = (ConfigArchivePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive");

		// Scratch holders for building generic types. They are reused several times below: for the
		// supertype, the getSupportedTypes return type and the adapt parameter.
		EGenericType g1;
		EGenericType g2;
		EGenericType g3;

		// Add supertypes to classes
		configurationStandardEClass.getESuperTypes()
				.add(theChangeJobPackage.getIStandardConfig());
		// The system, archive and nested sources all extend ConfigurationStandardSource. This is
		// why their own features are numbered from 3.
		configStandardSystemSourceEClass.getESuperTypes()
				.add(this.getConfigurationStandardSource());
		configStandardArchiveSourceEClass.getESuperTypes()
				.add(this.getConfigurationStandardSource());
		configNestedStandardSourceEClass.getESuperTypes()
				.add(this.getConfigurationStandardSource());

		// The result is the parameterized supertype ChangeJobItem<ConfigurationStandard>. The type
		// argument is added to g1 before g1 is attached as the supertype.
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType(this.getConfigurationStandard());
		g1.getETypeArguments().add(g2);
		changeJobStandardItemEClass.getEGenericSuperTypes().add(g1);

		// Initialize classes and features; add operations and parameters
		initEClass(
				configurationStandardEClass,
				ConfigurationStandard.class,
				"ConfigurationStandard",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The bounds 0 and -1 make sources an unbounded list. As a composite, ordered and unique
		// reference, each source belongs to exactly one ConfigurationStandard and is saved inside
		// it.
		initEReference(
				getConfigurationStandard_Sources(),
				this.getConfigurationStandardSource(),
				null,
				"sources",
				null,
				0,
				-1,
				ConfigurationStandard.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// refinementTemplate is an optional single value of a type from RefinementsPackage. It is
		// contained and saved with the standard.
		initEReference(
				getConfigurationStandard_RefinementTemplate(),
				theRefinementsPackage.getRefinementTemplate(),
				null,
				"refinementTemplate",
				null,
				0,
				1,
				ConfigurationStandard.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				configurationStandardSourceEClass,
				ConfigurationStandardSource.class,
				"ConfigurationStandardSource",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// static is an optional, stored boolean attribute.
		initEAttribute(
				getConfigurationStandardSource_Static(),
				theEcorePackage.getEBoolean(),
				"static",
				null,
				0,
				1,
				ConfigurationStandardSource.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// overrideProperties is an unbounded list of contained archive configuration properties.
		initEReference(
				getConfigurationStandardSource_OverrideProperties(),
				theConfigArchivePackage.getArchiveConfigurationProperty(),
				null,
				"overrideProperties",
				null,
				0,
				-1,
				ConfigurationStandardSource.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// contentChanged is transient, volatile, derived and read-only. Nothing is stored or saved
		// for it; its value is computed on each read, as ConfigStandardSystemSourceImpl does in
		// isContentChanged().
		initEAttribute(
				getConfigurationStandardSource_ContentChanged(),
				theEcorePackage.getEBoolean(),
				"contentChanged",
				null,
				0,
				1,
				ConfigurationStandardSource.class,
				IS_TRANSIENT,
				IS_VOLATILE,
				!IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);

		// The return type is passed as null here and set below through initEOperation with a
		// generic type.
		EOperation op = addEOperation(
				configurationStandardSourceEClass,
				null,
				"getSupportedTypes",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		// Together these calls build EList<Class<?>>: g1 is the list, g2 its Class argument, and
		// g3 the unbounded wildcard inside Class.
		g1 = createEGenericType(theChangeJobPackage.getEList());
		g2 = createEGenericType(theEcorePackage.getEJavaClass());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		initEOperation(op, g1);

		// adapt returns a plain Java object and takes one parameter of type Class<?>.
		op = addEOperation(
				configurationStandardSourceEClass,
				theEcorePackage.getEJavaObject(),
				"adapt",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEJavaClass());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				configStandardSystemSourceEClass,
				ConfigStandardSystemSource.class,
				"ConfigStandardSystemSource",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The lower bound 1 makes uniqueIdentifier required, a single string.
		initEAttribute(
				getConfigStandardSystemSource_UniqueIdentifier(),
				theEcorePackage.getEString(),
				"uniqueIdentifier",
				null,
				1,
				1,
				ConfigStandardSystemSource.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				configStandardArchiveSourceEClass,
				ConfigStandardArchiveSource.class,
				"ConfigStandardArchiveSource",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// archiveJobVersion is required and non-composite with proxy resolution. It points at an
		// archive job version held elsewhere, possibly in another resource, rather than containing
		// it.
		initEReference(
				getConfigStandardArchiveSource_ArchiveJobVersion(),
				theConfigArchivePackage.getConfigurationArchiveJobVersion(),
				null,
				"archiveJobVersion",
				null,
				1,
				1,
				ConfigStandardArchiveSource.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				configNestedStandardSourceEClass,
				ConfigNestedStandardSource.class,
				"ConfigNestedStandardSource",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A nested source refers to another ConfigurationStandard by a required cross-reference,
		// without owning it.
		initEReference(
				getConfigNestedStandardSource_NestedStandard(),
				this.getConfigurationStandard(),
				null,
				"nestedStandard",
				null,
				1,
				1,
				ConfigNestedStandardSource.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				changeJobStandardItemEClass,
				ChangeJobStandardItem.class,
				"ChangeJobStandardItem",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// An item may refer to at most one standard and does not contain it.
		initEReference(
				getChangeJobStandardItem_Standard(),
				this.getConfigurationStandard(),
				null,
				"standard",
				null,
				0,
				1,
				ChangeJobStandardItem.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Create resource
		createResource("http://www.lanronia.com/ChangeManager/5.0/Config/Standard");
	}

}
