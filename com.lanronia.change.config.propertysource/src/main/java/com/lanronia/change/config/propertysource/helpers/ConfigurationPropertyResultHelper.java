package com.lanronia.change.config.propertysource.helpers;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Class that helps conversion of ConfigurationPropertyResults to archives
 *
 */
public final class ConfigurationPropertyResultHelper {

  private ConfigurationPropertyResultHelper() { }
  
  /**
   * Uses a property source descriptor and a set of configuration property results to produce a 
   * archive of the results. Note that this method does not set the dbmsversion of the archive, 
   * that will need to be done later
   * 
   * @param descriptor the property source descriptor
   * @param results the set of results
   * @return the Archive
   */
  public static ConfigurationPropertyArchive createConfigurationPropertyArchive(IPropertySourceDescriptor descriptor, 
      Set<IConfigurationPropertyResult> results) {
    // Every result's source identifier must resolve through descriptor to a loaded source, because
    // that source's display name is copied into the archive.
    assert results != null;
    ConfigurationPropertyArchive archive = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
    // Collected in a HashSet first, so archive order follows set iteration rather than the order
    // of results.
    Set<ArchiveConfigurationProperty> archiveProperties = new HashSet<ArchiveConfigurationProperty>();
    for(IConfigurationPropertyResult result : results) {
      ArchiveConfigurationProperty property = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
      property.setPropertyName(result.getConfigurationProperty().getDisplayName());
      property.setPropertyIdentifier(result.getConfigurationProperty().getPropertyIdentifier());
      IConfigurationPropertySource source = descriptor.getConfigurationPropertySource( 
          result.getConfigurationProperty().getSourceIdentifier());
      property.setSourceName(source.getDisplayName());
      property.setSourceIdentifier(result.getConfigurationProperty().getSourceIdentifier());
      property.setOperator(result.getConfigurationProperty().getComparisonOperator());
      // The stored value is the result's value, not the property's default.
      property.setValue(result.getValue());
      property.setDescription(result.getConfigurationProperty().getDescription());      
      // Stores the enum constant name. ArchivedConfigurationPropertySource reads it back by
      // case-insensitive match on display names, falling back to STRING.
      property.setPropertyType(result.getConfigurationProperty().getPropertyType().name());
      archiveProperties.add(property);
    }
    
    archive.getArchiveProperties().addAll(archiveProperties);
    // The create date is the moment of conversion.
    archive.setCreateDate(new Date());
    return archive;
  }
}
