package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class ConfigArchiveFactoryImpl extends EFactoryImpl implements ConfigArchiveFactory
{
  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public static ConfigArchiveFactory init()
  {
    try
    {
      ConfigArchiveFactory theConfigArchiveFactory = (ConfigArchiveFactory)EPackage.Registry.INSTANCE
        .getEFactory("http://www.lanronia.com/ChangeManager/5.0/Config/Archive"); //$NON-NLS-1$ 
      if (theConfigArchiveFactory != null)
      {
        return theConfigArchiveFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ConfigArchiveFactoryImpl();
  }

  /**
   * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public ConfigArchiveFactoryImpl()
  {
    super();
  }

  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case ConfigArchivePackage.CONFIGURATION_PROPERTY_ARCHIVE:
        return createConfigurationPropertyArchive();
      case ConfigArchivePackage.ARCHIVE_CONFIGURATION_PROPERTY:
        return createArchiveConfigurationProperty();
      case ConfigArchivePackage.CONFIGURATION_ARCHIVE_JOB:
        return createConfigurationArchiveJob();
      case ConfigArchivePackage.CONFIGURATION_ARCHIVE_JOB_VERSION:
        return createConfigurationArchiveJobVersion();
      case ConfigArchivePackage.CHANGE_JOB_ARCHIVE_ITEM:
        return createChangeJobArchiveItem();
      case ConfigArchivePackage.CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL:
        return createConfigurationArchiveJobVersionDetail();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
      case ConfigArchivePackage.COMPARISON_OPERATOR:
        return createComparisonOperatorFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case ConfigArchivePackage.COMPARISON_OPERATOR:
        return convertComparisonOperatorToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  public ConfigurationPropertyArchive createConfigurationPropertyArchive()
  {
    ConfigurationPropertyArchiveImpl configurationPropertyArchive = new ConfigurationPropertyArchiveImpl();
    return configurationPropertyArchive;
  }

  public ArchiveConfigurationProperty createArchiveConfigurationProperty()
  {
    ArchiveConfigurationPropertyImpl archiveConfigurationProperty = new ArchiveConfigurationPropertyImpl();
    return archiveConfigurationProperty;
  }

  public ConfigurationArchiveJob createConfigurationArchiveJobGen()
  {
    ConfigurationArchiveJobImpl configurationArchiveJob = new ConfigurationArchiveJobImpl();
    return configurationArchiveJob;
  }

  public ConfigurationArchiveJob createConfigurationArchiveJob()
  { 
    // init defaults
    ConfigurationArchiveJob job = createConfigurationArchiveJobGen();
  
    job.setJobType(EnumJobType.CONFIG_ARCHIVE_LITERAL);
    
	RefinementTemplate template =  RefinementsFactory.eINSTANCE.createRefinementTemplate();
	template.setIsInclusive(false);
	job.setRefinementTemplate(template);
	
    return job;
  }

  public ConfigurationArchiveJobVersion createConfigurationArchiveJobVersion()
  {
    ConfigurationArchiveJobVersionImpl configurationArchiveJobVersion = new ConfigurationArchiveJobVersionImpl();
    return configurationArchiveJobVersion;
  }

  public ChangeJobArchiveItem createChangeJobArchiveItem()
  {
    ChangeJobArchiveItemImpl changeJobArchiveItem = new ChangeJobArchiveItemImpl();
    return changeJobArchiveItem;
  }

  public ConfigurationArchiveJobVersionDetail createConfigurationArchiveJobVersionDetail()
  {
    ConfigurationArchiveJobVersionDetailImpl configurationArchiveJobVersionDetail = new ConfigurationArchiveJobVersionDetailImpl();
    return configurationArchiveJobVersionDetail;
  }

  public ComparisonOperator createComparisonOperatorFromString(EDataType eDataType, String initialValue)
  {
    ComparisonOperator result = ComparisonOperator.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" //$NON-NLS-1$ //$NON-NLS-2$
        + eDataType.getName() + "'"); //$NON-NLS-1$
    return result;
  }

  public String convertComparisonOperatorToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public ConfigArchivePackage getConfigArchivePackage()
  {
    return (ConfigArchivePackage)getEPackage();
  }

  @Deprecated
  public static ConfigArchivePackage getPackage()
  {
    return ConfigArchivePackage.eINSTANCE;
  }

} // ConfigArchiveFactoryImpl
