package com.lanronia.change.config.propertysource.descriptor;

import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;

import java.util.Set;

/**
 * Interface describing an object that can provide descriptors of all of the available property sources
 *
 */
public interface IPropertySourceDescriptor {
    
  /**
   * Returns the set of available configuration property sources for the specified datasource
   * @param identifier identifies the datasource being tested for availability
   * @return Set of property sources available
   */
  Set<IConfigurationPropertySource> getSupportedConfigurationPropertySources(IDatasourceIdentifier identifier);
  
  /**
   * Returns all of the available property sources
   * @return a set of the property sources
   */
  Set<IConfigurationPropertySource> getAllConfigurationPropertySources();
  
  /**
   * Returns the property source with the specified identifier
   * @param sourceIdentifier identifier for the used search
   * @return the IConfigurationPropertySource described
   */
  IConfigurationPropertySource getConfigurationPropertySource(String sourceIdentifier);
  
}
