package com.lanronia.change.config.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigArchivePackageImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigComparisonResultsPackageImpl;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigStandardPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>, registered under its namespace URI. Classifier
 * id 0 is the comparison job; its own features take ids 19 and 20 after the 19 inherited from
 * ChangeJob.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory
 * @generated
 */
public class ConfigComparisonPackageImpl extends EPackageImpl implements ConfigComparisonPackage
{
	/**
	 * @generated
	 */
	private EClass configComparisonJobEClass = null;

	/**
	 * Only init constructs this, so there is one instance per URI, bound to the package's factory.
	 * @generated
	 */
	private ConfigComparisonPackageImpl()
	{
		super("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison", ConfigComparisonFactory.eINSTANCE); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @generated
	 */
	public static ConfigComparisonPackage init()
	{
		if (isInited) return (ConfigComparisonPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison"); //$NON-NLS-1$

		// Obtain or create and register package
		ConfigComparisonPackageImpl theConfigComparisonPackage = (ConfigComparisonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") instanceof ConfigComparisonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison") : new ConfigComparisonPackageImpl()); //$NON-NLS-1$ //$NON-NLS-2$

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ConfigComparisonResultsPackageImpl theConfigComparisonResultsPackage = (ConfigComparisonResultsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") instanceof ConfigComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results") : ConfigComparisonResultsPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements") : RefinementsPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		ConfigArchivePackageImpl theConfigArchivePackage = (ConfigArchivePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") instanceof ConfigArchivePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Archive") : ConfigArchivePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		ConfigStandardPackageImpl theConfigStandardPackage = (ConfigStandardPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard") instanceof ConfigStandardPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Standard") : ConfigStandardPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$

		// Create package meta-data objects
		theConfigComparisonPackage.createPackageContents();
		theConfigComparisonResultsPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theConfigArchivePackage.createPackageContents();
		theConfigStandardPackage.createPackageContents();

		// Initialize created meta-data
		theConfigComparisonPackage.initializePackageContents();
		theConfigComparisonResultsPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theConfigArchivePackage.initializePackageContents();
		theConfigStandardPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConfigComparisonPackage.freeze();

		return theConfigComparisonPackage;
	}

	/**
	 * @generated
	 */
	public EClass getConfigComparisonJob()
	{
		return configComparisonJobEClass;
	}

	/**
	 * @generated
	 */
	public EReference getConfigComparisonJob_RefinementTemplate()
	{
		return (EReference)configComparisonJobEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getConfigComparisonJob_CurrentComparisonResult()
	{
		return (EReference)configComparisonJobEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public ConfigComparisonFactory getConfigComparisonFactory()
	{
		return (ConfigComparisonFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first.
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		configComparisonJobEClass = createEClass(CONFIG_COMPARISON_JOB);
		createEReference(configComparisonJobEClass, CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE);
		createEReference(configComparisonJobEClass, CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0"); //$NON-NLS-1$
		RefinementsPackage theRefinementsPackage = (RefinementsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/config/refinements"); //$NON-NLS-1$
		ConfigComparisonResultsPackage theConfigComparisonResultsPackage = (ConfigComparisonResultsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results"); //$NON-NLS-1$

		// Add supertypes to classes
		configComparisonJobEClass.getESuperTypes().add(theChangeJobPackage.getChangeJob());

		// Initialize classes and features; add operations and parameters
		initEClass(configComparisonJobEClass, ConfigComparisonJob.class, "ConfigComparisonJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// The job owns its template, as an archive job does, so the template is saved with the job.
		initEReference(getConfigComparisonJob_RefinementTemplate(), theRefinementsPackage.getRefinementTemplate(), null, "refinementTemplate", null, 0, 1, ConfigComparisonJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The unsaved result of the last run is never written with the job.
		initEReference(getConfigComparisonJob_CurrentComparisonResult(), theConfigComparisonResultsPackage.getComparisonResult(), null, "currentComparisonResult", null, 0, 1, ConfigComparisonJob.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Create resource
		createResource(eNS_URI);
	}

} //ConfigComparisonPackageImpl
