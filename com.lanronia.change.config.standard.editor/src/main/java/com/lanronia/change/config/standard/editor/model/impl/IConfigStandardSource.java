package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.standard.editor.model.IStandardSource;

import java.util.Set;

/**
 * An extension to IStandardSource for configuration standards - this is the project-specific wrapper for custom properties
 *
 */
public interface IConfigStandardSource extends IStandardSource
{

    /**
     * Initializes the property source descriptor
     * @param descriptor the property source descriptor
     * @param service the service for connecting to the repository
     */
    void initializeProperties(IPropertySourceDescriptor descriptor, DefaultConnectionService service);

    /**
     * Retrieves the override properties that are used by this config standard source
     * @return the override properties, which can be an empty set but cannot be <code>NULL</code>
     */
    Set<IConfigurationProperty> getOverrideProperties();

    /**
     * Retrieves the set of all available properties from this standard source
     * @return the set of dynamic properties
     */
    Set<IConfigurationProperty> getDynamicProperties() throws PropertySourceException;

    /**
     * Creates an association to an external property source
     * @param property the property
     * @param archiveSource the archive source
     * @throws PropertySourceException if the situation requires it
     */
    void setArchivePropertySource(IConfigurationProperty property, IConfigStandardSource archiveSource) throws PropertySourceException;

    /**
     * Sets the overriden value for archive properties - does not have any impact on core properties
     * @param archiveSource the archive source
     * @param property the configuration property
     * @param value the value to set to
     * @throws PropertySourceException if needed by the implementation
     */
    void setArchivePropertyValue(IConfigStandardSource archiveSource, IConfigurationProperty property, String value) throws PropertySourceException;

    /**
     * Returns the value associated to this property -- this value would have either associated to the core property or the
     * configuration property
     *
     * @param property the property
     * @return the value
     */
    String getArchivePropertyValue(IConfigurationProperty property);

    /**
     * Implements the default return value
     * @param property based on this property
     * @return the relevant comparison operator
     */
    ComparisonOperator getOperator(IConfigurationProperty property);

    /**
     * Sets the comparison operator
     * @param property the property
     * @param operator the operator
     */
    void setOperator(IConfigurationProperty property, ComparisonOperator operator);

}
