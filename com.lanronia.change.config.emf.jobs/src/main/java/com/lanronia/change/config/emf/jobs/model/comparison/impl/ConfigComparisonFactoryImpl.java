package com.lanronia.change.config.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConfigComparisonFactoryImpl extends EFactoryImpl implements ConfigComparisonFactory
{
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static ConfigComparisonFactory init()
	{
		try
		{
			ConfigComparisonFactory theConfigComparisonFactory = (ConfigComparisonFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison"); //$NON-NLS-1$
			if (theConfigComparisonFactory != null)
			{
				return theConfigComparisonFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConfigComparisonFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public ConfigComparisonFactoryImpl()
	{
		super();
	}

	/**
	 * The case number is the classifier id given in ConfigComparisonPackageImpl.
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB: return createConfigComparisonJob();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	public ConfigComparisonJob createConfigComparisonJobGen()
	{
		ConfigComparisonJobImpl configComparisonJob = new ConfigComparisonJobImpl();
		return configComparisonJob;
	}

	/**
	 * A new job with its defaults: the comparison job type and an empty, exclusive refinement
	 * template.
	 * @generated NOT
	 */
	public ConfigComparisonJob createConfigComparisonJob()
	{
		ConfigComparisonJob job = createConfigComparisonJobGen();
		job.setJobType(EnumJobType.CONFIG_COMPARE_LITERAL);
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		template.setIsInclusive(false);
		job.setRefinementTemplate(template);
		return job;
	}

	/**
	 * @generated
	 */
	public ConfigComparisonPackage getConfigComparisonPackage()
	{
		return (ConfigComparisonPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ConfigComparisonPackage getPackage()
	{
		return ConfigComparisonPackage.eINSTANCE;
	}

} //ConfigComparisonFactoryImpl
