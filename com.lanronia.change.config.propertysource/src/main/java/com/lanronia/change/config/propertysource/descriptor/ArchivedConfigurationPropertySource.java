/*
 * Serves property values read from an archive rather than from a live datasource.
 * getAvailableProperties turns the archived entries whose source identifier equals this source's
 * own into configuration properties, and extract matches each requested property against that set
 * by property identifier. Every requested property yields one result, filled from the archived
 * match or left empty when nothing matches. isSupported returns false for any identifier, so
 * lookups that filter sources through isSupported skip this one.
 */
package com.lanronia.change.config.propertysource.descriptor;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.SourceType;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationProperty;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationPropertyResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * A prop source that can work with archives, but can't do any real work
 *
 */
public class ArchivedConfigurationPropertySource extends ConfigurationPropertySource {
  /**
   * Archived entries, possibly for several sources; the list passed in is kept as is and filtered
   * by source identifier on every call.
   */
  private List<ArchiveConfigurationProperty> properties = null;
  
  /**
   * @param archivedProperties archive descriptor for this prop source
   */
  public ArchivedConfigurationPropertySource(List<ArchiveConfigurationProperty> archivedProperties) {
    // The assertion only runs with assertions enabled; otherwise a null list fails later, when
    // getAvailableProperties iterates it.
    assert archivedProperties != null;
    properties = archivedProperties;
  }

  /**
   * @see com.lanronia.change.config.propertysource.api.ConfigurationPropertySource#extract(java.util.Set, com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
   */
  public Set<IConfigurationPropertyResult> extract(
      Set<IConfigurationProperty> properties, IDatasourceIdentifier identifier) {
    boolean found = false;
    // The identifier is ignored, and the archive-derived set is rebuilt on every extract call.
    Set<IConfigurationProperty> availableProperties = getAvailableProperties(null);
    Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();
    // Each requested property is compared with every available one, so the cost is requested times
    // available.
    for(IConfigurationProperty prop : properties) {
      found = false;
      for(IConfigurationProperty propArchive : availableProperties) {
        if(prop.getPropertyIdentifier().equals(propArchive.getPropertyIdentifier())) {
          // The result wraps the archived property, not the requested one, and counts as found
          // only when its default value is non-null; an archived match with a null default gives a
          // result with false and null.
          IConfigurationPropertyResult result = new DefaultConfigurationPropertyResult(propArchive, propArchive.getDefaultValue() != null, propArchive.getDefaultValue());
          results.add(result);
          found = true;
          break;
        }
      }
      if(!found) {
        // With no archived match, the requested property itself is returned with false and a null
        // value, so callers still get one result per request.
        results.add(new DefaultConfigurationPropertyResult(prop, false, null));
      }
    }
    return results;
  }

  /**
   * Returns the currently available properties
   * 
   * @see com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource#getAvailableProperties(com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
   */
  public Set<IConfigurationProperty> getAvailableProperties(IDatasourceIdentifier identifier) {
    Set<IConfigurationProperty> availableProperties = new HashSet<IConfigurationProperty>();
    for(ArchiveConfigurationProperty prop : properties) {
      // Entries belonging to other sources are dropped here; an entry with a null source
      // identifier would throw on this equals call.
      if(prop.getSourceIdentifier().equals(getSourceIdentifier())) {    
        IConfigurationProperty property = new DefaultConfigurationProperty(prop.getPropertyName(), 
            prop.getPropertyIdentifier(), prop.getSourceName(), prop.getSourceIdentifier(), 
            prop.getDescription(), getPropertyType(prop), null, prop.getValue(), prop.getOperator());
        availableProperties.add(property);
      }
    }
    return availableProperties;
  }

  /**
   * Returns the type of the archived property, STRING if none matches
   */
  private static ConfigurationPropertyType getPropertyType(ArchiveConfigurationProperty prop) {
    // Matching ignores case against each type's display name; a null or unrecognized name matches
    // nothing and falls through to STRING.
    String typeName = prop.getPropertyType();
    for(ConfigurationPropertyType t : ConfigurationPropertyType.values()) {
      if(t.getDisplayName().equalsIgnoreCase(typeName)) {
        return t;
      }
    }
    return ConfigurationPropertyType.STRING;
  }

  /**
   * Not a real property source
   * @return false
   */
  public boolean isSupported(IDatasourceIdentifier identifier) {   
    // Returns false for every identifier, including null.
    return false;
  }

  /**
   * Reports the ARCHIVE source type; this overload is separate from the static getPropertyType
   * that maps one archived entry.
   */
  public SourceType getPropertyType() {    
    return SourceType.ARCHIVE;
  }
}
