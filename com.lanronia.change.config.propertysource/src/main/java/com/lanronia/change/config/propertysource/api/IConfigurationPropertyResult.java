package com.lanronia.change.config.propertysource.api;

/**
 * Represents the result of an extraction of a configuration property.
 * <p>
 * The <code>exists()</code> method indicates whether or not there was a value
 * returned for the requested property.
 * 
 */
public interface IConfigurationPropertyResult {
    /**
     * Retrieves the property this result represents
     * 
     * @return the property
     */
    IConfigurationProperty getConfigurationProperty();

    /**
     * Indicates if there was a value resolved by the result.
     * 
     * @return <code>true</code> if a value was found
     */
    boolean exists();

    /**
     * The value of the property, or <code>null</code> if no value was found
     * 
     * @return the value
     */
    String getValue();
}
