package com.lanronia.change.config.emf.jobs.model.refinements.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonPackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl;
import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> 
 * An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class RefinementsPackageImpl extends EPackageImpl implements RefinementsPackage {

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass refinementTemplateEClass = null;

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass refinementEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private RefinementsPackageImpl() {
		super("http://www.lanronia.com/ChangeManager/5.0/config/refinements", RefinementsFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends. 
	 * 
	 * <p>This method is used to initialize {@link RefinementsPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static RefinementsPackage init() {
		if (isInited) return (RefinementsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements");

		// Obtain or create and register package
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") : new RefinementsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ConfigComparisonPackageImpl theConfigComparisonPackage = (ConfigComparisonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") instanceof ConfigComparisonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") : ConfigComparisonPackage.eINSTANCE);
		ConfigComparisonResultsPackageImpl theConfigComparisonResultsPackage = (ConfigComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") instanceof ConfigComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") : ConfigComparisonResultsPackage.eINSTANCE);
		ConfigArchivePackageImpl theConfigArchivePackage = (ConfigArchivePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") instanceof ConfigArchivePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") : ConfigArchivePackage.eINSTANCE);
		ConfigStandardPackageImpl theConfigStandardPackage = (ConfigStandardPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ConfigStandardPackage.eNS_URI) instanceof ConfigStandardPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ConfigStandardPackage.eNS_URI) : ConfigStandardPackage.eINSTANCE);

		// Create package meta-data objects
		theRefinementsPackage.createPackageContents();
		theConfigComparisonPackage.createPackageContents();
		theConfigComparisonResultsPackage.createPackageContents();
		theConfigArchivePackage.createPackageContents();
		theConfigStandardPackage.createPackageContents();

		// Initialize created meta-data
		theRefinementsPackage.initializePackageContents();
		theConfigComparisonPackage.initializePackageContents();
		theConfigComparisonResultsPackage.initializePackageContents();
		theConfigArchivePackage.initializePackageContents();
		theConfigStandardPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRefinementsPackage.freeze();

		return theRefinementsPackage;
	}


	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getRefinementTemplate() {
		return refinementTemplateEClass;
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRefinementTemplate_IsInclusive() {
		return (EAttribute)refinementTemplateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRefinementTemplate_IsShareable() {
		return (EAttribute)refinementTemplateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getRefinementTemplate_Refinements() {
		return (EReference)refinementTemplateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getRefinement() {
		return refinementEClass;
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRefinement_SourceIdentifier() {
		return (EAttribute)refinementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRefinement_ProeprtyIdentifier() {
		return (EAttribute)refinementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRefinement_InstanceIdentifier() {
		return (EAttribute)refinementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RefinementsFactory getRefinementsFactory() {
		return (RefinementsFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.  <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		refinementTemplateEClass = createEClass(REFINEMENT_TEMPLATE);
		createEAttribute(refinementTemplateEClass, REFINEMENT_TEMPLATE__IS_INCLUSIVE);
		createEAttribute(refinementTemplateEClass, REFINEMENT_TEMPLATE__IS_SHAREABLE);
		createEReference(refinementTemplateEClass, REFINEMENT_TEMPLATE__REFINEMENTS);

		refinementEClass = createEClass(REFINEMENT);
		createEAttribute(refinementEClass, REFINEMENT__SOURCE_IDENTIFIER);
		createEAttribute(refinementEClass, REFINEMENT__PROEPRTY_IDENTIFIER);
		createEAttribute(refinementEClass, REFINEMENT__INSTANCE_IDENTIFIER);
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("refinements");
		setNsPrefix("config-refinements");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/config/refinements");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(refinementTemplateEClass, RefinementTemplate.class, "RefinementTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRefinementTemplate_IsInclusive(), theEcorePackage.getEBoolean(), "isInclusive", null, 0, 1, RefinementTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRefinementTemplate_IsShareable(), theEcorePackage.getEBoolean(), "isShareable", null, 0, 1, RefinementTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRefinementTemplate_Refinements(), this.getRefinement(), null, "refinements", null, 0, -1, RefinementTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(refinementEClass, Refinement.class, "Refinement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRefinement_SourceIdentifier(), theEcorePackage.getEString(), "sourceIdentifier", null, 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRefinement_ProeprtyIdentifier(), theEcorePackage.getEString(), "proeprtyIdentifier", null, 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRefinement_InstanceIdentifier(), theEcorePackage.getEString(), "instanceIdentifier", null, 0, 1, Refinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.lanronia.com/ChangeManager/5.0/config/refinements");
	}

} //RefinementsPackageImpl
