package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Change Job Archive Item</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ChangeJobArchiveItemImpl#getConfigurationArchiveJobVersion <em>Configuration Archive Job Version</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ChangeJobArchiveItemImpl extends ChangeJobItemImpl<ConfigurationArchiveJob> implements ChangeJobArchiveItem
{
  /**
   * The cached value of the '{@link #getConfigurationArchiveJobVersion() <em>Configuration Archive Job Version</em>}'
   * reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getConfigurationArchiveJobVersion()
   * @generated
   * @ordered
   */
  protected ConfigurationArchiveJobVersion configurationArchiveJobVersion;

  protected ChangeJobArchiveItemImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return ConfigArchivePackage.Literals.CHANGE_JOB_ARCHIVE_ITEM;
  }

  @Override
  public ConfigurationArchiveJobVersion getConfigurationArchiveJobVersion()
  {
    if (configurationArchiveJobVersion != null && configurationArchiveJobVersion.eIsProxy())
    {
      InternalEObject oldConfigurationArchiveJobVersion = (InternalEObject)configurationArchiveJobVersion;
      configurationArchiveJobVersion = (ConfigurationArchiveJobVersion)eResolveProxy(oldConfigurationArchiveJobVersion);
      if (configurationArchiveJobVersion != oldConfigurationArchiveJobVersion)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
          6, oldConfigurationArchiveJobVersion,
          configurationArchiveJobVersion));
      }
    }
    return configurationArchiveJobVersion;
  }

  public ConfigurationArchiveJobVersion basicGetConfigurationArchiveJobVersion()
  {
    return configurationArchiveJobVersion;
  }

  public void setConfigurationArchiveJobVersion(ConfigurationArchiveJobVersion newConfigurationArchiveJobVersion)
  {
    ConfigurationArchiveJobVersion oldConfigurationArchiveJobVersion = configurationArchiveJobVersion;
    configurationArchiveJobVersion = newConfigurationArchiveJobVersion;

    // Make sure our data points to the job and not the version
    if (configurationArchiveJobVersion != null)
    {
      data = configurationArchiveJobVersion.getConfigArchiveJob();
    }

    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
        6, oldConfigurationArchiveJobVersion,
        configurationArchiveJobVersion));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 6:
        if (resolve)
          return getConfigurationArchiveJobVersion();
        return basicGetConfigurationArchiveJobVersion();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 6:
        setConfigurationArchiveJobVersion((ConfigurationArchiveJobVersion)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 6:
        setConfigurationArchiveJobVersion((ConfigurationArchiveJobVersion)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 6:
        return configurationArchiveJobVersion != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public Object adapt(Class<?> type)
  {
    if (type.equals(ConfigurationArchiveJob.class))
    {
      if (data == null && getConfigurationArchiveJobVersion() != null)
        data = getConfigurationArchiveJobVersion().getConfigArchiveJob();

      return getData();
    }
    else if (type.equals(ConfigurationArchiveJobVersion.class))
    {
      return getConfigurationArchiveJobVersion();
    }
    else if (type.equals(ServerIdentifier.class))
    {
      ConfigurationArchiveJobVersion v = getConfigurationArchiveJobVersion();
      if (v != null && v.getConfigArchiveJob() != null && v.getConfigArchiveJob().getSourceItem() != null)
        return v.getConfigArchiveJob().getSourceItem().adapt(ServerIdentifier.class);
    }
    return super.adapt(type);
  }

  public String getName()
  {
    String name = ArchiveUtils.getArchiveJobWithVersionDisplayName(getConfigurationArchiveJobVersion());
    return name;
  }

  public String getSource()
  {
    ServerIdentifier serverId = getServerIdentifier();

    if (serverId != null)
    {
      String hostName = serverId.getHostName();
      if (hostName != null && !hostName.equals(""))
        return hostName;

      return (serverId.getServerAlias() != null ? serverId.getServerAlias() : "");
    }
    return "";
  }

  private ServerIdentifier getServerIdentifier()
  {
    if (getConfigurationArchiveJobVersion() != null && getConfigurationArchiveJobVersion().getConfigArchiveJob() != null
      && getConfigurationArchiveJobVersion().getConfigArchiveJob().getSourceItem() != null)
      return (ServerIdentifier)getConfigurationArchiveJobVersion().getConfigArchiveJob().getSourceItem().adapt(
        ServerIdentifier.class);
    return null;
  }

  public String getVersion()
  {
    if (configurationArchiveJobVersion != null)
      return Messages.bind(Messages.ChangeJobArchiveItemImpl_ArchiveJobVersionPattern, ArchiveUtils
        .getArchiveJobDisplayName(configurationArchiveJobVersion.getConfigArchiveJob()), ArchiveUtils
        .getArchiveJobVersionDisplayName(configurationArchiveJobVersion));
    return Messages.ChangeJobArchiveItemImpl_UnknownVersionLabel;
  }

  @Override
  public List<Class<?>> getSupportedTypes()
  {
    List<Class<?>> types = new ArrayList<Class<?>>(super.getSupportedTypes());
    types.add(ConfigurationArchiveJob.class);
    types.add(ConfigurationArchiveJobVersion.class);
    return types;
  }

  public String getType()
  {
    ServerIdentifier serverId = getServerIdentifier();

    if (serverId != null)
    {
      return serverId.getServerType().getName();
    }

    return "";
  }

  public boolean isContentChanged()
  {
    return false;
  }

  public void init(Object obj)
  {
    if (obj instanceof ConfigurationArchiveJob)
    {
      EList<ChangeJobResult<?>> versions = ((ConfigurationArchiveJob)obj).getResults();
      if (!versions.isEmpty())
      {
        setConfigurationArchiveJobVersion((ConfigurationArchiveJobVersion)versions.iterator().next());
      }
    }
    else if (obj instanceof ConfigurationArchiveJobVersion)
    {
      setConfigurationArchiveJobVersion((ConfigurationArchiveJobVersion)obj);
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj instanceof ChangeJobArchiveItem)
    {
      if (super.equals(obj))
      {
        ConfigurationArchiveJobVersion otherVersion = ((ChangeJobArchiveItem)obj).getConfigurationArchiveJobVersion();
        return configurationArchiveJobVersion != null ? configurationArchiveJobVersion.equals(otherVersion)
          : otherVersion == null;
      }
    }
    else
    {
      return false;
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    return super.hashCode();
  }
} // ChangeJobArchiveItemImpl
